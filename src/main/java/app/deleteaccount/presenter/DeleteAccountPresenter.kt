/*
 * Declares the three account-deletion requests a presenter accepts, each with its own request
 * model, plus dispose to release pending work.
 */
package app.deleteaccount.presenter

import app.deleteaccount.model.CheckStatusModel
import app.deleteaccount.model.DeleteRequestModel
import app.deleteaccount.model.TNCDeleteRequestModel

interface DeleteAccountPresenter {
    fun deleteByCustomer(model: DeleteRequestModel)
    fun deleteByCard(model: CheckStatusModel)
    fun deleteByDevice(model: TNCDeleteRequestModel)
    fun dispose()
}
