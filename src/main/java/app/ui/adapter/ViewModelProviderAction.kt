/*
 * Each call opens a Realm with the history adapter's context and wraps it in a new RealmHelper.
 */
package app.ui.adapter

import app.util3.RealmHelper

class ViewModelProviderAction(
    private val viewModel: TransactionHistoryAdapter
) : Function0<RealmHelper> {

    override fun invoke(): RealmHelper {
        val realm = RealmHelper.openRealm(viewModel.context)
        return RealmHelper(realm)
    }
}
