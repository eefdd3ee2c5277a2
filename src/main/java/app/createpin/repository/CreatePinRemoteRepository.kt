/*
 * Sends each PIN setup step to its own endpoint through ApiClient. Each call passes the shared
 * RealmHelper, the reply class to parse into, and the request model. The three methods differ only
 * in endpoint, request type and reply type. Each one converts ApiClient's Observable to a Flowable
 * using a buffering strategy.
 */
package app.createpin.repository

import app.splash.response.ApiClient
import app.torlevia.model.RequestCCValidateActivation
import app.torlevia.model.ValidateActivationResponse
import app.createpin.model.CreatePinCcResult
import app.createpin.model.PasscodeCcResult
import app.createpin.model.RequestCreatePinCC
import app.createpin.model.RequestPasscodeCC
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class CreatePinRemoteRepository(private val realmHelper: RealmHelper) : CreatePinRepository {
    /**
     * BUFFER keeps every emitted item rather than dropping any when the subscriber falls behind.
     */
    override fun validasi(model: RequestCCValidateActivation): Flowable<ValidateActivationResponse> {
        return ApiClient.request(
            URL.VALIDATE_ACTIVATION_CC,
            realmHelper,
            ValidateActivationResponse::class.java,
            model
        ).toFlowable(BackpressureStrategy.BUFFER) // ApiClient answers with an Observable
    }

    override fun passcode(model: RequestPasscodeCC): Flowable<PasscodeCcResult> {
        return ApiClient.request(
            URL.CREATE_PASSCODE_CC,
            realmHelper,
            PasscodeCcResult::class.java,
            model
        ).toFlowable(BackpressureStrategy.BUFFER) // ApiClient answers with an Observable
    }

    override fun createPin(model: RequestCreatePinCC): Flowable<CreatePinCcResult> {
        return ApiClient.request(
            URL.CREATE_PIN_CC,
            realmHelper,
            CreatePinCcResult::class.java,
            model
        ).toFlowable(BackpressureStrategy.BUFFER) // ApiClient answers with an Observable
    }
}
