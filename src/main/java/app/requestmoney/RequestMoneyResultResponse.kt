/*
 * Holds one page of money request results from JSON: the item list plus total, page and per-page
 * counts, all kept as strings. Equality and hashing cover exactly these four fields.
 */
package app.requestmoney

import com.google.gson.annotations.SerializedName

class RequestMoneyResultResponse {
    @SerializedName("total_item")
    val totalItem: String? = null
    @SerializedName("data")
    val data: List<RequestMoneyData>? = null
    @SerializedName("page")
    val page: String? = null
    @SerializedName("per_page")
    val perPage: String? = null
    override fun toString(): String {
        return "RequestMoneyResultResponse(totalItem=$totalItem, data=$data, page=$page, perPage=$perPage)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestMoneyResultResponse) return false
        val r = other as RequestMoneyResultResponse?
        if (totalItem != r!!.totalItem) return false
        if (data != r.data) return false
        if (page != r.page) return false
        return if (perPage != r.perPage) false else true
    }

    override fun hashCode(): Int {
        // Folds the four fields with the multiplier 31, with a null field counting as 0. When all
        // fields are null the hash is 0, and it matches equals because both use the same fields.
        val i = (totalItem?.hashCode() ?: 0) * 31
        val i1 = (i + (data?.hashCode() ?: 0)) * 31
        val i2 = (i1 + (page?.hashCode() ?: 0)) * 31
        return i2 + (perPage?.hashCode() ?: 0)
    }


}
