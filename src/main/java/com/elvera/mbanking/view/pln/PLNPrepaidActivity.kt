/*
 * Collects the data for a prepaid electricity purchase and hands it to the bill confirmation
 * screen. initViews posts a setup runnable, and initListeners wires the clear and back buttons,
 * the customer number watcher and the source account picker. Presenter callbacks for products,
 * errors and messages are passed to runnables on the UI thread. billData is shared state: account
 * selection fills the account number and name, showInquiryResult adds the transaction id and
 * reference number, and the whole bundle is then sent on as JSON. validateInput keeps
 * isNumberValid and the error and product views in step with the number field.
 */
package com.elvera.mbanking.view.pln

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.dalderio.BillPaymentConfirmationActivity
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.FormScreenBinding
import app.ui.sheet.SourceAccountSheet2
import app.util2.addAfterTextChangedListener
import app.util3.DebouncedClickListener
import app.util3.RealmHelper
import app.model.AccountDetail
import app.biller.model.BillerProductItem
import app.biller.model.PlnPaymentInquiryResponse
import app.biller.model.PrepaidBillerBundle
import app.datapackage.BannerPromo
import app.account.list.AccountListParser
import app.account.list.AccountListView
import app.prepaid2.PlnContract
import app.prepaid2.PlnPresenter
import app.parse.ads.PrepaidRemoteSource
import app.banking.pln.view.actions.PlnPrepaidView
import app.banking.pln.view.actions.PrepaidBackClickListener
import app.banking.pln.view.actions.PrepaidBannerRunnable
import app.banking.pln.view.actions.PrepaidClearClickListener
import app.banking.pln.view.actions.PrepaidErrorMessageRunnable
import app.banking.pln.view.actions.PrepaidErrorRunnable
import app.banking.pln.view.actions.PrepaidSetupRunnable
import app.feature.listener.RequestStatus

class PLNPrepaidActivity : BaseViewBindingActivity<FormScreenBinding>(), PlnPrepaidView, AccountListView {

    /**
     * Filled in steps by showAccounts or the account sheet, then by showInquiryResult, and sent to
     * the confirmation screen as JSON.
     */
    val billData: PrepaidBillerBundle by lazy {
        PrepaidBillerBundle()
    }
    var accountName: String = ""
    var bannerList: List<BillerProductItem> = emptyList()
    /**
     * Lazy, so the parser is only built the first time it is read.
     */
    val bannerAdapter: AccountListParser by lazy { AccountListParser(this) }
    var accountDialog: SourceAccountSheet2? = null
    var accountSelected: Boolean = false
    /**
     * When set, tapping the source account field does not open the account sheet.
     */
    var singleAccount: Boolean = false
    var isNumberValid: Boolean = false
    val sessionStore by lazy {
        RealmHelper.openRealm(this@PLNPrepaidActivity)
    }

    val userPrefs: RealmHelper by lazy {
        RealmHelper(sessionStore)
    }

    /**
     * Opens its own Realm on the application context, separate from sessionStore; onDestroy clears
     * its subscriptions.
     */
    val presenter: PlnContract by lazy {
        PlnPresenter(this, PrepaidRemoteSource(RealmHelper(RealmHelper.openRealm(applicationContext))))
    }

