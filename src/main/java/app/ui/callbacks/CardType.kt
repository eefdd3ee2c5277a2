/*
 * Enumerates seven card kinds, among them OLD_CARD and UNKNOWN_TYPE.
 */
package app.ui.callbacks

enum class CardType {
    GOLD,
    MASTERCARD,
    PLATINUM,
    GPN,
    DIGITAL,
    OLD_CARD,
    UNKNOWN_TYPE
}
