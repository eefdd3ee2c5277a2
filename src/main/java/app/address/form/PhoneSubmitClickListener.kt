/*
 * Handles the contact form submit. It stores the raw inputs on the fragment, formats the phone
 * number, and checks the referral code against the leading digits of that number. A referral that
 * contains the checked text but comes with a non-matching prefix shows an ErrorSheet instead of
 * registering. Every other input goes to presenter.registerUser and turns on loading, and
 * ContactInfoFragment's callbacks turn it off again.
 */
package app.address.form

import android.os.Bundle
import android.view.View
import app.ui.sheet.ErrorSheet
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R
import java.util.Locale

class PhoneSubmitClickListener(
    private val fragment: ContactInfoFragment
) : DebouncedClickListener() {
    override fun onSafeClick(view: View?) {
        fragment.apply {
            // savedArgs is written before any check, so onStart restores even a rejected submit.
            savedArgs =
                Bundle().apply {
                    putString("phone_number", binding.phoneNumberInputLayout.getInputText())
                    putString("email", binding.emailInputLayout.getInputText())
                    putString("referral", binding.etRefCode.text.toString())
                }
            // The prefix checks and registerUser use this formatted value, while savedArgs keeps
            // the raw text.
            val phoneInputString =
                AppHelper.formatPhoneNumber(
                    requireContext(),
                    binding.phoneNumberInputLayout.getInputText()
                )
            val referralInputString = binding.etRefCode.text.toString()
            // Requires at least six characters of formatted number, since both substring calls
            // throw on anything shorter.
            val paddedPhoneNumberForFive = phoneInputString.substring(0, 5)
            val paddedPhoneNumber = phoneInputString.substring(0, 6)
            // Uppercasing makes the contains check ignore case, and the prefix checks ignore case
            // as well. Example: referral abcxlaxiata with number 62877123 registers because its
            // first five characters match 62877, while 62811123 with the same code shows the error
            // sheet.
            val refCodeCondition = referralInputString.uppercase(Locale.getDefault())

            // This referral code is only accepted together with a matching number prefix
            if (refCodeCondition.contains("XLAXIATA") &&
                !(
                    (
                        paddedPhoneNumberForFive.startsWith("62859", true) ||
                            paddedPhoneNumberForFive.startsWith("62817", true) ||
                            paddedPhoneNumberForFive.startsWith("62818", true) ||
                            paddedPhoneNumberForFive.startsWith("62819", true) ||
                            paddedPhoneNumberForFive.startsWith("62877", true) ||
                            paddedPhoneNumberForFive.startsWith("62878", true) ||
                            paddedPhoneNumberForFive.startsWith("62838", true) ||
                            paddedPhoneNumberForFive.startsWith("62831", true)
                        ) || (
                        (
                            paddedPhoneNumber.startsWith(
                                "628591",
                                true
                            ) ||
                                paddedPhoneNumber.startsWith("628598", true)
                            )
                        )
                )
            ) {
                // The sheet is kept in bottomSheetError, closes through
                // BottomSheetErrorCloseListener, and is shown only while an activity is attached.
                bottomSheetError =
                    ErrorSheet(
                        getString(R.string.oops_sorry),
                        getString(R.string.provider_didnt_match),
                        R.drawable.group_12,
                        BottomSheetErrorCloseListener(
                            fragment
                        )
                    )
                activity?.let {
                    bottomSheetError.show(
                        it.supportFragmentManager,
                        bottomSheetError.tag
                    )
                }
            } else {
                presenter.registerUser(
                    phoneInputString,
                    binding.emailInputLayout.getInputText(),
                    binding.etRefCode.text.toString()
                )
                fragment.setLoading(true)
            }
        }
    }
}
