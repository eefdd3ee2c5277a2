/*
 * Shows a titled bottom sheet of MasterDataModel rows and reports to a SelectionListener.
 * setupContent applies the style, removes the outside-tap handler and wires the close icon to
 * listener.onClose. It then inflates one item_onboarding_sheet row per option, with its title and
 * a DataSelectClickListener bound to this sheet and that option. The constructor values are
 * mutable vars, read each time setupContent runs.
 */
package app.ui.sheet

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.format.setClickListener
import api.model.MasterDataModel
import app.ui.binding.OnboardingSheetBinding
import com.elvera.mbanking.R

class SelectionBottomSheet(
    var title: String,
    var options: List<MasterDataModel>,
    var listener: SelectionListener
) : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, OnboardingSheetBinding>() {

    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment
        get() = this

    override fun createBinding(): OnboardingSheetBinding =
        OnboardingSheetBinding.inflate(layoutInflater)

    interface SelectionListener {
        fun onOptionSelected(option: MasterDataModel)
        fun onClose()
    }


    override fun setupContent() {
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)
            ?.setOnClickListener(null) // user cannot dismiss by touching outside
        binding.run {
            // The close icon only calls onClose and does not dismiss here, so closing the sheet is
            // left to the listener.
            closeImage.setClickListener {
                listener.onClose()
            }
            titleText.text = title
            // The container is cleared first, so a repeated setup replaces the rows; an empty
            // options list leaves it empty.
            listContainer.removeAllViews()
            options.forEach {
                val optionView: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_onboarding_sheet, listContainer, false)
                // The !! makes a row layout without tv_value fail at once with a
                // NullPointerException.
                optionView.findViewById<TextView>(R.id.tv_value)!!.text = it.title
                optionView.setOnClickListener(
                    DataSelectClickListener(this@SelectionBottomSheet, it)
                )
                listContainer.addView(optionView)
            }
        }
    }
}
