/*
 * Runs the OTP request and the OTP verification against CardApi. Each call switches screen loading
 * on before the request and delivers results on mainSchedulers to handler pairs built with this
 * presenter.
 */
package app.ocr.handler

import api.model.OtpValidateModel
import api.model.ReOtpModel
import app.network.api.CardApi
import app.onboarding.PaymentCallbackView
import app.util3.RealmHelper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class OtpPresenter(

    val repository: CardApi,
    @JvmField val screen : PaymentCallbackView,
    val realmHelper : RealmHelper,
    val disposable: CompositeDisposable = CompositeDisposable(),
    val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()

): OtpView {

    /**
     * Nothing in this class switches loading off or clears disposable.
     */
    override fun requestOtp(model: ReOtpModel) {
        screen.setLoading(true)
        disposable.add(
            repository.requestCardIssue(model)
                .observeOn(mainSchedulers)
                .subscribe(
                    DetailResultHandler(this),
                    ErrorAfterCloseDetail(this)
                )
        )
    }

    /**
     * The typed otp is paired with the reference stored under "d54b", the same key
     * OnboardingPresenter.verifyOtp reads.
     */
    override fun verifyOtp(otp: String) {
        val referenceOtp = realmHelper.getPref("d54b")
        val r = OtpValidateModel(referenceOtp,otp)
        screen.setLoading(true)
        disposable.add(
            repository.requestCardStatus(r)
                .observeOn(mainSchedulers)
                .subscribe(
                    BoolResultHandler(this),
                    ErrorAfterCloseHandler(this)
                )
        )
    }
}
