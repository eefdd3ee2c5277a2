package app.qualebex.presenter

import app.feature.listener.RequestStatus
import app.model.BaseResponse
import io.reactivex.functions.Consumer

/**
 * The answer and error handlers QualeBexPresenter hands each request (one pair a load): an answer
 * hides the progress and gives its results to the view's callback for that list or save, a refused
 * answer shows the bank's message; an error hides the progress and shows the error.
 */
private fun <T> answer(presenter: QualeBexPresenter, show: (T) -> Unit) = Consumer<BaseResponse<T>> { response ->
    presenter.view.hideProgress()
    val results = response.data
    if (response.isSuccess && results != null) show(results) else presenter.view.onMessage(response.message, RequestStatus.NO_TYPE)
}

private fun failure(presenter: QualeBexPresenter) = Consumer<Throwable> { error ->
    presenter.view.hideProgress()
    presenter.view.onError(error, RequestStatus.NO_TYPE)
}

internal fun ccResponseHandlerVictor(p: QualeBexPresenter) = answer(p, p.view::onCityListLoaded)
internal fun ccResponseHandlerBronze(p: QualeBexPresenter) = answer(p, p.view::onDistrictListLoaded)
internal fun ccResponseHandlerSierra(p: QualeBexPresenter) = answer(p, p.view::onSubDistrictListLoaded)
internal fun ccResponseHandlerRefresh(p: QualeBexPresenter) = answer<List<Any>>(p) { p.view.showContent() }
internal fun ccResponseHandlerCapacity(p: QualeBexPresenter) = answer<List<app.qualebex.model.GetTNCResp>>(p) { list ->
    if (list.isEmpty()) p.view.showEmptyState() else p.view.onTncLoaded(list[0])
}
internal fun ccResponseHandlerJuliett(p: QualeBexPresenter) = answer(p, p.view::onSubmitResult)
internal fun ccResponseHandlerFreeDamage(p: QualeBexPresenter) = answer(p, p.view::onCardInfoLoaded)
internal fun ccResponseHandlerDogCough(p: QualeBexPresenter) = answer<List<Any>>(p) { p.view.showContent() }
internal fun ccResponseHandlerTango(p: QualeBexPresenter) = answer(p, p.view::onRelationListLoaded)
internal fun ccResponseHandlerRomeo(p: QualeBexPresenter) = answer(p, p.view::onProvinceListLoaded)
internal fun ccResponseHandlerYankee(p: QualeBexPresenter) = answer(p, p.view::onEducationListLoaded)
internal fun ccResponseHandlerCopper(p: QualeBexPresenter) = answer(p, p.view::onMaritalStatusListLoaded)
internal fun ccResponseHandlerAmber(p: QualeBexPresenter) = answer(p, p.view::onResidenceListLoaded)
internal fun ccResponseHandlerZulu(p: QualeBexPresenter) = answer(p, p.view::onJobTitleListLoaded)
internal fun ccResponseHandlerUniform(p: QualeBexPresenter) = answer(p, p.view::onIndustryListLoaded)
internal fun ccResponseHandlerDenim(p: QualeBexPresenter) = answer(p, p.view::onOccupationLoaded)
internal fun ccResponseHandlerXRay(p: QualeBexPresenter) = answer(p, p.view::onTermsLoaded)
internal fun ccResponseHandlerGender(p: QualeBexPresenter) = answer(p, p.view::onGenderListLoaded)

internal fun ccErrorHandlerFoxTrot(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerHotel(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerMike(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerPapa(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerLima(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerJuliett(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerCharlie(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerDelta(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerTango(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerOscar(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerQuebec(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerEcho(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerKilo(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerGolf(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerNovember(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerBravo(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerAlpha(p: QualeBexPresenter) = failure(p)
internal fun ccErrorHandlerGender(p: QualeBexPresenter) = failure(p)
