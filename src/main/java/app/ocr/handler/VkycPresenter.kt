/*
 * Issues two video-KYC requests through ApiService: a status load that takes a ReOtpModel, and a
 * submission that takes a VKYCRequest. Each reply is delivered on mainSchedulers to a success
 * handler or an error handler, and both are constructed with this presenter. Both subscriptions
 * are added to the same CompositeDisposable.
 */
package app.ocr.handler

import api.model.ReOtpModel
import api.model.VKYCRequest
import app.network.api.ApiService
import app.onboarding.ApiCallbackListener
import app.client.mobile.ocr.handler.ErrorToViewVkyc
import app.client.mobile.ocr.handler.ResultHandlerVkyc
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * view is a public field, so the handlers that get this presenter can reach it.
 */
class VkycPresenter(
    @JvmField val view: ApiCallbackListener,
    private val repository: ApiService,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
    ) {

        /**
         * The model is passed straight to postCreateModel, and ResultHandlerVkyc or
         * ErrorToViewVkyc handles the outcome.
         */
        fun loadVkycStatus(model: ReOtpModel) {
            disposable.add(


                repository.postCreateModel(model)
                    .observeOn(mainSchedulers)
                    .subscribe(
                        ResultHandlerVkyc(this),
                        ErrorToViewVkyc(this)
                    )
            )
        }

        /**
         * This submission uses postRequestModel with a separate handler pair, ResultHandlerG and
         * ErrorForwarderQ.
         */
        fun submitVkyc(vkycRequest: VKYCRequest) {
            disposable.add(

                repository.postRequestModel(vkycRequest)
                    .observeOn(mainSchedulers)
                    .subscribe(
                        ResultHandlerG(this),
                        ErrorForwarderQ(this)
                    )
            )



        }

}
