/*
 * Builds SecurePrefs from Koin's Android context plus a value passed in as an injection parameter.
 */
package app.di.definitions

import app.util3.SecurePrefs
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val ContextStoreDefinition: Definition<SecurePrefs> = { baseName ->
    SecurePrefs(
        androidContext(),
        baseName.get()
    )
}
