/*
 * Builds CryptoHelper for Koin through its no-argument constructor, with nothing resolved.
 */
package app.di.definitions

import app.ui.callbacks.CryptoHelper
import org.koin.core.definition.Definition

val ClockDefinition: Definition<CryptoHelper> = { CryptoHelper() }
