/*
 * Presents one time-deposit tenor, received as JSON in the launching intent, and collects the
 * source account, nominal, maturity option, NPWP and referral before handing everything to
 * DepositoConfirmationActivity. newIntent packs the tenor and the CC flag, and initViews unpacks
 * them through lazy properties to fill the header. initListeners attaches helper handlers that
 * receive the binding or this activity, and updateSubmitState re-checks the form whenever
 * something changes. The maturity sheet is built only when the presenter calls back into
 * showSourceAccounts. The NPWP is kept in SecurePrefs between visits.
 */
package com.elvera.mbanking.view.deposito

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util2.getSavedLanguage
import app.util2.parseAccountList
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.ui.listener.BaseViewBindingActivity
import app.ui.adapter.DepositProductAdapter
import app.catalog.ProductApiImpl
import app.format.setClickListener
import app.ui.callbacks.JsonHelper
import app.model.AccountDetail
import api.model.MasterDataModel
import app.deposito.model.DepositoConfirmationModel
import app.deposito.model.DepositoMaturityModel
import app.deposito.model.DepositoTenorModel
import app.account.transfer.ProfilePresenter
import app.account.transfer.ProfilePresenterImpl
import app.ui.sheet.DepositDueDateSheet
import app.ui.sheet.SourceAccountSheet2
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.util3.SecurePrefs
import m.i.a.deposit.DepositValidator
import app.deposit.click.ActivityDatePickClickListener
import app.deposit.click.ActivityFormClickListener
import app.deposit.click.DepositoFormView
import app.deposit.click.NominalTextChangeHandler
import app.deposit.click.NpwpValidator
import app.deposit.click.SourceAccountCallback
import app.deposit.click.SourceAccountSelectionHandler
import app.feature.listener.RequestStatus
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.ActivityDepositoFormInputBinding
import com.elvera.mbanking.utils.BaseLangguage
import java.util.ArrayList

