/*
 * Declares six profile calls. Four send a caller-supplied parameter map to update email, personal,
 * contact or address data, and two look up location lists by a parameter string.
 */
package app.network.parse.group2

import api.model.KpItemListResponse
import api.model.ListItemDataResponse
import app.card.response.ChangePersonalDataResponse
import io.reactivex.Observable

interface ProfileApi {
    fun updateEmail(requestParam: HashMap<String, String>): Observable<ChangePersonalDataResponse>
    /**
     * In ProfileApiImpl, type is appended to the region base URL to pick the endpoint.
     */
    fun fetchRegion(
        param: String,
        type: String
    ): Observable<ListItemDataResponse>

    fun submitPersonalData(requestParam: HashMap<String, String>): Observable<ChangePersonalDataResponse>
    fun submitContactData(requestParam: HashMap<String, String>): Observable<ChangePersonalDataResponse>
    fun submitAddressData(requestParam: HashMap<String, String>): Observable<ChangePersonalDataResponse>
    fun fetchSubDistrict(param: String): Observable<KpItemListResponse>
}
