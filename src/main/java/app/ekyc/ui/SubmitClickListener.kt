/*
 * Debounced submit handler for the referral screen. It first saves the phone, email and referral
 * inputs into the owner's formState bundle. It then shows an error sheet when the referral code
 * and the phone prefix fail a fixed rule, or otherwise calls registerUser and turns on loading.
 */
package app.ekyc.ui

import android.os.Bundle
import android.view.View
import app.ui.sheet.ErrorSheet
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R
import java.util.Locale

// ==========================================
// COMPONENT: UI LISTENERS & CALLBACKS
// ==========================================

class SubmitClickListener(private val owner: ReferralCodeFragment) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("phone_number", owner.binding!!.phoneNumberInputLayout.getInputText())
        bundle.putString("email", owner.binding!!.emailInputLayout.getInputText())
        bundle.putString("referral", owner.binding!!.etRefCode.getText().toString())
        owner.formState = bundle
        val applicationContext = owner.requireContext()
        val result = AppHelper.formatPhoneNumberPrefix(applicationContext, owner.binding!!.phoneNumberInputLayout.getInputText())
        val referralCode = owner.binding!!.etRefCode.getText().toString()
        // The first five and the first six characters of the formatted number are checked against
        // the fixed prefix lists in the condition below.
        val limitedUSSD = result.substring(0, 5)
        val ussd = result.substring(0, 6)
        // Locale.ROOT avoids locale-specific case rules; for example, xlaxiata9 becomes XLAXIATA9,
        // which contains the fixed marker string.
        val finalReferralCode = referralCode.uppercase(Locale.ROOT)
        if (finalReferralCode.contains("XLAXIATA") && !limitedUSSD.equals("62859", true) && !limitedUSSD.equals("62817", true) && !limitedUSSD.equals("62818", true) && !limitedUSSD.equals("62819", true) && !limitedUSSD.equals("62877", true) && !limitedUSSD.equals("62878", true) && !limitedUSSD.equals("62838", true) && !limitedUSSD.equals("62831", true) && !ussd.equals("628591", true) && !ussd.equals("628598", true)) {
            owner.bottomSheetError = ErrorSheet(owner.getString(R.string.oops_sorry), owner.getString(R.string.provider_didnt_match), R.drawable.group_12, BottomSheetCloseListener(owner))
            // When the owner has no activity, the elvis return exits without showing the sheet.
            owner.bottomSheetError.show(owner.activity?.supportFragmentManager ?: return, owner.bottomSheetError.sheetTag)
        } else {
            // registerUser gets the formatted number but the referral text as typed, not the
            // uppercased copy.
            owner.getPresenter().registerUser(result, owner.binding!!.emailInputLayout.getInputText(), owner.binding!!.etRefCode.getText().toString(), "")
            owner.setLoading(true)
        }
    }
}