    override fun showAccounts(items: List<AccountDetail>) {
        // With exactly one account it is selected at once and no sheet is built. Any other count,
        // including zero, builds the sheet from the JSON list.
        if (items.size == 1) {
            accountSelected = true
            singleAccount = true
            binding.relaErrorSource.visibility = View.GONE
            binding.sourceRekTextView.text = items[DEFAULT_INDEX].accNo
            billData.accountNumber = items[DEFAULT_INDEX].accNo
            billData.accountName = userPrefs.getDecryptedPref("NamaNasabah")
            accountName = items[DEFAULT_INDEX].accProdName
            // Clearing the compound drawables removes the field's icon, since there is nothing to
            // choose.
            binding.sourceRekTextView.setCompoundDrawables(null, null, null, null)
        } else {
            // The current field text is passed so the sheet can show the present selection.
            accountDialog = SourceAccountSheet2.create(
                getString(R.string.rekening_sumber), getString(R.string.please_select_source_account),
                binding.sourceRekTextView.text.toString(),
                Gson().toJson(items)
            )
            accountDialog?.setSelectionListener(object : SourceAccountSheet2.SourceAccountListener {
                override fun onItemSelected(data: AccountDetail) {
                    // A pick from the sheet fills billData the same way as the single-account
                    // case, then closes the sheet.
                    accountSelected = true
                    binding.relaErrorSource.visibility = View.GONE
                    binding.sourceRekTextView.text = data.accNo
                    billData.accountNumber = data.accNo
                    billData.accountName = userPrefs.getDecryptedPref("NamaNasabah")
                    accountName = data.accProdName
                    accountDialog?.dismiss()
                }

                override fun onClose() {
                    accountDialog?.dismiss()
                }

                // Reload goes back to HomeActivity, and finishAffinity finishes this activity and
                // the ones below it in the task.
                override fun onReload() {
                    startActivity(Intent(this@PLNPrepaidActivity, HomeActivity::class.java))
                    finishAffinity()
                }
            })
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        runOnUiThread(PrepaidSetupRunnable(this@PLNPrepaidActivity))
    }

    override fun createBinding(): FormScreenBinding = FormScreenBinding.inflate(layoutInflater)

    fun validateInput() {
        // Lengths are counted without the grouping spaces. Below 4 digits the empty state shows;
        // from 11 digits the number is valid. For example, "1234 5678" has 8 digits: products show
        // if bannerList has items, but the number error stays visible and isNumberValid is false.
        if (binding.etNoPelanggan.text.toString().replace(" ", "").length < 4) {
            binding.llEmptyState.visibility = View.VISIBLE
            binding.rvProduct.visibility = View.GONE
        } else {
            // With 4 or more digits and an empty bannerList, neither view's visibility is changed
            // here.
            if (bannerList.isNotEmpty()) {
                binding.llEmptyState.visibility = View.GONE
                binding.rvProduct.visibility = View.VISIBLE
            }
            if (binding.etNoPelanggan.text.toString().replace(" ", "").length >= 11) {
                binding.relaErrorNumber.visibility = View.GONE
                binding.providerCloseButton.visibility = View.VISIBLE
                isNumberValid = true
                // Only the 11-digit-or-more path returns early; every shorter input falls through
                // to the invalid state below.
                return
            }
        }
        binding.relaErrorNumber.visibility = View.VISIBLE
        binding.providerCloseButton.visibility = View.GONE
        isNumberValid = false
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        runOnUiThread(PrepaidErrorRunnable(this@PLNPrepaidActivity, e))
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        runOnUiThread(PrepaidErrorMessageRunnable(this@PLNPrepaidActivity, errorMessage))
    }

    override fun showProducts(list: List<BillerProductItem>, bannerPromo: BannerPromo) {
        runOnUiThread(PrepaidBannerRunnable(this@PLNPrepaidActivity, list, bannerPromo))
    }

    override fun onDestroy() {
        presenter.clearSubscriptions()
        preferenceHelper.dismissDialog()
        super.onDestroy()
    }

    /**
     * Null results give null ids and names, and Gson writes a null detailProducts as the string
     * "null".
     */
    override fun showInquiryResult(items: PlnPaymentInquiryResponse) {
        preferenceHelper.dismissDialog()
        billData.transactionId = items.results?.transactionId
        billData.refNo = items.results?.refNo
        val intent = Intent(applicationContext, BillPaymentConfirmationActivity::class.java)
        // billData must already hold the account chosen in showAccounts, because it is serialized
        // here as it stands.
        intent.putExtra("dataBundle", Gson().toJson(billData))
        intent.putExtra("keyCategory", "pln")
        intent.putExtra("customerName", items.results?.customerName)
        intent.putExtra("detailproducts", Gson().toJson(items.results?.detailProducts))
        intent.putExtra("acc_prod_name", accountName)
        startActivity(intent)
    }

    override fun initListeners() {
        binding.providerCloseButton.setOnClickListener(PrepaidClearClickListener(this))
        binding.imgBack.setOnClickListener(
            PrepaidBackClickListener(
                this@PLNPrepaidActivity
            )
        )
        // Validation runs on the text as typed, before it is regrouped.
        binding.etNoPelanggan.addAfterTextChangedListener {
            validateInput()
            // Group the customer number into blocks of four digits
            it.replace(" ", "").chunked(4).joinToString(" ").let { result ->
                if (result != it) {
                    // Example: "123456789" becomes "1234 5678 9". The inequality check stops the
                    // regrouping once the text is already grouped, and the caret moves to the end,
                    // capped at the field length.
                    binding.etNoPelanggan.setText(result)
                    binding.etNoPelanggan.setSelection(result.length.coerceAtMost(binding.etNoPelanggan.length()))
                }
            }
        }
        // Debounced, so quick repeated taps do not open the sheet twice. If showAccounts has not
        // built a sheet yet, accountDialog is null and the tap does nothing.
        binding.sourceRekTextView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                if (!singleAccount)
                    accountDialog?.show(supportFragmentManager, accountDialog?.tag)
            }

        })
    }

    companion object {
        /**
         * Index of the only entry when showAccounts gets a single account.
         */
        const val DEFAULT_INDEX: Int = 0
    }

}
