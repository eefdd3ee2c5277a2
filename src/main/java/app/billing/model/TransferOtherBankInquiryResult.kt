/*
 * Holds the result of an inquiry for a transfer to another bank, read from JSON into private
 * properties. Callers can only read it: there are getters but no setters, and each getter returns
 * a non-null String by its declared type.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

data class TransferOtherBankInquiryResult (
    @SerializedName("beneficiaryaccno")
    private var beneficiaryAccNo: String,
    @SerializedName("beneficiarybank")
    private var beneficiaryBank: String,
    @SerializedName("beneficiaryname")
    private var beneficiaryName: String,
    @SerializedName("363a")
    private var transferSessionKey: String,
    @SerializedName("trxno")
    private var transferTrxNo: String,
    @SerializedName("sourceaccno")
    private var sourceAccNo: String
) {
    fun getBeneficiaryAccNo() = beneficiaryAccNo
    fun getBeneficiaryBank() = beneficiaryBank
    fun getBeneficiaryName() = beneficiaryName
    fun getSourceAccNo() = sourceAccNo
    /**
     * The session key comes from the key 363a, the same key VirtualAccountInquiryResult maps to
     * its sessionKey.
     */
    fun getTransferSessionKey() = transferSessionKey
    fun getTransferTrxNo() = transferTrxNo

    override fun toString(): String {
        return "TransferOtherBankInquiryResult(beneficiaryAccNo=$beneficiaryAccNo, beneficiaryBank=$beneficiaryBank, beneficiaryName=$beneficiaryName, transferSessionKey=$transferSessionKey, transferTrxNo=$transferTrxNo, sourceaccno=$sourceAccNo)"
    }
}
