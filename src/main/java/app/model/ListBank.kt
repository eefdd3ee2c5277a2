/*
 * Holds the list Gson reads from the TrfBankListResult key; it stays null when the key is absent,
 * and outside code can read it but not replace it. equals compares the lists, and hashCode maps a
 * null list to 0.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ListBank {
    @SerializedName("TrfBankListResult")
    var trfBankListResult: List<TrfBankListResultItem>? = null
        private set

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ListBank -> false
            trfBankListResult != other.trfBankListResult -> false
            else -> true
        }
    }

    override fun hashCode(): Int = trfBankListResult?.hashCode() ?: 0

    override fun toString(): String {
        val sb = StringBuilder("ListBank(")
            .append("trfBankListResult=").append(trfBankListResult)
            .append(')')
        return sb.toString()
    }
}
