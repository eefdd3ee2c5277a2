/*
 * Holds the product detail nested inside a payment request, written by Gson under the annotated
 * snake_case keys.
 */
package dalderio.pay.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is private and nothing here reads it. Values are set only through the constructor
 * and leave the object only through Gson serialization, equals, hashCode and toString.
 */
data class DetailProductsPayRequest(
    @field:SerializedName("admin_fee") private val adminFee: String? = "",
    @field:SerializedName("number_of_bill") private val numberOfBill: String? = "",
    @field:SerializedName("blth_summary") private val blthSummary: String? = "",
    @field:SerializedName("bill_status") private val billStatus: String? = "",
    @field:SerializedName("customer_name") private val customerName: String? = "",
    @field:SerializedName("power") private val power: String? = "",
    @field:SerializedName("stand_meter_summary") private val standMeterSummary: String? = "",
    @field:SerializedName("subscriber_segmentation") private val subscriberSegmentation: String? = "",
    @SerializedName("period") private val period: List<String>? = listOf())
