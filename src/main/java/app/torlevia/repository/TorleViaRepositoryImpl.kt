/*
 * Sends each activation request through ApiClient.request, passing it the endpoint constant, the
 * RealmHelper, the reply class and the request body. The reply class tells the client which type
 * to build from the response. The Observable is returned unchanged and no scheduler is set here,
 * so threading is left to ApiClient and to the presenter's observeOn.
 */
package app.torlevia.repository

import com.elvera.mbanking.restfulapi.URL

import app.torlevia.model.RequestActivateCardCC
import app.torlevia.model.RequestCCValidateActivation
import app.torlevia.model.RequestPasscodeCC
import app.torlevia.model.ResultPasscodeCCResponse
import app.torlevia.model.ValidateActivationResponse
import app.creditcard.CcValidationOtpResponse
import app.splash.response.ApiClient
import app.util3.RealmHelper

import io.reactivex.Observable

/**
 * realmHelper is passed on unchanged to every request.
 */
class TorleViaRepositoryImpl(private val realmHelper: RealmHelper) : TorleViaRepository {
    override fun validateActivation(model: RequestCCValidateActivation): Observable<ValidateActivationResponse> {
        return ApiClient.request(URL.VALIDATE_ACTIVATION_CC,realmHelper,ValidateActivationResponse::class.java,model)
    }

    override fun requestPasscode(model: RequestPasscodeCC): Observable<ResultPasscodeCCResponse> {
        return ApiClient.request(URL.REQUEST_PASSCODE_CC,realmHelper,ResultPasscodeCCResponse::class.java,model)
    }

    override fun activateCard(model: RequestActivateCardCC): Observable<CcValidationOtpResponse> {
        return ApiClient.request(URL.ACTIVATE_CARD_CC,realmHelper,CcValidationOtpResponse::class.java,model)
    }

}
