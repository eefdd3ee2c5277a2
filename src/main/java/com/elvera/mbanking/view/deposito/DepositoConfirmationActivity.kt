/*
 * Shows a time-deposit placement summary built from intent extras, then submits it after a PIN is
 * entered. Lazy properties parse the JSON extras with the shared JsonHelper when first read, and
 * initViews uses them to fill the labels. Tapping btnNext opens the PIN sheet. Its listener shows
 * a loading dialog and sends a DepositoConfirmationRequest through the ProfilePresenter. The
 * result callbacks below dismiss that dialog before navigating or showing a message.
 */
package com.elvera.mbanking.view.deposito

import android.content.Intent
import android.os.Bundle
import app.util2.getSavedLanguage
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.catalog.ProductApiImpl
import app.ui.listener.BaseViewBindingActivity
import app.ui.callbacks.JsonHelper
import com.elvera.mbanking.databinding.ActivityDepositoConfirmationBinding
import app.format.setClickListener
import app.deposit.click.DepositoFormView
import app.deposit.click.DetailToggleClickListener
import app.feature.listener.RequestStatus
import app.util3.AppHelper
import app.util3.RealmHelper
import app.model.AccountDetail
import app.deposito.model.DepositoConfirmationModel
import app.deposito.model.DepositoConfirmationRequest
import app.deposito.model.DepositoMaturityModel
import app.deposito.model.DepositoTenorModel
import api.model.MasterDataModel
import app.account.transfer.ProfilePresenter
import app.account.transfer.ProfilePresenterImpl
import app.ui.sheet.PinInputSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.utils.BaseLangguage
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.koin.android.ext.android.inject

