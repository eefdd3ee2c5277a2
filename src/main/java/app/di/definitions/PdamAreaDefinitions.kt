package app.di.definitions

import app.billpayment.remote.BillPaymentRepository
import app.data.remote.source.ResultStreamSource
import app.domain.usecase.AddFavoriteTransaction
import app.domain.usecase.BillRepositoryHolder
import app.domain.usecase.BillRepositoryUseCase
import app.domain.usecase.BillUseCase
import app.domain.usecase.BillUseCase2
import app.domain.usecase.DebitAccountListParser
import app.etb.callback.EtbResultListener
import app.network.transfer.TransferApiImpl
import app.payment.PaginationActions
import app.payment.PaginationPresenter
import m.i.a.y.b.c.pdam.PdamWrapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import pdam.viewmodel.PdamViewModel

/**
 * PDAM water bills (PdamFormActivity and the screens after it): one view model over the
 * bill-payment endpoints (the PDAM areas and their PDAMs, URL.K0 inquiry, URL.L0 payment) and the
 * favourites.
 */
fun Module.pdamArea() {
    viewModel {
        val bills = BillPaymentRepository(get<ResultStreamSource>())
        PdamViewModel(PdamWrapper(
            DebitAccountListParser(get()), BillUseCase2(bills), BillUseCase(bills), BillRepositoryUseCase(bills),
            AddFavoriteTransaction(app.favorite.remote.FavoriteRepository(get<ResultStreamSource>())), BillRepositoryHolder(bills)
        ))
    }
}

/**
 * The next pages of the customer's accounts (URL.TRANSFER / URL.TRANSFER_STATUS) that the
 * source-account sheets load as they are scrolled; each sheet hands itself in as the view.
 */
fun Module.accountPagingArea() {
    factory<PaginationActions> { (view: EtbResultListener) -> PaginationPresenter(TransferApiImpl(get()), view) }
}
