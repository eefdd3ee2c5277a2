/*
 * Shows a titled bottom sheet that lists each MasterDataModel as a tappable row, and holds a
 * listener for the chosen item. setupContent fills in the title and wires the close icon to
 * ItemDismissClickListener. It then inflates one item_onboarding_sheet row per entry, with its
 * title text and a CalroRenItemClickListener bound to this sheet and that entry. The listener is
 * set by assigning the field or calling setListener before rows are tapped.
 */
package app.ui.sheet

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import api.model.MasterDataModel
import app.ui.binding.OnboardingSheetBinding
import com.elvera.mbanking.R

class CalroRenBottomSheet(
    private val title: String,
    private val data: List<MasterDataModel>
) : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, OnboardingSheetBinding>() {

    interface CalroRenItemListener {
        fun onItemClick(item: MasterDataModel)
    }

    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment
        get() = this

    override fun createBinding(): OnboardingSheetBinding =
        OnboardingSheetBinding.inflate(layoutInflater)

    @JvmField var listener: CalroRenItemListener? = null

    override fun setupContent() {
        binding.apply {
            titleText.text = title
            closeImage.setOnClickListener(
                ItemDismissClickListener(
                    this@CalroRenBottomSheet
                )
            )
            // Clearing first means a repeated setupContent rebuilds the list instead of appending
            // a second copy of the rows.
            listContainer.removeAllViews()
            data.forEach {
                // Inflated with the container as parent, for layout params, but not attached, so
                // addView below attaches each row exactly once.
                val optionView: View = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_onboarding_sheet, listContainer, false)
                optionView.findViewById<TextView>(R.id.tv_value).text = it.title
                optionView.setOnClickListener(CalroRenItemClickListener(this@CalroRenBottomSheet, it))
                listContainer.addView(optionView)
            }
        }
    }

    fun setListener(onCalroRenItemClickListener: CalroRenItemListener) {
        this.listener = onCalroRenItemClickListener
    }
}
