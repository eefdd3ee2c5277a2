/*
 * Click handler that stores the tapped tenor as the adapter's emptyProduct, notifies its listener,
 * then redraws every row.
 */
package app.ui.adapter

import android.view.View
import app.deposito.model.DepositoTenorModel

class CardSelectAction(
    private val adapter: DepositProductAdapter,
    private val card: DepositoTenorModel
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        adapter.emptyProduct = card
        adapter.listener.onDepositClick(card)
        adapter.notifyDataSetChanged()
    }

}
