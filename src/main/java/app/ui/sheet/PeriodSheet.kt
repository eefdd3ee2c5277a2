/*
 * Presents a non-cancelable bottom sheet of selectable periods. The title, subtitle, optional
 * information text, list and current selection are all read from the fragment arguments. Item
 * clicks go to a PeriodPickerCallback built with this sheet, while the close icon notifies
 * callback and dismisses the sheet.
 */
package app.ui.sheet

import androidx.viewbinding.ViewBinding
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.ui.adapter.PeriodListAdapter
import com.elvera.mbanking.databinding.BottomSheetPeriodBinding

class PeriodSheet : BaseSheetFragment<PeriodSheet, BottomSheetPeriodBinding>() {

    /**
     * Must be assigned before the close icon is tapped, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: PeriodSelectListener

    override val sheet: PeriodSheet
        get() = this@PeriodSheet

    override fun createBinding(): BottomSheetPeriodBinding = BottomSheetPeriodBinding.inflate(layoutInflater)
    interface PeriodSelectListener {
        fun onPeriodSelected(period: String)
        fun onCloseClicked()
    }

    override fun setupContent() {
        // With cancel disabled, back presses and outside taps do not close the sheet, so the close
        // icon is the exit this sheet itself provides.
        bottomSheet.setCancelable(false)
        with(binding as BottomSheetPeriodBinding) {

            arguments?.let { bundle ->

                tvTitle.text = bundle.getString("TITLE")
                tvSubTitle.text = bundle.getString("SUB TITLE")

                // Only an empty string hides the information row; any other value shows it.
                if (bundle.getString("INFORMATION") != "") {
                    rlInformation.show()
                    tvInformation.text = bundle.getString("INFORMATION")
                } else {
                    rlInformation.hide()
                }

                val period: String? = bundle.getString("Period")
                val list: ArrayList<String> = bundle.getStringArrayList("LIST PERIOD") ?: ArrayList()

                rvPeriod.apply {
                    adapter = PeriodListAdapter().apply {
                        periods.clear()
                        periods = list
                        onItemClickCallback = PeriodPickerCallback(this@PeriodSheet)
                        // Without a "Period" argument the selection is an empty string.
                        selectedPeriod = period?:""
                    }
                    setHasFixedSize(true)
                }

            }

            imgClose.setClickListener(isConsumed = true) {
                callback.onCloseClicked()
                dismissSheet()
            }
        }
    }
}
