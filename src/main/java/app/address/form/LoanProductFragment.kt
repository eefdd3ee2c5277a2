/*
 * Shows three loan offers as radio buttons with their tenors, a loan purpose picker and a terms
 * checkbox, and enables submit only when all three are filled. setupView reads the product and
 * loan models from JSON arguments, fills the labels and keeps raw amounts, tenors, units and
 * product IDs in fields beside them. When savedState is set, onResume copies labels, raw values
 * and selection back from it. Listener classes share the fragment's state, and the loaded
 * callbacks either open the confirmation screen, show the purpose sheet or report a message, each
 * ending the loading state.
 */
package app.address.form

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import api.model.DataItemList
import api.model.KPProductModel
import api.model.KpConfirmationModel
import api.model.KpLoanModel
import api.model.ListItemDataResponse
import api.model.MasterDataModel
import app.format.CurrencyFormatter
import com.elvera.mbanking.databinding.FragmentKpLoanBinding
import app.ui.sheet.SelectionBottomSheet
import app.util3.AppHelper
import com.google.gson.Gson
import com.elvera.mbanking.R

class LoanProductFragment : BaseKpFragment<FragmentKpLoanBinding>() {

    companion object {
        const val INITIAL_SELECTION = 0
    }

    /**
     * Holds the master data code of the chosen purpose; it is set from the model in setupView and
     * restored from savedState in onResume.
     */
    lateinit var loanPurposeCode: String
    lateinit var purposeSheet: SelectionBottomSheet
    /**
     * When non-null, onResume restores every field and label from this bundle under fixed keys.
     */
    var savedState: Bundle? = null
    lateinit var item: KPProductModel
    lateinit var model: KpLoanModel
    /**
     * 0 means no product is chosen; 1 to 3 match radioProduct1 to radioProduct3, and only 1..3
     * lets submit be enabled.
     */
    @JvmField var selectedProduct = 0
    var amount1 = 0
    var amount2 = 0
    var amount3 = 0
    var tenorData1 = 0
    var tenorData2 = 0
    var tenorData3 = 0
    var items: List<MasterDataModel> = emptyList()
    var tenorUnit1 = ""
    var tenorUnit2 = ""
    var tenorUnit3 = ""
    var product1 = ""
    var product2 = ""
    var product3 = ""

    override fun createBindingInflater() = LoanProductBindingInflater

    override fun setupView() {
        // Both "item" and "model" arguments are needed; without arguments the lateinit fields stay
        // unset and the next line throws.
        if (arguments != null) {
            item = Gson().fromJson(arguments?.getString("item"), KPProductModel::class.java)
            model = Gson().fromJson(arguments?.getString("model"), KpLoanModel::class.java)
        }

        // item.data must hold at least three entries; index 0, 1 and 2 feed product buttons 1, 2
        // and 3.
        binding.radioProduct1.text = CurrencyFormatter.formatCurrency(item.data[0].loanAmount)
        binding.radioProduct2.text = CurrencyFormatter.formatCurrency(item.data[1].loanAmount)
        binding.radioProduct3.text = CurrencyFormatter.formatCurrency(item.data[2].loanAmount)

        // Each tenor label is the numeric tenor and the unit text from tenorUnitLabel joined by
        // one space.
        binding.tvTenor1.text = "${item.data[0].tenor} ${tenorUnitLabel(item.data[0].tenorUnit)}"
        binding.tvTenor2.text = "${item.data[1].tenor} ${tenorUnitLabel(item.data[1].tenorUnit)}"
        binding.tvTenor3.text = "${item.data[2].tenor} ${tenorUnitLabel(item.data[2].tenorUnit)}"

        // Raw amounts, tenors, units and product IDs are kept next to the formatted labels so onResume
        // can restore them.
        amount1 = item.data[0].loanAmount
        amount2 = item.data[1].loanAmount
        amount3 = item.data[2].loanAmount

        tenorData1 = item.data[0].tenor
        tenorData2 = item.data[1].tenor
        tenorData3 = item.data[2].tenor

        // Null units and product IDs are stored as empty strings.
        tenorUnit1 = item.data[0].tenorUnit.orEmpty()
        tenorUnit2 = item.data[1].tenorUnit.orEmpty()
        tenorUnit3 = item.data[2].tenorUnit.orEmpty()

        product1 = item.data[0].productId.orEmpty()
        product2 = item.data[1].productId.orEmpty()
        product3 = item.data[2].productId.orEmpty()

        loanPurposeCode = AppHelper.getMasterDataCode(model.loanPurpose)
        binding.tvLoanPurpose.text = AppHelper.pickPart(model.loanPurpose, languageCode())

        val checkBox = binding.chSyarat

        val text = resources.getText(R.string.loan_agreement_checkbox)
        val ss = SpannableStringBuilder(text)
        // The string resource carries link markup as URLSpans; all of them are collected over the
        // full text.
        val spans = ss.getSpans(0, text!!.length, URLSpan::class.java)

        // Each URLSpan is replaced by an AgreementSpan over the same range and flags; the old
        // span's positions are read before it is removed, since removing it first would lose them.
        for (span in spans) {
            ss.setSpan(
                AgreementSpan(this),
                ss.getSpanStart(span),
                ss.getSpanEnd(span),
                ss.getSpanFlags(span)
            )
            ss.removeSpan(span)
        }

        checkBox.text = ss
        // Without a link movement method the TextView does not pass taps to clickable spans.
        checkBox.movementMethod = me.saket.bettermovementmethod.BetterLinkMovementMethod.getInstance()

        binding.rgProduct.setOnCheckedChangeListener(ProductCheckListener(this))

        // Runs before any listener is attached; with selectedProduct still 0 the button starts
        // disabled.
        updateSubmitButton2()
        binding.btnSubmit.setOnClickListener(LoanSubmitClick(this))
        binding.tvLoanPurpose.setOnClickListener(ConfirmClick(this))
        binding.chSyarat.setOnCheckedChangeListener(CheckChangeListener(this))
    }

