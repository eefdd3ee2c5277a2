package app.qualebex.presenter

import app.feature.listener.RequestStatus
import app.model.BaseResponse
import io.reactivex.functions.Consumer

/**
 * The answer and error handlers QualeBexPresenter hands each request (one pair a load), under the
 * names the presenter calls them by: the handler classes of app.presenter.callbacks (an answer
 * hides the progress and gives its results to the view's callback for that list or save, a refused
 * answer shows the bank's message; an error hides the progress and shows the error). The genders,
 * which no class there answers, have their own pair here.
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

internal fun ccResponseHandlerVictor(p: QualeBexPresenter) = app.presenter.callbacks.ListHandlerVictor(p)
internal fun ccResponseHandlerBronze(p: QualeBexPresenter) = app.presenter.callbacks.ListHandlerBronze(p)
internal fun ccResponseHandlerSierra(p: QualeBexPresenter) = app.presenter.callbacks.ListHandlerSierra(p)
internal fun ccResponseHandlerRefresh(p: QualeBexPresenter) = app.presenter.callbacks.RefreshHandler(p)
internal fun ccResponseHandlerCapacity(p: QualeBexPresenter) = app.presenter.callbacks.FilteredItemHandler(p)
internal fun ccResponseHandlerJuliett(p: QualeBexPresenter) = app.presenter.callbacks.SummaryHandler(p)
internal fun ccResponseHandlerFreeDamage(p: QualeBexPresenter) = app.presenter.callbacks.ItemDetailHandler(p)
internal fun ccResponseHandlerDogCough(p: QualeBexPresenter) = app.presenter.callbacks.ResetHandler(p)
internal fun ccResponseHandlerTango(p: QualeBexPresenter) = app.presenter.callbacks.ListHandlerTango(p)
internal fun ccResponseHandlerRomeo(p: QualeBexPresenter) = app.presenter.callbacks.ListHandlerRomeo(p)
internal fun ccResponseHandlerYankee(p: QualeBexPresenter) = app.presenter.callbacks.ListHandlerYankee(p)
internal fun ccResponseHandlerCopper(p: QualeBexPresenter) = app.presenter.callbacks.ListHandlerCopper(p)
internal fun ccResponseHandlerAmber(p: QualeBexPresenter) = app.presenter.callbacks.ListHandlerAmber(p)
internal fun ccResponseHandlerZulu(p: QualeBexPresenter) = app.presenter.callbacks.ListHandlerZulu(p)
internal fun ccResponseHandlerUniform(p: QualeBexPresenter) = app.presenter.callbacks.ListHandlerUniform(p)
internal fun ccResponseHandlerDenim(p: QualeBexPresenter) = app.presenter.callbacks.ListHandlerDenim(p)
internal fun ccResponseHandlerXRay(p: QualeBexPresenter) = app.presenter.callbacks.ListHandlerXray(p)
internal fun ccResponseHandlerGender(p: QualeBexPresenter) = answer(p, p.view::onGenderListLoaded)

internal fun ccErrorHandlerFoxTrot(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerFoxtrot(p)
internal fun ccErrorHandlerHotel(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerHotel(p)
internal fun ccErrorHandlerMike(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerMike(p)
internal fun ccErrorHandlerPapa(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerPapa(p)
internal fun ccErrorHandlerLima(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerLima(p)
internal fun ccErrorHandlerJuliett(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerJuliett(p)
internal fun ccErrorHandlerCharlie(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerCharlie(p)
internal fun ccErrorHandlerDelta(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerDelta(p)
internal fun ccErrorHandlerTango(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerIndia(p)
internal fun ccErrorHandlerOscar(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerOscar(p)
internal fun ccErrorHandlerQuebec(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerQuebec(p)
internal fun ccErrorHandlerEcho(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerEcho(p)
internal fun ccErrorHandlerKilo(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerKilo(p)
internal fun ccErrorHandlerGolf(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerGolf(p)
internal fun ccErrorHandlerNovember(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerNovember(p)
internal fun ccErrorHandlerBravo(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerBravo(p)
internal fun ccErrorHandlerAlpha(p: QualeBexPresenter) = app.presenter.callbacks.ErrorHandlerAlpha(p)
internal fun ccErrorHandlerGender(p: QualeBexPresenter) = failure(p)
