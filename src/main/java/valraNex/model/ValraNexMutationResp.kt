/*
 * Gson model of one transaction row whose JSON keys equal the property names. Amount is the only
 * numeric field, read as a Double; date and time arrive as separate strings, and the rest describe
 * the transaction's kind, method, detail, counterpart and note.
 */
package valraNex.model

import com.google.gson.annotations.SerializedName

data class ValraNexMutationResp(
    @SerializedName("id_transaction")
    var id_transaction : String,

    @SerializedName("date_transaction")
    var date_transaction : String,

    @SerializedName("time_transaction")
    var time_transaction : String,

    @SerializedName("amount")
    var amount : Double,

    @SerializedName("type_transaction")
    var type_transaction : String,

    @SerializedName("method_transaction")
    var method_transaction : String,

    @SerializedName("detail_transaction")
    var detail_transaction : String,

    @SerializedName("beneficiary_account")
    var beneficiary_account : String,

    @SerializedName("beneficiary_name")
    var beneficiary_name : String,

    @SerializedName("note")
    var note : String
)
