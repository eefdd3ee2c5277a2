/*
 * Opens, on click, a bottom sheet with a header and a pension-number input. It stores the sheet in
 * the landing fragment's bottomSheetInputWithHeader and then attaches a CardNumberListener through
 * that same field, so the assignment has to come first.
 */
package app.ekyc.taspen.otp

import android.view.View
import app.ui.sheet.InputWithHeaderSheet
import com.elvera.mbanking.R

internal class PensionInputSheetOpener(private val fragment: TaspenLandingFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        // The value returned by show() is cast to InputWithHeaderSheet, and any other return type
        // would throw ClassCastException.
        fragment.bottomSheetInputWithHeader =
            InputWithHeaderSheet.newInstance(
                fragment.getString(R.string.pension_identity_card_number),
                fragment.getString(R.string.make_sure_data_based_on_karib),
                fragment.getString(R.string.use_data_based_on_karib),
                fragment.getString(R.string.pension_number),
                fragment.getString(R.string.input_pension_number),
                fragment.getString(R.string.save)
            )
                .show(fragment.parentFragmentManager) as InputWithHeaderSheet
        fragment.bottomSheetInputWithHeader.setOnItemListener(
            CardNumberListener(
                fragment
            )
        )
    }

}
