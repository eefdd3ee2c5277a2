/*
 * Opens a cancelable country picker dialog on FormDeleteAccountActivity when a view is clicked.
 * Each click makes a new builder, inflater, inflated layout and dialog and stores them in the
 * activity's fields. Country choices go to DeleteAccountCountrySelectListener.
 */
package app.deleteaccount.ui

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.elvera.mbanking.R
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity
import `in`.melverio.countrypicker.custom.CountryPickerView

class CountryPickerHandler(private val activity: FormDeleteAccountActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {

        activity.apply {
            activity.dialogBuilder = AlertDialog.Builder(activity)
            val pickerInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            activity.inflater = pickerInflater
            val pickerView = pickerInflater.inflate(R.layout.country_picker, null)
            activity.view = pickerView

            activity.dialogBuilder?.setView(pickerView)
            activity.dialogBuilder?.setCancelable(true)

            // The inflated layout must hold countryPickerView as a CountryPickerView, or the cast
            // throws.
            val countryPicker =
                activity.view?.findViewById<View>(R.id.countryPickerView) as CountryPickerView

            val countryListener = DeleteAccountCountrySelectListener(activity)
            countryPicker.setCountrySelectListener(countryListener)

            val dialog = activity.dialogBuilder?.create()
            activity.alertDialog = dialog
            // A transparent window background lets the inflated layout supply the visible
            // background.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            activity.alertDialog?.show()
        }

    }
}
