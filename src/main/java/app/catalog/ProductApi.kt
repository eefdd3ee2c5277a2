/*
 * Declares the reactive calls for deposit maturity and tenor lists, deposit confirmation, and
 * terms text in a given language. Each call returns an Observable of its own response type.
 */
package app.catalog

import app.card.response.DrareZaTncResponse
import app.deposito.model.DepositoConfirmationRequest
import app.deposito.model.DepositoConfirmationResponse
import app.deposito.model.DepositoMaturityList
import app.deposito.model.DepositoTenorList

interface ProductApi {
    fun fetchCategories(): io.reactivex.Observable<DepositoMaturityList>
    fun fetchProductList(): io.reactivex.Observable<DepositoTenorList>
    fun fetchProductDetails(model: DepositoConfirmationRequest): io.reactivex.Observable<DepositoConfirmationResponse>
    fun fetchLabels(langCode: String): io.reactivex.Observable<DrareZaTncResponse>
}
