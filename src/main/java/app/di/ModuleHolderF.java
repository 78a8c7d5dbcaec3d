/*
 * Builds one Koin Module when the class initialises by applying AppModules.factoryModules to it,
 * then exposes it statically.
 */
package app.di;

import org.koin.core.module.Module;

/**
 * Koin モジュールを生成し、定義を登録して保持する。
 */
public abstract class ModuleHolderF {
    public static final Module module;

    static {
        AppModules declarations = AppModules.factoryModules;
        Module newModule = new Module(false);
        declarations.invoke(newModule);
        module = newModule;
    }
}
