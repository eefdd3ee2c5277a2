package app.ekyc.taspen.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import com.elvera.mbanking.databinding.BottomSheetNumberInputBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet that asks for the last four digits of the phone number registered for the Taspen card.
 * Confirm is possible once four digits are typed; the link below reports that the number shown is
 * not the customer's.
 */
class NumberInputSheet : BottomSheetDialogFragment() {

    interface NumberItemListener {
        fun onSaveClick()
        fun onLinkClick(url: String?)
        fun onConfirmClick(number: String?, getPhone: String?, interval: String?)
    }

    var listener: NumberItemListener? = null
    private var binding: BottomSheetNumberInputBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = BottomSheetNumberInputBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val sheetBinding = binding ?: return
        with(sheetBinding) {
            tvTitle.text = args.getString(ARG_TITLE)
            tvSubTitle.text = args.getString(ARG_SUB_TITLE)
            tvPhoneLabel.text = args.getString(ARG_INPUT_NUMBER)
            tvPhone.text = args.getString(ARG_NUMBER)
            etDigits.hint = args.getString(ARG_PLACEHOLDER)
            tvError.text = args.getString(ARG_ERROR)
            tvInfo.text = args.getString(ARG_AGREEMENT_URL)
            tvLink.text = args.getString(ARG_FORGOT)
            btnConfirm.text = args.getString(ARG_BUTTON)
            etDigits.doAfterTextChanged {
                tvError.visibility = View.GONE
                btnConfirm.isEnabled = it?.length == 4
            }
            tvLink.setOnClickListener {
                listener?.onLinkClick(args.getString(ARG_AGREEMENT_URL))
            }
            btnConfirm.setOnClickListener {
                listener?.onConfirmClick(etDigits.text.toString(), args.getString(ARG_NUMBER), args.getString(ARG_AGREEMENT_DATE))
            }
        }
    }

    /** The digits were refused: the sheet's error message (newInstance's errorMessage) shows under them. */
    fun showError() {
        binding?.tvError?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TITLE = "title_key"
        private const val ARG_SUB_TITLE = "sub_title_key"
        private const val ARG_NUMBER = "number_key"
        private const val ARG_INPUT_NUMBER = "input_number_key"
        private const val ARG_SAVED_AGREEMENT = "saved_agreement_key"
        private const val ARG_PLACEHOLDER = "placeholder_key"
        private const val ARG_BUTTON = "button_key"
        private const val ARG_ERROR = "error_key"
        private const val ARG_FORGOT = "forgot_key"
        private const val ARG_AGREEMENT_URL = "agreement_url_key"
        private const val ARG_AGREEMENT_DATE = "agreement_date_key"

        fun newInstance(
            title: String,
            subTitle: String,
            numberInput: String?,
            inputNumber: String,
            savedAgreement: String,
            placeholder: String,
            buttonLabel: String,
            errorMessage: String,
            forgotPassword: String,
            agreementUrl: String,
            agreementDate: String,
            listener: NumberItemListener
        ): NumberInputSheet = NumberInputSheet().apply {
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_SUB_TITLE to subTitle,
                ARG_NUMBER to numberInput,
                ARG_INPUT_NUMBER to inputNumber,
                ARG_SAVED_AGREEMENT to savedAgreement,
                ARG_PLACEHOLDER to placeholder,
                ARG_BUTTON to buttonLabel,
                ARG_ERROR to errorMessage,
                ARG_FORGOT to forgotPassword,
                ARG_AGREEMENT_URL to agreementUrl,
                ARG_AGREEMENT_DATE to agreementDate
            )
            this.listener = listener
        }
    }
}
