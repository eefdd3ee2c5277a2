package app.ui.callbacks

enum class CardType { GPN, MASTERCARD, DIGITAL, OLD_CARD, UNKNOWN_TYPE }
