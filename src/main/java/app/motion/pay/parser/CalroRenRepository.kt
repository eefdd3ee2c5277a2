/*
 * Contract for the CalroRen network calls, each returning a Flowable of a typed response.
 * submitRegistration takes the account number apart from the model, so the caller resolves it
 * first.
 */
package app.motion.pay.parser

import calroren.response.BalanceResponse
import calroren.response.OccupationListResponse
import calroren.response.RegistrationResponse
import calroren.response.UserDataResponse
import com.elvera.mbanking.view.calroren.model.CalroRenModel
import io.reactivex.Flowable

interface CalroRenRepository {

    fun fetchBalance(): Flowable<BalanceResponse>
    fun fetchOccupations(languageCode: String): Flowable<OccupationListResponse>
    fun fetchUserData(): Flowable<UserDataResponse>

    fun submitRegistration(requestModel: CalroRenModel, accNumber: String):
            Flowable<RegistrationResponse>
}
