/*
 * Declares a status check by transaction number, which may be null.
 */
package app.prepaid2

interface TrxContract {
    fun checkTrxStatus(trxNumber: String?)
}
