/*
 * Non-cancelable bottom sheet for choosing between two rows: the ADDRESS_KEY text under code "R"
 * and the OFFICE_KEY text under code "K". The choice is kept in selectedCode and addressValue.
 * setupContent first sets them from the arguments' CODE_KEY, and later focus on either layout
 * overwrites both and enables the button. The save handler receives the whole sheet, so it can
 * read these fields.
 */
package app.ui.sheet

import android.view.View
import android.view.View.OnFocusChangeListener
import app.format.enable
import app.format.setClickListener
import com.elvera.mbanking.databinding.CardOptionBinding

class MailingAddressSheet : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment,
        CardOptionBinding>() {
    var addressValue = ""
    var selectedCode = ""

    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment
        get() = this

    /**
     * When the left layout gains focus, this stores code "R" and the first text's current value.
     * Losing focus changes nothing, so the side focused last stays selected.
     */
    private class GroupRFocusListener(val dialog: MailingAddressSheet,private val binding: CardOptionBinding):
        OnFocusChangeListener {

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                dialog.selectedCode = "R"
                dialog.addressValue = binding.textFirst.text.toString()
                binding.button.enable()
            }
        }
    }

    /**
     * Works like GroupRFocusListener, but for the right layout, code "K" and the second text.
     */
    private class GroupKFocusListener(val dialog: MailingAddressSheet,private val binding: CardOptionBinding):
        OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                dialog.selectedCode = "K"
                dialog.addressValue = binding.textSecond.text.toString()
                binding.button.enable()
            }
        }
    }

    override fun createBinding() = CardOptionBinding.inflate(layoutInflater)

    override fun setupContent() {
        bottomSheet.setCancelable(false)
        binding.apply {
            val bundle = arguments
            bundle?.run {
                val addressValue = bundle.getString("ADDRESS_KEY").toString()
                val officeValue = bundle.getString("OFFICE_KEY").toString()
                val code = bundle.getString("CODE_KEY")
                textFirst.text = addressValue
                textSecond.text = officeValue
                // If CODE_KEY is missing or is neither "R" nor "K", both fields stay empty and the
                // button is left as it is until one side gains focus.
                if (code == "R") {
                    selectedCode = "R"
                    this@MailingAddressSheet.addressValue = addressValue
                    // The focus listeners are attached only below, so the fields are set by hand
                    // here instead of through a listener.
                    layoutLeft.requestFocus()

                    button.enable()
                } else if (code == "K") {
                    selectedCode = "K"
                    this@MailingAddressSheet.addressValue = officeValue
                    layoutRight.requestFocus()

                    button.enable()
                }
            }
            imageView.setClickListener { bottomSheet.dismiss() }
            button.setClickListener(action = StepTwoAddressSaveClick(this@MailingAddressSheet))
            layoutLeft.onFocusChangeListener = GroupRFocusListener(this@MailingAddressSheet, binding)
            layoutRight.onFocusChangeListener = GroupKFocusListener(this@MailingAddressSheet, binding)


        }
    }

    var addressListener: MailingAddressListener? = null

    interface MailingAddressListener

    companion object {
        const val DEFAULT_PEEK = 0
    }
}
