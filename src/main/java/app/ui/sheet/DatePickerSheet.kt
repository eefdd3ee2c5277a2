/*
 * Shows a DatePicker in a bottom sheet and keeps the picked day in one Calendar that starts at the
 * current time. setupContent reads the texts and optional date bounds from the arguments, limits
 * the picker and copies every date change into that Calendar. The same Calendar object is then
 * handed to the listener on closeButton, while iconImage gets a listener built only from the
 * sheet.
 */
package app.ui.sheet

import android.os.Build
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DatePickerBinding
import com.elvera.mbanking.R
import java.util.Calendar

class DatePickerSheet : BaseSheetFragment<DatePickerSheet, DatePickerBinding>() {
    private var minDate = 0L
    private var maxDate = 0L
    /**
     * Being a HashSet, it keeps a single entry when the same listener is added twice.
     */
    @JvmField val listeners = hashSetOf<DateSelectionListener>()
    companion object {}

    override fun createBinding(): DatePickerBinding {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_date_picker_spinner, null, false)
        // missingId is set before each lookup, so the exception names the first view that is not
        // found.
        var missingId = R.id.btn_select
        val btnSelect = view.findViewById<Button>(R.id.btn_select)
        if (btnSelect != null) {
            missingId = R.id.date_picker
            val datePicker = view.findViewById<DatePicker>(R.id.date_picker)
            if (datePicker != null) {
                missingId = R.id.iv_close
                val ivClose = view.findViewById<ImageView>(R.id.iv_close)
                if (ivClose != null) {
                    missingId = R.id.tv_sub_title
                    val tvSubTitle = view.findViewById<TextView>(R.id.tv_sub_title)
                    if (tvSubTitle != null) {
                        missingId = R.id.tv_title
                        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                        if (tvTitle != null) {
                            return DatePickerBinding(view as ConstraintLayout, btnSelect, datePicker, ivClose, tvSubTitle, tvTitle)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupContent() {
        with(binding) {
            arguments?.let { args ->
                messageText.text = args.getString("title_key").toString()
                titleText.text = args.getString("sub_title_key").toString()
                // getLong returns 0 for an absent key, and 0 is treated below as no bound.
                minDate = args.getLong("min_date_key")
                maxDate = args.getLong("max_date_key")
            }

            val current = Calendar.getInstance()
            current.timeInMillis = System.currentTimeMillis()

            val currentDate = current.get(Calendar.DATE)
            val currentMonth = current.get(Calendar.MONTH)
            val currentYear = current.get(Calendar.YEAR)

            // Comparing the text with "0" is the same as comparing the value with 0L, so a bound
            // is applied only when one was passed.
            if (minDate.toString() != "0") datePicker.minDate = minDate
            if (maxDate.toString() != "0") datePicker.maxDate = maxDate

            // setOnDateChangedListener exists only from API 26; older versions register the same
            // update through init, which also shows today's date.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.datePicker.setOnDateChangedListener { view, year, month, dayOfMonth ->
                    current[Calendar.YEAR] = year
                    // DatePicker and Calendar both count months from 0, so March arrives as 2 and
                    // is stored unchanged; the time of day stays as it was when the sheet opened.
                    current[Calendar.MONTH] = month
                    current[Calendar.DATE] = dayOfMonth
                }
            } else {
                binding.datePicker.init(currentYear, currentMonth, currentDate) { view, year, month, dayOfMonth ->
                    current[Calendar.YEAR] = year
                    current[Calendar.MONTH] = month
                    current[Calendar.DATE] = dayOfMonth
                }
            }

            binding.iconImage.setOnClickListener(CallbackBroadcastClickListener(this@DatePickerSheet))
            // Receives the same Calendar object that the date listener mutates, not a copy.
            binding.closeButton.setOnClickListener(CalendarBroadcastClickListener(this@DatePickerSheet, current))
        }
    }

    override val sheet: DatePickerSheet get() = this

    interface DateSelectionListener {
        fun onDateSelected(calendar: Calendar)
        fun onCancel()
    }
}
