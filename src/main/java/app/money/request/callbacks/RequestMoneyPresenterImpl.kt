/*
 * Turns view actions into repository calls. Most actions first switch on a view indicator, then
 * subscribe to the repository's Observable. Results arrive on mainSchedulers and go to a success
 * consumer and an error consumer, each of which receives this presenter. Every subscription goes
 * into the one compositeDisposable, so clear and dispose cancel all pending calls together.
 * loadBeneficiary picks one of two repository paths by account prefix, and loadPackageData alone
 * sends its errors to AppHelper.recordException instead of a consumer bound to this presenter.
 */
package app.money.request.callbacks

import requestmoney.request.CancelRequestMoneyRequest
import requestmoney.request.CreateRequestMoneyRequest
import requestmoney.request.PaymentRequestMoneyRequest
import requestmoney.request.RequestMoneyRequest
import app.requestmoney.InquiryRequestMoneyResult
import app.requestmoney.parser.RequestMoneyRepository
import app.requestmoney.listener.RequestMoneyView
import app.util3.AppHelper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Both defaults can be replaced through the constructor. A different Scheduler changes the thread
 * that runs every consumer, and a CompositeDisposable shared with other code would also be emptied
 * by this presenter's clear.
 */
class RequestMoneyPresenterImpl(
        @JvmField val view: RequestMoneyView,
        @JvmField val requestMoneyRepository: RequestMoneyRepository,
        val compositeDisposable: CompositeDisposable = CompositeDisposable(),
        val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : RequestMoneyPresenter {
    override fun loadSourceAccount(sourceAccount: String) {
        view.setButtonEnabled(true)

        // observeOn affects only delivery to the consumers; the thread the request itself runs on
        // is set inside the repository's Observable.
        compositeDisposable.add(requestMoneyRepository.loadSourceAccount(sourceAccount)
                .observeOn(mainSchedulers)
                .subscribe(MoneyDetailStatusConsumer(this), MoneyErrorConsumer(this)))
    }

    override fun cancelRequestMoney(cancelRequestMoneyRequest: CancelRequestMoneyRequest) {
        view.setButtonEnabled(true)

        compositeDisposable.add(requestMoneyRepository.cancelRequestMoney(cancelRequestMoneyRequest)
                .observeOn(mainSchedulers)
                .subscribe(MoneyDetailResultConsumer(this), MoneyValidateErrorConsumer(this)))
    }

    override fun loadRequestMoneyDetail(id: Int) {
        // This action shows the refreshing indicator rather than enabling the button.
        view.setRefreshing(true)

        compositeDisposable.add(requestMoneyRepository.loadRequestMoneyDetail(id)
                .observeOn(mainSchedulers)
                .subscribe(MoneyRemoveResultConsumer(this), MoneyUnlockErrorConsumer(this)))
    }

    override fun loadFavorites(favoriteType: String) {
        view.setButtonEnabled(true)

        compositeDisposable.add(requestMoneyRepository.loadFavorites(favoriteType)
                .observeOn(mainSchedulers)
                .subscribe(RequestMoneyDetailConsumer(this), MoneyCancelErrorConsumer(this)))
    }

    override fun loadPackageData() {
        // No view indicator is touched, and failures are only recorded, so nothing bound to this
        // presenter sees an error from this call.
        compositeDisposable.add(requestMoneyRepository.loadPackageData()
                .observeOn(mainSchedulers)
                .subscribe(MoneySourceListConsumer(this), AppHelper::recordException))
    }

    override fun createRequestMoney(createRequestMoneyRequest: CreateRequestMoneyRequest) {
        view.setButtonEnabled(true)

        compositeDisposable.add(requestMoneyRepository.createRequestMoney(createRequestMoneyRequest)
                .observeOn(mainSchedulers)
                .subscribe(MoneyStatusResultConsumer(this), ShowErrorConsumer(this)))
    }

    override fun paymentRequestMoney(paymentRequestMoneyRequest: PaymentRequestMoneyRequest) {
        view.setButtonEnabled(true)

        compositeDisposable.add(requestMoneyRepository.paymentRequestMoney(paymentRequestMoneyRequest)
                .observeOn(mainSchedulers)
                .subscribe(MoneyFilterResultConsumer(this), ShowErrorRetryConsumer(this)))
    }

    override fun loadGcnDetail(gcn: String) {
        view.setProgressVisible(true)

        compositeDisposable.add(requestMoneyRepository.loadGcnDetail(gcn)
                .observeOn(mainSchedulers)
                .subscribe(ValidateRequestConsumer(this), MoneyValidateFailConsumer(this)))
    }

    override fun cancelRequestMoneyFromList(cancelRequestMoneyRequest: CancelRequestMoneyRequest) {
        view.setButtonEnabled(true)

        compositeDisposable.add(requestMoneyRepository.cancelRequestMoneyFromList(cancelRequestMoneyRequest)
                .observeOn(mainSchedulers)
                .subscribe(RequestMoneyCreateConsumer(this), MoneyDeleteErrorConsumer(this)))
    }

    override fun loadBeneficiary(beneficiaryAccount: String) {
        view.setButtonEnabled(true)

        // Chains a category load with BeneficiaryAccountFunction, which gets the account and this
        // presenter. The unchecked cast fixes its input and output types. This chain is subscribed
        // only when the prefix check below selects it.
        val packageCategoriesObservable = requestMoneyRepository.loadPackageCategories()
                .flatMap(BeneficiaryAccountFunction(beneficiaryAccount, this) as io.reactivex.functions.Function<app.biller.model.BillerItemListResponse, Observable<InquiryRequestMoneyResult>>)

        // Accounts that start like a phone number take the flat-mapped lookup
        val loadPackageCategoriesObservable: Observable<InquiryRequestMoneyResult> = if (beneficiaryAccount.startsWith("62") ||
                beneficiaryAccount.startsWith("+62") ||
                beneficiaryAccount.startsWith("08"))

            // For example, "0812345" or "+62812" takes the chain above, while "1234567" calls
            // loadBeneficiary with isPhoneNumber false.
            packageCategoriesObservable
        else
            requestMoneyRepository.loadBeneficiary(beneficiaryAccount, false)

        // Both branches share the same result and error consumers.
        compositeDisposable.add(loadPackageCategoriesObservable
                .observeOn(mainSchedulers)
                .subscribe(RequestMoneyListConsumer(this), MoneyListErrorConsumer(this)))
    }

    override fun requestMoney(requestMoneyRequest: RequestMoneyRequest, from: String) {
        // Any other from value shows no indicator, yet the request is still sent and from still
        // reaches both consumers.
        if (from == "From Intent")
            view.setButtonEnabled(true)
        else if (from == "From Filter Status")
            view.showLoading(true)

        compositeDisposable.add(requestMoneyRepository.requestMoney(requestMoneyRequest)
                .observeOn(mainSchedulers)
                .subscribe(
                        FromStatusConsumer(from, this),
                        MoneyLoadErrorConsumer(from, this))
        )
    }

    override fun clear() {
        // clear cancels pending calls but keeps the container usable, so later actions still
        // subscribe.
        compositeDisposable.clear()
    }

    override fun dispose() {
        // After dispose, any subscription added by a later action is cancelled at once, so the
        // presenter is no longer usable.
        compositeDisposable.dispose()
    }
}
