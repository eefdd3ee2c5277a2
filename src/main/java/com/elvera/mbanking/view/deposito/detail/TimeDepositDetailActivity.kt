/*
 * Shows the details of one time deposit, passed in as JSON by the launching intent, and runs two
 * PIN-confirmed actions on it: changing its maturity instruction and breaking it. On start it
 * sends a detail request through the time-deposit presenter. Both presenters receive this activity
 * as their view. Its callbacks turn their results into screen changes: showDetailInfo fills the
 * card, showSourceAccounts builds the due-date sheet, showAccountInfo opens the break sheet, and
 * showRenewalInfo and showInterestInfo open the success screens. Each action runs as a tap, a
 * loading dialog, a request, a choice sheet, the shared PIN sheet, a second request and then
 * navigation. Errors and messages from any request dismiss the loading dialog and show a dialog.
 */
package com.elvera.mbanking.view.deposito.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.elvera.mbanking.R
import com.elvera.mbanking.utils.BaseLangguage
import com.elvera.mbanking.view.dashboard.HomeActivity

import org.koin.android.ext.android.inject

import app.catalog.ProductApiImpl
import app.catalog.TransactionApiImpl
import app.account.transfer.ProfilePresenter
import app.account.transfer.ProfilePresenterImpl
import app.account.transfer.TimeDepositDetailPresenter
import app.account.transfer.TimeDepositDetailPresenterImpl
import api.model.MasterDataModel
import app.deposit.click.DepositoFormView
import app.deposit.ui.DepositoDetailView
import app.deposit.ui.TimeDepositDetailToggle
import app.deposito.model.DepositoBreakInquiryModel
import app.deposito.model.DepositoBreakInquiryRequest
import app.deposito.model.DepositoBreakModel
import app.deposito.model.DepositoBreakRequest
import app.deposito.model.DepositoConfirmationModel
import app.deposito.model.DepositoDetailRequest
import app.deposito.model.DepositoMaturityModel
import app.deposito.model.DepositoRolloverRequest
import app.deposito.model.DepositoTenorModel
import app.feature.listener.RequestStatus
import app.format.CurrencyFormatter
import app.format.setClickListener
import app.model.AccountDetail
import com.elvera.mbanking.databinding.ActivityTimeDepositDetailBinding
import app.ui.callbacks.JsonHelper
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.DepositBreakSheet
import app.ui.sheet.DepositDueDateSheet
import app.ui.sheet.PinInputSheet
import app.util2.getSavedLanguage
import app.util2.parseDoubleAmount
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import app.util3.AppHelper
import app.util3.DateFormats
import app.util3.RealmHelper
import androidx.viewbinding.ViewBinding

/**
 * Implements both view interfaces so the presenters, which are given this activity, can call back
 * into it; several of those interface methods are left empty here.
 */
class TimeDepositDetailActivity : BaseViewBindingActivity<ViewBinding>(), DepositoDetailView, DepositoFormView {

