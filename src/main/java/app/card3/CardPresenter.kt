/*
 * Declares a presenter that checks a card number and releases its running work.
 */
package app.card3

interface CardPresenter {
    fun dispose()

    fun checkCardNumber(cardNumber: String)
}
