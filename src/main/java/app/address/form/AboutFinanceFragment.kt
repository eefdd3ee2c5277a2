/*
 * Runs the finance step of account opening. It pre-fills income, account purpose and source of
 * funds from a KpFinanceModel passed as JSON. Tapping the purpose or source label asks the
 * presenter for a master-data list, and the matching callback builds and shows a selection sheet.
 * Submit copies the labels and codes into savedState before saving, so onResume can put them back,
 * and onOfficeLoaded moves on to the emergency-contact step. The submit button stays disabled
 * until updateSubmitState sees both labels filled and sourceFilled set.
 */
package app.address.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import api.model.FinanceResponse
import api.model.KPEmergencyModel
import api.model.KpFinanceModel
import api.model.MasterDataModel
import com.elvera.mbanking.databinding.FragmentAboutFinanceBinding
import app.ui.sheet.SelectionBottomSheet
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import com.google.gson.Gson
import com.elvera.mbanking.R

class AboutFinanceFragment : BaseKpFragment<FragmentAboutFinanceBinding>() {
  private var savedState: Bundle? = null
  private lateinit var financeModel: KpFinanceModel

  lateinit var purposeSheet: SelectionBottomSheet
  private var listPurpose: List<MasterDataModel> = emptyList()
  /**
   * Code of the chosen purpose, seeded in setupView and restored in onResume; submit sends this
   * code, not the label text.
   */
  var purposeCode: String = ""

  lateinit var sourceOfFundSheet: SelectionBottomSheet
  /**
   * listPurpose is still empty when this initializer runs, so this starts as that same empty list
   * until onJobListLoaded replaces it.
   */
  private var listSourceOfFund: List<MasterDataModel> = listPurpose
  var sourceFoundCode: String = ""
  /**
   * Third condition for enabling submit; nothing in this class sets it, so it must become true
   * from outside before updateSubmitState can enable the button.
   */
  var sourceFilled: Boolean = false

  private val clickListener = object : DebouncedClickListener(true) {
    override fun onSafeClick(v: View?) {
      when (v) {
        // A label tap only starts the request; the sheet opens later, when the list callback runs.
        binding.tvPurpose -> {
          setLoading(true)
          presenter.loadLoanPurpose(languageCode)
        }

        binding.tvSourceOfFund -> {
          setLoading(true)
          presenter.loadSourceOfFunds(languageCode)
        }

        binding.btnSubmit -> {
          // Taken before saving so that onResume can restore the selection when the screen comes
          // back.
          savedState = Bundle().apply {
            putString("purpose", binding.tvPurpose.text.toString())
            putString("source_of_found", binding.tvSourceOfFund.text.toString())
            putString("purpose_code", purposeCode)
            putString("source_found_code", sourceFoundCode)
          }

          // Only the codes go to the presenter, not the displayed labels; the income text goes
          // through sanitizeData in "integer" mode.
          val model = KpFinanceModel(
            null,
            purposeCode,
            "",
            sourceFoundCode,
            AppHelper.sanitizeData(binding.etIncome.text.toString(), "integer")
          )
          presenter.saveFinancialInfo(model)
          setLoading(true)
        }
      }
    }
  }

  override fun setupView() {
    // Requires a "model" argument; without arguments, financeModel stays uninitialized and the
    // reads below throw.
    arguments?.let {
      financeModel = Gson().fromJson(it.getString("model"), KpFinanceModel::class.java)
    }

    binding.etIncome.addTextChangedListener(
      IncomeTextWatcher(
        owner = this

      )
    )
    binding.run {
      // step 6
      tvStep.text = getString(R.string.step_6_of_8)
      etIncome.setText(AppHelper.formatIdr(financeModel.yearlyGrossIncome))
      // Labels come from pickPart for the current languageCode, while the codes below come from
      // getMasterDataCode on the same fields, so each label and code start out matched.
      tvPurpose.text = AppHelper.pickPart(financeModel.accountPurpose, languageCode)
      tvSourceOfFund.text = AppHelper.pickPart(financeModel.cashSource, languageCode)

      purposeCode = AppHelper.getMasterDataCode(financeModel.accountPurpose)
      sourceFoundCode = AppHelper.getMasterDataCode(financeModel.cashSource)

      btnSubmit.setOnClickListener(clickListener)
      tvPurpose.setOnClickListener(clickListener)
      tvSourceOfFund.setOnClickListener(clickListener)
    }

    // Runs after pre-filling so the button reflects the loaded values.
    updateSubmitState()
  }

