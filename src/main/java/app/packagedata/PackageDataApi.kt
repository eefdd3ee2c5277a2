/*
 * Declares reactive calls for the data package provider list and for package items, either
 * fixed-price or regular.
 */
package app.packagedata

import app.biller.model.BillerItemListResponse
import app.biller.model.ProviderItemList

interface PackageDataApi {
    fun fetchPackageData(): io.reactivex.Observable<ProviderItemList>
    fun fetchPackageDetails(isFixedPricePackage: Boolean): io.reactivex.Observable<BillerItemListResponse>
}
