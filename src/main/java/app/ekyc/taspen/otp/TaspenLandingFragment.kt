/*
 * Drives an onboarding product's landing screen and its phone-verification flow. initViews reads
 * the product from JSON arguments, shows its description in the selected language and wires the
 * apply button. Results from the view model come back through the ResponseListener callbacks here,
 * and each callback turns loading off first. onItemsLoaded replaces the input sheet with a
 * digit-entry NumberInputSheet tagged NUMBER_INPUT, whose confirm calls submitNotas. The notas
 * callbacks then find that sheet by its tag to close it or show its error.
 */
package app.ekyc.taspen.otp

import api.model.CardItem
import api.model.NotasRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.format.setClickListener
import app.feature.listener.RequestStatus
import app.feature.listener.ResponseListener
import app.ui.sheet.InputWithHeaderSheet
import app.util.AppUtils
import app.util2.showErrorDefaults
import api.model.OnboardingProductModel
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentLandingPageTaspenBinding

class TaspenLandingFragment : BaseBindingFragment<FragmentLandingPageTaspenBinding>(), ResponseListener {
    /**
     * Used by onMessage, onItemsLoaded and onInvoiceLoaded, so it must be assigned before any of
     * those responses arrives.
     */
    lateinit var bottomSheetInputWithHeader: InputWithHeaderSheet

    private var productModel: OnboardingProductModel? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Without arguments an empty OnboardingProductModel is used. With arguments but no
        // PRODUCT_MODEL string, Gson returns null for the null input and productModel stays null.
        productModel = if (arguments != null){
            Gson().fromJson(arguments?.getString("PRODUCT_MODEL"), OnboardingProductModel::class.java)
        } else {
            OnboardingProductModel()
        }

        binding.tvDetailDescription.text = if (AppUtils.isSelectedLanguageEnglish(context)) {
            productModel?.descen
        } else {
            productModel?.descid
        }

        binding.btnApply.setClickListener(action = PensionInputSheetOpener(this))
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showLoading(false)
        showErrorDefaults(utils, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showLoading(false)
        // Server messages appear inside the open input sheet: the text is localised with
        // pickLocalizedText, then passed through extractMessage with "b".
        bottomSheetInputWithHeader.setInputText(
            utils.extractMessage(context, utils.pickLocalizedText(context, errorMessage), "b")
        )
    }

    override fun onItemsLoaded(item: CardItem) {
        showLoading(false)
        bottomSheetInputWithHeader.dismiss()
        // The number sheet is posted 100 ms later on the main looper, after the input sheet's
        // dismiss call.
        Handler(Looper.getMainLooper()).postDelayed({
            NumberInputSheet.newInstance(
                getString(R.string.verify_your_identity),
                getString(R.string.input_otp_code),
                numberInput = item.number,
                inputNumber = getString(R.string.activasi_no_handphone),
                savedAgreement = "",
                placeholder = getString(R.string.four_digit_number),
                buttonLabel = getString(R.string.lanjut),
                errorMessage = getString(R.string.wrong_four_digits),
                forgotPassword = getString(R.string.ini_nomor_hp),
                agreementUrl = getString(R.string.forgot_phone_taspen, item.number),
                agreementDate = "expand",
                listener = object : NumberInputSheet.NumberItemListener {
                    override fun onSaveClick() {
                        utils.showToast(context, getString(R.string.phone_number_changed_successfully))
                    }
                    override fun onLinkClick(url: String?) {
                    }
                    override fun onConfirmClick(number: String?, getPhone: String?, interval: String?) {
                        showLoading(true)
                        if (number != null) {
                            // The product code falls back to an empty string when productModel or
                            // its code is null.
                            getViewModel().submitNotas(NotasRequest(number, productModel?.code ?: ""))
                        }
                    }
                }
            ).show(parentFragmentManager, "NUMBER_INPUT")
        },100)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onDestroyView() {
        getViewModel().clear()
        super.onDestroyView()
    }

    /**
     * The phone digits matched: the card list opens (NumberInputSheetOpener).
     */
    override fun onNotasVerified(item: CardItem) {
        showLoading(false)
        (parentFragmentManager.findFragmentByTag("NUMBER_INPUT") as? NumberInputSheet)?.dismiss()
        Handler(Looper.getMainLooper()).postDelayed(
            NumberInputSheetOpener(this, item), 100
        )
    }

    /** The digits did not match the phone Taspen holds: the digits sheet stays open with its error. */
    override fun onNotasRefused(message: String) {
        showLoading(false)
        (parentFragmentManager.findFragmentByTag("NUMBER_INPUT") as? NumberInputSheet)?.showError()
    }

    override fun onInvoiceLoaded(model: CardItem) {
        showLoading(false)
        // Shows error_notas_registered, filled with model.number, inside the input sheet instead
        // of moving on.
        bottomSheetInputWithHeader.setInputText(
            getString(
                R.string.error_notas_registered, model.number
            )
        )
    }

    override val bindingInflater get() = LandingPageBindingInflater

    object LandingPageBindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, FragmentLandingPageTaspenBinding> {
        override fun invoke(
            inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean,
        ): FragmentLandingPageTaspenBinding = FragmentLandingPageTaspenBinding.bind(
            inflater.inflate(
                R.layout.fragment_landing_page_taspen, parent, false
            ).apply {
                // Inflated with attachToRoot false and added to parent by hand when attach is
                // true, so parent must be non-null in that case.
                if (attach) parent!!.addView(this)
            })
    }
}
