/*
 * Accepts any AccountDetail and does nothing with it.
 */
package app.format

import app.model.AccountDetail

object IgnoreItem : (AccountDetail) -> Unit {
    override fun invoke(item: AccountDetail) {
        //do nothing
    }
}
