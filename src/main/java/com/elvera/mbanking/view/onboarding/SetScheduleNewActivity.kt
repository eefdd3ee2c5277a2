/*
 * Lets the user pick a video-call date and time slot and enables the next step only when both are
 * set. The date sheet reports picks through onDateSelected, which stores year, month and day,
 * clears any earlier time and redraws the date field. The time field and the next button are wired
 * to helper listeners that receive this activity. selectedYear and selectedTime form the shared
 * state that updateNextButton reads, so changes to them are followed by a call to it, and the
 * screen closes if calendar access is refused.
 */
package com.elvera.mbanking.view.onboarding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util2.applySavedLanguage
import app.util2.getSavedLanguage
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.ActivitySetScheduleNewBinding
import app.format.disable
import app.format.enable
import app.format.setClickListener
import app.ui.sheet.DatePickerSheet
import app.ui.sheet.TimeIntervalSheet
import app.onboarding.AddCalendarEventAction
import app.onboarding.IntervalTimePickedCallback
import app.onboarding.OpenIntervalPickerListener
import app.onboarding.ScheduleDatePickerListener
import com.elvera.mbanking.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SetScheduleNewActivity : BindingActivity<ActivitySetScheduleNewBinding>(),
    DatePickerSheet.DateSelectionListener {
    lateinit var bottomSheetDatePickerSpinner: DatePickerSheet
    lateinit var timeInputHelper: TimeIntervalSheet

    /**
     * Zero means no date has been chosen yet, which updateNextButton treats as empty;
     * selectedMonth keeps the 0-based value of Calendar.MONTH.
     */
    var selectedYear: Int = 0
    var selectedDay: Int = 0
    var selectedMonth: Int = 0

    /**
     * Empty until a time slot is chosen, and a new date empties it again.
     */
    var selectedTime = ""

    /**
     * Null when the picked date could not be parsed, otherwise set by onDateSelected.
     */
    var isFutureDate: Boolean? = null

    /**
     * Checks every entry in calendarPermissions, so holding only read or only write access still
     * returns false.
     */
    fun hasCalendarPermissions(): Boolean {
        return calendarPermissions.all { permission ->
            ContextCompat.checkSelfPermission(
                baseContext,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started and removed in onStop, so picks reach a visible screen
        // only; the sheet must already exist from setUpViews or the lateinit access throws.
        bottomSheetDatePickerSpinner.listeners.add(this)
    }

    override fun onStop() {
        bottomSheetDatePickerSpinner.listeners.remove(this)
        super.onStop()
    }

    override fun onDateSelected(calendar: Calendar) {
        val dateOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        val arrayOfMonths = arrayOf(
            getString(R.string.jan),
            getString(R.string.feb),
            getString(R.string.mar),
            getString(R.string.apr),
            getString(R.string.may),
            getString(R.string.jun),
            getString(R.string.jul),
            getString(R.string.aug),
            getString(R.string.sep),
            getString(R.string.oct),
            getString(R.string.nov),
            getString(R.string.dec)
        )
        // Calendar.MONTH is 0-based like the array index, so MONTH 0 picks the jan string in the
        // current language.
        val month = arrayOfMonths.asList()[calendar.get(Calendar.MONTH)]
        selectedYear = calendar.get(Calendar.YEAR)
        updateNextButton()
        selectedMonth = calendar.get(Calendar.MONTH)
        selectedDay = dateOfMonth
        val dateFormat = SimpleDateFormat(
            "dd-MM-yyyy",
        )
        // Rebuilds the date as text to drop the time of day; the month gets +1 because MM is
        // 1-based, so day 5 with MONTH 2 gives "5-3-" plus the year, parsed as midnight.
        val tempDate = StringBuilder().append(selectedDay).append('-')
            .append(selectedMonth + 1).append('-').append(selectedYear).toString()
        val date = dateFormat.parse(tempDate)
        var stringDate = ""
        if (date != null) {
            val dateDiff = date.time - Date().time
            // True when the gap is at least one whole day either way or the date lies ahead;
            // picking today at 10:00 gives about -10 hours, which divides to 0 and is not
            // positive, so false, while tomorrow is positive and true.
            isFutureDate =
                (dateDiff / (1000 * 60 * 60 * 24) != 0L || dateDiff > 0)
            // The saved language picks the locale for weekday and month names: English when it
            // equals "en" ignoring case, Indonesian otherwise.
            stringDate = if ("en".equals(getSavedLanguage(this), true)) {
                val dateFormatter = SimpleDateFormat(
                    "EEEE, dd MMMM yyyy",
                    Locale.ENGLISH
                )
                dateFormatter.format(date)
            } else {
                val dateFormatter = SimpleDateFormat(
                    "EEEE, dd MMMM yyyy",
                    Locale("in", "ID")
                )
                dateFormatter.format(date)
            }
        } else {
            isFutureDate = null
        }
        binding.tvDate.setText("$selectedDay $month $selectedYear")
        // A new date clears the chosen slot, so this second updateNextButton call leaves the
        // button disabled until a time is picked again.
        selectedTime = ""
        updateNextButton()
        binding.tvTime.setText(selectedTime)

        bottomSheetDatePickerSpinner.dismiss()
    }

    override fun createBinding() = ActivitySetScheduleNewBinding.inflate(layoutInflater)

    override fun setUpViews(savedInstanceState: Bundle?) {
        if (!hasCalendarPermissions()) {
            // Requesting calendar permissions; the screen closes if they are denied.
            ActivityCompat.requestPermissions(
                this@SetScheduleNewActivity,
                calendarPermissions,
                CALENDAR_PERMISSION_REQUEST_CODE
            )
        }

        val title = getString(R.string.video_call_date)
        val subTitle = getString(R.string.select_your_video_call_date)
        val minDate = Date().time
        bottomSheetDatePickerSpinner = DatePickerSheet().apply {
            arguments = Bundle().apply {
                putString("title_key", title)
                putString("sub_title_key", subTitle)
                putLong("min_date_key", minDate)
                putLong("max_date_key", 0L)
            }
        }

        timeInputHelper = TimeIntervalSheet(
            selectedTime,
            IntervalTimePickedCallback(this@SetScheduleNewActivity)
        )
        binding.tvDate.apply {
            setEditTextDrawableEnd(0)
        }
        binding.tvTime.setEditTextDrawableEnd(0)
    }

    /**
     * Needs both a non-empty time and a nonzero year; the early return keeps disable from running
     * after enable.
     */
    fun updateNextButton() {
        binding.apply {
            if (selectedTime.isNotEmpty() && selectedYear != 0) {
                btnNext.enable()
                return
            }
            btnNext.disable()
        }
    }

    override fun setUpListeners() {
        binding.apply {
            tvDate.setOnEditTextClickCallback(ScheduleDatePickerListener(this@SetScheduleNewActivity))
            tvTime.setOnEditTextClickCallback(OpenIntervalPickerListener(this@SetScheduleNewActivity))
            btnNext.setClickListener(
                action = AddCalendarEventAction(
                    this@SetScheduleNewActivity,
                    this
                )
            )
        }
    }

    override fun onCancel() {
        bottomSheetDatePickerSpinner.dismiss()
    }

    /**
     * Applies the saved language to the context so getString, including the month names, resolves
     * in that language.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.applySavedLanguage())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CALENDAR_PERMISSION_REQUEST_CODE -> {
                // Rechecks the current grants rather than reading grantResults, and finishes if
                // either permission is still missing.
                if (!hasCalendarPermissions()) {
                    finish()
                }
            }
        }
    }

    companion object {
        private const val CALENDAR_PERMISSION_REQUEST_CODE = 111

        @JvmField val calendarPermissions = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
    }
}
