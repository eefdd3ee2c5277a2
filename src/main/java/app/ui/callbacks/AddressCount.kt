/*
 * Enumerates three address-count cases: none, one or two addresses.
 */
package app.ui.callbacks

enum class AddressCount {
    NO_ADDRESS,
    ONE_ADDRESS,
    TWO_ADDRESS
}
