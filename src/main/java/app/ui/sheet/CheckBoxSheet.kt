/*
 * Builds a non-cancelable checkbox list from the fragment arguments: one inflated row per string
 * in LIST_CHECK_BOX, pre-checked when the same string appears in LIST_CHECK_BOX_CHECK. Pre-checked
 * labels are collected into checkedItems and turn the button on, later toggles go to
 * CheckedItemListener, and the close icon and button go to CloseDialogClickListener and
 * OptionSelectClickListener.
 */
package app.ui.sheet

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.viewbinding.ViewBinding
import app.format.hide
import app.format.show
import com.elvera.mbanking.databinding.DetailRow2Binding as DetailRowBinding2
import com.elvera.mbanking.R

/**
 * Modul bottomsheet untuk pilihan checkbox
 */
class CheckBoxSheet : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, ViewBinding>() {

    /**
     * Receives the chosen labels as strings.
     */
    interface CheckedItemsListener {
        fun onItemsChecked(items: ArrayList<String>)
    }

    /**
     * Filled in row order with each pre-checked label; a label listed twice in the checked
     * argument is added twice.
     */
    @JvmField val checkedItems = ArrayList<String>()
    var listener: CheckedItemsListener? = null

    override fun createBinding(): ViewBinding = DetailRowBinding2.inflate(layoutInflater)

    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment
        get() = this

    override fun setupContent() {
        bottomSheet.setCancelable(false)
        // Arguments are read on each setup; a missing key gives null, which is handled like an
        // empty list.
        val tempCheckBoxList = arguments?.getStringArrayList(LIST_CHECK_BOX)
        val tempCheckBoxListCheck = arguments?.getStringArrayList(LIST_CHECK_BOX_CHECK)
        val title = arguments?.getString(TITLE)
        val subTitle = arguments?.getString(SUB_TITLE)

        (binding as DetailRowBinding2).textSubtitle.text = subTitle
        (binding as DetailRowBinding2).textTitle.text = title
        // With no labels no rows are added, and the button keeps the enabled state its layout
        // gives it.
        if (!tempCheckBoxList.isNullOrEmpty()) {
            tempCheckBoxList.forEachIndexed { index, listBeneficiaryStatus ->
                val view = LayoutInflater.from(context).inflate(
                    R.layout.item_list_check_box,
                    (binding as DetailRowBinding2).layoutRow,
                    false
                )
                // Both views are required; a row layout without one throws, naming the missing
                // resource.
                val checkBox = view.findViewById<CheckBox>(R.id.check_box)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.check_box))
                    )
                val line = view.findViewById<View>(R.id.layout_line)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.layout_line))
                    )
                // Only the last row hides its divider; with three labels, index 2 hides it and
                // indexes 0 and 1 show it.
                if (index == tempCheckBoxList.size - 1) {
                    line.hide()
                } else {
                    line.show()
                }
                checkBox.text = listBeneficiaryStatus
                if (!tempCheckBoxListCheck.isNullOrEmpty()) {
                    // Each checked label is compared with every row, so the order of the checked
                    // list does not matter.
                    tempCheckBoxListCheck.forEach { checkedBeneficiaryStatus ->
                        if (checkBox.text == checkedBeneficiaryStatus) {
                            // Checked before the change listener is attached below, so these
                            // pre-checks are not reported to CheckedItemListener.
                            checkBox.isChecked = true
                            checkedItems.add(checkedBeneficiaryStatus)
                            (binding as DetailRowBinding2).button.isEnabled =
                                checkedItems.isNotEmpty()
                        }
                    }
                }
                checkBox.setOnCheckedChangeListener(CheckedItemListener(this, listBeneficiaryStatus))

                (binding as DetailRowBinding2).layoutRow.addView(view)
            }
        }
        (binding as DetailRowBinding2).imageIcon.setOnClickListener(CloseDialogClickListener(this))

        (binding as DetailRowBinding2).button.setOnClickListener(OptionSelectClickListener(this))
    }

    companion object {
        /**
         * Argument keys for the labels, the pre-checked labels, the title and the subtitle.
         */
        const val LIST_CHECK_BOX = "List CheckBox"
        const val LIST_CHECK_BOX_CHECK = "List CheckBox Check"
        const val TITLE = "Title"
        const val SUB_TITLE = "Sub Title"
        const val DEFAULT_FLAG = 0
    }
}
