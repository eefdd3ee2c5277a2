/*
 * Holds the values of a history receipt as mutable strings without serialization annotations, so
 * callers set them through named arguments or by assigning each property later.
 */
package m.i.a.e0.g.a.a.history

data class HistoryReceipt(
    var statusCode: String? = "",
    var date: String? = "",
    var time: String? = "",
    var customerId : String? = "",
    var productName : String? = "",
    var customerName: String? = "",
    var blthSummary: String? = "",
    var standMeter : String? = "",
    var billAmount : String? = "",
    var transactionId : String? = "",
    var administrationFee: String? = "",
    var totalAmount : String? = "",
    var infoText: String? = ""
)
