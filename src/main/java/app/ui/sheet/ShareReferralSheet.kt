/*
 * Shows a bottom sheet for sharing a referral code. One row copies the code to the clipboard and
 * shows a toast, another opens the system share chooser with the message text, and the icon only
 * closes the sheet. Each action dismisses the sheet afterwards.
 */
package app.ui.sheet

import android.content.Intent
import com.elvera.mbanking.databinding.ConstraintIconBinding
import app.util3.AppHelper
import app.format.copyToClipboard
import app.format.showToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShareReferralSheet(
    private val codeReferral: String,
    private val url: String,
    private val message: String
) : BaseSheetFragment<ShareReferralSheet, ConstraintIconBinding>() {
    val helper by lazy { AppHelper() }

    override val sheet: ShareReferralSheet get() = this

    override fun createBinding(): ConstraintIconBinding {
        return ConstraintIconBinding.inflate(layoutInflater)
    }

    override fun setupContent() {
        binding.apply {
            iconImage.setOnClickListener { dismiss() }

            // Copies the code and shows the toast before dismissing, while requireContext and
            // the sheet's content (which lives in its dialog) are still there.
            dividerTop.setOnClickListener {
                requireContext().copyToClipboard(codeReferral)
                binding.root.showToast("Kode berhasil disalin")
                dismiss()
            }

            dividerBottom.setOnClickListener {
                // The chooser is started before dismissing, while the fragment is still attached
                // for startActivity.
                startActivity(
                    Intent.createChooser(Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, buildShareText())
                    }, "Bagikan via")
                )
                dismiss()
            }
        }
    }

    /**
     * Removes every "$" from the message, then replaces each "linkPage", in any letter case, with
     * url. For example, "Use $CODE at LinkPage" becomes "Use CODE at " followed by url.
     */
    fun buildShareText(): String {
        return buildString {
            append(
                message
                    .replace("$", "")
                    .replace("linkPage", url, ignoreCase = true)
            )
        }
    }
}
