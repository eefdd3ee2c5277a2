package app.di.definitions

import app.billpayment.remote.BillPaymentRepository
import app.data.remote.source.ResultStreamSource
import app.domain.usecase.AddFavoriteTransaction
import app.domain.usecase.BillRepositoryHolder
import app.domain.usecase.BillRepositoryUseCase
import app.domain.usecase.BillUseCase
import app.domain.usecase.BillUseCase2
import app.domain.usecase.DebitAccountListParser
import app.prepaid.viewmodel.PrepaidViewModel
import m.i.a.y.b.c.prepaid.PrepaidWrapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The Gojek / Grab driver top-up (PrepaidFormActivity and the screens after it): one view model
 * over the bill-payment endpoints (products, URL.K0 inquiry, URL.L0 payment, URL.r3 status) and
 * the favourites.
 */
fun Module.prepaidArea() {
    viewModel {
        val bills = BillPaymentRepository(get<ResultStreamSource>())
        PrepaidViewModel(PrepaidWrapper(
            DebitAccountListParser(get()), BillUseCase2(bills), BillUseCase(bills), BillRepositoryUseCase(bills),
            AddFavoriteTransaction(app.favorite.remote.FavoriteRepository(get<ResultStreamSource>())), BillRepositoryHolder(bills)
        ))
    }
}
