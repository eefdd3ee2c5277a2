/*
 * Display contract for messages, card details and thrown errors, where message arguments may be
 * null.
 */
package app.torlevia

interface TorleViaMessageView{
    fun showErrorMessage(message : String?)
    fun showPasscodeMessage(message: String?)
    fun showCardInfo(cardName :String,cardNumber : String,cardBannerUrl: String,cardBgUrl: String)

    fun showError(throwable: Throwable)
}
