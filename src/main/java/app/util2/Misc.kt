@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast
import app.format.RegexInputFilter
import com.elvera.mbanking.R
import m.i.a.w.schedule.ScheduleType
import app.transfer.TransferOption
import app.util3.RealmHelper
import com.androidnetworking.error.ANError
import kotlin.jvm.internal.Ref

/** Stores [value] under [key] in the app's preference store. */
fun RealmHelper.saveHelperValue(key: String, value: String) {
    savePref(TransferOption(key, value))
}

/** [saveHelperValue] on [helper]. */
@JvmName("saveHelperValueTo")
fun saveHelperValue(helper: RealmHelper, key: String, value: String) = helper.saveHelperValue(key, value)

/** Calls [callback] with the new text after each change of the field. */
fun EditText.addAfterTextChangedListener(callback: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            callback(s?.toString() ?: "")
        }
    })
}

/** Adds a filter that lets only characters matching [regex] be typed, keeping the field's other filters. */
fun EditText.addInputFilter(regex: String) {
    // A new InputFilter array: the field's own may be typed narrower (e.g. LengthFilter[]) and refuse the regex filter.
    filters = arrayOf<InputFilter>(*filters, RegexInputFilter(regex))
}

/** Dismisses the dialog held by the reference when it is showing. */
fun Ref.ObjectRef<Dialog?>.dismissDialogIfShowing() {
    val dialog = element
    if (dialog != null && dialog.isShowing) dialog.dismiss()
}

/** A short plain toast. */
fun Context.showCustomToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** True for a request the server refused for the session (HTTP 401). */
fun Throwable.isUnauthorized(): Boolean = this is ANError && errorCode == 401

/** True for a request the server answered with a 4xx code. */
fun Throwable.isClientError(): Boolean = this is ANError && errorCode in 400..499

/** The schedule type a recurrence label stands for: the "recurring" label, else one time. */
fun CharSequence?.toRecurrenceType(context: Context): ScheduleType =
    if (this?.toString() == context.getString(R.string.recurring)) ScheduleType.RECURRING else ScheduleType.ONE_TIME

/** Opens the bank's WhatsApp chat with [number] (a wa.me link, so WhatsApp or the browser handles it). */
@JvmOverloads
fun Context.openWhatsAppWithDefault(number: String = getString(R.string.bank_whatsapp_number)) {
    startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://wa.me/$number")))
}
