/*
 * One transfer history entry read from snake_case JSON keys. Missing values stay null, except id,
 * which defaults to 0. languageCode has no annotation, so Gson matches it by its own name, and it
 * defaults to empty.
 */
package app.transfer.inquiry

import com.google.gson.annotations.SerializedName

data class TransferHistoryResponseModel(
    @SerializedName("status_id")
    var statusId: Int? = null,
    @SerializedName("method")
    var method: String? = null,
    @SerializedName("benef_no")
    var benefNo: String? = null,
    @SerializedName("bank_bi_code")
    var bankBiCode: String? = null,
    @SerializedName("bank_name")
    var bankName: String? = null,
    @SerializedName("c318")
    var gcn: String? = null,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("bank_bic")
    var bankBic: String? = null,
    @SerializedName("benef_name")
    var benefName: String? = null,
    var languageCode: String = ""
)
