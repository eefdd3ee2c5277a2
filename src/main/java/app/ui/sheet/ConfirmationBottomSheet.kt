/*
 * Shows a confirmation bottom sheet with a logo, two texts and two buttons, and reports which
 * button was pressed. The content values travel in the fragment's arguments bundle: the secondary
 * constructor writes them and setupContent reads them back. The two button callbacks live in
 * fields set afterwards. createBinding inflates the layout and builds a ConstraintButtonBinding by
 * hand; setupContent then fills it and wires each button to dismiss the sheet before calling its
 * listener.
 */
package app.ui.sheet

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.format.setClickListener
import app.ui.binding.ConstraintButtonBinding
import com.elvera.mbanking.R
import androidx.core.os.bundleOf

/**
 * The empty primary constructor lets the framework recreate the fragment; content then comes only
 * from the saved arguments.
 */
class ConfirmationBottomSheet() : BaseSheetFragment<ConfirmationBottomSheet, ConstraintButtonBinding>() {

    /**
     * The listener fields are not in the bundle, so a recreated sheet has none until they are set
     * again, and the ?. calls below then do nothing.
     */
    @JvmField var fillListener: FillListener? = null
    @JvmField var outlineListener: OutlineListener? = null

    constructor(
        logo: Int,
        title: String,
        subTitle: String,
        outlineButtonText: String,
        fillButtonText: String,
        cancelable: Boolean = false
    ) : this() {
        // Keeping the values in arguments means they are restored with the fragment instead of
        // being lost like plain constructor fields.
        this.arguments = bundleOf(
            "logo_arg_key" to logo,
            "title_arg_key" to title,
            "sub_title_arg_key" to subTitle,
            "outline_arg_key" to outlineButtonText,
            "fill_arg_key" to fillButtonText,
            "cancelable_arg_key" to cancelable
        )
    }

    override val sheet: ConfirmationBottomSheet
        get() = this

    // Inflates the confirmation layout and binds its views; fails naming the first missing view
    override fun createBinding(): ConstraintButtonBinding {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_confirmation, null, false)
        // missingId always holds the id about to be looked up, so when a lookup returns null the
        // nested checks fall through with that id. Example: if btn_positive is absent, missingId
        // is R.id.btn_positive when the throw below runs.
        var missingId = R.id.btn_negative
        val negativeButton = view.findViewById<Button>(R.id.btn_negative)
        if (negativeButton != null) {
            missingId = R.id.btn_positive
            val positiveButton = view.findViewById<Button>(R.id.btn_positive)
            if (positiveButton != null) {
                missingId = R.id.img_logo
                val logoImage = view.findViewById<AppCompatImageView>(R.id.img_logo)
                if (logoImage != null) {
                    missingId = R.id.tv_sub_title
                    val subTitleText = view.findViewById<TextView>(R.id.tv_sub_title)
                    if (subTitleText != null) {
                        missingId = R.id.tv_title
                        val titleText = view.findViewById<TextView>(R.id.tv_title)
                        if (titleText != null) {
                            return ConstraintButtonBinding(
                                view as ConstraintLayout,
                                negativeButton,
                                positiveButton,
                                logoImage,
                                subTitleText,
                                titleText
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupContent() {
        // A sheet built with the empty constructor has no arguments and keeps its default
        // cancelable state. A sheet built with the secondary constructor defaults to false, so the
        // back press and outside taps do not close it.
        arguments?.getBoolean("cancelable_arg_key")?.let { bottomSheet.setCancelable(it) }

        // Mapping used here: logo goes to closeImage, title to messageText, subtitle to titleText,
        // outline text to primaryButton and fill text to secondaryButton.
        arguments?.let { arg ->
            with(binding) {
                closeImage.setImageResource(arg.getInt("logo_arg_key"))
                messageText.text = arg.getString("title_arg_key")
                titleText.text = arg.getString("sub_title_arg_key")
                primaryButton.text = arg.getString("outline_arg_key")
                secondaryButton.text = arg.getString("fill_arg_key")
            }
        }

        // Each button dismisses the sheet before invoking its listener, so anything the listener
        // opens comes after this sheet starts closing.
        binding.primaryButton.setClickListener {
            bottomSheet.dismiss()
            outlineListener?.onOutline()
        }

        binding.secondaryButton.setClickListener {
            bottomSheet.dismiss()
            fillListener?.onFill()
        }
    }

    fun setFillListener(onButtonFillCallback: FillListener) {
        this.fillListener = onButtonFillCallback
    }

    fun setOutlineListener(onButtonOutlineCallback: OutlineListener) {
        this.outlineListener = onButtonOutlineCallback
    }

    fun interface FillListener {
        fun onFill()
    }

    fun interface OutlineListener {
        fun onOutline()
    }
}
