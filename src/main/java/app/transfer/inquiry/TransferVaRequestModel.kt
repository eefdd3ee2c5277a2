package app.transfer.inquiry

/**
 * [TransferVARequestModel] under the parameter names the VA bill's PIN listener passes (the same
 * fields in the same order): the VA payment request (goods, billing name, VA number, PIN, reference,
 * fee, amount, channel, type).
 */
fun TransferVaRequestModel(
    id: String,
    tokenId: String,
    token: String,
    billingType: String,
    customerName: String,
    notes: String,
    productId: String,
    sourceAccNo: String,
    dialedNumber: String,
    pin: String,
    referenceNo: String,
    insufficientFunds: String,
    amount: String,
    channel: String,
    trxType: String
): TransferVARequestModel = TransferVARequestModel(
    id, tokenId, token, billingType, customerName, notes, productId, sourceAccNo, dialedNumber, pin, referenceNo,
    insufficientFunds, amount, channel, trxType
)
