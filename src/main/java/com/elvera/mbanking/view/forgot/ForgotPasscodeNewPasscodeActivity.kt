/*
 * Screen for choosing a new passcode in the forgot-passcode flow. Text watchers on the first and
 * confirmation fields are handed this activity and its binding. The companion helpers read the two
 * flags to enable or disable the submit button, and restyle rule labels as met or unmet. The back
 * icon and submit button delegate to separate click handlers, and setUpViews does nothing.
 */
package com.elvera.mbanking.view.forgot

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.PassCode4Binding as PassCodeBinding4
import app.format.disable
import app.format.enable
import app.format.setClickListener
import app.feature.forgot.ConfirmPasscodeWatcher
import app.feature.forgot.ContinueClickHandler
import app.feature.forgot.FinishClickHandler
import app.feature.forgot.PasscodeRulesWatcher
import com.elvera.mbanking.R

class ForgotPasscodeNewPasscodeActivity : BindingActivity<ViewBinding>() {

    /**
     * Both flags start false and are read by updateSubmitButton, so submit stays disabled until
     * each has been set true.
     */
    var isStrengthValid = false
    var isConfirmMatch = false
    /**
     * Accepts only letters and digits, at least eight of them, and requires at least one lowercase
     * letter, one uppercase letter and one digit: "Abcdefg1" matches, while "abcdefg1" (no
     * uppercase) and "Abcdef1" (seven characters) do not.
     */
    val passcodePattern = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}$")

    override fun createBinding(): ViewBinding {
        return PassCodeBinding4.inflate(
            layoutInflater
        )
    }

    override fun setUpListeners() {
        val binding = this.binding as PassCodeBinding4
        // Each of these matches any non-empty string with at least one character of its class
        // somewhere in it, so every rule can be checked on its own.
        val upperRegex = Regex("^(?=.*[A-Z]).+$")
        val lowerRegex = Regex("^(?=.*[a-z]).+$")
        val numberRegex = Regex("^(?=.*\\d).+$")
        val symbol = Regex("[^a-zA-Z0-9]")
        binding.firstPassCodeField.setOnTextChangeListener(
            PasscodeRulesWatcher(
                this@ForgotPasscodeNewPasscodeActivity,
                binding,
                numberRegex,
                lowerRegex,
                upperRegex
            )
        )
        binding.secondPassCodeField.setOnTextChangeListener(
            ConfirmPasscodeWatcher(
                binding,
                this@ForgotPasscodeNewPasscodeActivity
            )
        )
        binding.imgBack.setClickListener(
            action = FinishClickHandler(this@ForgotPasscodeNewPasscodeActivity)
        );
        binding.btnSubmit.setClickListener(
            action = ContinueClickHandler(this@ForgotPasscodeNewPasscodeActivity, binding)
        )
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
    }

    companion object {
        const val NO_FLAGS = 0

        // Submit is only enabled when the passcode meets the rules and the confirmation matches.
        @JvmStatic
        fun updateSubmitButton(activity: ForgotPasscodeNewPasscodeActivity) {
            val binding = activity.binding as PassCodeBinding4
            // Both flags are plain vars, so changing either one has no effect on the button until
            // this method is called again.
            if (activity.isStrengthValid && activity.isConfirmMatch) {
                binding.btnSubmit.enable();
            } else {
                binding.btnSubmit.disable();
            }
        }

        @JvmStatic
        fun markRuleMet(activity: ForgotPasscodeNewPasscodeActivity, textView: TextView) {
            // Puts the done check icon on the left with colorGrey4 text; markRuleUnmet below
            // restores the plain check icon and colorGrey3.
            textView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_check_passcode_done,
                0,
                0,
                0
            );
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorGrey4));
        }

        @JvmStatic
        fun markRuleUnmet(activity: ForgotPasscodeNewPasscodeActivity, textView: TextView) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_check_passcode,
                0,
                0,
                0
            );
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorGrey3));
        }
    }
}
