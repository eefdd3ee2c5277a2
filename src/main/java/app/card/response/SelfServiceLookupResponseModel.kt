/*
 * Holds one lookup entry as four Gson-mapped strings. code, lookupCode and title are readable
 * outside the class but set only by Gson. lookupTitle is private and read only by the overrides.
 */
package app.card.response

import com.google.gson.annotations.SerializedName

class SelfServiceLookupResponseModel {
    @SerializedName("code")
    var code: String = ""
        private set

    @SerializedName("lookup_code")
    var lookupCode: String = ""
        private set

    @SerializedName("title")
    var title: String = ""
        private set

    @SerializedName("lookup_title")
    private var lookupTitle: String = ""

    /**
     * lookupTitle is compared first even though it is declared last; hashCode and toString follow
     * the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfServiceLookupResponseModel) return false

        if (lookupTitle != other.lookupTitle) return false
        if (code != other.code) return false
        if (lookupCode != other.lookupCode) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Reordering these steps changes the hash values but not equality, so the fields only need to
     * match the set used in equals.
     */
    override fun hashCode(): Int {
        var result = lookupTitle.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + lookupCode.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelfServiceLookupResponseModel(lookupTitle=$lookupTitle, code=$code, lookupCode=$lookupCode, title=$title)"
    }
}
