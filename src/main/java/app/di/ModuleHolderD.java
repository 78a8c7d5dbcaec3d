/*
 * Builds one Koin Module during class initialisation by applying AppModules.serviceModules to it,
 * then exposes it through the static field.
 */
package app.di;

import org.koin.core.module.Module;

/**
 * Koin モジュールを生成し、定義を登録して保持する。
 */
public abstract class ModuleHolderD {
    public static final Module module;

    static {
        AppModules declarations = AppModules.serviceModules;
        Module newModule = new Module(false);
        declarations.invoke(newModule);
        module = newModule;
    }
}
