/*
 * Shows a bottom sheet with an image, a title and a detail text, and passes the button press on to
 * the ErrorSheetListener. The sheet does not dismiss itself on that press.
 */
package app.ui.sheet

import android.view.View
import com.elvera.mbanking.databinding.LinearImageBinding
import app.util3.DebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ErrorSheet(
    private val titleError: String,
    private val detail: String,
    private val imageResId: Int,
    private val listener: ErrorSheetListener,
    private val cancelable: Boolean? = false
) : BaseSheetFragment<ErrorSheet, LinearImageBinding>() {

    interface ErrorSheetListener {
        fun onClose()
    }

    override val sheet: ErrorSheet get() {
        return this
    }

    override fun createBinding(): LinearImageBinding {
        return LinearImageBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, when the dialog exists; a null cancelable counts as false.
        dialog?.setCancelable(cancelable ?: false)
    }

    override fun setupContent() {
        binding.button.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                listener.onClose()
            }
        })

        binding.secondTextView.text = titleError
        binding.textView.text = detail
        binding.imageView.setImageResource(imageResId)
    }
}
