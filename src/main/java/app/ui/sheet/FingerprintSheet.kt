/*
 * Shows a non-cancelable bottom sheet whose icon, title, detail text and button label all come
 * from the caller. The only way out is a tap on relativeLayout, handled through
 * DebouncedClickListener. That handler calls FingerprintCloseListener.onClose and then dismisses.
 */
package app.ui.sheet

import android.view.View
import com.elvera.mbanking.databinding.LinearRelativeBinding
import app.util3.DebouncedClickListener

class FingerprintSheet(private var title : String, private var detail : String, private var textButton : String, private var iconRes : Int, private var listener : FingerprintCloseListener) : BaseSheetFragment<FingerprintSheet, androidx.viewbinding.ViewBinding>(){
    override val sheet: FingerprintSheet get() = this

    override fun createBinding(): androidx.viewbinding.ViewBinding = LinearRelativeBinding.inflate(layoutInflater)

    override fun setupContent() {
        bottomSheet.setCancelable(false)
        with(binding as LinearRelativeBinding){
            relativeLayout.setOnClickListener(object : DebouncedClickListener(){
                override fun onSafeClick(v: View?) {
                    // onClose runs while the sheet is still showing, before dismiss.
                    listener.onClose()
                    bottomSheet.dismiss()
                }
            })
            secondTextView.text = textButton
            thirdTextView.text = title
            textView.text = detail
            imageView.setImageResource(iconRes)
        }
    }

    interface FingerprintCloseListener{
        fun onClose()
    }
}
