package app.network.category

import app.biller.model.BillerProviderListResponse
import p.c.c

/**
 * This call takes no parameters. The category filter is fixed inside the implementation.
 */
interface CategoryApi {
    fun getCategories(): c<BillerProviderListResponse>
}
