/*
 * Holds the unpaid_request count from a validation reply. Equality and hashing depend on that one
 * nullable field only.
 */
package app.requestmoney

import com.google.gson.annotations.SerializedName

class ValidateRequestMoneyResultResponse {
    @SerializedName("unpaid_request")
    val unpaidRequest: Int? = null
    override fun toString(): String {
        return "ValidateRequestMoneyResultResponse(unpaidRequest=$unpaidRequest)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidateRequestMoneyResultResponse) return false
        val t = other as ValidateRequestMoneyResultResponse?
        return if (unpaidRequest != t!!.unpaidRequest) false else true
    }

    /**
     * An Int hashes to its own value, so a count of 3 gives 3 and null gives 0.
     */
    override fun hashCode(): Int {
        return unpaidRequest?.hashCode() ?: 0
    }


}
