package app.domain.usecase

/** [BillInquiryTransaction] under the name the PDAM view model uses. */
typealias BillInquiryFlow = BillInquiryTransaction
