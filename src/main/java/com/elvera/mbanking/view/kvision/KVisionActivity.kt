/*
 * Collects a virtual account number, a top-up amount and a source account, then sends them as a
 * JSON inquiry through inquiryPresenter and, when showTopUpInquiry is called back, opens
 * PaymentConfirmationActivity with the filled bundle. initViews sets productId and asks tracker
 * for the bill menu. showFavorites and showAccounts fill the banner, the prefilled number and the
 * source account. The two text watchers keep btnNext enabled only while the amount is within
 * 50000..2000000 and the number field is not empty. transactionBundle is the one piece of state
 * that showAccounts, the account sheet and showTopUpInquiry all write into, in that order.
 */
package com.elvera.mbanking.view.kvision

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.utils.BaseLangguage
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.account.list.AccountListParser
import app.account.list.AccountListView
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.GoHelpFormBinding
import app.format.setClickListener
import app.feature.listener.RequestStatus
import app.kvision.payment.actions.ActivityRefreshTask
import app.kvision.payment.actions.KVisionPaymentView
import app.kvision.payment.actions.ServiceRefreshTask
import app.payment.kvision.model.DataPaymentResult
import app.payment.kvision.model.DataTopUpInquiryResult
import app.kvision.payment.actions.pin.PaymentPresenterImpl
import app.payment.repository.PaymentRepositoryImpl
import app.zendevo.listeners.FavoriteListView
import app.zendevo.list.BillMenuPresenterImpl
import app.zendevo.parse.BillMenuRepositoryImpl
import app.model.AccountDetail
import app.biller.model.BillerProviderItem
import app.biller.model.PrepaidBillerBundle
import app.ui.sheet.SourceAccountSheet2
import app.util3.AppHelper
import app.util3.RealmHelper
import m.i.a.topup.TopUpValidator
import org.json.JSONException
import org.json.JSONObject
import app.util2.pickLocalizedPart
import app.util2.showErrorDialog
import app.util2.showMessageDialog

/**
 * Implements three view callbacks so the presenters built below can report back here. Loading,
 * error and message dialogs all go through the base class's preferenceHelper.
 */
