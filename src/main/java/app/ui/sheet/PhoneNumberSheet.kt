/*
 * Lets the user pick one of several phone numbers and highlights the current one. setupContent
 * inflates one list_phone_number row per entry into layoutInner. Each row gets an
 * ItemSelectClickListener that holds this sheet and that row's number. Both the close icon and any
 * dismissal call PhoneNumberListener.onClose.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elvera.mbanking.databinding.InnerImageBinding
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R

class PhoneNumberSheet(
    private var phoneNumber: String,
    private var value: List<String>,
    var listener: PhoneNumberListener,
) : BaseSheetFragment<PhoneNumberSheet, androidx.viewbinding.ViewBinding>() {

    interface PhoneNumberListener {
        fun onPhoneNumberChosen(phoneNumber: String)
        fun onClose()
    }

    override val sheet: PhoneNumberSheet get() = this
    override fun createBinding(): androidx.viewbinding.ViewBinding = InnerImageBinding.inflate(layoutInflater)

    override fun setupContent() {
        with(binding as InnerImageBinding) {

            imageView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    // This only notifies the listener; it does not dismiss the sheet itself.
                    listener.onClose()
                }
            })

            // Clearing first keeps rows from doubling if setupContent runs again on the same
            // layout.
            layoutInner.removeAllViews()
            value.forEach { item ->
                val view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.list_phone_number,layoutInner, false)
                view.findViewById<TextView>(R.id.txtNoHp).text = item
                val mainLayout = view.findViewById<LinearLayout>(R.id.linearNoHP)
                // An empty phoneNumber never highlights a row. Every entry in value that equals
                // phoneNumber is highlighted, duplicates included.
                if (phoneNumber != "" && item == phoneNumber) {
                    mainLayout.background = androidx.core.content.ContextCompat.getDrawable(mainLayout.context, R.drawable.background_rounded_yellow_no_fill)
                }
                view.setOnClickListener(ItemSelectClickListener(this@PhoneNumberSheet,item))
                layoutInner.addView(view)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the click listener on the touch_outside view, so a tap outside the sheet is no
        // longer handled by it.
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.setOnClickListener(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, so a listener that dismisses the sheet from onClose after
        // the close icon receives onClose twice.
        listener.onClose()
    }
}