class DepositoConfirmationActivity : BaseViewBindingActivity<ActivityDepositoConfirmationBinding>(),
    DepositoFormView {

    /**
     * This is the PIN input sheet, not the deposit presenter; the same instance is shown on every
     * btnNext tap, and its listener is set once in initListeners.
     */
    private val presenter by lazy { PinInputSheet() }
    val appStore: RealmHelper by inject()
    /**
     * A missing extra is passed to fromJson as an empty string, and every later read of the result
     * goes through a safe call.
     */
    private val tenorModel by lazy {
        jsonHelper().fromJson(
            intent.getStringExtra("deposito_tenor_model") ?: "",
            DepositoTenorModel::class.java
        )
    }

    /**
     * Gets its own RealmHelper, opened from the application context apart from the injected
     * appStore, and takes this activity as its view.
     */
    private val depositPresenter: ProfilePresenter by lazy {
        ProfilePresenterImpl(
            ProductApiImpl(RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext))),
            this
        )
    }
    private val sourceAccount by lazy {
        jsonHelper().fromJson(
            intent.getStringExtra("source_account") ?: "",
            AccountDetail::class.java
        )
    }
    /**
     * Raw text of the amount, kept unformatted; it is filtered separately for display and for the
     * request.
     */
    private val nominal by lazy {
        intent.getStringExtra("nominal")
    }
    private val maturity by lazy {
        jsonHelper().fromJson(
            intent.getStringExtra("maturity_id") ?: "",
            DepositoMaturityModel::class.java
        )
    }
    private val npwp by lazy {
        intent.getStringExtra("npwp")
    }
    private val applyCc by lazy {
        // Sent as isOfferCC in the request, and 0 when the extra is absent.
        intent.getIntExtra("is_apply_cc", DEFAULT_VALUE)
    }

    private val referral by lazy {
        intent.getStringExtra("referral")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Creates the shared JsonHelper on first use.
    private fun jsonHelper(): JsonHelper {
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        return JsonHelper.instance!!
    }

    override fun createBinding(): ActivityDepositoConfirmationBinding {
        return ActivityDepositoConfirmationBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        val accType = intent.getStringExtra("acc_prod_name")
        // Non-integer characters are filtered out before IDR formatting, and the same filtered
        // value is what onPinEntered submits as the amount.
        val amount = AppHelper.formatIdr(AppHelper.filter(nominal, "integer"))
        tvCardName.text = appStore.getDecryptedPref("NamaNasabah")
        tvAccountNo.text = sourceAccount?.accNo
        txtdarirekening.text = accType
        tvNominalPreview.text = "Rp ${amount}"
        tvDepositType.text = tenorModel?.depoTypeName
        // A tenor of 12 and a rate of 5 render as "12 <bulan text> • 5", where the bullet is
        // followed by a non-breaking space so the rate stays on the same line.
        tvDetail.text = "${tenorModel?.tenor} ${getString(R.string.bulan)} \u2022\u00a0${tenorModel?.interestRate}"
        // Only "en" selects the English maturity name; every other saved language shows the
        // Indonesian one.
        if(getSavedLanguage(this@DepositoConfirmationActivity) == "en") {
            tvTipTitle.text = maturity?.maturityNameEn
        }else{
            tvTipTitle.text = maturity?.maturityNameIn
        }
        tvTotalPayment.text = amount
    }

    override fun initListeners() = with(binding) {
        presenter.setListener(object : PinInputSheet.Listener {

            override fun onPinEntered(pin: String) {
                preferenceHelper.showLoading(this@DepositoConfirmationActivity)
                // The request is built only when the tenor model parsed, because its uuid is the
                // tenorId; otherwise nothing is submitted.
                tenorModel?.let { tm ->
                    depositPresenter.saveSettings(
                        DepositoConfirmationRequest(
                            amount = AppHelper.filter(nominal, "integer"),
                            tenorId = tm.uuid,
                            maturityId = maturity?.uuid,
                            npwp = npwp,
                            gcn = appStore.getDecryptedPref("c318"),
                            pin = pin,
                            accountNumber = sourceAccount?.accNo,
                            isOfferCC = applyCc,
                            phoneNumber = appStore.getDecryptedPref("nomorhp"),
                            accountType = sourceAccount?.accType,
                            referralCode = referral
                        )
                    )
                }
            }

            override fun onClose() {

            }

        })

        imgBack.setClickListener {
            finish()
        }

        // The toggle listener receives the whole binding so it can show or hide the detail views
        // itself.
        ivPeekDetail.setOnClickListener(DetailToggleClickListener(binding))

        btnNext.setClickListener {
            presenter.show(this@DepositoConfirmationActivity.supportFragmentManager, presenter.sheetTag)
        }
    }

    override fun showAccountDetail(model: MasterDataModel) {
    }

    override fun showDepositoDetail(model: DepositoConfirmationModel) {
        preferenceHelper.dismissDialog()
        // Home is started first with CLEAR_TOP and SINGLE_TOP, so an existing home instance is
        // reused and the activities above it are cleared. The success screen is then stacked on
        // top of home.
        val intent = Intent(this@DepositoConfirmationActivity, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(intent)
        Intent(this@DepositoConfirmationActivity, SuccessDepositActivity::class.java).apply {
            // The confirmation model travels to the success screen as a JSON string.
            putExtra("deposito_confirmation_model", jsonHelper().toJson(model))
            startActivity(this)
        }
    }

    override fun showSourceAccounts(lists: List<DepositoMaturityModel>) {
    }

    override fun showTimeDepositList(lists: List<DepositoTenorModel>) {
    }

    override fun onError(error: Throwable, requestStatus: RequestStatus) {
        preferenceHelper.dismissDialog()
        // The loading dialog from onPinEntered is closed before the error dialog appears.
        showErrorDialogDefaults(preferenceHelper, error)
    }

    override fun onMessage(message: String, requestStatus: RequestStatus) {
        preferenceHelper.dismissDialog()
        showMessageDialogDefaults(preferenceHelper, message, requestStatus, onDismiss = {
            when (requestStatus) {
                RequestStatus.DEPOSITO_FAIL -> {
                    Intent(this@DepositoConfirmationActivity, HomeActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }.run(::startActivity)
                }

                else -> {

                }
            }
        })

    }

}
