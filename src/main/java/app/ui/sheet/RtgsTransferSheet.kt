/*
 * Bottom sheet that collects a transfer recipient's name together with citizenship and residency
 * choices before confirming. setupContent writes default flags into the GlobalPrefs singleton and
 * prefills the name from recipientName. It also installs the picker, confirm and close handlers
 * and limits name input to letters, digits and spaces. The handlers receive the sheet and call
 * back into updateConfirmButton and isNameFilled, so those public members are their shared state.
 * updateConfirmButton needs the FormImageBinding from createBinding to be in place.
 */
package app.ui.sheet

import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.binding.FormImageBinding
import app.util2.replaceDelimitedPart
import app.util2.splitAndJoin
import app.util3.AppHelper
import app.util3.GlobalPrefs
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText

class RtgsTransferSheet(val recipientName: String = "", val isRtgs: Boolean = false) : BaseSheetFragment<RtgsTransferSheet, ViewBinding>() {
    /**
     * Lazy, so the singleton is fetched on first use in setupContent rather than at construction.
     */
    val stateHolder by lazy { GlobalPrefs.getInstance() }

    /**
     * Written by NameTextChangeHandler and recomputed by updateConfirmButton; both derive it from
     * whether the name is non-blank.
     */
    var isNameFilled: Boolean = false
    /**
     * Only ASCII letters, digits and spaces; e.g. "Ann 2" matches, "Ann-Lee" does not.
     */
    var nameFilter: String = "^[a-zA-Z0-9 ]*$"

    @JvmField var listener: OnRecipientNameListener? = null

    fun setListener(listener: OnRecipientNameListener) {
        this.listener = listener
    }

    /**
     * Only onRecipientName must be implemented; the two defaults forward to it, so every entry
     * point reaches the same callback.
     */
    interface OnRecipientNameListener {
        fun onRecipientName(name: String)

        /** [onRecipientName] under the names the sheet's helpers call it. */
        fun onRecipientNameChanged(name: String) = onRecipientName(name)
        fun onNameSubmitted(name: String) = onRecipientName(name)
    }

    // Looks up each required view in turn; the first missing one is reported by its resource name.
    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet_skn_rtgs_transfer, null, false)
        var id = R.id.btn_confirm
        val btnConfirm = view.findViewById<Button>(R.id.btn_confirm)
        if (btnConfirm != null) {
            id = R.id.edt_citizenship
            val edtCitizenship = view.findViewById<MNCNewEditText>(R.id.edt_citizenship)
            if (edtCitizenship != null) {
                id = R.id.edt_citizenship_status
                val edtCitizenshipStatus = view.findViewById<MNCNewEditText>(R.id.edt_citizenship_status)
                if (edtCitizenshipStatus != null) {
                    id = R.id.edt_name
                    val edtName = view.findViewById<MNCNewEditText>(R.id.edt_name)
                    if (edtName != null) {
                        id = R.id.img_close
                        val imgClose = view.findViewById<ImageView>(R.id.img_close)
                        if (imgClose != null) {
                            id = R.id.llSKNDetailInfo
                            val llSknDetailInfo = view.findViewById<LinearLayout>(R.id.llSKNDetailInfo)
                            if (llSknDetailInfo != null) {
                                id = R.id.sknTransferInfo
                                val sknTransferInfo = view.findViewById<TextView>(R.id.sknTransferInfo)
                                if (sknTransferInfo != null) {
                                    id = R.id.tv_skn_rtgs_transfer
                                    val tvSknRtgsTransfer = view.findViewById<TextView>(R.id.tv_skn_rtgs_transfer)
                                    if (tvSknRtgsTransfer != null) {
                                        return FormImageBinding(
                                            view as LinearLayout,
                                            btnConfirm,
                                            edtCitizenship,
                                            edtCitizenshipStatus,
                                            edtName,
                                            imgClose,
                                            llSknDetailInfo,
                                            sknTransferInfo,
                                            tvSknRtgsTransfer
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupContent() {
        // A sheet recreated through the no-argument constructor has lost its listener: close it.
        if (listener == null) return dismiss()
        // The flags go to the shared GlobalPrefs instance, not to this sheet, and are reset to "Y"
        // each time setupContent runs.
        stateHolder.citizenshipFlag = "Y"
        stateHolder.residentFlag = "Y"
        val binding = _binding as FormImageBinding
        binding.edtCitizenship.text = getString(R.string.wni)
        binding.edtCitizenshipStatus.text = getString(R.string.resident)

        // Without isRtgs the heading keeps the layout's text.
        if (isRtgs) {
            binding.tvSknRtgsTransfer.text = getString(R.string.rtgsTransfer)
        }

        // An exception from the prefill is swallowed and leaves edtName with whatever was set
        // before the throw.
        try {
            binding.edtName.text = splitAndJoin(recipientName).replaceDelimitedPart(" ", start = 4, transform = LowerCaseMapper2)
            binding.edtName.text = AppHelper.filterInput(binding.edtName.text, "string")
        } catch (ex: Exception) {
        }

        // Runs after the prefill, so a non-blank prefilled name, together with both citizenship
        // fields set above, enables confirm at once.
        updateConfirmButton()

        binding.imgClose.setOnClickListener(CancelDialogClickListener(this))

        binding.edtCitizenship.setOnEditTextClickCallback(IdentityPickerOpener(binding, this))

        binding.edtCitizenshipStatus.setOnEditTextClickCallback(ResidentStatusPicker(binding, this))

        binding.btnConfirm.setOnClickListener(SubmitInputClickListener(this@RtgsTransferSheet, binding))

        // A failure installing the filter is swallowed; setup continues with the remaining steps.
        try {
            binding.edtName.setEditTextFilter(nameFilter)
        } catch (ex: Exception) {
        }

        binding.edtName.setEditTextInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)

        // The handler updates isNameFilled and the button on each edit, after the initial call
        // above.
        binding.edtName.setOnTextChangeListener(NameTextChangeHandler(this@RtgsTransferSheet))
    }

    // Confirm is enabled only when the name and both citizenship fields are filled.
    fun updateConfirmButton() {
        val binding = _binding as FormImageBinding
        isNameFilled = binding.edtName.text.isNotBlank()
        binding.btnConfirm.isEnabled = listOf(binding.edtCitizenship, binding.edtCitizenshipStatus).all { it.text.isNotBlank() } && isNameFilled
    }

    override val sheet: RtgsTransferSheet get() = this
}
