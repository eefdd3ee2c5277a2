package app.ui.sheet

/**
 * Lets a callback re-run AddFavoriteBillerSheet.refreshConfirmButton for this sheet.
 */
class RefreshOnInvoke(val sheet: AddFavoriteBillerSheet) : Function0<Unit> {
  override fun invoke() {
        AddFavoriteBillerSheet.refreshConfirmButton(sheet)
    }
}
