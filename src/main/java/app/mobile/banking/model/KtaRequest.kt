package app.mobile.banking.model

/** The loan-account list request KTAActivity keeps: the customer number (c318) and the account type. */
class KtaRequest {
    var prefValue: String? = null
    var accType: String? = null
}
