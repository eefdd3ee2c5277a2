/*
 * Carries the detail block that BillerPaymentInquiryResult and BillerPaymentSubmitResult both read
 * from their "detailproducts" key. Gson maps each annotated JSON key onto a property, and the
 * postpaid part nests a DaldeRioHistoryResponse.
 */
package app.biller.model

import m.i.a.e0.g.a.a.history.DaldeRioHistoryResponse
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and keys absent from the
 * JSON keep these empty values.
 */
data class BillerDetailProduct(
    @SerializedName("jml_kwh")
    val kwh: String? = "",
    @SerializedName("power")
    val power: String? = "",
    @SerializedName("subscriber_segmentation")
    val segmentation: String? = "",
    @SerializedName("token")
    val token: String? = "",

    @SerializedName("detailProductPostpaid")
    val detailProductPostpaid: DaldeRioHistoryResponse? = DaldeRioHistoryResponse(),

    @SerializedName("blth")
    val blth: String? = "",
    @SerializedName("bill_count")
    val billCount: String? = "",
    @SerializedName("description")
    val description: List<String> = ArrayList(),
    @SerializedName("nominal")
    val nominal: String? = "",
    @SerializedName("description_string")
    val descString: String? = "",

    @SerializedName("inactive_date")
    val inactiveDate: String? = ""
)
