/*
 * Receives the nested detail block of an inquiry result, where Gson fills each string field from
 * the snake_case JSON key named in its annotation.
 */
package m.i.a.e0.g.a.a.dalderio

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor that
 * ResultsInquiry's default value calls.
 */
data class DetailProductsInquiryResponse(
    @SerializedName("bill_status")
    val billStatus: String? = "",
    @SerializedName("blth_summary")
    val blthSummary: String? = "",
    @SerializedName("info_text")
    val infoText: String? = "",
    @SerializedName("number_of_bill")
    val numberOfBill: String? = "",
    @SerializedName("power")
    val power: String? = "",
    @SerializedName("stand_meter_summary")
    val standMeterSummary: String? = "",
    @SerializedName("subscriber_segmentation")
    val subscriberSegmentation: String? = ""
)
