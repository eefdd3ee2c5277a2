/*
 * Forwards a terms row click, with the item bound to it, to the owning adapter's listener.
 */
package app.ui.adapter

import android.view.View
import app.tnc.model.TNCModel

class TncClickAction(
    private val owner: TncAdapter,
    private val item: TNCModel
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        owner.listener.onTncSelected(item)
    }
}
