/*
 * Opens a country picker dialog on click. It builds an AlertDialog from the country_picker layout
 * and stores the builder, inflater, root view and dialog on the RegisterActivity. It also attaches
 * a CountrySelectListener that receives the activity. Each click builds a fresh dialog and
 * overwrites those references.
 */
package app.activation.callbacks

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import app.util.AppUtils
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.view.activation.RegisterActivity
import `in`.melverio.countrypicker.custom.CountryPickerView

/**
 * Handles clicks on the country picker button. Opens a dialog with a country list.
 */
class CountryPickerClick(private val activity: RegisterActivity) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        activity.dialogBuilder = AlertDialog.Builder(activity)
        activity.dialogInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent because the view is handed to the dialog builder as its content.
        activity.rootView = activity.dialogInflater.inflate(R.layout.country_picker, null)
        activity.dialogBuilder?.setView(activity.rootView)
        activity.dialogBuilder?.setCancelable(true)
        val countryPickerView = activity.rootView?.findViewById<View>(R.id.countryPickerView) as CountryPickerView
        countryPickerView.setCountrySelectListener(CountrySelectListener(activity))
        val dialog = activity.dialogBuilder?.create()
        activity.dialog = dialog!!
        // The window background is made transparent before show(), so the layout's own background
        // is what appears.
        dialog?.window?.let { AppUtils.setWindowBackground(Color.TRANSPARENT, it) }
        activity.dialog?.show()
    }
}
