/*
 * Dismisses the source-account sheet, then tells its callback about the close if one is set.
 */
package app.ui.sheet

import android.view.View

internal class DismissAndCloseHandler(private val owner: SourceAccountSheet) : (View) -> Unit {

    override operator fun invoke(view: View) {
        owner.bottomSheet.dismiss()
        owner.callback?.onClose()
    }
}
