package app.di.definitions

import app.deleteaccount.presenter.DeleteAccountPresenter
import app.deleteaccount.presenter.DeleteAccountPresenterImpl
import app.deleteaccount.repository.DeleteAccountRepositoryImpl
import app.deleteaccount.ui.DeleteAccountView
import app.kvision.transaction.list.TncPresenter
import app.kvision.transaction.list.TncPresenterImpl
import app.parse.profile.ReferralServiceImpl
import app.presenter.referral.RefCodeContract
import app.presenter.referral.RefCodePresenter
import app.tnc.repository.TncRepositoryImpl
import app.tnc.view.TncView
import app.ui.callback.ResultCallback
import app.zalrirel.passcode.repository.AccountRepositoryImpl
import org.koin.core.module.Module
import zalrirel.observers.AccountPresenter
import zalrirel.observers.AccountPresenterContract
import zalrirel.ui.ZalriRelInputPasscodeView

/**
 * Profile and settings presenters (ProfileFragment, TNCListActivity, ZalriRelInputPasscodeActivity,
 * FormDeleteAccountActivity). Each caller hands itself in as the view: `inject { parametersOf(this) }`.
 */
fun Module.profileArea() {
    factory<TncPresenter> { (view: TncView) -> TncPresenterImpl(TncRepositoryImpl(get()), view) }
    factory<AccountPresenterContract> { (view: ZalriRelInputPasscodeView) -> AccountPresenter(AccountRepositoryImpl(get()), view) }
    factory<RefCodeContract> { (view: ResultCallback) -> RefCodePresenter(ReferralServiceImpl(get()), view) }
    factory<DeleteAccountPresenter> { (view: DeleteAccountView) -> DeleteAccountPresenterImpl(DeleteAccountRepositoryImpl(get()), view) }
}
