/*
 * Creates a fresh, empty mutable AccountDetail list whenever a lazy delegate asks.
 */
package app.accounts

import app.model.AccountDetail

object EmptyListSupplier : () -> ArrayList<AccountDetail> {
    override fun invoke(): ArrayList<AccountDetail> {
        return ArrayList()
    }
}
