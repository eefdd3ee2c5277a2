package app.util2

import app.billing.model.AdditionalInfo
import app.billing.model.BillInquiryResponse
import app.billing.model.DetailProducts
import app.billing.model.BillPaymentResponse
import app.billing.model.BillProviderListResponse
import app.payment.model.BillInquiryModel
import app.payment.model.BillPaymentModel
import app.payment.model.BillProductItem
import app.payment.model.BillProductModel
import app.payment.model.BillProviderItem
import app.payment.model.BillTagProductItem

// The bill-payment replies (URL.K0 inquiry, URL.L0 payment, the product list) as the use cases
// hand them to the screens.

/**
 * The inquiry's result: who the customer number belongs to and what the payment costs; for a bill
 * (PDAM) also its period, its name and the operator ("region|PDAM name").
 */
fun BillInquiryResponse?.mapToPersonInfo(): BillInquiryModel {
    val r = this?.results
    val detail: DetailProducts? = r?.getDetailProducts()
    val info: AdditionalInfo? = r?.getAdditionalInfo()
    return BillInquiryModel(
        this?.success, this?.message, this?.messageCode, r?.getAmount(), r?.getFee(), r?.getTotalAmount(),
        r?.getCustomerId(), r?.getCustomerName(), r?.getProductId(), r?.getTransactionId(), r?.getRefNo(),
        detail?.blth, info?.billPeriodEn, info?.billPeriodId, info?.pdamOperator, info?.periodeNameEn, info?.periodeNameId
    )
}

/** The payment's result: its transaction id, date and time, amounts and the favourite flag. */
fun mapToAccountOverview(response: BillPaymentResponse): BillPaymentModel {
    val r = response.results
    return BillPaymentModel(
        response.success, response.message, response.messageCode, r?.getTransactionId(), r?.getDate(), r?.getTime(),
        r?.getCustomerId(), r?.getNominalTransfer(), r?.getAdministration(), r?.getProductTitle(), r?.getCategoryType(),
        r?.getCustomerName(), r?.getFavorite()
    )
}

/** The providers of a category, each with its products. */
fun BillProviderListResponse.mapToTransactionGroup(): BillProductModel = BillProductModel(
    success, message, messageCode, results?.map { provider ->
        BillProviderItem(provider.providerSlug, provider.providerProducts?.map { p ->
            BillProductItem(p.id, p.price, p.title, p.tag, p.listProducts?.map { BillTagProductItem(it.id, it.price, it.title) })
        })
    }
)
