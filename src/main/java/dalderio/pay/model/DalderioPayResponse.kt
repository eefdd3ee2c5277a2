package dalderio.pay.model

import com.google.gson.annotations.SerializedName
import m.i.a.e0.g.a.a.history.HistoryReceipt

data class DalderioPayResponse(
    @field:SerializedName("success") var success: Boolean = false,
    @field:SerializedName("message") var message: String = "",
    @field:SerializedName("messagecode") var messageCode: String = "",
    @field:SerializedName("results") var result: ResultsPay? = ResultsPay()
) {
    /** [success] under the name the PLN postpaid payment handler (PinResponseHandler) reads. */
    val isSuccess: Boolean get() = success

    /**
     * When results or detailproducts is null, both comparisons with "" are false, so the else
     * branch gives 0 - 0 = "0". With totalAmount "52500" and adminFee "2500", billAmount is
     * "50000". A non-integer amount makes toInt throw NumberFormatException.
     */
    fun toDomain(): HistoryReceipt {
        // Total minus admin fee; zero when either value is blank
        val totalReceiptAmount =
            if (result?.detailproducts?.totalAmount == "" || result?.detailproducts?.adminFee == "") "0"
            else "${(result?.detailproducts?.totalAmount?.toInt()
                ?: 0) - (result?.detailproducts?.adminFee?.toInt() ?: 0)}"

        return HistoryReceipt(
            statusCode = messageCode,
            date = result?.date,
            time = result?.time,
            customerId = result?.customerid,
            productName = result?.producttitle,
            customerName = result?.detailproducts?.customerName,
            blthSummary = result?.detailproducts?.blthSummary,
            standMeter = result?.detailproducts?.standMeterSummary,
            billAmount = totalReceiptAmount,
            transactionId = result?.transactionid,
            administrationFee = result?.detailproducts?.adminFee,
            totalAmount = result?.detailproducts?.totalAmount,
            infoText = ""
        )
    }
}