class KVisionActivity : BaseViewBindingActivity<GoHelpFormBinding>(), AccountListView, KVisionPaymentView,
    FavoriteListView {
    /**
     * Stays null when there is exactly one account, so the safe call in the tvDariRekening click
     * listener does nothing.
     */
    private var accountDialog: SourceAccountSheet2? = null
    /**
     * Set to true only by showAccounts when the list has one entry. While it is true, tapping
     * tvDariRekening cannot open the sheet.
     */
    private var isSingleAccount = false
    /**
     * Empty until initViews runs. btnNext sends it as "productid".
     */
    private var productId = ""
    @JvmField val accountListParser = lazy {
        AccountListParser(this)
    }

    /**
     * Built on first use in initViews with this activity as its view. It wraps its own Realm,
     * which it opens on the application context.
     */
    private val tracker by lazy {
        BillMenuPresenterImpl(
            this, BillMenuRepositoryImpl(
                RealmHelper(
                    RealmHelper.openRealm(
                        BaseLangguage.appContext
                    )
                )
            )
        )
    }

    /**
     * Holds a separate Realm-backed repository. It is first touched either by the btnNext click or
     * by onDestroy, so onDestroy builds it if no click did.
     */
    private val inquiryPresenter by lazy {
        PaymentPresenterImpl(
            PaymentRepositoryImpl(
                RealmHelper(
                    RealmHelper.openRealm(
                        BaseLangguage.appContext
                    )
                )
            ), this
        )
    }

    /**
     * A single instance. getTransactionData returns this same object, so writes from the account
     * paths and from showTopUpInquiry add up in it before it is serialized.
     */
    private val transactionBundle by lazy {
        PrepaidBillerBundle()
    }

    /**
     * Filled alongside the bundle when an account is chosen, and passed on as the "acc_prod_name"
     * extra.
     */
    private var accountProductName = ""

    /**
     * The cast holds because createBinding always inflates GoHelpFormBinding.
     */
    // binding is the base's GoHelpFormBinding (the class is typed on it)

    private val sharedPreferences by lazy {
        // Opens a Realm with this activity as context. userPreferences wraps it to read the
        // decrypted "NamaNasabah" value used as the account name.
        RealmHelper.openRealm(this)
    }
    private val userPreferences by lazy {
        RealmHelper(sharedPreferences)
    }

    override fun showPaymentResult(response: DataPaymentResult) {

    }

    override fun showPaymentDetail(response: DataPaymentResult) {

    }

    /**
     * true shows the loading dialog and false dismisses it, both through preferenceHelper.
     */
    override fun setLoading(state: Boolean) {
        if (state) {
            preferenceHelper.showLoading(this)
        } else {
            preferenceHelper.dismissDialog()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        runOnUiThread(ActivityRefreshTask(this))

        // "981" is the product id of development builds
        productId = if ("production" == "development") {
            "981"
        } else {
            "1598"
        }

        // Uses the key "other-226" with an empty second argument.
        tracker.loadBillMenu(
            "other-226", ""
        )
    }


    /**
     * Only data[0] is checked. The banner shows when the list is non-empty and that item's title
     * is non-empty; an empty list, a null title or "" hides cvVoucher.
     */
    override fun showFavorites(data: List<BillerProviderItem>) {
        // Handle Banner
        if (data.isNotEmpty()) {
            if (data[0].bannerTitle?.isNotEmpty() == true) {
                binding.cvVoucher.visibility = View.VISIBLE
                // Both texts pass through pickLocalizedPart with deviceId. A null description
                // leaves tvBannerDesc with null text.
                binding.tvBannerTitle.text = data[0].bannerTitle?.let { it.pickLocalizedPart(deviceId) }
                binding.tvBannerDesc.text = data[0].bannerDesc?.let { it.pickLocalizedPart(deviceId) }
            } else {
                binding.cvVoucher.visibility = View.GONE
            }
        } else {
            binding.cvVoucher.visibility = View.GONE
        }

        // Prefill Number VA from Favorites Screen
        val numberVaFromFavorite: String? = intent.getStringExtra("extra_data_from_favorite")

        numberVaFromFavorite?.let {
            if (it.isNotEmpty()) {
                binding.etNumberVa.setText(it)
            }
        }
    }

    override fun showAccounts(data: List<AccountDetail>) {
        runOnUiThread(ServiceRefreshTask(this))
        with(binding) {
            // Exactly one account is applied directly, with no sheet. Any other count, including
            // zero, builds a sheet; with zero accounts its list is "[]".
            if (data.size == 1) {
                isSingleAccount = true
                relaErrorSource.visibility = View.GONE
                tvDariRekening.text = data[DEFAULT_INDEX].accNo
                getTransactionData().apply {
                    this.accountNumber = data[DEFAULT_INDEX].accNo
                    // The name comes from the decrypted preference, not from the account record.
                    this.accountName = userPreferences.getDecryptedPref("NamaNasabah")
                    this.billerType = data[DEFAULT_INDEX].accProdCd
                    this@KVisionActivity.accountProductName = data[DEFAULT_INDEX].accProdName
                }
                // Clears all four compound drawables, since this field cannot open a sheet.
                tvDariRekening.setCompoundDrawables(
                    null, null, null, null
                )
            } else {
                // The accounts are handed over as Gson JSON, and the current tvDariRekening text
                // is passed as accNo. The sheet is only built here; it is shown later from the
                // click listener.
                accountDialog = SourceAccountSheet2.create(
                    title = getString(R.string.rekening_sumber),
                    subTitle = getString(R.string.please_select_source_account),
                    accNo = tvDariRekening.text.toString(),
                    list = Gson().toJson(data)
                )
                accountDialog?.setSelectionListener(object :
                    SourceAccountSheet2.SourceAccountListener {
                    override fun onItemSelected(acc: AccountDetail) {
                        relaErrorSource.visibility = View.GONE
                        tvDariRekening.text = acc.accNo
                        // Writes the same four values as the single-account path, so
                        // showTopUpInquiry sees the same fields whichever path ran.
                        getTransactionData().apply {
                            accountNumber = acc.accNo
                            accountName = userPreferences.getDecryptedPref("NamaNasabah")
                            billerType = acc.accProdCd
                            this@KVisionActivity.accountProductName = acc.accProdName
                        }
                        accountDialog?.dismiss()
                    }

                    override fun onClose() {
                        accountDialog?.dismiss()
                    }

                    override fun onReload() {
                        startActivity(Intent(this@KVisionActivity, HomeActivity::class.java))
                        // Starts HomeActivity and finishAffinity finishes this activity along with
                        // those below it in the task.
                        finishAffinity()
                    }

                })
            }
        }
    }


    override fun onDestroy() {
        // Disposes the presenter and closes any dialog before super.onDestroy.
        inquiryPresenter.dispose()
        preferenceHelper.dismissDialog()
        super.onDestroy()
    }

    companion object {
        /**
         * Index of the only account when the list has exactly one entry.
         */
        private const val DEFAULT_INDEX = 0
    }

    override fun createBinding(): GoHelpFormBinding {
        return GoHelpFormBinding.inflate(layoutInflater)
    }

    fun getTransactionData(): PrepaidBillerBundle {
        return transactionBundle
    }


    override fun showTopUpInquiry(response: DataTopUpInquiryResult) {
        // The amount and fee from the response are stored before the bundle is serialized, so the
        // "dataBundle" extra carries them.
        getTransactionData().amount = response.amount
        getTransactionData().fee = response.fee

        // Built on applicationContext. The bundle and the response each travel as Gson JSON
        // strings, and the category is "kvision".
        val paymentConfirmation =
            Intent(
                applicationContext,
                PaymentConfirmationActivity::class.java
            ).apply {
                this.putExtra(
                    "dataBundle", Gson().toJson(transactionBundle)
                )
                this.putExtra(
                    "responseInquiry", Gson().toJson(response)
                )
                this.putExtra(
                    "keyCategory", "kvision"
                )
                this.putExtra(
                    "acc_prod_name", accountProductName
                )
            }

        startActivity(paymentConfirmation)

    }

    override fun onError(throwable: Throwable, requestType: RequestStatus) {
        // Every error is shown as a dialog, whatever the request type.
        showErrorDialog(preferenceHelper, throwable)
    }

    override fun onMessage(message: String, requestType: RequestStatus) {
        showMessageDialog(preferenceHelper, message, requestType, 0, null, null)
    }

    override fun initListeners() {
        with(binding) {
            imgBack.setClickListener {
                finish()
            }
            tvDariRekening.setClickListener {
                // Does nothing with a single account or while accountDialog is null.
                if (!isSingleAccount) {
                    accountDialog?.show(supportFragmentManager, accountDialog?.tag)
                }
            }
            // Only afterTextChanged does work. It re-checks the button whenever the number
            // changes, using the amount field's current text.
            etNumberVa.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    binding.btnNext.apply {
                        val number = binding.etTopUpAmount.text.toString()
                        // A null Editable counts as non-empty here. The amount is filtered with
                        // "integer" and parsed; if parsing fails it becomes 0 and is out of range.
                        // A value of 75000 enables the button, while 49999 or 2000001 disables it.
                        val state = if (s?.isEmpty() != true && number.isNotEmpty()) {
                            (AppHelper.filterInput(
                                number, "integer"
                            ).toLongOrNull() ?: 0L) in 50000L..2000000L
                        } else {
                            false
                        }
                        isEnabled = state
                        setBackgroundResource(
                            if (state) {
                                R.drawable.button
                            } else {
                                R.drawable.button_opacity
                            }
                        )
                    }
                }

            })
            etTopUpAmount.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                    // The watcher detaches itself before setText so its own change does not
                    // re-enter it. It then puts "0" in the cleared field, moves the cursor to the
                    // end and re-attaches.
                    if (s?.isEmpty() == true) {
                        binding.etTopUpAmount.removeTextChangedListener(this)
                        binding.etTopUpAmount.setText("0")
                        binding.etTopUpAmount.setSelection(binding.etTopUpAmount.text.length)
                        binding.etTopUpAmount.addTextChangedListener(this)
                        rlErrorTopupAmount.visibility = View.VISIBLE

                        val msg = TopUpValidator.getTopUpError(
                            applicationContext, s.toString(), 50000L, 2000000L
                        ).orEmpty()
                        tvErrorTopupAmount.text = msg

                    } else {

                        binding.etTopUpAmount.removeTextChangedListener(this)

                        // Same detach, rewrite and re-attach pattern: the filtered digits are
                        // reformatted and written back with an "Rp" prefix.
                        val input = s.toString()
                        var output = AppHelper.filterInput(
                            input, "integer"
                        )
                        try {
                            // When the filter yields nothing, or the text is just "Rp", the field
                            // is cleared. The listener is detached at that point, so the
                            // empty-field branch does not run for this change.
                            if (output.isNotEmpty() && input != "Rp") {
                                // replaceFirst removes only the first zero, so "007" becomes "07"
                                // before formatting.
                                if (output.startsWith("0")) {
                                    output = output.replaceFirst("0", "")
                                }
                                output = "Rp" + AppHelper.formatIdr(output)
                            } else {
                                output = ""
                            }
                        } catch (e: NumberFormatException) {
                            // keep the digits unformatted
                        }

                        binding.etTopUpAmount.setText(output)
                        binding.etTopUpAmount.setSelection(binding.etTopUpAmount.text.length)

                        binding.etTopUpAmount.addTextChangedListener(this)
                        rlErrorTopupAmount.visibility = View.VISIBLE
                        val msg = TopUpValidator.getTopUpError(
                            applicationContext, s.toString(), 50000L, 2000000L
                        ).orEmpty()
                        tvErrorTopupAmount.text = msg
                    }

                    // The range check alone first decides the button state and the visibility of
                    // the error icon and text.
                    if (TopUpValidator.isAmountInRange(s.toString(), 50000L, 2000000L)) {
                        binding.btnNext.isEnabled = true
                        binding.btnNext.setBackgroundResource(R.drawable.button)
                        binding.tvErrorTopupAmount.visibility = View.GONE
                        binding.ivCircleError.visibility = View.GONE
                    } else {
                        binding.btnNext.isEnabled = false
                        binding.btnNext.setBackgroundResource(R.drawable.button_opacity)
                        binding.tvErrorTopupAmount.visibility = View.VISIBLE
                        binding.ivCircleError.visibility = View.VISIBLE
                    }

                    // Check Errors
                    val isAnyError = TopUpValidator.getTopUpError(
                        applicationContext, s.toString(), 50000L, 2000000L
                    ) != null
                    // Check Empty Input
                    if (!isAnyError) {
                        // With no amount error but an empty number, the button is disabled again
                        // and the error views are hidden. This overrides the in-range branch
                        // above.
                        if (binding.etNumberVa.text.isEmpty()
                        ) {
                            binding.btnNext.isEnabled = false
                            binding.btnNext.setBackgroundResource(R.drawable.button_opacity)
                            binding.tvErrorTopupAmount.visibility = View.GONE
                            binding.ivCircleError.visibility = View.GONE
                        }
                    }

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
            btnNext.setClickListener {

                // All four values pass through filterInput with "integer". A JSONException is
                // recorded, and the request is still sent with whatever fields were added before
                // the exception.
                val request: JSONObject = JSONObject().also {
                    try {

                        it.put(
                            "customerid", AppHelper.filterInput(
                                etNumberVa.text.toString(),
                                "integer"
                            )
                        )
                        it.put(
                            "productid", AppHelper.filterInput(
                                productId,
                                "integer"
                            )
                        )
                        it.put(
                            "sourceaccno", AppHelper.filterInput(
                                tvDariRekening.text.toString(),
                                "integer"
                            )
                        )
                        it.put(
                            "amount", AppHelper.filterInput(
                                etTopUpAmount.text.toString(),
                                "integer"
                            )
                        )
                    } catch (e: JSONException) {
                        AppHelper.recordException(e)
                    }
                }
                // The presenter was built with this activity as its view.
                inquiryPresenter.payWithJson(request)
            }

        }
    }


}
