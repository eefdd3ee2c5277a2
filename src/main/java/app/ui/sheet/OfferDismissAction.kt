/*
 * A click action that dismisses the sheet first and then reports the item captured at construction
 * to the sheet's callback.
 */
package app.ui.sheet

import android.view.View
import app.model.GeneralOptionModel
import kotlin.jvm.functions.Function1

class OfferDismissAction(
    private val sheet: OptionListBottomSheet,
    private val item: GeneralOptionModel
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        sheet.bottomSheet.dismiss()
        sheet.callback.onOptionSelected(item)
    }
}
