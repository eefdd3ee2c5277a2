/*
 * Holds three limit figures as strings mapped from JSON by Gson. The private setters make them
 * read-only outside the class, while Gson still fills the fields by reflection.
 */
package app.card.response

import com.google.gson.annotations.SerializedName

class DrareZaAccountDetailResponseModel {
    @SerializedName("cash_limit")
    var cashLimit: String = ""
        private set

    @SerializedName("cash_limit_balance")
    var cashLimitBalance: String = ""
        private set

    @SerializedName("credit_limit_balance")
    var creditLimitBalance: String = ""
        private set

    /**
     * Two instances are equal only when all three strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrareZaAccountDetailResponseModel) return false

        if (cashLimit != other.cashLimit) return false
        if (cashLimitBalance != other.cashLimitBalance) return false
        if (creditLimitBalance != other.creditLimitBalance) return false

        return true
    }

    /**
     * Example: values "a", "b", "c" give 97, then 31*97+98 = 3105, then 31*3105+99 = 96354.
     */
    override fun hashCode(): Int {
        var result = cashLimit.hashCode()
        result = 31 * result + cashLimitBalance.hashCode()
        result = 31 * result + creditLimitBalance.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrareZaAccountDetailResponseModel(cashLimit=$cashLimit, cashLimitBalance=$cashLimitBalance, creditLimitBalance=$creditLimitBalance)"
    }
}
