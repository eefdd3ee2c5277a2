package app.payment.model

/**
 * Like PelveLinInquiryModel, every field is a nullable string or flag. Fields with En and Id
 * suffixes come in pairs for the same item.
 */
data class BillInquiryModel(
    val success: Boolean? = null,
    val message: String? = null,
    val messageCode: String? = null,
    val amount: String? = null,
    val fee: String? = null,
    val totalAmount: String? = null,
    val customerId: String? = null,
    val customerName: String? = null,
    val productId: String? = null,
    val transactionId: String? = null,
    val refNo: String? = null,
    val detailProductsBlth: String? = null,
    val additionalInfoBillNameEn: String? = null,
    val additionalInfoBillNameId: String? = null,
    val additionalInfoPdamOperator: String? = null,
    val additionalInfoPeriodeNameEn: String? = null,
    val additionalInfoPeriodeNameId: String? = null
)