class DepositoFormInputActivity : BaseViewBindingActivity<ActivityDepositoFormInputBinding>(),
    DepositoFormView {
    companion object {
        /** Read by the form's Java click listeners; no meaning beyond that. */
        const val defaultIndex = 0

        // Submit is enabled only when none of the checks reports an error
        fun updateSubmitState(activity: DepositoFormInputActivity) = with(activity) {
            // Builds one nullable string resource id per check, where null means that check
            // passed. Submit is enabled only if all three are null. When the tenor or its bounds
            // are missing, the limits fall back to 0 and 900000000. For example, an empty source
            // account yields field_should_not_be_empty, so the button stays disabled whatever the
            // nominal is.
            binding.btnSubmit.isEnabled = listOf(
                if (binding.etSourceAccount.text.isEmpty()) R.string.field_should_not_be_empty else null,
                DepositValidator.validateDeposit(
                    activity,
                    binding.etNominal.text,
                    tenorModel?.minAmount ?: 0L,
                    tenorModel?.maxAmount ?: 900000000L,
                    selectedSourceModel.acc_bal,
                    GlobalPrefs.getInstance().getTimeDepositPortfolio(activity).toDouble(),
                    GlobalPrefs.getInstance().getMaxPortfolio(activity).toLong()
                ),
                if (binding.etExpiryDate.text.isEmpty()) R.string.field_should_not_be_empty else null,
            ).all { it == null }
        }

        /**
         * The extra keys must match the lazy reads of tenorModel and isApplyCc below, or the form
         * opens without tenor data and takes the non-CC path.
         */
        @JvmStatic
        fun newIntent(context: Context, model: DepositoTenorModel, applyCC : Int) =
            Intent(context, DepositoFormInputActivity::class.java)
                .putExtra(
                    "deposito_tenor_model",
                    JsonHelper.getInstance().toJson(model)
                )
                .putExtra(
                    "deposito_is_apply_cc",applyCC
                )
    }

    /**
     * Assigned in initListeners, so it must not be touched before that runs.
     */
    lateinit var sourceAccountDialog: SourceAccountSheet2
    /**
     * Assigned only inside showSourceAccounts; until that callback arrives, no maturity sheet
     * exists.
     */
    lateinit var maturityPicker: DepositDueDateSheet

    /**
     * Falls back to 1 when the model or its tenor is null. Being lazy, it is evaluated once.
     */
    val tenorMonths: Int by lazy {
        tenorModel?.tenor ?: 1
    }
    private val isApplyCc: Int by lazy {
        // A missing extra gives 0, which shows every maturity option.
        intent.getIntExtra("deposito_is_apply_cc",0)
    }
    /**
     * Starts as an empty model. It is replaced by the CC preselection or by a sheet choice, and is
     * serialised as maturity_id on submit.
     */
    private var selectedMaturity: DepositoMaturityModel = DepositoMaturityModel()
    var selectedSourceModel: AccountDetail = AccountDetail("1234567890", "1,000,000,000,000,000", "IDR")


    val tenorModel: DepositoTenorModel? by lazy {
        // Parsed once on first access. It can be null, so every reader guards with ?. or ?:.
        JsonHelper.getInstance().fromJson(intent.getStringExtra("deposito_tenor_model") ?: "", DepositoTenorModel::class.java)
    }
    /**
     * Created on first use in initViews, opening Realm with the application context rather than
     * this activity.
     */
    private val presenter: ProfilePresenter by lazy {
        val realm = RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext))
        ProfilePresenterImpl(ProductApiImpl(realm), this)
    }
    /**
     * Holds the interest rate parsed in initViews. It stays 0.0 when there is no rate or parsing
     * fails.
     */
    var nominalValue : Double = 0.0
    /**
     * Sent as acc_prod_name on submit and starts empty.
     */
    var accProdName : String = ""
    override fun createBinding() = ActivityDepositoFormInputBinding.inflate(layoutInflater)

    override fun initViews(bundle: Bundle?) {
        // Settings are requested first; the presenter later answers through the DepositoFormView
        // callbacks.
        presenter.loadSettings()

        tenorModel?.let {
            it.interestRate?.let { rate ->
                nominalValue = try {
                    // Removes percent signs and spaces before parsing, so "5.25 %" becomes 5.25.
                    // Any text that still fails to parse gives 0.0.
                    rate.filterNot { c -> c == '%' }.filterNot { c -> c == ' ' }.toDouble()
                } catch (e: Exception) {
                    0.0
                }
            }
            it.tenor?.let { tenor ->
                binding.tvTimePeriod.text = "$tenor ${getString(R.string.bulan)}"
            }

            it.depoTypeName?.let { name->
                binding.tvCategory.text = name
            }
            // Shows the rate text as received, unlike nominalValue, which holds the stripped
            // number.
            binding.tvBunga.text = it.interestRate
            it.depoTypeName?.let { name->
                binding.tvCategory.setBackgroundResource(DepositProductAdapter.getCardStyle(name).iconRes)
                binding.flCategory.setBackgroundResource(DepositProductAdapter.getCardStyle(name).backgroundRes)
            }


        }
        // Restores the NPWP that the submit handler saved under the same key.
        if (sharedPref.getString("acc_deposito").isNotEmpty()){
            binding.etNomorNpwp.setText(sharedPref.getString("acc_deposito"))
        }
    }

    /**
     * Backed by the "depositoSharePref" store. Since initViews already reads it, it is created
     * there.
     */
    private val sharedPref: SecurePrefs by lazy {
        SecurePrefs(this,"depositoSharePref")
    }
    override fun initListeners() = with(binding) {
        etNominal.setOnTextChangeListener(NominalTextChangeHandler(binding, this@DepositoFormInputActivity))

        // The parsed account list is also serialised to JSON so the source-account sheet can show
        // the same entries.
        val tabunganList = parseAccountList(
            sessionManager.accountListJson,
            etSourceAccount,
            SourceAccountSelectionHandler(this@DepositoFormInputActivity)
        )

        // The field's current text is passed in, so the sheet opens on whatever account is already
        // shown.
        sourceAccountDialog = SourceAccountSheet2.create(
            getString(R.string.rekening_sumber),
            getString(R.string.please_select_source_account),
            etSourceAccount.text,
            Gson().toJson(tabunganList)
        ).apply {
            setSelectionListener(SourceAccountCallback(this@DepositoFormInputActivity.binding, this@DepositoFormInputActivity))
        }
        etSourceAccount.setOnEditTextClickCallback(ActivityDatePickClickListener(
            this@DepositoFormInputActivity
        ))
        etNomorNpwp.setOnTextChangeListener(NpwpValidator(binding))

        etExpiryDate.setOnEditTextClickCallback(
           ActivityFormClickListener(this@DepositoFormInputActivity)
        )

        imgBack.setClickListener {
            finish()
        }

        btnSubmit.setClickListener {
            // Navigation happens only when a tenor was parsed. The NPWP below is saved either way.
            tenorModel?.let {
                // The extra keys here form the contract with DepositoConfirmationActivity. Text
                // fields are sent as raw strings, not parsed numbers.
                startActivity(Intent(this@DepositoFormInputActivity, DepositoConfirmationActivity::class.java)
                    .putExtra("deposito_tenor_model", JsonHelper.getInstance().toJson(it))
                    .putExtra("source_account", JsonHelper.getInstance().toJson(selectedSourceModel))
                    .putExtra("nominal", (etNominal.text))
                    .putExtra("maturity_id", JsonHelper.getInstance().toJson(selectedMaturity))
                    .putExtra("npwp", etNomorNpwp.text)
                    .putExtra("is_apply_cc", isApplyCc)
                    .putExtra("acc_prod_name", accProdName)
                    .putExtra("referral", etReferral.text)
                )
            }
            // Stored so that initViews can prefill the NPWP on the next visit.
            sharedPref.putString("acc_deposito",binding.etNomorNpwp.text)
        }
    }

    override fun showSourceAccounts(lists: List<DepositoMaturityModel>) {
        // Dismisses the loading dialog before the maturity options are processed.
        tools.dismissDialog()
        val maturityList : MutableList<DepositoMaturityModel> = ArrayList()
        // When applying with CC, only maturities matching "Y" and "D" are offered and the first is preselected
        if(isApplyCc==1){
           // Keeps entries whose uuid is "Y", then those whose descMaturityNameIn is "D". Both
           // must match, so a "Y"/"M" entry is dropped.
           val  temp = lists.filter { it.uuid=="Y" }
            maturityList.addAll(temp.filter { it.descMaturityNameIn=="D" })
           // The first remaining option is preselected and its name shown as the field title.
           // English is used when the saved language is "en", and the Indonesian name otherwise.
           if (maturityList.isNotEmpty()) {
           selectedMaturity=maturityList[0]
            val lang = getSavedLanguage(this)
            if(lang=="en"){
                binding.etExpiryDate.setFieldTitle(maturityList[0].maturityNameEn.orEmpty())
            }else{
                binding.etExpiryDate.setFieldTitle(maturityList[0].maturityNameIn.orEmpty())
            }
           }
       }
        else{
            maturityList.addAll(lists)
        }
        // A new sheet replaces any earlier one each time this callback runs, using the filtered
        // list.
        maturityPicker = DepositDueDateSheet(binding.etExpiryDate.text,maturityList, object :
            DepositDueDateSheet.DueDateListener {
            override fun onDateSelected(model: DepositoMaturityModel) {
                binding.etExpiryDate.setInactive(true)
                selectedMaturity = model
                val lang = getSavedLanguage(this@DepositoFormInputActivity)
                if(lang=="en"){
                    binding.etExpiryDate.setText(model.maturityNameEn.orEmpty())
                }else{
                    binding.etExpiryDate.setText(model.maturityNameIn.orEmpty())
                }
                // Picking a maturity can fill the last empty field, so the submit state is
                // recomputed.
                updateSubmitState(this@DepositoFormInputActivity)
            }

            override fun onClose() {
                binding.etExpiryDate.setInactive(true)
            }

        },"","")
    }

    /**
     * This callback and the two below do nothing on this screen.
     */
    override fun showAccountDetail(model: MasterDataModel) {
    }

    override fun showTimeDepositList(lists: List<DepositoTenorModel>) {
    }

    override fun showDepositoDetail(model: DepositoConfirmationModel) {
    }

    /**
     * Dismisses the loading dialog first, so the error dialog is not left underneath it.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        tools.dismissDialog()
        showErrorDialog(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        tools.dismissDialog()
        showMessageDialog(tools, errorMessage)
    }
}
