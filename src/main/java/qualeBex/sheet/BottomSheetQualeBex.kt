/*
 * A two-button bottom sheet whose image, title, body and button labels come from arguments set by
 * newInstance. The action enum decides which button confirms. With BUTTON_CANCEL the left button
 * dismisses and then calls the listener, while the right one only dismisses. With BUTTON_NEXT the
 * two roles swap. The listener is a plain field, not part of the arguments, so while it is unset
 * confirming only dismisses.
 */
package qualeBex.sheet

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.format.setClickListener
import com.elvera.mbanking.databinding.ButtonPairBinding
import app.ui.sheet.BaseSheetFragment

class BottomSheetQualeBex : BaseSheetFragment<BottomSheetQualeBex, ViewBinding>() {

    var listener: BottomSheetQualeBexListener? = null

    override val sheet: BottomSheetQualeBex
        get() = this

    override fun createBinding(): ViewBinding =
        ButtonPairBinding.inflate(layoutInflater)

    override fun setupContent() {
        val binding = binding as ButtonPairBinding
        val b = arguments
        // Without arguments nothing is filled in, and neither button gets a handler.
        if (b != null) {
            binding.imageView.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), b.getInt("IMAGE_KEY"))
            )
            binding.textSecond.text = b.getString("TITLE_KEY")
            binding.textFirst.text = b.getString("BODY_KEY")

            // If ENUM_KEY is missing, the cast of the null result to the enum throws.
            when (b.getSerializable("ENUM_KEY") as BottomSheetCcAction) {
                BottomSheetCcAction.BUTTON_CANCEL -> binding.run {
                    buttonFirst.text = b.getString("BUTTON_LEFT_KEY")
                    buttonFirst.setClickListener {
                        dismissSheet()
                        listener?.onConfirm()
                    }

                    buttonSecond.text = b.getString("BUTTON_RIGHT_KEY")
                    buttonSecond.setClickListener { dismissSheet() }
                }

                BottomSheetCcAction.BUTTON_NEXT -> binding.run {
                    buttonFirst.text = b.getString("BUTTON_LEFT_KEY")
                    buttonFirst.setClickListener { dismissSheet() }

                    buttonSecond.text = b.getString("BUTTON_RIGHT_KEY")
                    buttonSecond.setClickListener {
                        dismissSheet()
                        listener?.onConfirm()
                    }
                }
            }
        }
    }

    interface BottomSheetQualeBexListener {
        fun onConfirm()
    }


    enum class BottomSheetCcAction {
        BUTTON_CANCEL, BUTTON_NEXT
    }

    companion object {
        fun newInstance(
            action: BottomSheetCcAction,
            image: Int,
            title: String,
            body: String,
            textButtonLeft: String,
            textButtonRight: String,
        ): BottomSheetQualeBex {
            val fragment = BottomSheetQualeBex()
            // These keys must match the ones read in setupContent. The image value is a drawable
            // resource id, which is loaded through ContextCompat.
            fragment.arguments = bundleOf(
                "ENUM_KEY" to action,
                "IMAGE_KEY" to image,
                "TITLE_KEY" to title,
                "BODY_KEY" to body,
                "BUTTON_LEFT_KEY" to textButtonLeft,
                "BUTTON_RIGHT_KEY" to textButtonRight,
            )
            return fragment
        }
    }
}
