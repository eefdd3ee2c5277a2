/*
 * Wraps the result of RealmHelper.openRealm, called with Koin's Android context, in a RealmHelper.
 */
package app.di.definitions

import app.util3.RealmHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val StorageDefinition: Definition<RealmHelper> = { RealmHelper(RealmHelper.openRealm(androidContext())) }
