/*
 * Bottom sheet that lists one tappable row per string in value under a title. A close icon calls
 * listener.onClose. Each row's click goes to OptionSelectClickListener2 together with its item and
 * this sheet. onStart clears the click handler on the dialog's touch_outside view.
 */
package app.ui.sheet

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import app.ui.binding.OnboardingSheetBinding
import app.format.setClickListener

class ItemSelectionSheet(
    var title: String,
    var value: List<String>,
    var listener: ItemSelectionCallback,
) : BaseSheetFragment<ItemSelectionSheet, ViewBinding>() {

    override val sheet: ItemSelectionSheet
        get() = this

    override fun createBinding(): ViewBinding = OnboardingSheetBinding.inflate(layoutInflater)

    override fun setupContent() {
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
        (binding as OnboardingSheetBinding).apply {
            closeImage.setClickListener { listener.onClose() }
            titleText.text = title

            // Old rows are removed first, so running setup again does not duplicate the list.
            listContainer.removeAllViews()

            for (item in value) {
                val view =
                    LayoutInflater.from(requireContext()).inflate(R.layout.item_onboarding_sheet, listContainer, false)
                // The !! throws if the row layout has no tv_value view.
                view.findViewById<TextView>(R.id.tv_value)!!.text = item
                view.setOnClickListener(OptionSelectClickListener2(item, this@ItemSelectionSheet))
                listContainer.addView(view)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // With the click listener cleared, a tap outside the sheet no longer runs the dialog's
        // outside-tap handler.
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.run {
            setOnClickListener(null)
        }
    }

    interface ItemSelectionCallback {
        fun onItemSelected(item: String)

        fun onConfirm()

        fun onClose()
    }
}
