package app.util2

import app.billing.model.FavoriteResponse
import app.billing.model.TransferOtherBankInquiryResponse
import app.billing.model.VirtualAccountInquiryResponse
import app.payment.model.ListFavoriteTransferModel
import app.payment.model.TransferOtherBankInquiryModel
import app.payment.model.VAInquiryModel

/** The other-bank inquiry reply as the screens' model: the envelope plus the result's fields. */
fun TransferOtherBankInquiryResponse.mapToInfoDetail() = TransferOtherBankInquiryModel(
    success = success,
    message = message,
    messageCode = messageCode,
    beneficiaryAccNo = results?.getBeneficiaryAccNo(),
    beneficiaryBank = results?.getBeneficiaryBank(),
    beneficiaryName = results?.getBeneficiaryName(),
    transferSessionKey = results?.getTransferSessionKey(),
    transferTrxNo = results?.getTransferTrxNo(),
    sourceAccNo = results?.getSourceAccNo()
)

/** The virtual-account inquiry reply as the screens' model. */
fun VirtualAccountInquiryResponse.mapToTransferInfo() = VAInquiryModel(
    success = success,
    message = message,
    messageCode = messageCode,
    referenceNo = results?.getReferenceNo(),
    sessionKey = results?.getSessionKey(),
    goodsName = results?.getGoodsName(),
    trxFee = results?.getTrxFee(),
    billingName = results?.getBillingName(),
    paymentMethod = results?.getPaymentMethod(),
    trxAmt = results?.getTrxAmt()
)

/** The saved-favourites reply as the list the favourite screens show. */
fun mapToAccountDetail(response: FavoriteResponse) = ListFavoriteTransferModel(
    success = response.success,
    message = response.message,
    messageCode = response.messageCode,
    result = response.results?.toProductItems()
)

/** The BI-FAST inquiry reply as the screens' model. */
fun app.billing.model.BankListTransferResponse.mapToCardDetail() = app.payment.model.PelveLinInquiryModel(
    success = success,
    message = message,
    messageCode = messageCode,
    amount = results?.amount,
    creditorName = results?.creditorName,
    creditorAccountNumber = results?.creditorAccountNumber,
    debitorAccountNumber = results?.debitorAccountNumber,
    adminFee = results?.adminFee,
    creditorBic = results?.creditorBic,
    purposeTransaction = results?.purposeTransaction,
    totalAmount = results?.totalAmount,
    transactionDatetime = results?.transactionDatetime,
    debitorBic = results?.debitorBic,
    debitorName = results?.debitorName,
    rrn = results?.rrn,
    creditorBankName = results?.creditorBankName,
    creditorBankCode = results?.creditorBankCode,
    messageInfo = results?.messageInfo
)

/** The other-bank transfer reply as the success screen's model. */
fun mapToProfile(response: app.billing.model.ResultListResponse) = app.payment.model.PaymentTransferOtherBankModel(
    success = response.success,
    message = response.message,
    messageCode = response.messageCode,
    sourcereff = response.results?.sourcereff,
    sourcemsg = response.results?.sourcemsg,
    trxno = response.results?.trxno,
    beneficiaryname = response.results?.beneficiaryname,
    trxtime = response.results?.trxtime,
    sourceaccname = response.results?.sourceaccname,
    trxdate = response.results?.trxdate,
    beneficiarybank = response.results?.beneficiarybank,
    sourceaccno = response.results?.sourceaccno,
    beneficiarybic = response.results?.beneficiarybic,
    beneficiaryaccno = response.results?.beneficiaryaccno,
    trxtype = response.results?.trxtype,
    trxamount = response.results?.trxamount,
    trxfee = response.results?.trxfee,
    favorite = response.results?.isFavorite,
    beneficiaryPhoneNo = response.results?.beneficiaryPhoneNo
)

/** The BI-FAST payment reply as the success screen's model. */
fun app.billing.model.PelveLinTransferResultResponse.mapToCustomerDetail() = app.payment.model.PaymentPelveLinTransferModel(
    success = success,
    message = message,
    messageCode = messageCode,
    amount = results?.amount,
    creditorName = results?.creditorName,
    messageInfo = results?.messageInfo,
    creditorBankName = results?.creditorBankName,
    creditorAccountNumber = results?.creditorAccountNumber,
    transactionStatus = results?.transactionStatus,
    debitorAccountNumber = results?.debitorAccountNumber,
    adminFee = results?.adminFee,
    creditorBic = results?.creditorBic,
    rrn = results?.rrn,
    purposeTransaction = results?.purposeTransaction,
    totalAmount = results?.totalAmount,
    transactionDatetime = results?.transactionDatetime,
    metodeTransfer = results?.metodeTransfer,
    creditorBankCode = results?.creditorBankCode,
    favorite = results?.isFavorite
)

/** The transfer purposes (lookup list) as options: code and title. */
fun mapToBankInfo(response: app.billing.model.PelveLinLookupResponseList) = app.payment.model.PurposePelveLinModel(
    success = response.success,
    message = response.message,
    messageCode = response.messageCode,
    result = response.results?.map { app.model.GeneralOptionModel(it.code, it.title, it.lookupCode, it.lookupTitle) }
)

/** A created scheduled transfer as the success screen's model. */
@JvmName("mapToTransactionDetailExt")
fun app.billing.model.PaymentItemResponse.mapToTransactionDetail() = mapToTransactionDetail(this)

fun mapToTransactionDetail(response: app.billing.model.PaymentItemResponse): app.payment.model.ScheduleCreateTransferModel {
    val r = response.results
    return app.payment.model.ScheduleCreateTransferModel(
        success = response.success,
        message = response.message,
        messageCode = response.messageCode,
        sourcemsg = r?.sourcemsg,
        trxno = r?.trxno,
        beneficiaryname = r?.beneficiaryname,
        everydate = r?.everydate,
        trxtime = r?.trxtime,
        sourceaccname = r?.sourceaccname,
        laststatusmsg = r?.laststatusmsg,
        trxdate = r?.trxdate,
        beneficiarybank = r?.beneficiarybank,
        trxfeetype = r?.trxfeetype,
        sourceaccno = r?.sourceaccno,
        beneficiarybic = r?.beneficiarybic,
        enddate = r?.enddate,
        beneficiaryresident = r?.beneficiaryresident,
        trxcategory = r?.trxcategory,
        beneficiaryaccno = r?.beneficiaryaccno,
        trxtype = r?.trxtype,
        c318 = r?.c318,
        laststatuscd = r?.laststatuscd,
        trxamount = r?.trxamount,
        trxfee = r?.trxfee,
        scheduleid = r?.scheduleid,
        beneficiarycitizen = r?.beneficiarycitizen,
        scheduleTransferPelveLinResponseDetail = r?.scheduleTransferPelveLinResponseDetail?.let {
            app.payment.model.ScheduleTransferPelveLinDetailItem(it.purposeTransaction)
        },
        favorite = r?.isFavorite
    )
}
