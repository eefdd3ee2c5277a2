package app.network.parse.group2

import api.model.KpItemListResponse
import api.model.ListItemDataResponse
import app.card.response.ChangePersonalDataResponse
import p.c.c

/**
 * Profile updates and location lookups, each sent as a single POST.
 */
interface ProfileApi {
    fun updateEmail(requestParam: HashMap<String, String>): c<ChangePersonalDataResponse>
    /**
     * type becomes the end of the request URL exactly as given.
     */
    fun fetchRegion(
        param: String,
        type: String
    ): c<ListItemDataResponse>

    fun submitPersonalData(requestParam: HashMap<String, String>): c<ChangePersonalDataResponse>
    fun submitContactData(requestParam: HashMap<String, String>): c<ChangePersonalDataResponse>
    fun submitAddressData(requestParam: HashMap<String, String>): c<ChangePersonalDataResponse>
    fun fetchSubDistrict(param: String): c<KpItemListResponse>
}
