/*
 * Ignores the string it receives and refreshes the biller sheet's add button state.
 */
package app.ui.sheet

 class RefreshOnCompleteHandler(private val fragment: AddFavoriteBillerSheet) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.updateAddButtonState()
    }
}
