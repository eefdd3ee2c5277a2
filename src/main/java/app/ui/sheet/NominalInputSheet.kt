/*
 * Bottom sheet for entering a bill amount. Its arguments fill the message and footer texts, and
 * the title shows a minimum payment formatted from the fixed value 10000. The close icon, the next
 * button and the amount field are wired to handler classes that each receive this sheet, its
 * binding, or both. The field gets a text watcher and an after-change handler. Callers build the
 * sheet through Factory.create or newInstance, which set identical arguments, and register a
 * NominalNextListener through setNextClickListener.
 */
package app.ui.sheet

import androidx.core.os.bundleOf
import app.format.setClickListener
import com.elvera.mbanking.databinding.ConstraintFormBinding
import app.util3.AppHelper
import com.elvera.mbanking.R
import app.util2.addAfterTextChangedListener

class NominalInputSheet : BaseSheetFragment<NominalInputSheet, ConstraintFormBinding>() {

    override val sheet: NominalInputSheet get() = this

    /**
     * Stays null until setNextClickListener is called.
     */
    var listener: NominalNextListener? = null

    override fun createBinding() = ConstraintFormBinding.inflate(layoutInflater)

    override fun setupContent() {
        // Without arguments, the message, footer and minimum-payment title all stay unset.
        arguments?.let {
            binding.messageText.text = it.getString(MESSAGE_ARG_KEY)
            binding.footerText.text = it.getString(FOOTER_ARG_KEY)
            val minimumPayment = getString(
                R.string.mnc_leasing_min_pay,
                AppHelper.formatRupiahPrefixed(10000.toLong().toString())
            )
            binding.titleText.text = minimumPayment
        }

        binding.iconImage.setOnClickListener(BottomSheetDismissListener(this))

        binding.btnNext.setClickListener(action = BillAmountConfirm(this, binding))

        binding.edtBillNominal.addTextChangedListener(SanitizingTextWatcher(binding, this))
        binding.edtBillNominal.addAfterTextChangedListener(NominalInputHandler(binding))

    }

    fun setNextClickListener(onButtonNextClickCallback: NominalNextListener) {
        this.listener = onButtonNextClickCallback
    }

    interface NominalNextListener {

        fun onNextClick(nominal: String)
    }

    object Factory {
        @JvmStatic
        fun create(title: String, nominalTitle: String): NominalInputSheet {
            val nominalInputSheet = NominalInputSheet()
            // The caller's nominalTitle goes to the message text and title goes to the footer
            // text, so the argument order does not match the key names.
            nominalInputSheet.arguments = bundleOf(
                MESSAGE_ARG_KEY to nominalTitle,
                FOOTER_ARG_KEY to title
            )

            return nominalInputSheet
        }
    }

    companion object {
        private const val MESSAGE_ARG_KEY = "nominal_title_arg_key"
        private const val FOOTER_ARG_KEY = "title_arg_key"
        const val initialValue = 0

        @JvmStatic
        fun newInstance(title: String, nominalTitle: String): NominalInputSheet {
            val nominalInputSheet = NominalInputSheet()
            nominalInputSheet.arguments = bundleOf(
                MESSAGE_ARG_KEY to nominalTitle,
                FOOTER_ARG_KEY to title
            )

            return nominalInputSheet
        }
    }
}
