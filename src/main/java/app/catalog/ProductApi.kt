package app.catalog

import app.card.response.DrareZaTncResponse
import app.deposito.model.DepositoConfirmationRequest
import app.deposito.model.DepositoConfirmationResponse
import app.deposito.model.DepositoMaturityList
import app.deposito.model.DepositoTenorList

/**
 * Each call returns the server response parsed into its declared model class.
 */
interface ProductApi {
    fun fetchCategories(): p.c.c<DepositoMaturityList>
    fun fetchProductList(): p.c.c<DepositoTenorList>
    fun fetchProductDetails(model: DepositoConfirmationRequest): p.c.c<DepositoConfirmationResponse>
    /**
     * langCode sets the language of the terms text fetched under code TD.
     */
    fun fetchLabels(langCode: String): p.c.c<DrareZaTncResponse>
}
