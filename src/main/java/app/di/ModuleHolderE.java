/*
 * Builds one Koin Module when the class initialises by running AppModules.repositoryModules on it,
 * then exposes it through the static field.
 */
package app.di;

import org.koin.core.module.Module;

/**
 * Koin モジュールを生成し、定義を登録して保持する。
 */
public abstract class ModuleHolderE {
    public static final Module module;

    static {
        AppModules declarations = AppModules.repositoryModules;
        Module newModule = new Module(false);
        declarations.invoke(newModule);
        module = newModule;
    }
}
