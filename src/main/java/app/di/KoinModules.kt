package app.di

import org.koin.core.module.Module

/**
 * The modules startKoin loads: the network layer, the app-wide services, the repositories and the
 * screen-level factories, each built once by its holder class.
 */
val appModules: List<Module> = listOf(
    ModuleHolder.appModule,
    ModuleHolderD.module,
    ModuleHolderE.module,
    ModuleHolderF.module
)
