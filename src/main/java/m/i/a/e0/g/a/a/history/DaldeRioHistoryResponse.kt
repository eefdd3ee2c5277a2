/*
 * Describes one history entry from JSON, with Gson mapping each snake_case key onto a camelCase
 * string property that defaults to empty.
 */
package m.i.a.e0.g.a.a.history

import com.google.gson.annotations.SerializedName

data class DaldeRioHistoryResponse (
    @SerializedName("amount")
    val amount: String? = "",
    @SerializedName("bill_periode")
    val billPeriode: String? = "",
    @SerializedName("bill_status")
    val billStatus: String? = "",
    @SerializedName("blth_summary")
    val blthSummary: String? = "",
    @SerializedName("customer_name")
    val customerName: String? = "",
    @SerializedName("info_text")
    val infoText: String? = "",
    @SerializedName("penalty_fee")
    val penaltyFee: String? = "",
    @SerializedName("power")
    val power: String? = "",
    @SerializedName("stand_meter_summary")
    val standMeterSummary: String? = "",
    @SerializedName("subscriber_id")
    val subscriberId: String? = "",
    @SerializedName("subscriber_segmentation")
    val subscriberSegmentation: String? = "",
    @SerializedName("total_amount")
    val totalAmount: String? = ""
)
