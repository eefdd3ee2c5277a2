/*
 * Collects the fields of a scheduled transfer request and serializes them under fixed JSON keys
 * set by SerializedName. Every property starts null and is private, with a setter for each but no
 * getter, so a caller creates an empty instance, calls the setters in any order, and hands the
 * object to Gson for the request body. Setters apply no checks, and amounts, fees and dates stay
 * plain strings.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so ScheduleTransferRequestModel() yields an all-null request ready for the setters.
 */
data class ScheduleTransferRequestModel(

    // mengirim source msg
    @SerializedName(value = "sourcemsg")
    private var sourceMsg: String? = null,

    // mengirim transfer no
    @SerializedName(value = "trxno")
    private var trxNo: String? = null,

    // mengirim beneficiary name
    @SerializedName(value = "beneficiaryname")
    private var beneficiaryName: String? = null,

    // mengirim every date
    @SerializedName(value = "everydate")
    private var everyDate: String? = null,

    // mengirim uuid
    @SerializedName(value = "6d24")
    private var uuid: String? = null,

    // mengirim source account name
    @SerializedName(value = "sourceaccname")
    private var sourceAccName: String? = null,

    // mengirim beneficiarybank
    @SerializedName(value = "beneficiarybank")
    private var beneficiaryBank: String? = null,

    // mengirim transfer fee type
    @SerializedName(value = "trxfeetype")
    private var trxFeeType: String? = null,

    // mengirim source account number
    @SerializedName(value = "sourceaccno")
    private var sourceAccNo: String? = null,

    // mengirim beneficiarybic
    @SerializedName(value = "beneficiarybic")
    private var beneficiaryBic: String? = null,

    // mengirim end date
    @SerializedName(value = "enddate")
    private var endDate: String? = null,

    // mengirim beneficiary resident
    @SerializedName(value = "beneficiaryresident")
    private var beneficiaryResident: String? = null,

    // mengirim beneficiary citizen
    @SerializedName(value = "beneficiarycitizen")
    private var beneficiaryCitizen: String? = null,

    // mengirim beneficiaryaccno
    @SerializedName(value = "beneficiaryaccno")
    private var beneficiaryAccNo: String? = null,

    // mengirim transfer type
    @SerializedName(value = "trxtype")
    private var trxType: String? = null,

    // mengirim extra code
    @SerializedName(value = "c318")
    private var extraCode: String? = null,

    // mengirim user pin
    @SerializedName(value = "67ae")
    private var userPin: String? = null,

    // mengirim transfer amount
    @SerializedName(value = "trxamount")
    private var trxAmount: String? = null,

    // mengirim transfer fee
    @SerializedName(value = "trxfee")
    private var trxFee: String? = null
) {

    // Each setter overwrites its field outright; passing null clears a value set earlier rather
    // than keeping it.
    fun setBeneficiaryAccNo(value: String?) {
        beneficiaryAccNo = value
    }

    fun setBeneficiaryBank(value: String?) {
        beneficiaryBank = value
    }

    fun setBeneficiaryBic(value: String?) {
        beneficiaryBic = value
    }

    fun setBeneficiaryCitizen(value: String?) {
        beneficiaryCitizen = value
    }

    fun setBeneficiaryName(value: String?) {
        beneficiaryName = value
    }

    // Writes beneficiaryResident, serialized as beneficiaryresident, although the setter name
    // drops the beneficiary prefix.
    fun setResident(value: String?) {
        beneficiaryResident = value
    }

    // Like uuid and userPin, this field goes out under the short key on its property rather than
    // its property name, so renaming the property leaves the JSON unchanged.
    fun setExtraCode(value: String?) {
        extraCode = value
    }

    // Stored exactly as given; no date parsing or format check happens here.
    fun setEndDate(value: String?) {
        endDate = value
    }

    fun setEveryDate(value: String?) {
        everyDate = value
    }

    fun setSourceAccName(value: String?) {
        sourceAccName = value
    }

    fun setSourceAccNo(value: String?) {
        sourceAccNo = value
    }

    fun setSourceMsg(value: String?) {
        sourceMsg = value
    }

    // Amount and fee stay strings, so no numeric rounding or validation happens before
    // serialization.
    fun setTrxAmount(value: String?) {
        trxAmount = value
    }

    fun setTrxFee(value: String?) {
        trxFee = value
    }

    fun setTrxFeeType(value: String?) {
        trxFeeType = value
    }

    fun setTrxNo(value: String?) {
        trxNo = value
    }

    fun setTrxType(value: String?) {
        trxType = value
    }

    fun setUserPin(value: String?) {
        userPin = value
    }

    fun setUuid(value: String?) {
        uuid = value
    }

    // Renders all nineteen fields; most labels copy the wire keys, but uuid and userPin use
    // property names instead.
    override fun toString(): String {
        return "ScheduleTransferRequestModel(sourcemsg=$sourceMsg, trxno=$trxNo, beneficiaryname=$beneficiaryName, everydate=$everyDate, uuid=$uuid, sourceaccname=$sourceAccName, beneficiarybank=$beneficiaryBank, trxfeetype=$trxFeeType, sourceaccno=$sourceAccNo, beneficiarybic=$beneficiaryBic, enddate=$endDate, beneficiaryresident=$beneficiaryResident, beneficiarycitizen=$beneficiaryCitizen, beneficiaryaccno=$beneficiaryAccNo, trxtype=$trxType, c318=$extraCode, userPin=$userPin, trxamount=$trxAmount, trxfee=$trxFee)"
    }
}
