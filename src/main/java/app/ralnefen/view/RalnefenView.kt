/*
 * Receives a loaded list of account details as bills.
 */
package app.ralnefen.view

import app.model.AccountDetail

interface RalnefenView {
    fun showBills(bills: ArrayList<AccountDetail>)
}
