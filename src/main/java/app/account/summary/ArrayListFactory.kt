/*
 * Function object that lazy() calls once to create AccountSummaryPresenter's empty AccountDetail
 * list.
 */
package app.account.summary

import app.model.AccountDetail

object ArrayListFactory : ()-> ArrayList<AccountDetail> {
    override fun invoke(): ArrayList<AccountDetail> = ArrayList()
}
