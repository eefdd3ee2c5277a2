package app.ui.sheet

/**
 * Lets a callback re-run AddFavoriteBillerSheet.updateAddButtonState for this sheet.
 */
class RefreshOnInvoke(val sheet: AddFavoriteBillerSheet) : Function0<Unit> {
  override fun invoke() {
        sheet.updateAddButtonState()
    }
}
