/*
 * Receives a transaction record parsed by Gson, with each field bound to a lower-case JSON key
 * through @SerializedName. Gson fills the fields directly, so every setter stays private, and
 * fields absent from the JSON keep their defaults: null for the strings and 0 for everyDate. Only
 * some fields have public getters. The private ones are read only by equals, hashCode and
 * toString, which each cover all 24 fields in declaration order.
 */
package app.model

import com.google.gson.annotations.SerializedName

class MelmeRenResponse {

    /**
     * Private with no accessor: outside code sees this value only through toString or by comparing
     * whole objects.
     */
    @field:SerializedName("beneficiarybankname")
    private var beneficiaryBankName: String? = null

    @field:SerializedName("sourcemsg")
    private var sourceMsg: String? = null

    /**
     * Public getter with a private setter, so callers can read the value but only Gson or code
     * inside the class writes it.
     */
    @field:SerializedName("trxno")
    var trxNo: String? = null
        private set

    @field:SerializedName("beneficiaryname")
    var beneficiaryName: String? = null
        private set

    /**
     * A JSON number bound to Int; it is 0 when the key is missing, which equals cannot tell apart
     * from an explicit 0.
     */
    @field:SerializedName("everydate")
    var everyDate: Int = 0
        private set

    @field:SerializedName("trxtime")
    var trxTime: String? = null
        private set

    @field:SerializedName("sourceaccname")
    private var sourceAccName: String? = null

    @field:SerializedName("laststatusmsg")
    private var lastStatusMsg: String? = null

    /**
     * trxDate, trxTime and endDate are kept as raw strings; no date parsing happens in this class.
     */
    @field:SerializedName("trxdate")
    var trxDate: String? = null
        private set

    @field:SerializedName("beneficiarybank")
    private var beneficiaryBank: String? = null

    @field:SerializedName("trxfeetype")
    private var trxFeeType: String? = null

    @field:SerializedName("sourceaccno")
    private var sourceAccNo: String? = null

    @field:SerializedName("beneficiarybic")
    private var beneficiaryBic: String? = null

    @field:SerializedName("enddate")
    var endDate: String? = null
        private set

    @field:SerializedName("beneficiaryresident")
    private var beneficiaryResident: String? = null

    @field:SerializedName("trxcategory")
    var trxCategory: String? = null
        private set

    @field:SerializedName("beneficiaryaccno")
    var beneficiaryAccNo: String? = null
        private set

    @field:SerializedName("trxtype")
    var trxType: String? = null
        private set

    /**
     * Bound to the JSON key c318 under the name referenceCode; toString labels it c318.
     */
    @field:SerializedName("c318")
    private var referenceCode: String? = null

    @field:SerializedName("laststatuscd")
    private var lastStatusCode: String? = null

    /**
     * The amount and the fee are kept as strings; no numeric parsing happens in this class.
     */
    @field:SerializedName("trxamount")
    var trxAmount: String? = null
        private set

    @field:SerializedName("trxfee")
    var trxFee: String? = null
        private set

    @field:SerializedName("scheduleid")
    private var scheduleId: String? = null

    @field:SerializedName("beneficiarycitizen")
    private var beneficiaryCitizen: String? = null

