/*
 * Builds, at class load, one non-eager Module filled by the network registrations, exposed as
 * appModule.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class ModuleHolder {
    public static final Module appModule;

    static {
        AppModules networkModules = AppModules.networkModules;
        Module $this$module = new Module(false);
        networkModules.invoke($this$module);
        appModule = $this$module;
    }
}
