package com.elvera.mbanking.view.billstopay.plnpostpaid.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import app.account.list.AccountListParser
import app.account.list.AccountListView
import app.biller.model.BillerProviderItem
import app.biller.model.PrepaidBillerBundle
import app.billing.callback.PostpaidPresenterImpl
import app.billing.parser.PlnPostpaidRepositoryImpl
import app.billing.ui.BillActivityTrackRunnable
import app.billing.ui.ClearTextClickListener
import app.billing.ui.PostpaidView
import app.billing.ui.ShowErrorDialogRunnable
import app.billing.ui.ShowMessageRunnable
import app.feature.listener.RequestStatus
import app.format.setClickListener
import app.model.AccountDetail
import app.ui.binding.ProfileDetailBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.SourceAccountSheet2
import app.util2.pickLocalizedPart
import app.util3.AppHelper
import app.util3.RealmHelper
import app.zendevo.list.BillMenuPresenter
import app.zendevo.list.BillMenuPresenterImpl
import app.zendevo.listeners.FavoriteListView
import app.zendevo.parse.BillMenuRepositoryImpl
import com.elvera.mbanking.R
import com.elvera.mbanking.help.GoEditText
import com.elvera.mbanking.utils.BaseLangguage
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.google.gson.Gson
import m.i.a.e0.g.a.a.dalderio.ResultsInquiryResponse
import org.json.JSONObject

/**
 * PLN postpaid bill form (opened by the Top-up & Pay menu's PlnBillClickCallback): the source account,
 * the PLN customer number, and the bill inquiry (URL.PLN_NEW_INQUIRY_REF) whose result goes on to
 * ConfirmationBillsToPayActivity. Written from what its helpers read (presenter, viewModel,
 * preferenceHelper, DEFAULT_POSITION, the ProfileDetailBinding of ClearTextClickListener); the class
 * was missing from the tree.
 */
class BillActivity : BaseViewBindingActivity<ViewBinding>(), AccountListView, PostpaidView, FavoriteListView {

    @JvmField
    val presenter: Lazy<AccountListParser> = lazy { AccountListParser(this) }

    @JvmField
    val viewModel: Lazy<BillMenuPresenter> = lazy {
        BillMenuPresenterImpl(this, BillMenuRepositoryImpl(RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext))))
    }

    private val billPresenter by lazy {
        PostpaidPresenterImpl(this, PlnPostpaidRepositoryImpl(RealmHelper(RealmHelper.openRealm(applicationContext))))
    }

    private val userPreferences by lazy { RealmHelper(RealmHelper.openRealm(this)) }
    private val billInfo = PrepaidBillerBundle()
    private var accountDialog: SourceAccountSheet2? = null
    private var accountProductName: String? = ""

    private val form: ProfileDetailBinding get() = binding as ProfileDetailBinding

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_bill, null, false)
        return ProfileDetailBinding(
            view as LinearLayout,
            view.findViewById<ImageView>(R.id.icon_image),
            view.findViewById<ImageView>(R.id.arrow_image),
            view.findViewById<Button>(R.id.action_button),
            view.findViewById<CardView>(R.id.card),
            view.findViewById<GoEditText>(R.id.edit_text),
            view.findViewById<TextView>(R.id.title_text),
            view.findViewById<TextView>(R.id.subtitle_text),
            view.findViewById<TextView>(R.id.value_text),
            view.findViewById<TextView>(R.id.value_text),
            view.findViewById<TextView>(R.id.detail_text)
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        runOnUiThread(BillActivityTrackRunnable(this))
        intent.getStringExtra("extra_data_from_favorite")?.takeIf { it.isNotEmpty() }?.let { form.editText.setText(it) }
    }

    override fun initListeners() {
        form.iconImage.setClickListener { finish() }
        form.arrowImage.setOnClickListener(ClearTextClickListener(form))
        form.titleText.setClickListener { accountDialog?.show(supportFragmentManager, accountDialog?.tag) }
        form.actionButton.setClickListener {
            val number = form.editText.text.toString()
            val request = JSONObject()
            request.put("c318", AppHelper.filterInput(userPreferences.getDecryptedPref("c318"), "string"))
            request.put("customerid", AppHelper.filterInput(number, "integer"))
            request.put("sourceaccno", AppHelper.filterInput(billInfo.accountNumber, "integer"))
            request.put("6d24", AppHelper.filterInput(userPreferences.getDecryptedPref("6d24"), "string"))
            preferenceHelper.showLoading(this)
            billPresenter.inquireBill(AppHelper.globalReq(request))
        }
    }

    override fun showAccounts(data: List<AccountDetail>) {
        if (data.size == 1) {
            selectAccount(data[DEFAULT_POSITION])
        } else {
            accountDialog = SourceAccountSheet2.create(
                getString(R.string.rekening_sumber), getString(R.string.please_select_source_account),
                form.titleText.text.toString(), Gson().toJson(data)
            )
            accountDialog?.setSelectionListener(object : SourceAccountSheet2.SourceAccountListener {
                override fun onItemSelected(accountDetail: AccountDetail) {
                    selectAccount(accountDetail)
                    accountDialog?.dismiss()
                }

                override fun onReload() {
                    startActivity(Intent(this@BillActivity, HomeActivity::class.java))
                    finishAffinity()
                }

                override fun onClose() {
                    accountDialog?.dismiss()
                }
            })
        }
    }

    private fun selectAccount(account: AccountDetail) {
        form.titleText.text = account.accNo
        billInfo.accountNumber = account.accNo
        billInfo.accountName = userPreferences.getDecryptedPref("NamaNasabah")
        accountProductName = account.accProdName
    }

    override fun showBill(response: ResultsInquiryResponse) {
        preferenceHelper.dismissDialog()
        val intent = Intent(this, ConfirmationBillsToPayActivity::class.java)
        intent.putExtra("dataBundle", Gson().toJson(billInfo))
        intent.putExtra("DATA_DALDERIO_POSTPAID", Gson().toJson(response))
        intent.putExtra("acc_prod_name", accountProductName)
        startActivity(intent)
    }

    override fun showFavorites(result: List<BillerProviderItem>) {
        val banner = result.firstOrNull()
        form.card.visibility = if (banner?.bannerTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        form.detailText.text = banner?.bannerDesc?.pickLocalizedPart(deviceId)
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) preferenceHelper.showLoading(this) else preferenceHelper.dismissDialog()
    }

    override fun onError(throwable: Throwable, status: RequestStatus) {
        runOnUiThread(ShowErrorDialogRunnable(this, throwable))
    }

    override fun onMessage(message: String, status: RequestStatus) {
        runOnUiThread(ShowMessageRunnable(this, message))
    }

    override fun onDestroy() {
        if (viewModel.isInitialized()) viewModel.value.clear()
        billPresenter.dispose()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
