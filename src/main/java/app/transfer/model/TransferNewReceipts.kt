package app.transfer.model

/**
 * A [TransferNewReceiptModel] from a transfer's history record, under the names the history
 * list's receipt opener passes: status, amount, the beneficiary, fee, sender, the transaction's
 * id, date, type (the transfer method) and reference, and the source account.
 */
fun TransferNewReceiptModel(
    transactionStatus: String?,
    totalAmountVal: String?,
    beneficiaryAccNo: String?,
    beneficiaryName: String?,
    beneficiaryBank: String?,
    costVal: String?,
    senderName: String?,
    transactionId: String?,
    summaryDateVal: String?,
    transactionType: String?,
    transactionNumberVal: String?,
    accountNumberVal: String?
): TransferNewReceiptModel = TransferNewReceiptModel(
    status = transactionStatus,
    trxDate = summaryDateVal,
    beneAccountName = beneficiaryName,
    beneBankName = beneficiaryBank,
    beneAccountNumber = beneficiaryAccNo,
    transferAmount = totalAmountVal,
    sourceAccountName = senderName,
    sourceAccountNumber = accountNumberVal,
    adminFee = costVal,
    transferMethod = transactionType,
    transactionId = transactionId,
    messageInfo = transactionNumberVal
)
