/*
 * A bottom sheet listing time slots in a RecyclerView and forwarding the picked slot to
 * TimeListener. setupContent creates a TimeOnboardingAdapter over the timeOptions list with
 * selectedTime. setTimeOptions refills that same list and notifies the adapter once it exists.
 * Both close and selection are only reported to the listener; the sheet never dismisses itself.
 */
package app.ui.sheet

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.format.setClickListener
import app.ui.adapter.TimeOnboardingAdapter
import app.ui.binding.LinearRecyclerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvera.mbanking.R

class TimePickerSheet(
    private val selectedTime: String,
    private val listener: TimeListener
) : BaseSheetFragment<TimePickerSheet, ViewBinding>() {

    interface TimeListener {
        fun onClose()
        fun onTimeSelected(time: String)
    }

    private var timeAdapter: TimeOnboardingAdapter? = null
    private val timeOptions = ArrayList<String>()

    /** Replaces the listed times, e.g. once the caller has built them for the chosen date. */
    fun setTimeOptions(options: List<String>) {
        timeOptions.clear()
        timeOptions.addAll(options)
        timeAdapter?.notifyDataSetChanged()
    }

    override val sheet: TimePickerSheet get() = this

    /**
     * The three views are checked one by one, and a missing one raises NullPointerException naming
     * its resource; the root must be a LinearLayout or the cast throws.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_pick_time, null, false)
        val closeView = view.findViewById<ImageView>(R.id.img_close)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val titleView = view.findViewById<TextView>(R.id.tv_title)

        if (closeView == null) {
            val resourceName = view.resources.getResourceName(R.id.img_close)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.recycler_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        if (titleView == null) {
            val resourceName = view.resources.getResourceName(R.id.tv_title)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        return LinearRecyclerBinding(
            view as LinearLayout,
            closeView,
            recyclerView,
            titleView
        )
    }

    override fun setupContent() {
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.CustomBottomSheetDialogTheme
        )

        // Clearing the click listener on the bottom sheet's touch_outside view means a tap outside
        // the sheet no longer runs that view's click handler.
        val touchOutside = dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)
        touchOutside?.setOnClickListener(null)

        val sheetBinding = binding as LinearRecyclerBinding
        // Close only notifies the listener; dismissing is left to it.
        sheetBinding.image.setClickListener { listener.onClose() }

        sheetBinding.recyclerView.setHasFixedSize(false)
        // The adapter is given the initial selectedTime to mark, and each tap is passed straight
        // to the caller's listener.
        timeAdapter = TimeOnboardingAdapter(selectedTime, timeOptions, object : TimeOnboardingAdapter.TimeOnboardingListener {
            override fun onTimeSelected(time: String) {
                listener.onTimeSelected(time)
            }
        })
        sheetBinding.recyclerView.adapter = timeAdapter
    }
}
