/*
 * Declares two calls that each take an account paging request.
 */
package app.payment

import app.account.model.AccountListSibsPagingReq

interface PaginationActions {
    fun addItem(item: AccountListSibsPagingReq)
    fun removeItem(item: AccountListSibsPagingReq)
}
