package app.di.definitions

import app.api.ApiRepositoryImpl
import app.favorite.FavoriteApiImpl
import app.favorite2.FavoriteContract
import app.favorite2.FavoritePresenter
import app.melmeren.view.MelmeRenDetailView
import app.passcode.callbacks.TransferPresenter
import app.passcode.callbacks.TransferPresenterImpl
import app.pelvelin.presenter.PelveLinContract
import app.pelvelin.presenter.PelveLinPresenter
import app.pelvelin.repository.PelveLinRepositoryImpl
import app.pelvelin.ui.PelveLinView
import app.presenter.pin.ScheduleApi
import app.presenter.pin.PinPresenter
import app.transfer.listener.TransferView
import favorites.callback.FavoriteListener
import m.i.a.e0.n1.repository.TransferRepositoryImpl
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import app.data.remote.source.ResultStreamSource
import app.domain.usecase.*
import app.domain.usecase.favorite.FavoriteWrapper
import m.i.a.y.b.c.transferotherbank.TransferOtherBankWrapper

/**
 * Transfer presenters (transfer forms, confirmation, success and hub screens, BI-FAST, scheduled
 * transfers, favourites). Each caller hands itself in as the view: `inject { parametersOf(this) }`.
 */
fun Module.transferArea() {
    factory<TransferPresenter> { (view: TransferView) -> TransferPresenterImpl(TransferRepositoryImpl(get()), view, get()) }
    factory<PelveLinContract> { (view: PelveLinView) -> PelveLinPresenter(PelveLinRepositoryImpl(get(), get()), view, get()) }
    factory<FavoriteContract> { (view: FavoriteListener) -> FavoritePresenter(FavoriteApiImpl(get()), PelveLinRepositoryImpl(get(), get()), view, get(), get()) }
    factory<ScheduleApi> { (view: MelmeRenDetailView) -> PinPresenter(ApiRepositoryImpl(get()), PelveLinRepositoryImpl(get(), get()), view) }

    // Other-bank / BI-FAST form and favourites (view models over the stand-in's endpoints).
    viewModel {
        val transfers = m.i.a.y.a.b.payment.PaymentRepositoryImpl(get<ResultStreamSource>())
        val schedules = app.payment.remote.PaymentRepository(get<ResultStreamSource>())
        transfer.otherbank.viewmodel.TransferOtherBankViewModel(TransferOtherBankWrapper(
            DebitAccountListParser(get()), BankListUseCase(transfers), FeatureRepositoryUseCase(transfers),
            RepositoryUseCase2(transfers), BankTransferUseCase(transfers), PaymentRepositoryUseCase(transfers),
            TransferUseCase(transfers), ScheduleTransferUseCase(schedules), CardRepositoryUseCase(schedules)
        ))
    }
    viewModel {
        val transfers = m.i.a.y.a.b.payment.PaymentRepositoryImpl(get<ResultStreamSource>())
        val favorites = app.favorite.remote.FavoriteRepository(get<ResultStreamSource>())
        favorite.viewmodel.FavoriteViewModel(FavoriteWrapper(
            BankListUseCase(transfers), RepositoryHolder(transfers), BankTransferUseCase(transfers),
            AddFavoriteTransaction(favorites), RepositoryUseCase(favorites)
        ))
    }
}
