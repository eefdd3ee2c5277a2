package dalderio.pay.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON stay "" instead of null. An
 * explicit JSON null still overwrites them with null.
 */
data class DetailProductsPayResponse(
    @field:SerializedName("admin_fee") var adminFee: String? = "",
    @field:SerializedName("bill_status") var billStatus: String? = "",
    @field:SerializedName("blth_summary") var blthSummary: String? = "",
    @field:SerializedName("customer_name") var customerName: String? = "",
    @field:SerializedName("number_of_bill") var numberOfBill: String? = "",
    @field:SerializedName("power") var power: String? = "",
    @field:SerializedName("stand_meter_summary") var standMeterSummary: String? = "",
    @field:SerializedName("subscriber_segmentation") var subscriberSegmentation: String? = "",
    @field:SerializedName("total_amount") var totalAmount: String? = "",
    @field:SerializedName("transaction_id") var transactionId: String? = ""
)
