/*
 * Holds one account-status record that Gson fills from JSON keys like "is_linked" and "status_id".
 * Public fields have private setters, so outside code can only read them, while Gson writes them
 * by reflection. accountName and statusId are private and are used only by equals, hashCode and
 * toString.
 */
package app.zalrirel.passcode.model

import app.util.AppUtils
import com.google.gson.annotations.SerializedName

class CheckStatusModelResponse {
    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("is_linked")
    var isLinked: Boolean = false
        private set

    @SerializedName("account_number")
    var accountNumber: String? = null
        private set

    @SerializedName("phone_number")
    var phoneNumber: String? = null
        private set

    @SerializedName("account_name")
    private var accountName: String? = null

    @SerializedName("acc_prod_name")
    var productName: String? = null
        private set

    @SerializedName("status_id")
    private var statusId: Int = 0

    /**
     * Two records are equal only when all seven fields match, including the two private ones.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CheckStatusModelResponse)
            return false

        if (id != other.id)
            return false
        if (isLinked != other.isLinked)
            return false
        if (accountNumber != other.accountNumber)
            return false
        if (phoneNumber != other.phoneNumber)
            return false
        if (accountName != other.accountName)
            return false
        if (productName != other.productName)
            return false
        return statusId == other.statusId
    }

    /**
     * id and isLinked are folded in directly, e.g. id 2, linked: (31*2+1)*31 = 1953. The four
     * strings are then mixed through AppUtils, and statusId is added last without a multiplier.
     */
    override fun hashCode(): Int {
        var result = id
        result = (31 * result + if (isLinked) 1 else 0) * 31
        result = AppUtils.hashWithMultiplier(accountNumber, result, 31)
        result = AppUtils.hashWithMultiplier(phoneNumber, result, 31)
        result = AppUtils.hashWithMultiplier(accountName, result, 31)
        result = AppUtils.hashWithMultiplier(productName, result, 31)
        result += statusId
        return result
    }

    /**
     * Labels use the JSON key names rather than the property names.
     */
    override fun toString(): String {
        return AppUtils.newBuilder("CheckStatusModelResp(id=").append(id)
                .append(", is_linked=").append(isLinked)
                .append(", account_number=").append(accountNumber)
                .append(", phone_number=").append(phoneNumber)
                .append(", account_name=").append(accountName)
                .append(", acc_prod_name=").append(productName)
                .append(", status_id=").append(statusId).append(')').toString()
    }
}
