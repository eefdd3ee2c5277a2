/*
 * Discards the selected string and asks the biller sheet to recompute its add button state.
 */
package app.ui.sheet

class RefreshOnSelectHandler(private val fragment: AddFavoriteBillerSheet) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.updateAddButtonState()
    }
}
