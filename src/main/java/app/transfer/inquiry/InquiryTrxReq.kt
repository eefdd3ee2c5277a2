/*
 * Gson request for a transfer inquiry. Each field has an explicit JSON key and defaults to empty,
 * and it adds the beneficiary phone number, which InquiryTrxData lacks.
 */
package app.transfer.inquiry

import com.google.gson.annotations.SerializedName

data class InquiryTrxReq(
    @field:SerializedName("sourceaccno")
    var sourceAccount: String? = "",
    @field:SerializedName("beneficiaryaccno")
    var beneficaryAcc: String? = "",
    @field:SerializedName("beneficiarybank")
    var beneficaryBank: String? = "",
    @field:SerializedName("6d24")
    var uuid: String? = "",
    @field:SerializedName("beneficiaryphoneno")
    var beneficaryPhoneNo: String? = ""
)
