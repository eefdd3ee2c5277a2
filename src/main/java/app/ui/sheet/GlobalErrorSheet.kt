/*
 * Shows a non-cancelable error bottom sheet whose title, detail, button text and icon come from
 * the secondary constructor; the no-argument constructor leaves empty texts and the broken-heart
 * icon. The OK button calls the close listener and then dismisses, and a cancel also calls the
 * listener. show adds the fragment in its own committed transaction instead of using the base
 * implementation.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.ui.binding.ErrorDialogBinding
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R

class GlobalErrorSheet() : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, ViewBinding>() {

    interface CloseListener {
        fun onClose()
    }

    private var title: String = ""
    private var detail: String = ""
    private var buttonText: String = ""
    private var iconRes: Int = R.drawable.icon_error_broken_heart
    /**
     * Only the secondary constructor sets it; it must be assigned before the button is clicked or
     * the sheet cancelled, or reading it throws.
     */
    lateinit var listener: CloseListener

    constructor(
        titleError: String,
        detail: String,
        textButton: String,
        iconRes: Int,
        listener: CloseListener
    ) : this() {
        this.title = titleError
        this.detail = detail
        this.buttonText = textButton
        this.iconRes = iconRes
        this.listener = listener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Added with a tag and no container view, so the sheet appears once the committed
        // transaction runs.
        manager.beginTransaction().add(this, tag).commit()
    }

    /**
     * Inflated without a parent, so the layout's root layout parameters are not applied.
     */
    override fun createBinding(): ViewBinding {
        return ErrorDialogBinding.bind(
            layoutInflater.inflate(
                R.layout.bottom_sheet_error_global,
                null,
                false
            )
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        listener.onClose()
    }

    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment
        get() = this

    override fun setupContent() {
        bottomSheet.setCancelable(false)
        binding.run {
            this as ErrorDialogBinding
            okButton.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    // The listener is told first, then the sheet closes.
                    listener.onClose()
                    bottomSheet.dismiss()
                }
            })
            // An empty title dismisses the sheet, but the binding below still runs because nothing
            // returns here.
            if (title == "") {
                bottomSheet.dismiss()
            }
            okButton.text = buttonText
            titleText.text = title
            detailText.text = detail
            errorImage.setImageResource(iconRes)
            // The wrong-PIN and wrong-passcode titles replace the supplied button text with the
            // try-again string.
            if (title == getString(R.string.wrong_pin) || title == getString(R.string.wrong_passcode)) {
                okButton.text = getString(R.string.try_again)
            }
        }

    }
}
