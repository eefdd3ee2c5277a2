package app.util2

import app.billing.model.AdditionalInfoMethodResponse
import app.billing.model.MethodItemResponse
import app.billing.model.ProductListResponse
import app.payment.model.AdditionalInfoMethodItem
import app.payment.model.BankItemAndMethodItem
import app.payment.model.BankListAndTransferMethodModel
import app.payment.model.TransferMethodItem

/** The bank list with transfer methods (URL.TRANSFER_LIMITS) as the screens' model, field by field. */
fun ProductListResponse.mapToListResponse() = BankListAndTransferMethodModel(
    success = success,
    message = message,
    messageCode = messageCode,
    result = results?.map { bank ->
        BankItemAndMethodItem(
            method = bank.method?.map { it.toTransferMethodItem() },
            bankName = bank.bankName,
            bicCode = bank.bicCode,
            idBank = bank.idBank,
            biCode = bank.biCode
        )
    }
)

fun MethodItemResponse.toTransferMethodItem() = TransferMethodItem(
    additionalInfo = additionalInfo?.toAdditionalInfoItem(),
    limitDescEn = limitdescen,
    limitMaxTrx = limitMaxTrx,
    limitDescId = limitdescid,
    limitDaily = limitDaily,
    cutoffStart = cutoffStart,
    cutoffEnd = cutoffEnd,
    fee = fee,
    name = name,
    limitMinTrx = limitMinTrx,
    isAvailable = isAvailable
)

fun AdditionalInfoMethodResponse.toAdditionalInfoItem() =
    AdditionalInfoMethodItem(title, title_id, title_en, desc_id, desc_en)
