/*
 * Registers, in a Koin module, the chain from REST client setup to the debit card ViewModel:
 * singles for the REST factory, its config, the remote data source and the ApiRepository, then
 * factories that build use cases on demand, then a ViewModel definition. Each get() is resolved
 * from the running Koin container by the parameter type the constructor expects.
 */
package app.di.definitions

import app.domain.repository.api.ApiRepository
import app.domain.usecase.AreaLookupUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * Builds a new AreaLookupUseCase around the ApiRepository taken from the scope, asking for it with
 * no qualifier and no parameters.
 */
val CardRepositoryDefinition: (Scope, DefinitionParameters) -> AreaLookupUseCase = { scope, p ->
    AreaLookupUseCase(scope.get(ApiRepository::class, null, null))
}

/**
 * The debit card screens (MyCardActivity, DebitCardSettingActivity, ChangeDebitPinActivity, ...):
 * the Retrofit data source, AccountRepository as the ApiRepository, the use cases and
 * DebitCardViewModel.
 */
fun org.koin.core.module.Module.cardArea() {
    // single keeps one instance per Koin container, so every consumer below shares this factory,
    // its config, the data source and the repository.
    single { app.network.rest.RestServiceFactory() }
    single { app.network.rest.RestClientConfig(get()) }
    single<app.data.remote.source.ResultStreamSource> { app.data.remote.source.RemoteDataSourceImpl(get(), get()) }
    single<ApiRepository> { app.account.remote.AccountRepository(get(), get()) }
    // factory runs the definition on each request, so every injection gets a fresh use case that
    // wraps the one shared ApiRepository.
    factory(definition = CardRepositoryDefinition)
    factory(definition = AccountDefinition)
    // A new wrapper and new inline use case instances are built on each request. The inline use
    // cases are not registered on their own, and the two bare get() calls are resolved by the
    // wrapper's parameter types.
    factory {
        app.domain.usecase.debitcard.DebitCardWrapper(
            app.domain.usecase.DebitCardUseCase2(get(), get()),
            app.domain.usecase.DebitRepositoryHolder(get()),
            app.domain.usecase.DebitCardUseCase(get(), get()),
            app.domain.usecase.DebitCardDetailsUseCase(get()),
            app.domain.usecase.DebitCardLimitUseCase(get()),
            app.domain.usecase.DebitCardCatalogUseCase(get()),
            app.domain.usecase.DebitCardBlockUseCase(get()),
            app.domain.usecase.DebitCardStatusUseCase(get()),
            app.domain.usecase.DebitUseCase(get()),
            app.domain.usecase.DebitRepositoryUseCase(get()),
            app.domain.usecase.DebitUseCase2(get()),
            get(),
            get(),
            app.domain.usecase.SubmitDebitRequestCardDeps(get(), get()),
            app.domain.usecase.DebitRepositoryUseCase2(get())
        )
    }
    // viewModel keeps the instance in its Android owner's ViewModelStore, so it lasts across
    // configuration changes instead of being recreated on each get().
    viewModel { app.debit.viewmodel.DebitCardViewModel(get()) }
    // The shared Gson helper the change form and its address sheet inject.
    single { app.ui.callbacks.JsonHelper.getInstance() }
}
