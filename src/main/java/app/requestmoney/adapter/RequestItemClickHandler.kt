/*
 * Click action for one request row that passes the row's item to the adapter's click callback.
 */
package app.requestmoney.adapter

import android.view.View
import app.requestmoney.RequestMoneyData

class RequestItemClickHandler(
    private val adapter: RequestMoneyAdapter,
    private val item: RequestMoneyData,
) : (View) -> Unit {

    /**
     * The callback is read at click time, so it only needs to be set before the first tap.
     */
    override fun invoke(input: View) = adapter.onItemClickCallback.onRequestClick(item)
}
