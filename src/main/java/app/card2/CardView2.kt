/*
 * Operations CardPresenter implements; its loadLanguage flag is named withHeader there.
 */
package app.card2

interface CardView2 {
    fun loadCard(cardNumber: String)
    fun submitRequest(requestParam: HashMap<String, String>)
    fun loadLanguage( languageCode: String, isFullScreen: Boolean)
    fun resume()
    fun clear()
}
