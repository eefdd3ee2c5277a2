/*
 * Declares a single card passcode check, plus detach to cancel it.
 */
package app.card.handler

interface CardVerifyPresenter {
    fun verifyCard(passcode: String, cardNumber: String)
    fun detach()
}
