/*
 * Dismisses the option sheet and hands the chosen option to the callback. When nothing was chosen,
 * it passes an option built from four empty strings.
 */
package app.ui.sheet

import android.view.View
import app.model.GeneralOptionModel

internal class DismissAndSelectHandler(private val owner: OptionListSheet) : (View) -> Unit {

    override operator fun invoke(view: View) {
        owner.bottomSheet.dismiss()
        owner.callback.onOptionSelected(owner.selectedOption ?: GeneralOptionModel("", "", "", ""))
    }
}
