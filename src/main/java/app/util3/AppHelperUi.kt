package app.util3

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ocr.handler.OnboardingView
import app.ui.sheet.DatePickerDialogFragment
import app.ui.sheet.DatePickerSheet
import com.elvera.mbanking.customview.MNCNewEditText
import com.google.android.gms.location.FusedLocationProviderClient
import java.text.SimpleDateFormat
import java.util.Calendar

// AppHelper helpers that open screens: the onboarding location step and the date pickers.

/**
 * Answer to the location permission request: with it granted, the last known location is sent
 * with the device info; otherwise the device info goes without a location, as when the lookup
 * fails.
 */
fun sendLocationInfo(
    client: FusedLocationProviderClient,
    kpPresenter: OnboardingView,
    context: Context,
    nik: String,
    result: Map<String, Boolean>
) {
    if (result.values.any { it }) {
        client.lastLocation
            .addOnSuccessListener(LocationSuccessListener(kpPresenter, context, nik))
            .addOnFailureListener(LocationFailureListener(kpPresenter, context, nik))
    } else {
        LocationFailureListener(kpPresenter, context, nik).onFailure(SecurityException("location permission denied"))
    }
}

/**
 * Calendar picker (DatePickerSheet) for a single date, written into [targetField] as
 * "dd MMMM yyyy". With [dateFromSystem] the earliest date is today. [fromLabelPicker] is not used
 * by this picker.
 */
fun showDatePickerPage(
    targetField: MNCNewEditText,
    dateFromSystem: Boolean,
    fromLabelPicker: Boolean,
    fragmentManager: FragmentManager,
    onPicked: () -> Unit
) {
    showCalendarPicker(targetField, "dd MMMM yyyy", dateFromSystem, fragmentManager, onPicked)
}

/** Calendar picker whose pick is written as month and year ("MMMM yyyy"). */
fun showMonthYearPicker(
    targetField: MNCNewEditText,
    restrictMinToToday: Boolean,
    fragmentManager: FragmentManager,
    onPicked: () -> Unit
) {
    showCalendarPicker(targetField, DateFormats.UNDIAN_AFTER_FORMAT, restrictMinToToday, fragmentManager, onPicked)
}

private fun showCalendarPicker(
    targetField: MNCNewEditText,
    pattern: String,
    fromToday: Boolean,
    fragmentManager: FragmentManager,
    onPicked: () -> Unit
) {
    val sheet = DatePickerSheet()
    sheet.arguments = Bundle().apply {
        putString("title_key", "")
        putString("sub_title_key", "")
        putLong("min_date_key", if (fromToday) System.currentTimeMillis() else 0L)
        putLong("max_date_key", 0L)
    }
    sheet.listeners.add(object : DatePickerSheet.DateSelectionListener {
        override fun onDateSelected(calendar: Calendar) {
            targetField.setText(SimpleDateFormat(pattern).format(calendar.time))
            onPicked()
        }

        override fun onCancel() = Unit
    })
    sheet.show(fragmentManager)
}

/**
 * Roller for the day of the month (1 to 28, DatePickerDialogFragment), written into
 * [targetField] as the number. [context] must be a FragmentActivity.
 */
fun showDateRollerPicker(targetField: MNCNewEditText, context: Context?, isRecurring: Boolean, restrictMinToToday: Boolean) {
    showRoller(targetField, context, "date") { day, _, _ -> day.toString() }
}

/** Roller for month and year, written into [targetField] as "MMMM yyyy". */
fun showMonthYearRollerPicker(targetField: MNCNewEditText, context: Context?) {
    showRoller(targetField, context, "monthyear") { _, month, year ->
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, 1)
        SimpleDateFormat(DateFormats.UNDIAN_AFTER_FORMAT).format(calendar.time)
    }
}

private fun showRoller(targetField: MNCNewEditText, context: Context?, key: String, toText: (Int, Int, Int) -> String) {
    val activity = context as? FragmentActivity ?: return
    val picker = DatePickerDialogFragment()
    picker.arguments = Bundle().apply {
        putString("KEY", key)
        putString("keyDateRepeat", "")
        putString("keyExpDate", "")
    }
    picker.listener = DatePickerDialogFragment.DateSetListener { day, month, year ->
        targetField.setText(toText(day, month, year))
    }
    picker.show(activity.supportFragmentManager, key)
}
