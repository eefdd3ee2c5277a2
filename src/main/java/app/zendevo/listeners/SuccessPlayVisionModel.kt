/*
 * Data holder for a success screen. customerName and period are mutable, and the last four fields
 * have defaults.
 */
package app.zendevo.listeners

data class SuccessPlayVisionModel(
    val customerId: String,
    val nominal: String,
    val admin: String,
    val date: String,
    val time: String,
    val productTitle: String,
    val transactionId: String,
    val statusCode : String,
    var customerName : String? = "",
    var period : String? = "",
    val isFavorite : Boolean? = false,
    val categoryType : String? = "",
)
