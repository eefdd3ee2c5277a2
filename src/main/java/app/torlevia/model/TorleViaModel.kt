/*
 * Untyped payload wrapper: any holds whatever was given, and is null by default.
 */
package app.torlevia.model

data class TorleViaModel(val any : Any?=null)
