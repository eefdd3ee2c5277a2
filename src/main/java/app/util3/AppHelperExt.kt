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

// Kotlin forms of the AppHelper helpers, as extensions or top-level functions.

fun Throwable.recordException() = AppHelper.recordException(this)

@JvmName("recordThrowable")
fun recordException(th: Throwable) = AppHelper.recordException(th)

fun logException(th: Throwable) = AppHelper.recordException(th)

fun Throwable.toAppHandledException() = AppHelper.recordException(this)

val String?.isNotEmptyString: Boolean
    get() = AppHelper.isNotEmptyString(this)

fun String?.isNotEmptyString(): Boolean = AppHelper.isNotEmptyString(this)

fun String?.filterInput(type: String): String = AppHelper.filterInput(this, type)

fun String?.firstPart(): String = AppHelper.firstPart(this)

fun String?.pickPart(language: String): String = AppHelper.pickPart(this, language)

fun getMasterDataString(value: String?, language: String): String = AppHelper.pickPart(value, language)

fun String?.formatCardNumber(): String? = AppHelper.formatCardNumber(this)

fun String?.maskCardNumber(): String = AppHelper.maskCardNumber(this)

fun String?.maskName(): String = AppHelper.maskName(this)

fun String?.formatRupiahPrefixed(): String = AppHelper.formatRupiahPrefixed(this)

@JvmName("formatRupiahPrefixedOf")
fun formatRupiahPrefixed(value: String?): String = AppHelper.formatRupiahPrefixed(value)

fun String?.rupiahPrefixed(): String = AppHelper.formatRupiahPrefixed(this)

fun String?.reformatDate(fromFormat: String, toFormat: String): String = AppHelper.reformatDate(this, fromFormat, toFormat)

fun processPhoneNumberFromContact(number: String, prefix: String, zero: String): String =
    AppHelper.formatPhoneWithPrefix(number, prefix, zero)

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
