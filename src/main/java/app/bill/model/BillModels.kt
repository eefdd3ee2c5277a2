package app.bill.model

/**
 * A [BillModel] from a history record, under the names the history list's receipt opener passes:
 * the transaction, the customer number, fee, date and time, reference, status, amounts and product code.
 * The product's name has no field of its own in a bill model.
 */
@Suppress("UNUSED_PARAMETER")
fun BillModel(
    transactionId: String?,
    productName: String?,
    customerNumber: String?,
    adminFee: String?,
    transactionDate: String?,
    referenceNumber: String?,
    statusCode: String?,
    amount: String?,
    totalAmount: String?,
    productCode: String?
): BillModel = BillModel(
    customerId = customerNumber,
    amount = amount,
    fee = adminFee,
    totalAmount = totalAmount,
    productId = productCode,
    transactionId = transactionId,
    refNo = referenceNumber,
    messageCode = statusCode,
    date = transactionDate,
    // A history record keeps date and time in one date-time string; the receipt reads each from it.
    time = transactionDate
)
