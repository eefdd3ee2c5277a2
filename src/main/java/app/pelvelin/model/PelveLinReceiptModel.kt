/*
 * Holds transfer receipt fields as mutable nullable strings that default to empty, so an instance
 * can be built with no arguments and filled in later.
 */
package app.pelvelin.model

data class PelveLinReceiptModel( var status: String? = ""
    , var trxDateTime: String? = ""
    , var creditorName: String? = ""
    , var creditorBank: String? = ""
    , var creditorAccountNumber: String? = ""
    , var transferAmount: String? = ""
    , var adminFee: String? = ""
    , var transferMethod: String? = ""
    , var transactionPurpose: String? = ""
    , var transactionId: String? = ""
    , var messageInfo: String? = ""
    , var sourceAccountNumber: String? = "")
