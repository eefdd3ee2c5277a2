package app.di

import app.di.definitions.ClockDefinition
import app.di.definitions.ContextStoreDefinition
import app.di.definitions.StorageDefinition
import app.util3.AppHelper
import app.util3.GlobalPrefs
import org.koin.dsl.module
import app.di.definitions.cardArea
import app.di.definitions.accountsArea
import app.di.definitions.profileArea
import app.di.definitions.creditCardArea
import app.di.definitions.infoArea
import app.di.definitions.transferArea
import app.di.definitions.onboardingArea
import app.di.definitions.inboxArea
import app.di.definitions.billArea
import app.di.definitions.requestMoneyArea
import app.di.definitions.creditServicesArea
import app.di.definitions.etbArea
import app.motion.pay.callback.walletLinkArea
import app.di.definitions.cardlessArea
import app.di.definitions.bpjsTkArea
import app.di.definitions.prepaidArea
import app.di.definitions.pdamArea
import app.di.definitions.accountPagingArea
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * The app's one Koin module: every type injected with `by inject()`, `get()` or `viewModel()`.
 */
val appModule = module {
    // Core types.
    single(definition = StorageDefinition)
    single { GlobalPrefs.getInstance() }
    // Each caller names its preferences file: inject<SecurePrefs> { parametersOf("name") }.
    factory(definition = ContextStoreDefinition)
    single(definition = ClockDefinition)
    // One per screen, like `new AppHelper()` in BaseShakeActivity: it holds that screen's dialog.
    factory { AppHelper() }

    // Feature areas: presenters, repositories, use cases and view models, in the order their
    // files join the build.
    // Deposit and KTA simulation (KTADepositSimulationActivity's fragments).
    factory { m.i.a.y.b.c.kta.KtaDepositSimulationWrapper() }
    viewModel { app.debit.viewmodel2.KtaDepositSimulationViewModel(get()) }
    // Debit cards.
    cardArea()
    // Credit-card activation and card PIN.
    creditCardArea()
    // Account history and e-statements.
    accountsArea()
    // Profile and settings.
    profileArea()
    // Rates, fees, limits and product information.
    infoArea()
    // Opening an account with eKYC.
    onboardingArea(this)
    // Transfers.
    transferArea()
    // Inbox and lifestyle partners.
    inboxArea()
    // Bills (mobile postpaid).
    billArea()
    // BPJS TK contributions.
    bpjsTkArea()
    // Gojek / Grab driver top-up.
    prepaidArea()
    // Request money.
    requestMoneyArea()
    // Credit-card vouchers, promos, events and self-service.
    creditServicesArea()
    // Additional savings accounts (ETB).
    etbArea()
    // Linking a CalroRen wallet.
    walletLinkArea()
    // Cardless cash withdrawal and deposit.
    cardlessArea()
    // PDAM water bills.
    pdamArea()
    // The source-account sheets' next pages.
    accountPagingArea()
}
