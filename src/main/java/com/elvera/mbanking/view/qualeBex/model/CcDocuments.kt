package com.elvera.mbanking.view.qualeBex.model

/**
 * The documents of the card application's step seven, kept while the application runs: the photo
 * files (KTP in userName, signature in deviceId, NPWP in userId, proof of income in customerCode)
 * and their Base64 (accountNumber, refreshToken, branchCode, sessionToken), under the names step
 * seven uses. Step seven read and wrote them on GlobalPrefs, whose fields of those names hold the
 * logged-in user's own data (login sets userName and deviceId, so step seven's Next was on before
 * any document and the success screen wiped the login's data); they are kept here instead.
 */
object CcDocuments {
    var userName: String? = null
    var deviceId: String? = null
    var userId: String? = null
    var customerCode: String? = null
    var accountNumber: String? = null
    var refreshToken: String? = null
    var branchCode: String? = null
    var sessionToken: String? = null

    /** A new application starts without documents (the success screen ends the old one). */
    fun clear() {
        userName = null; deviceId = null; userId = null; customerCode = null
        accountNumber = null; refreshToken = null; branchCode = null; sessionToken = null
    }
}
