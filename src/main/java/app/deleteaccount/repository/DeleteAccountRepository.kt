/*
 * Gives each deletion path one Observable call. The customer and card paths share
 * GenericObjectResponse, while the device path returns TNCDeleteListResponse.
 */
package app.deleteaccount.repository

import app.deleteaccount.model.CheckStatusModel
import app.deleteaccount.model.DeleteRequestModel
import app.deleteaccount.model.GenericObjectResponse
import app.deleteaccount.model.TNCDeleteListResponse
import app.deleteaccount.model.TNCDeleteRequestModel
import io.reactivex.Observable

interface DeleteAccountRepository {
    fun deleteByCustomer(model: DeleteRequestModel): Observable<GenericObjectResponse>

    fun deleteByCard(model: CheckStatusModel): Observable<GenericObjectResponse>

    fun deleteByDevice(model: TNCDeleteRequestModel): Observable<TNCDeleteListResponse>
}