    /**
     * Checks the fields in declaration order and returns false at the first mismatch; nullable
     * strings compare with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is MelmeRenResponse -> return false

            beneficiaryBankName != other.beneficiaryBankName -> return false
            sourceMsg != other.sourceMsg -> return false
            trxNo != other.trxNo -> return false
            beneficiaryName != other.beneficiaryName -> return false
            // everyDate is an Int, so this compares values directly.
            everyDate != other.everyDate -> return false
            trxTime != other.trxTime -> return false
            sourceAccName != other.sourceAccName -> return false
            lastStatusMsg != other.lastStatusMsg -> return false
            trxDate != other.trxDate -> return false
            beneficiaryBank != other.beneficiaryBank -> return false
            trxFeeType != other.trxFeeType -> return false
            sourceAccNo != other.sourceAccNo -> return false
            beneficiaryBic != other.beneficiaryBic -> return false
            endDate != other.endDate -> return false
            beneficiaryResident != other.beneficiaryResident -> return false
            trxCategory != other.trxCategory -> return false
            beneficiaryAccNo != other.beneficiaryAccNo -> return false
            trxType != other.trxType -> return false
            referenceCode != other.referenceCode -> return false
            lastStatusCode != other.lastStatusCode -> return false
            trxAmount != other.trxAmount -> return false
            trxFee != other.trxFee -> return false
            scheduleId != other.scheduleId -> return false
            beneficiaryCitizen != other.beneficiaryCitizen -> return false
            else -> return true
        }
    }

    // Any String field may be null here; a null field hashes as 0
    override fun hashCode(): Int {
        // Starts from beneficiaryBankName and multiplies by 31 before each further field, so the
        // field order here shapes the result.
        val i = (beneficiaryBankName?.hashCode() ?: 0) * 31
        val x = (i + (sourceMsg?.hashCode() ?: 0)) * 31
        val x1 = (x + (trxNo?.hashCode() ?: 0)) * 31
        // everyDate is added as its own hash value, and the following line applies the next *31,
        // so it takes its place in the chain like any string field. Int multiplication wraps
        // silently on overflow, which is harmless for a hash.
        val i1 = (x1 + (beneficiaryName?.hashCode() ?: 0)) * 31 + everyDate
        val i2 = i1 * 31
        val x2 = (i2 + (trxTime?.hashCode() ?: 0)) * 31
        val x3 = (x2 + (sourceAccName?.hashCode() ?: 0)) * 31
        val i3 = (x3 + (lastStatusMsg?.hashCode() ?: 0)) * 31
        val x4 = (i3 + (trxDate?.hashCode() ?: 0)) * 31
        val x5 = (x4 + (beneficiaryBank?.hashCode() ?: 0)) * 31
        val x6 = (x5 + (trxFeeType?.hashCode() ?: 0)) * 31
        val x7 = (x6 + (sourceAccNo?.hashCode() ?: 0)) * 31
        val x8 = (x7 + (beneficiaryBic?.hashCode() ?: 0)) * 31
        val x9 = (x8 + (endDate?.hashCode() ?: 0)) * 31
        val i4 = (x9 + (beneficiaryResident?.hashCode() ?: 0)) * 31
        val x10 = (i4 + (trxCategory?.hashCode() ?: 0)) * 31
        val x11 = (x10 + (beneficiaryAccNo?.hashCode() ?: 0)) * 31
        val x12 = (x11 + (trxType?.hashCode() ?: 0)) * 31
        val x13 = (x12 + (referenceCode?.hashCode() ?: 0)) * 31
        val i5 = (x13 + (lastStatusCode?.hashCode() ?: 0)) * 31
        val x14 = (i5 + (trxAmount?.hashCode() ?: 0)) * 31
        val x15 = (x14 + (trxFee?.hashCode() ?: 0)) * 31
        val x16 = (x15 + (scheduleId?.hashCode() ?: 0)) * 31
        // Uses the same fields as equals, so equal responses produce equal hashes.
        return x16 + (beneficiaryCitizen?.hashCode() ?: 0)
    }

    /**
     * Labels are the JSON key names rather than the property names, and a null field is printed as
     * the text null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("MelmeRenResponse(")
        sb.append("beneficiarybankname=").append(beneficiaryBankName).append(", ")
        sb.append("sourcemsg=").append(sourceMsg).append(", ")
        sb.append("trxno=").append(trxNo).append(", ")
        sb.append("beneficiaryname=").append(beneficiaryName).append(", ")
        sb.append("everydate=").append(everyDate).append(", ")
        sb.append("trxtime=").append(trxTime).append(", ")
        sb.append("sourceaccname=").append(sourceAccName).append(", ")
        sb.append("laststatusmsg=").append(lastStatusMsg).append(", ")
        sb.append("trxdate=").append(trxDate).append(", ")
        sb.append("beneficiarybank=").append(beneficiaryBank).append(", ")
        sb.append("trxfeetype=").append(trxFeeType).append(", ")
        sb.append("sourceaccno=").append(sourceAccNo).append(", ")
        sb.append("beneficiarybic=").append(beneficiaryBic).append(", ")
        sb.append("enddate=").append(endDate).append(", ")
        sb.append("beneficiaryresident=").append(beneficiaryResident).append(", ")
        sb.append("trxcategory=").append(trxCategory).append(", ")
        sb.append("beneficiaryaccno=").append(beneficiaryAccNo).append(", ")
        sb.append("trxtype=").append(trxType).append(", ")
        sb.append("c318=").append(referenceCode).append(", ")
        sb.append("laststatuscd=").append(lastStatusCode).append(", ")
        sb.append("trxamount=").append(trxAmount).append(", ")
        sb.append("trxfee=").append(trxFee).append(", ")
        sb.append("scheduleid=").append(scheduleId).append(", ")
        sb.append("beneficiarycitizen=").append(beneficiaryCitizen)
        sb.append(')')
        return sb.toString()
    }
}
