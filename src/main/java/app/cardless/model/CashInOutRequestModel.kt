/*
 * Carries a cash-in/out request for Gson, which serializes each field under the JSON key in its
 * @SerializedName annotation rather than the Kotlin property name. Every field is private and
 * non-null, and equality, hashing and toString cover all eleven.
 */
package app.cardless.model

import com.google.gson.annotations.SerializedName

/**
 * Every argument is a non-null String, so callers pass an empty string for an absent value; source
 * takes its fixed default when omitted, as CardLessPinListener does by passing only ten arguments.
 */
class CashInOutRequestModel(
    @SerializedName("amount") private val amount: String,
    @SerializedName("phoneNumber") private val phoneNumber: String,
    @SerializedName("trxTypeId") private val trxTypeId: String,
    @SerializedName("language") private val language: String,
    @SerializedName("c318") private val gcn: String,
    @SerializedName("adminFee") private val adminFee: String,
    @SerializedName("accountNumber") private val accountNumber: String,
    @SerializedName("67ae") private val pin: String,
    @SerializedName("customerName") private val customerName: String,
    @SerializedName("userId") private val userId: String,
    @SerializedName("source") private val source: String = "Motion Android"
) {

    override fun toString() = "CashInOutRequestModel(amount=${this.amount}, " +
        "phoneNumber=${this.phoneNumber}, trxTypeId=${this.trxTypeId}, " +
        "language=${this.language}, gcn=${this.gcn}, adminFee=${this.adminFee}, " +
        "accountNumber=${this.accountNumber}, pin=${this.pin}, " +
        "customerName=${this.customerName}, userId=${this.userId}, " +
        "source=${this.source})"

    /**
     * Folds the eleven field hashes with multiplier 31 in declaration order, with no null handling
     * since no field can be null.
     */
    override fun hashCode() = (((((((((((((((((((this.amount.hashCode() * 31) +
        this.phoneNumber.hashCode()) * 31) + this.trxTypeId.hashCode()) * 31) +
        this.language.hashCode()) * 31) + this.gcn.hashCode()) * 31) +
        this.adminFee.hashCode()) * 31) + this.accountNumber.hashCode()) * 31) +
        this.pin.hashCode()) * 31) + this.customerName.hashCode()) * 31) +
        this.userId.hashCode()) * 31) + this.source.hashCode()

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is CashInOutRequestModel -> false
        this.amount != other.amount -> false
        this.phoneNumber != other.phoneNumber -> false
        this.trxTypeId != other.trxTypeId -> false
        this.language != other.language -> false
        this.gcn != other.gcn -> false
        this.adminFee != other.adminFee -> false
        this.accountNumber != other.accountNumber -> false
        this.pin != other.pin -> false
        this.customerName != other.customerName -> false
        this.userId != other.userId -> false
        this.source != other.source -> false
        else -> true
    }
}
