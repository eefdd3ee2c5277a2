/*
 * Shows a titled list of MasterDataModel rows, marks the one whose title matches selectedItemName
 * with a check icon, and reports picks and closing through a DataListListener. setupContent fills
 * in the title and subtitle, builds the rows through populateItems and routes the close icon to
 * listener.onClose. Each row gets a DataConfirmClickListener bound to this sheet and its item.
 * Because the constructor values are mutable vars, callers may change them and call populateItems
 * again.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.format.setClickListener
import api.model.MasterDataModel
import app.ui.binding.BottomSheetSourceAccountBinding
import com.elvera.mbanking.R

class DataListBottomSheet(
    var title: String,
    var subTitle: String,
    var selectedItemName: String,
    var items: List<MasterDataModel>,
    var listener: DataListListener
) : BaseSheetFragment<com.google.android.material.bottomsheet.BottomSheetDialogFragment, BottomSheetSourceAccountBinding>() {

    override val sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment
        get() = this

    override fun createBinding(): BottomSheetSourceAccountBinding =
        BottomSheetSourceAccountBinding.inflate(layoutInflater)

    override fun setupContent() {
        binding.apply {
            subtitle.text = subTitle
            this.title.text = this@DataListBottomSheet.title
        }
        populateItems()
        binding.imageSecond.setClickListener { listener.onClose() }
    }

    /**
     * Clears the container before inflating, so repeated calls replace the rows; an empty items
     * list leaves the container empty.
     */
    fun populateItems() {
        binding.container.removeAllViews()
        items.forEachIndexed { index, it ->
            val itemListView: View = LayoutInflater.from(context)
                .inflate(R.layout.item_data_lined, binding.container, false)
            // Only the first row makes first_divider visible; every other row keeps the layout's
            // own visibility for it.
            if (index == 0) itemListView.findViewById<View>(R.id.first_divider).visibility = View.VISIBLE
            itemListView.findViewById<TextView>(R.id.tv_value).text = it.title
            itemListView.findViewById<TextView>(R.id.tv_value).apply {
                // An empty selectedItemName marks no row. Otherwise every row whose title equals
                // it gets the check drawable at its end: selectedItemName "Savings" marks a
                // "Savings" row and leaves "Current" plain.
                if (!selectedItemName.isNullOrEmpty() && selectedItemName == it.title) setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_check_passcode_done, 0
                )
            }
            itemListView.setOnClickListener(
                DataConfirmClickListener(
                    this@DataListBottomSheet,
                    it
                )
            )
            binding.container.addView(itemListView)
        }
    }

    override fun onStart() {
        super.onStart()
        // Removing the click handler of the dialog's touch_outside view stops a tap outside the
        // sheet from dismissing it.
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.setOnClickListener(null)
    }

    /**
     * Any dismissal, by code or by the user, also reports onClose, so both the close icon and a
     * dismiss can reach onClose.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onClose()
    }

    interface DataListListener {
        fun onItemSelected(item: MasterDataModel)
        fun onClose()
    }
}
