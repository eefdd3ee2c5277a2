/*
 * Click handler that dismisses the transfer sheet and then passes its option to the listener, if
 * one is set.
 */
package app.ui.sheet

import android.view.View
import app.model.GeneralOptionCCModel

class OptionSelectHandler(val dialog: TransferOptionSheet,
                          val option: GeneralOptionCCModel) : Function1<View, Unit> {

    override fun invoke(view: View) {
        dialog.bottomSheet.dismiss()
        dialog.listener?.onItemSelected(option)
    }
}
