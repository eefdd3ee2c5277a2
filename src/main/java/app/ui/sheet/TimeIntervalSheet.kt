/*
 * Lists time strings in a two-column grid and passes the tapped time or a close tap to `listener`.
 * `setTimeOptions` may be called before or after the view is built. Before, it only fills
 * `timeOptions`, which `setupContent` hands to the adapter. After, it also tells the existing
 * adapter to redraw. `selectedTime` goes to the adapter so it can mark the current choice.
 */
package app.ui.sheet

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.format.setClickListener
import app.ui.adapter.TimeIntervalAdapter
import com.elvera.mbanking.databinding.BottomSheetPickTimeIntervalBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvera.mbanking.R

class TimeIntervalSheet(private val selectedTime:String,
    private val listener:TimeListener) : BaseSheetFragment<TimeIntervalSheet, BottomSheetPickTimeIntervalBinding>() {

    interface TimeListener {
        fun onTimeSelected(time:String)
        fun onClose()
    }

    override fun createBinding() =
        BottomSheetPickTimeIntervalBinding.inflate(layoutInflater)

    override val sheet: TimeIntervalSheet get() = this

    /**
     * Filled in place by `setTimeOptions`. The list object is never replaced, and this same object
     * is passed to the adapter.
     */
    private val timeOptions = ArrayList<String>()

    /** Replaces the listed times, e.g. once the caller has built them for the chosen date. */
    fun setTimeOptions(options: List<String>) {
        timeOptions.clear()
        timeOptions.addAll(options)
        // The safe call matters because the adapter does not exist until `setupContent` runs.
        timeAdapter?.notifyDataSetChanged()
    }

    /**
     * Stays null until `setupContent` builds the adapter.
     */
    private var timeAdapter:TimeIntervalAdapter?=null

    override fun setupContent() {
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
        // Keeps taps outside the sheet from dismissing it
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.setOnClickListener(null)

        with(binding) {
            imgClose.setClickListener {
                listener.onClose()
            }

            // Taps on a time are relayed straight to the sheet's listener. The sheet does not
            // dismiss itself.
            timeAdapter = TimeIntervalAdapter(selectedTime,timeOptions,
                listener = object : TimeIntervalAdapter.TimeIntervalListener {
                    override fun onTimeSelected(time: String) {
                        listener.onTimeSelected(time)
                    }
                }
            )

            with(rvTime) {
                setHasFixedSize(false)
                // A span count of 2 lays options out in pairs. For example, 5 times fill 3 rows,
                // with the last row holding one item.
                layoutManager = GridLayoutManager(this@TimeIntervalSheet.context, 2)
                adapter = timeAdapter
            }
        }
    }
}
