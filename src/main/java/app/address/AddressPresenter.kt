/*
 * Sends ProfileApi requests for region lookups and for profile or address updates on behalf of a
 * PersonalDataView. Every method subscribes on the main scheduler with its own success and error
 * handler built from this presenter, and adds the subscription to one CompositeDisposable. The
 * submit and update methods call view.showLoading() before the request, while the region lookups
 * do not. After clear() disposes that container, RxJava disposes any subscription added later at
 * once, so the presenter cannot start new work.
 */
package app.address

import app.changedata.address.PersonalDataView
import app.network.parse.group2.ProfileApi

class AddressPresenter(
    private val repository: ProfileApi,
    @JvmField val view: PersonalDataView,
    private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    private val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : AddressView {

    /**
     * The source string goes only to the success handler, not to the request, which asks for level
     * "kecamatan" under cityId.
     */
    override fun loadCities(source: String, cityId: String) {
        val disposable = repository.fetchRegion(cityId,"kecamatan")
            .observeOn(mainSchedulers)
            .subscribe(HomeAddressListHandler(source,this), AddressDeleteErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        this.disposable.add(disposable)
    }

    override fun loadDistricts(source: String, provinceId: String) {
        // Requests level "kota" under provinceId.
        val disposable = repository.fetchRegion(provinceId,"kota")
            .observeOn(mainSchedulers)
            .subscribe(AddressListLoadedHandler(source,this), AddressSaveErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        this.disposable.add(disposable)
    }

    override fun loadProvinces(source: String) {
        // Top of the region chain: an empty parent id with level "provinsi".
        val disposable = repository.fetchRegion("","provinsi")
            .observeOn(mainSchedulers)
            .subscribe(AddressListRefreshedHandler(source,this), AddressListErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        this.disposable.add(disposable)
    }

    override fun updateAddressType(cardNumber: String, addressTypeId: String) {
        view.showLoading()
        // The request body holds exactly these two entries.
        val param = HashMap<String,String>().apply {
            put("cardNumber", cardNumber)
            put("addressTypeId", addressTypeId)
        }
        val disposable = repository.submitPersonalData(param)
            .observeOn(mainSchedulers)
            .subscribe(AddressEditHandler(this), AddressFetchErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        this.disposable.add(disposable)
    }

    override fun updateEmail(cardNumber: String, newEmail: String) {
        view.showLoading()
        val param = HashMap<String, String>().apply {
            put("cardNumber", cardNumber)
            put("email", newEmail)
        }
        val disposable = repository.updateEmail(param)
            .observeOn(mainSchedulers)
            .subscribe(AddressSubmitHandler(this), AddressUpdateErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        this.disposable.add(disposable)
    }

    /**
     * The caller's map is passed on as is, with no keys added or checked.
     */
    override fun submitAddress(requestParam: HashMap<String, String>) {
        view.showLoading()
        val disposable = repository.submitContactData(requestParam)
            .observeOn(mainSchedulers)
            .subscribe(AddressDeleteHandler(this), HomeAddressErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        this.disposable.add(disposable)
    }

    override fun loadDistrictsById(source: String, districtId: String) {
        // Unlike the other lookups, this one calls fetchSubDistrict with districtId and no level
        // string.
        val disposable = repository.fetchSubDistrict(districtId)
            .observeOn(mainSchedulers)
            .subscribe(HomeAddressLoadedHandler(source,this), AddressSearchErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        this.disposable.add(disposable)
    }

    /**
     * Same flow as submitAddress, but through submitAddressData with its own handler pair.
     */
    override fun submitRequest(requestParam: HashMap<String, String>) {
        view.showLoading()
        val disposable = repository.submitAddressData(requestParam)
            .observeOn(mainSchedulers)
            .subscribe(AddressCreateHandler(this), OfficeAddressErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        this.disposable.add(disposable)
    }

    /**
     * Because this disposes the container, any load or submit called afterwards has its
     * subscription disposed as soon as it is added.
     */
    override fun clear() {
        // Calls dispose() on the container holding every subscription started by this presenter.
        disposable.dispose()
    }

}
