/*
 * Operations LanguagePresenter implements for loading terms, submitting a profile update and
 * cancelling requests.
 */
package app.language

interface LanguageView{
    fun loadLanguage(languageCode: String)
    fun submitRequest(requestParam: HashMap<String, String>)
    fun clear()
}
