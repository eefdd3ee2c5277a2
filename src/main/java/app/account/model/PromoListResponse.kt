/*
 * Holds one page of merchant headers parsed from JSON, plus the current page and total page count;
 * keys missing from the JSON leave null.
 */
package app.account.model

import app.model.MerchantHeader
import com.google.gson.annotations.SerializedName

data class PromoListResponse constructor(@SerializedName("merchant_list") val promoList: List<MerchantHeader>?=null,
                                     @SerializedName("page") val page: Int?=null,
                                     @SerializedName("total_page") val totalPage: Int?=null)
