/*
 * Recomputes the name flag on each text change and refreshes the confirm button of
 * RtgsTransferSheet.
 */
package app.ui.sheet

class NameTextChangeHandler(
    private val sheet: RtgsTransferSheet
) : (String) -> Unit {
    override fun invoke(newText: String) {
        sheet.isNameFilled = newText.isNotBlank()
        sheet.updateConfirmButton()
    }
}
