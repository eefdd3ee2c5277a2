/*
 * One transaction row read by Gson, each field a nullable string that defaults to empty when the
 * constructor runs.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

/**
 * Date, time and amount stay as text, so any parsing or arithmetic happens outside this class.
 */
data class AccTrxDetail(
    @field:SerializedName("trx_type")
    val trxType: String? = "",

    @field:SerializedName("trx_date")
    val trxDate: String? = "",

    @field:SerializedName("trx_time")
    val trxTime: String? = "",

    @field:SerializedName("trx_desc")
    val trxDesc: String? = "",

    @field:SerializedName("trx_curr")
    val trxCurr: String? = "",

    @field:SerializedName("trx_amt")
    val trxAmt: String? = "",
)
