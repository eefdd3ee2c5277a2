@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.database.Cursor
import android.provider.ContactsContract
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.ui.sheet.PhoneNumberSheet
import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText

/**
 * Fills [editText] with the phone number of the contact at the cursor's row, in the national
 * form. A contact with several different numbers gets a sheet to choose one; a contact without a
 * number clears the field.
 */
fun pickPhoneFromContacts(
    activity: AppCompatActivity,
    cursor: Cursor,
    editText: MNCNewEditText,
    fragmentManager: FragmentManager
) {
    val contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
    val hasNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER))
    if (hasNumber?.toIntOrNull() != 1) {
        editText.setText("")
        return
    }
    val phones = activity.contentResolver.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        null,
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
        arrayOf(contactId),
        null
    ) ?: return
    val numbers = mutableListOf<String>()
    phones.use {
        while (it.moveToNext()) {
            val number = AppHelper.processPhoneNumberFromContact(
                it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)),
                activity.getString(R.string.indonesia_phone_prefix),
                activity.getString(R.string.zero_number)
            )
            if (numbers.none { known -> known.equals(number, ignoreCase = true) }) numbers.add(number)
        }
    }
    if (numbers.isEmpty()) {
        editText.setText("")
        return
    }
    if (numbers.size == 1) {
        editText.setText(numbers[0])
        editText.setEditTextSelection(numbers[0].length)
        return
    }
    lateinit var sheet: PhoneNumberSheet
    sheet = PhoneNumberSheet(editText.getText(), numbers, object : PhoneNumberSheet.PhoneNumberListener {
        override fun onPhoneNumberChosen(phoneNumber: String) {
            editText.setText(phoneNumber)
            editText.setEditTextSelection(phoneNumber.length)
            sheet.dismiss()
        }

        override fun onClose() {
            sheet.dismiss()
        }
    })
    sheet.show(fragmentManager, sheet.tag)
}
