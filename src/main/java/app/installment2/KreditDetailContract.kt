/*
 * Declares loading installment detail for a transaction request and clearing pending work.
 */
package app.installment2

import app.installment.InstallmentTransactionRequest

interface KreditDetailContract
{
    fun loadKreditDetail(request : InstallmentTransactionRequest)
    fun clear()
}
