package app.util3

import android.content.Context
import app.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * The Koin start-up declaration run by the application: it hands Koin the application context
 * and loads the app's module.
 */
class KoinInitializer(private val context: Context) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(context)
        koinApplication.modules(appModule)
    }
}
