/*
 * Request body shared by account creation and update, serialized under the four JSON keys on its
 * constructor parameters. All fields are non-null and read-only, so a request cannot change after
 * it is built.
 */
package app.zalrirel.passcode.model

import app.util.AppUtils
import com.google.gson.annotations.SerializedName

class CreateUpdateModelRequest(@SerializedName("account_number") private val accountNumber: String, @SerializedName("phone_number") private val phoneNumber: String, @SerializedName("c318") private val gcn: String, @SerializedName("98bd") private val passcode: String) {
    /**
     * Equality requires all four fields to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CreateUpdateModelRequest)
            return false

        if (accountNumber != other.accountNumber)
            return false
        if (phoneNumber != other.phoneNumber)
            return false
        if (gcn != other.gcn)
            return false
        return passcode == other.passcode
    }

    /**
     * Starts from accountNumber's hash times 31, mixes phoneNumber and gcn through AppUtils, then
     * adds passcode's hash unmultiplied.
     */
    override fun hashCode(): Int {
        var result = accountNumber.hashCode() * 31
        result = AppUtils.hashWithMultiplier(phoneNumber, result, 31)
        result = AppUtils.hashWithMultiplier(gcn, result, 31)
        result += passcode.hashCode()
        return result
    }

    override fun toString(): String {
        return AppUtils.appendStringChar(AppUtils.newBuilder("CreateUpdateModelRequest(account_number=").append(accountNumber)
                .append(", phoneNumber=").append(phoneNumber)
                .append(", gcn=").append(gcn)
                .append(", passcode="), passcode, ')')
    }
}
