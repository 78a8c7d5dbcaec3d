package app.di;

import modules.ModuleDefinition;

/**
 * Holds the module definition built once when the class is first loaded.
 */
public abstract class ModuleHolder {
    public static final ModuleDefinition appModule;

    static {
        AppModules networkModules = AppModules.networkModules;
        // False means not created at start, so no singleton above is queued for eager creation.
        ModuleDefinition $this$module = new ModuleDefinition(false);
        // Only the network variant is applied here; services, repositories and factories are not
        // registered into appModule.
        networkModules.invoke($this$module);
        appModule = $this$module;
    }
}
