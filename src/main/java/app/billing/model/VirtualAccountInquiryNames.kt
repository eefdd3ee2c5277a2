package app.billing.model

// The VA inquiry result's fields under the names the VA bill confirmation and its PIN listener
// read: the bill (trxamt) and the bank's fee (trxfee) are the amount and administration fee.
val VirtualAccountInquiryResult.billingName: String? get() = getBillingName()
val VirtualAccountInquiryResult.goodsName: String? get() = getGoodsName()
val VirtualAccountInquiryResult.referenceNo: String? get() = getReferenceNo()
val VirtualAccountInquiryResult.trxFee: String? get() = getTrxFee()
val VirtualAccountInquiryResult.adminFee: String? get() = getTrxFee()
val VirtualAccountInquiryResult.billAmount: String? get() = getTrxAmt()