    override fun onResume() {
        super.onResume()
        savedState?.let { state ->
            binding.tvLoanPurpose.setText(state.getString("loan_purpose"))
            loanPurposeCode = state.getString("loan_purpose_code") ?: ""
            binding.chSyarat.isChecked = state.getBoolean("checked")
            selectedProduct = state.getInt("selected")

            // Values outside 1..3, such as 0, leave the radio group unchanged.
            when (selectedProduct) {
                1 -> binding.rgProduct.check(R.id.radio_product1)
                2 -> binding.rgProduct.check(R.id.radio_product2)
                3 -> binding.rgProduct.check(R.id.radio_product3)
            }

            binding.radioProduct1.text = state.getString("radio_1")
            binding.radioProduct2.text = state.getString("radio_2")
            binding.radioProduct3.text = state.getString("radio_3")
            binding.tvTenor1.text = state.getString("tenor_1")
            binding.tvTenor2.text = state.getString("tenor_2")
            binding.tvTenor3.text = state.getString("tenor_3")

            amount1 = state.getInt("amount_1")
            amount2 = state.getInt("amount_2")
            amount3 = state.getInt("amount_3")
            tenorData1 = state.getInt("tenor_data_1")
            tenorData2 = state.getInt("tenor_data_2")
            tenorData3 = state.getInt("tenor_data_3")
            tenorUnit1 = state.getString("tenor_unit_1") ?: ""
            tenorUnit2 = state.getString("tenor_unit_2") ?: ""
            tenorUnit3 = state.getString("tenor_unit_3") ?: ""
            product1 = state.getString("product_1") ?: ""
            product2 = state.getString("product_2") ?: ""
            product3 = state.getString("product_3") ?: ""

            // The submit state is recomputed after every value it depends on has been restored.
            updateSubmitButton2()
        }
    }

    /**
     * Passes the confirmation model as JSON under "model" to the confirmation fragment.
     */
    override fun onIncomeLoaded(item: KpConfirmationModel) {
        val bundle = Bundle().apply {
            putString("model", Gson().toJson(item))
        }
        val fragment = KpDataConfirmationFragment().apply { arguments = bundle }
        openFragmentFullscreen(fragment, R.string.create_account, 0)
        setLoading(false)
    }

    override fun onBankListLoaded(items: List<MasterDataModel>) {
        setLoading(false)
        this.items = items
        setLoading(false)
        // A new sheet is built from the loaded list each time, and the list is kept in items.
        purposeSheet = SelectionBottomSheet(getString(R.string.loan_purpose), this.items, PurposeSheetListener(this))
        purposeSheet.show(parentFragmentManager, purposeSheet.tag)
    }

    /**
     * Submit needs a product from 1 to 3, non-empty purpose text and the terms checkbox ticked;
     * for example product 2 with a purpose but the box unticked gives a disabled button with the
     * button_opacity background.
     */
    fun updateSubmitButton2() {
        val text = binding.tvLoanPurpose.text
        val isValid = (selectedProduct in 1..3) &&
                !text.isNullOrEmpty() && binding.chSyarat.isChecked
        if (isValid) {
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.setBackgroundResource(R.drawable.button)
        } else {
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.setBackgroundResource(R.drawable.button_opacity)
        }
    }

    override fun onBankError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    override fun onSubmitError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    override fun onOtpLoaded(items: DataItemList) {
        setLoading(false)
        // Loading stops and the response message is shown through showErrorMessage.
        showErrorMessage(items.message)
    }

    override fun onScheduleLoaded(item: ListItemDataResponse) {
        setLoading(false)
        // Handled like onOtpLoaded: loading stops and the response message is shown.
        showErrorMessage(item.message)
    }

}
