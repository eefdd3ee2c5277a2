/*
 * Enumerates card states, with UNKNOWN_STATUS as the catch-all value.
 */
package app.ui.callbacks

enum class CardStatus { ACTIVE, INACTIVE, BLOCKED, NO_CARD, EXPIRED, UNKNOWN_STATUS }
