/*
 * Wraps one boolean read from the needvcallagent key, which stays false when the key is absent.
 * equals, hashCode and toString all look only at that value.
 */
package api.model

import com.google.gson.annotations.SerializedName

class NeedVCallAgentModel {
    @SerializedName(value = "needvcallagent")
    val needVCallAgent: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NeedVCallAgentModel) return false

        if (needVCallAgent != other.needVCallAgent) return false

        return true
    }

    override fun hashCode(): Int {
        // true maps to 1 and false to 0, so equal instances share a hash.
        return if (needVCallAgent) 1 else 0
    }

    override fun toString(): String {
        return StringBuilder()
            .append("NeedVCallAgentModel").append("(")
            .append("needVCall=").append(needVCallAgent)
            .append(")")
            .toString()
    }

}