  override fun onOfficeLoaded(item: KPEmergencyModel) {
    // The received item goes to EmergencyContactFragment as JSON under "model", and loading is
    // cleared only after the new screen is opened.
    val bundle = Bundle().apply {
      putString("model", Gson().toJson(item))
    }
    val fragment = EmergencyContactFragment().apply { arguments = bundle }
    openFragmentFullscreen(fragment, R.string.create_account, 7)

    setLoading(false)
  }

  override fun onResume() {
    super.onResume()
    // Applies only after a submit has filled savedState; onDestroyView clears it, so a recreated
    // view shows the setupView values instead.
    savedState?.let {
      binding.run {
        tvPurpose.text = it.getString("purpose")
        tvSourceOfFund.text = it.getString("source_of_found")
      }
      purposeCode = it.getString("purpose_code").orEmpty()
      sourceFoundCode = it.getString("source_found_code").orEmpty()

      updateSubmitState()
    }
  }

  /**
   * Each call builds a new source-of-funds sheet, so sourceOfFundSheet is initialized only once
   * the first list has arrived.
   */
  override fun onJobListLoaded(items: List<MasterDataModel>) {
    setLoading(false)
    listSourceOfFund = items
    setLoading(false)
    sourceOfFundSheet = SelectionBottomSheet(
      title = getString(R.string.source_fund),
      options = listSourceOfFund,
      listener = ReferralResultListener(this)
    )
    sourceOfFundSheet.show(childFragmentManager, sourceOfFundSheet.tag)
  }

  /**
   * Ends loading and shows the response message through showErrorMessage.
   */
  override fun onPackageLoaded(items: FinanceResponse) {
    setLoading(false)
    showErrorMessage(items.message)
  }

  override fun onVerifyError(e: Throwable) {
    setLoading(false)
    handleError(e)
  }

  override fun onListLoaded(items: List<MasterDataModel>) {
    setLoading(false)
    listPurpose = items

    setLoading(false)
    purposeSheet = SelectionBottomSheet(
      title = getString(R.string.purpose_account),
      options = listPurpose,
      listener = RegionResultListener(this)
    )
    purposeSheet.show(childFragmentManager, purposeSheet.tag)
  }

  override fun onDestroyView() {
    savedState = null
    super.onDestroyView()
  }

  /**
   * Example: both labels filled but sourceFilled false gives a disabled button with the
   * button_opacity background.
   */
  fun updateSubmitState() {
    val isEnabled = binding.tvPurpose.text.isNotEmpty() &&
        binding.tvSourceOfFund.text.isNotEmpty() &&
        sourceFilled

    if (isEnabled) {
      binding.btnSubmit.isEnabled = true
      binding.btnSubmit.setBackgroundResource(R.drawable.button)
    } else {
      binding.btnSubmit.isEnabled = false
      binding.btnSubmit.setBackgroundResource(R.drawable.button_opacity)
    }
  }

  override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutFinanceBinding
    = AboutFinanceBindingInflater

  /**
   * Inflates without attaching and adds the view itself when attachToParent is true, which then
   * needs a non-null parent. It checks each required view before binding.
   */
  object AboutFinanceBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutFinanceBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAboutFinanceBinding {
      val itemProductBinding = inflater.inflate(
        R.layout.fragment_about_finance, parent, false
      )
      if (attachToParent) parent!!.addView(itemProductBinding)
      // Tracks the id of the view being looked up, for the error message
      var missingId = R.id.btnSubmit
      val btnSubmit = itemProductBinding.findViewById<Button?>(R.id.btnSubmit)
      if (btnSubmit != null) {
        missingId = R.id.errorMessageIncomeTextView
        val errorMessageIncomeTextView =
          itemProductBinding.findViewById<TextView?>(R.id.errorMessageIncomeTextView)
        if (errorMessageIncomeTextView != null) {
          missingId = R.id.et_income
          val etIncome = itemProductBinding.findViewById<EditText?>(R.id.et_income)
          if (etIncome != null) {
            missingId = R.id.tv_purpose
            val tvPurpose = itemProductBinding.findViewById<TextView?>(R.id.tv_purpose)
            if (tvPurpose != null) {
              missingId = R.id.tv_source_of_fund
              val tvSourceOfFund = itemProductBinding.findViewById<TextView?>(R.id.tv_source_of_fund)
              if (tvSourceOfFund != null) {
                missingId = R.id.tv_step
                val tvStep = itemProductBinding.findViewById<TextView?>(R.id.tv_step)
                if (tvStep != null) {
                  return FragmentAboutFinanceBinding.bind(itemProductBinding)
                }
              }
            }
          }
        }
      }
      // Example: if btnSubmit is found but errorMessageIncomeTextView is not, missingId still
      // holds that id and the message names it.
      val resourceName = itemProductBinding.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
  }
}
