package app.di

import app.di.definitions.ClockDefinition
import app.di.definitions.ContextStoreDefinition
import app.di.definitions.StorageDefinition
import app.util3.AppHelper
import app.util3.GlobalPrefs
import org.koin.dsl.module

/**
 * The app's one Koin module: every type injected with `by inject()`, `get()` or `viewModel()`.
 */
val appModule = module {
    // Core types.
    single(definition = StorageDefinition)
    single { GlobalPrefs.getInstance() }
    // Each caller names its preferences file: inject<SecurePrefs> { parametersOf("name") }.
    factory(definition = ContextStoreDefinition)
    single(definition = ClockDefinition)
    // One per screen, like `new AppHelper()` in BaseShakeActivity: it holds that screen's dialog.
    factory { AppHelper() }

    // Feature areas: presenters, repositories, use cases and view models, in the order their
    // files join the build.
}
