/*
 * Shows a bottom sheet that asks the user to confirm a credit limit increase request. Its labels
 * are filled from a map keyed by request field. The temporary-period rows appear only when the
 * flag passed in is set. The close and next buttons get listeners that hold this sheet.
 */
package app.ui.sheet

import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import app.format.setVisible
import com.elvera.mbanking.databinding.DialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvera.mbanking.R
import com.elvera.mbanking.view.increaseCreditLimit.IncreaseCreditLimitV2Activity.RequestField

class CreditLimitConfirmSheet(
    private val temporaryPeriod: Boolean,
    private val requestData: Map<RequestField, String>
) : BaseSheetFragment<CreditLimitConfirmSheet, ViewBinding>() {

    /**
     * A callback the caller can set to be told of a confirmation.
     */
    var listener: ConfirmationListener? = null

    override fun createBinding(): ViewBinding {
        return DialogBinding.inflate(
            layoutInflater, null, false
        )
    }

    override val sheet: CreditLimitConfirmSheet get() = this

    override fun setupContent() {
        val binding = binding as DialogBinding
        // The period title and value are shown only for a temporary request.
        binding.tvTitleTemporaryPeriod.setVisible(temporaryPeriod)
        binding.tvTemporaryPeriod.setVisible(temporaryPeriod)

        // A field missing from the map sets null text, which the text view shows as empty.
        binding.tvRequestType.text =
            requestData[RequestField.REQUEST_TYPE]

        binding.tvLimitPercentage.text =
            requestData[RequestField.REQUEST_PERCENTAGE]

        binding.tvTemporaryPeriod.text =
            requestData[RequestField.PERIOD]

        // The info message is read as compact HTML, with the CCRT value filled in, or an empty
        // string when that value is absent.
        binding.txvInfo.text = HtmlCompat.fromHtml(
            getString(
                R.string.msg_confirmation_increase_limit_request,
                requestData[RequestField.CCRT] ?: ""
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        binding.closeImageView.setOnClickListener(HideOnClickListener(this))
        binding.btnNext.setOnClickListener(ButtonClickListener(this))
    }

    interface ConfirmationListener {
        fun onConfirm()
    }

}
