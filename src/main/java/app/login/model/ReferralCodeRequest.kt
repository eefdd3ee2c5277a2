/*
 * Carries the three fields of a referral code request, which Gson serializes under the annotated
 * keys. Instances are compared, hashed and printed by all three values.
 */
package app.login.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for the referral code API.
 */
class ReferralCodeRequest(
    @SerializedName("c318") private var gcn: String,
    @SerializedName("userId") private val userid: String,
    @SerializedName("source") private val source: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralCodeRequest) return false

        if (gcn != other.gcn) return false
        if (userid != other.userid) return false
        if (source != other.source) return false

        return true
    }

    /**
     * Uses the usual 31 multiplier. For field hashes g, u and s, the result is 31*(31*g+u)+s, so
     * requests with equal fields hash equally.
     */
    override fun hashCode(): Int {
        var result = gcn.hashCode()
        result = 31 * result + userid.hashCode()
        return 31 * result + source.hashCode()
    }

    /**
     * The printed label is ReferralCodeReq rather than the class name, followed by each field in
     * declaration order.
     */
    override fun toString(): String = buildString {
        append("ReferralCodeReq(gcn=")
        append(gcn)
        append(", userid=")
        append(userid)
        append(", source=")
        append(source)
        append(')')
    }
}
