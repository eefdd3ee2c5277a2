/*
 * Serves as the entry screen for time deposits, offering either opening a new deposit or viewing
 * existing ones. Tapping the add card shows a loading dialog and asks the presenter for validation
 * data. The presenter answers through this activity's MyTimeDepositView callbacks, and each
 * callback used here dismisses that dialog first. On success the portfolio totals are saved to
 * GlobalPrefs before the terms-and-conditions screen starts. When the session reports no debit
 * account, the deposit menu is hidden and a notice is shown instead.
 */
package com.elvera.mbanking.view.deposito

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elvera.mbanking.R
import app.ui.listener.BaseViewBindingActivity
import app.catalog.RequestApiImpl
import com.elvera.mbanking.databinding.ActivityDepositoBinding
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.format.click
import app.feature.listener.RequestStatus
import app.feature.deposit.mytimedeposit.MyTimeDepositView
import app.deposito.model.DepositoValidatorModel
import app.deposito.model.DepositoValidatorRequest
import app.deposito.model.MyTimeDepositModel
import app.account.transfer.TimeDepositRequestPresenter
import app.account.transfer.TimeDepositRequestPresenterImpl
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.elvera.mbanking.utils.BaseLangguage
import com.elvera.mbanking.view.deposito.mytimedeposit.MyTimeDepositActivity
import org.koin.android.ext.android.inject

class DepositoActivity : BaseViewBindingActivity<ActivityDepositoBinding>(), MyTimeDepositView {

    private val mAppTools: AppHelper by lazy { AppHelper() }
    private val mSessionManager: GlobalPrefs by lazy { GlobalPrefs.getInstance() }
    /**
     * Built lazily on first use, with this activity passed as the view so that results come back
     * through the overridden callbacks below.
     */
    private val mTimeDepositRequestPresenter: TimeDepositRequestPresenter by lazy {
        TimeDepositRequestPresenterImpl(RequestApiImpl(RealmHelper(RealmHelper.getRealm(BaseLangguage.appContext))), this)
    }
    private val mApiClient: RealmHelper by inject()

    override fun createBinding(): ActivityDepositoBinding {
        return ActivityDepositoBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.apply {
            cvAddDeposit.click {
                // This loading dialog stays up until showTimeDepositItems, onError or onMessage
                // dismisses it.
                tools.showLoading(this@DepositoActivity)
                mTimeDepositRequestPresenter.requestTimeDeposit(DepositoValidatorRequest(mApiClient.getDecryptedPref("c318")))
            }

            cvMyTimeDeposit.click {
                startActivity(Intent(this@DepositoActivity, MyTimeDepositActivity::class.java))
            }

            // Shows the "not available" notice instead of the deposit menu
            if (mSessionManager.isDebitEmpty(this@DepositoActivity)) {
                svContent.visibility = View.GONE
                llTidakDapat.visibility = View.VISIBLE
            } else {
                svContent.visibility = View.VISIBLE
                llTidakDapat.visibility = View.GONE
            }
        }
    }

    override fun initListeners() {
        binding.imgBack.click {
            finish()
        }
    }

    override fun showTimeDepositDetail(response: MyTimeDepositModel) {

    }

    override fun showTimeDepositItems(response: DepositoValidatorModel) {
        tools.dismissDialog()
        // A null total is stored as 0f, so a portfolio value is written on every success.
        GlobalPrefs.getInstance().saveTimeDepositPortfolio(response.total_all_balance?.toFloat() ?: 0f, this)
        GlobalPrefs.getInstance().saveTimeDepositMaxPortfolio(response.max_portofolio_amount, this)
        // Both preferences are written before this screen starts, so they are already saved when
        // it opens.
        startActivity(Intent(this, DepositoTermsAndConditionActivity::class.java))
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        tools.dismissDialog()
        showErrorDialog(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        tools.dismissDialog()
        // Only cut-off-time messages get a dedicated icon, and every other status uses the default
        // dialog.
        if (requestType == RequestStatus.CUTOFF_TIME) {
            showMessageDialog(tools, errorMessage, requestType, R.drawable.ic_cutoff_time)
        } else {
            showMessageDialog(tools, errorMessage, requestType)
        }
    }
}