    /**
     * Holds the last model given to showDetailInfo; showSourceAccounts reads its English maturity
     * name as the sheet's current value, so a sheet built before any detail arrives gets an empty
     * one.
     */
    private var currentModel: DepositoConfirmationModel? = null
    private val realmHelper: RealmHelper by inject()
    /**
     * Created on first use, during prepareData in initViews, with its own RealmHelper opened on
     * the application context rather than the injected one.
     */
    private val timeDepositPresenter: TimeDepositDetailPresenter by lazy {
        TimeDepositDetailPresenterImpl(
            TransactionApiImpl(RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext))),
            this
        )
    }
    /**
     * Parsed once from the intent's JSON extra and may be null; prepareData then sends nothing,
     * and the other uses pass null account fields through.
     */
    private val accountModel: AccountDetail? by lazy {
        JsonHelper.getInstance().fromJson(intent.getStringExtra("model_time_deposit_detail") ?: "", AccountDetail::class.java)
    }

    private val profilePresenter: ProfilePresenter by lazy {
        ProfilePresenterImpl(
            ProductApiImpl(RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext))),
            this
        )
    }

    /**
     * Stays null until showSourceAccounts builds it, so tapping c does nothing before then, since
     * every use goes through a safe call.
     */
    private var dueDateSheet: DepositDueDateSheet? = null

    /**
     * Both flows share one PIN sheet; setListener runs just before each show, so whichever flow
     * opened it last decides which request receives the entered PIN.
     */
    private val pinSheet: PinInputSheet by lazy { PinInputSheet() }

    override fun createBinding(): ActivityTimeDepositDetailBinding {
        return ActivityTimeDepositDetailBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The cast holds because createBinding returns this binding type, while the base class is
        // typed only as ViewBinding.
        val binding = this.binding as ActivityTimeDepositDetailBinding
        prepareData()
        binding.d.setClickListener {
            finish()
        }
        binding.e.setOnClickListener(TimeDepositDetailToggle(binding))
        binding.c.setClickListener {
            // Clears the earlier choice and rebuilds the list so a reopened sheet starts with
            // nothing selected; an exception from this reset is ignored and the sheet is still
            // shown.
            try {
                dueDateSheet?.selectedValue = ""
                dueDateSheet?.populateMaturityList()
            } catch (_: Exception) {

            }
            dueDateSheet?.show(supportFragmentManager)
        }

        binding.b.setClickListener {
            preferenceHelper.showLoading(this)
            // Starts the break flow with the deposit number and the decrypted c318 preference;
            // showAccountInfo, which takes the matching inquiry model, dismisses this loading
            // dialog.
            timeDepositPresenter.loadPlans(
                DepositoBreakInquiryRequest(
                    depositoNumber = accountModel?.accNo,
                    c318 = realmHelper.getDecryptedPref("c318")
                )
            )
        }
    }

    override fun initListeners() {

    }

    /**
     * Builds the detail request from the passed account plus the decrypted phone-number
     * preference; with no account, no loading dialog appears and nothing is sent.
     */
    private fun prepareData() {
        accountModel?.let { acc ->
            preferenceHelper.showLoading(this)
            timeDepositPresenter.cancelTimeDeposit(
                DepositoDetailRequest(
                    accProdCode = acc.accProdCd,
                    createdDate = acc.accCreationDate,
                    accProdName = acc.accProdName,
                    accountNumber = acc.accNo,
                    phoneNumber = realmHelper.getDecryptedPref("nomorhp"),
                )
            )
        }
    }

    override fun showTimeDepositList(lists: List<DepositoTenorModel>) {

    }

    /**
     * Shows the inquiry result in a break sheet; only confirming the take choice asks for a PIN,
     * and the keep choice does nothing here.
     */
    override fun showAccountInfo(model: DepositoBreakInquiryModel) {
        preferenceHelper.dismissDialog()
        DepositBreakSheet(model, object : DepositBreakSheet.DepositBreakListener {
            override fun onKeepConfirmed() {

            }

            override fun onTakeConfirmed() {
                pinSheet.setListener(object : PinInputSheet.Listener {
                    override fun onPinEntered(pin: String) {
                        preferenceHelper.showLoading(this@TimeDepositDetailActivity)
                        // The deposit and account numbers come from the inquiry model, not from
                        // accountModel, together with the c318 preference and the PIN just
                        // entered.
                        timeDepositPresenter.loadDetail(
                            DepositoBreakRequest(
                                depositoNumber = model.depositoNumber,
                                c318 = realmHelper.getDecryptedPref("c318"),
                                jsonMember67ae = pin,
                                accountNumber = model.accountNumber
                            )
                        )
                    }

                    override fun onClose() {

                    }

                })
                pinSheet.show(supportFragmentManager)
            }

        }).show(supportFragmentManager)
    }

    override fun showSourceAccounts(lists: List<DepositoMaturityModel>) {
        preferenceHelper.dismissDialog()
        // Builds the due-date sheet from the maturity options without showing it; it appears only
        // when c is tapped.
        dueDateSheet = DepositDueDateSheet(
            "",
            lists,
            object : DepositDueDateSheet.DueDateListener {
                override fun onDateSelected(model: DepositoMaturityModel) {
                    pinSheet.setListener(object : PinInputSheet.Listener {
                        override fun onPinEntered(pin: String) {
                            preferenceHelper.showLoading(this@TimeDepositDetailActivity)
                            // The rollover request pairs this screen's deposit number with the
                            // chosen option's uuid and the PIN.
                            timeDepositPresenter.updateDetail(
                                DepositoRolloverRequest(
                                    depositoNumber = accountModel?.accNo,
                                    maturityId = model.uuid,
                                    pin = pin
                                )
                            )
                        }

                        override fun onClose() {

                        }

                    })
                    pinSheet.show(supportFragmentManager)
                }

                // Closing without a choice clears the selection, the same reset the c button does
                // before showing.
                override fun onClose() {
                    dueDateSheet?.selectedValue = ""
                    dueDateSheet?.populateMaturityList()
                }
            },
            getString(R.string.ubah_instruksi_jatuh_tempo),
            currentModel?.maturityNameEn ?: ""
        )
    }

    @SuppressLint("SetTextI18n")
    override fun showDetailInfo(model: DepositoConfirmationModel) {
        // Stored before loadSettings runs, so a due-date sheet built after this call carries the
        // current maturity instruction.
        currentModel = model
        profilePresenter.loadSettings()
        (binding as ActivityTimeDepositDetailBinding).apply {
            f.visibility = View.VISIBLE
            l.text = model.depositoNumber
            k.text = if (model.amount == null || accountModel == null) "" else
                CurrencyFormatter.formatCurrency(model.amount!!, accountModel!!.accCurr)
            // Without a positive deposit amount, the account balance is shown instead
            val number = model.amount ?: 0.0
            k.text = if (number > 0.0) {
                if (accountModel == null) "" else
                    CurrencyFormatter.formatCurrencyFraction(model.amount!!, accountModel!!.accCurr)
            } else {
                if (accountModel?.accBal == null) "" else
                    CurrencyFormatter.formatCurrencyFraction(
                        accountModel?.accBal!!.parseDoubleAmount(),
                        accountModel!!.accCurr
                    )
            }
            // Both dates arrive in the 24-hour ISO date-time form and are shown in the short day
            // and year form.
            n.text = AppHelper.reformatDate(
                model.dueDate,
                DateFormats.isoDateTime24,
                DateFormats.shortDayShortYear
            )
            i.text = model.interestRate
            m.text = "${model.tenor} ${getString(R.string.bulan)}"
            j.text = AppHelper.reformatDate(
                model.createdDate,
                DateFormats.isoDateTime24,
                DateFormats.shortDayShortYear
            )
            o.text = getString(R.string.perpanjang_nominal_deposito)
            // Uses the English maturity name only when the saved language is exactly en; every
            // other value gets maturityNameId.
            o.text = if (getSavedLanguage() == "en") model.maturityNameEn else
                model.maturityNameId
            val lit = accountModel?.accProdCd ?: ""
            val shouldShowCairkan = shouldShowCairkan(lit)
            // This only ever makes g visible and nothing in this class hides it again; a missing
            // product code becomes an empty string, which matches none of the listed codes.
            if (shouldShowCairkan) {
                g.visibility = View.VISIBLE
            }
        }
    }

    // Only these deposit products offer the rollover and withdraw actions
    private fun shouldShowCairkan(prodCode: String): Boolean {
        return when (prodCode) {
            "DEPMB1", "DEPMB3", "DEPMB6", "DEPMB12" -> true
            else -> false
        }
    }

    override fun showDepositoDetail(model: DepositoConfirmationModel) {
    }

    /**
     * HomeActivity starts first with clear-top and single-top, so if it is already in the task the
     * screens above it, this one included, are finished; the success screen then opens above it
     * with the model as JSON.
     */
    override fun showRenewalInfo(model: DepositoConfirmationModel) {
        preferenceHelper.dismissDialog()
        startActivity(Intent(this, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        })
        startActivity(Intent(this, SuccessChangeDepositoActivity::class.java).apply {
            putExtra("deposito_confirmation_model", JsonHelper.getInstance().toJson(model))
        })
    }

    /**
     * Same navigation as showRenewalInfo, carrying the break result to its own success screen.
     */
    override fun showInterestInfo(model: DepositoBreakModel) {
        preferenceHelper.dismissDialog()
        startActivity(Intent(this, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        })
        startActivity(Intent(this, SuccessBreakDepositoActivity::class.java).apply {
            putExtra("deposito_break_model", JsonHelper.getInstance().toJson(model))
        })
    }

    override fun showAccountDetail(model: MasterDataModel) {

    }

    /**
     * A failure from any request ends the loading state and shows the error dialog; the request
     * type is not used.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        preferenceHelper.dismissDialog()
        showErrorDialog(preferenceHelper, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        preferenceHelper.dismissDialog()
        showMessageDialogDefaults(
            preferenceHelper,
            errorMessage,
            requestType
        ) {
            // Other messages leave the user on this screen; only DEPOSITO_FAIL returns to
            // HomeActivity, with the same flags as the success paths.
            if (requestType == RequestStatus.DEPOSITO_FAIL) {
                startActivity(Intent(this, HomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                })
            }
        }
    }

    override fun onDestroy() {
        timeDepositPresenter.detach()
        super.onDestroy()
    }

    companion object {
        /** Read by the screen's Java click handler; no meaning beyond that. */
        const val DEFAULT_CODE = 0
    }
}
