/*
 * Turns each form-data request from the view into one repository call, observes the result on
 * mainSchedulers, and passes success and failure to a pair of handler objects built around this
 * presenter. Every load method first calls view.showError(), then subscribes at once and adds the
 * resulting Disposable to one CompositeDisposable. The repository moves the network work to the io
 * scheduler, so only the handlers run on mainSchedulers. dispose() cancels every request still in
 * flight. A disposed CompositeDisposable disposes whatever is added to it later, so load calls
 * made after dispose() are cancelled as soon as they subscribe.
 */
package app.qualebex.presenter

import app.qualebex.api.CcApi
import app.qualebex.api.CcView
import org.json.JSONObject

class QualeBexPresenter(@JvmField val view: CcView,
                        private val qualeBexRepository: CcApi,
                        private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
                        private val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) : app.qualebex.api.QualeBexPresenter {
    /**
     * Disposes every subscription added so far. The composite stays disposed, so later loads on
     * this presenter are cut off right after subscribing and never reach their handlers.
     */
    override fun dispose() {
        disposable.dispose()
    }

    /**
     * The repository appends "city" to its master-data URL and sends param as a header named
     * province_id; for param "31" the request carries province_id: 31. Each call adds a new
     * subscription without cancelling an earlier one, so two quick calls can both reach the
     * handlers, in whatever order their responses arrive.
     */
    override fun loadCities(param : String) {
        // Runs synchronously on the caller's thread before the request is subscribed, not on
        // mainSchedulers.
        view.showError()
        // The four-argument subscribe takes onNext, onError, onComplete and onSubscribe. The last
        // two are RxJava no-op functions, so completion does nothing beyond the handlers and the
        // Disposable is kept only by the composite. Because onError is supplied, a failed request
        // goes to the error handler rather than to RxJava's global error hook.
        disposable.add(
                qualeBexRepository.getCcMasterData(param, "city", "province_id")
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerVictor(this),
                                ccErrorHandlerFoxTrot(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    /**
     * Same flow as loadCities with type "district", the header city_id and its own handler pair.
     */
    override fun loadDistricts(param : String) {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcMasterData(param, "district", "city_id")
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerBronze(this),
                                ccErrorHandlerHotel(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    /**
     * Type "sub-district" with the header district_id; the three location loads differ only in
     * these two strings and their handlers.
     */
    override fun loadSubDistricts(param : String) {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcMasterData(param, "sub-district", "district_id")
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerSierra(this),
                                ccErrorHandlerMike(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
    }

    /**
     * Posts jsonObject to URL.CC_MASTER_DATA_LIST through getCcMasterDataList, whose result type
     * is CcOfferListResp.
     */
    override fun loadPersonalData(jsonObject: JSONObject) {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcMasterDataList(jsonObject)
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerRefresh(this),
                                ccErrorHandlerPapa(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )


    }

    /**
     * Posts to URL.CC_BENEFITS and gets a CcTncListResp. loadTermsAndCondition below makes the
     * same call with the same Capacity and Lima handlers, so both results reach the view by one
     * path.
     */
    override fun loadAddressData(jsonObject: JSONObject) {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcBenefits(jsonObject)
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerCapacity(this),
                                ccErrorHandlerLima(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )


    }

    /**
     * Posts to URL.CC_ACCOUNT_TYPES, answered as a PostSaveEnvelope.
     */
    override fun loadContactData(jsonObject: JSONObject) {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcAccountTypes(jsonObject)
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerJuliett(this),
                                ccErrorHandlerJuliett(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )


    }

    /**
     * Posts to URL.CC_OFFERS for a UserDataEnvelope, using the same call and handlers as
     * submitStatus.
     */
    override fun loadFinancialData(jsonObject: JSONObject) {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcOffers(jsonObject)
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerFreeDamage(this),
                                ccErrorHandlerCharlie(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )


    }

    /**
     * Posts to URL.CC_CARD_TYPES, answered as a CcAccountTypeListResp.
     */
    override fun loadEmploymentData(jsonObject: JSONObject) {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcCardTypes(jsonObject)
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerDogCough(this),
                                ccErrorHandlerDelta(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )

    }

    /**
     * The lookup loads from here to loadOccupations, and getGenderHeader, call getCcTnc with a
     * fixed type. That is a GET on the master-data URL plus the type, with no extra header;
     * "relation" gives URL.CC_MASTER_DATA followed by relation.
     */
    override fun loadRelations() {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcTnc("relation")
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerTango(this),
                                ccErrorHandlerTango(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )


    }

    override fun loadProvinces() {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcTnc("province")
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerRomeo(this),
                                ccErrorHandlerOscar(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )



    }

    override fun loadEducations() {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcTnc("education")
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerYankee(this),
                                ccErrorHandlerQuebec(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )


    }
    override fun loadMaritalStatuses() {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcTnc("marital")
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerCopper(this),
                                ccErrorHandlerEcho(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )

    }

    override fun loadResidentialStatuses() {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcTnc("residential")
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerAmber(this),
                                ccErrorHandlerKilo(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )

    }

    /**
     * Hyphenated types, "job-title" here and "industry-type" next, are appended to the URL exactly
     * as written.
     */
    override fun loadJobTitles () {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcTnc("job-title")
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerZulu(this),
                                ccErrorHandlerGolf(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )


    }

    override fun loadIndustryTypes () {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcTnc("industry-type")
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerUniform(this),
                                ccErrorHandlerNovember(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )

    }

    override fun loadOccupations () {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcTnc("occupation")
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerDenim(this),
                                ccErrorHandlerBravo(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )


    }

    /**
     * Unlike the other lookups, this uses getCcTncList, a GET on URL.CC_TNC_LIST with no type and
     * no extra header.
     */
    override fun loadSources() {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcTncList()
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerXRay(this),
                                ccErrorHandlerAlpha(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )


    }


    /** Terms of the application: URL.CC_BENEFITS answers the terms list for the code and language. */
    override fun loadTermsAndCondition(jsonObject: JSONObject) {
        // Shares getCcBenefits and its handlers with loadAddressData, so changing either the call
        // or the handlers changes what both methods deliver.
        view.showError()
        disposable.add(
                qualeBexRepository.getCcBenefits(jsonObject)
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerCapacity(this),
                                ccErrorHandlerLima(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )
    }

    /** The application so far: URL.CC_OFFERS answers the saved user data. */
    override fun submitStatus(jsonObject: JSONObject) {
        // Same request and handlers as loadFinancialData. The handlers are built with only this
        // presenter, so they get no sign of which method started the call.
        view.showError()
        disposable.add(
                qualeBexRepository.getCcOffers(jsonObject)
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerFreeDamage(this),
                                ccErrorHandlerCharlie(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )
    }

    /**
     * Same lookup pattern with type "gender" and the Gender handler pair.
     */
    override fun getGenderHeader() {
        view.showError()
        disposable.add(
                qualeBexRepository.getCcTnc("gender")
                        .observeOn(mainSchedulers)
                        .subscribe(ccResponseHandlerGender(this),
                                ccErrorHandlerGender(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        )
    }
}
