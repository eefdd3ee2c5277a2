package m.i.a.z.dalderio.model

/**
 * [PaymentBillerRequestModel] under the parameter names the VA bill's PIN listener passes (the same
 * fields in the same order): the session key (c318), the PIN, the device token (6d24), the billing
 * name as the customer id, then the biller payment's customer, product, account, amount and ids.
 */
fun PaymentBillerRequestModel(
    ssKey: CharSequence,
    pin: String,
    token: String,
    billingName: String,
    customerName: String,
    productId: String,
    sourceAccNo: String,
    amount: String,
    transactionId: String,
    refNo: String
): PaymentBillerRequestModel = PaymentBillerRequestModel(
    ssKey.toString(), pin, token, billingName, customerName, productId, sourceAccNo, amount, transactionId, refNo
)
