package app.ui.callbacks

enum class CardType {
    GOLD,
    MASTERCARD,
    PLATINUM
}
