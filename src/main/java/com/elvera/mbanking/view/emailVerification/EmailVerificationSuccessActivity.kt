/*
 * Shows the result after a successful e-mail OTP check. createBinding inflates the layout and
 * looks up each required view in turn before binding, and throws with the resource name of the
 * first one it cannot find. initViews picks the texts from the message code passed by the OTP
 * screen, plays a Lottie animation and posts a runnable for 1.5 s later. A back press leads to
 * navigateToHomeProfile, which writes a success flag to the shared preferences and returns to
 * HomeActivity asking it to open the profile; the OK button is handled by an action object given
 * this activity.
 */
package com.elvera.mbanking.view.emailVerification

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.emailverification.EmailVerificationSuccessBackAction
import app.emailverification.SuccessAnimationRunnable
import app.format.setClickListener
import com.elvera.mbanking.databinding.ActivityEmailVerificationSuccessBinding as LottieStatusBinding
import app.ui.listener.BaseViewBindingActivity
import app.util3.SecurePrefs
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class EmailVerificationSuccessActivity : BaseViewBindingActivity<ViewBinding>() {

    /**
     * Same preference name as the OTP screen, so the flag written here goes to that store.
     */
    private val sharedPrefs: SecurePrefs by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SecurePrefs>(parameters = { parametersOf("email_verification_share_pref") })
    }

    override fun createBinding(): ViewBinding {
        // Inflated with no parent and not attached; the root is passed to bind only after every
        // lookup succeeds.
        val view = layoutInflater.inflate(R.layout.activity_email_verification_success, null, false)
        // id of the view that is looked up next, reported when it is missing
        var missingId = R.id.btn_ok
        // Each nested check moves missingId on before its lookup, so on failure it names the first
        // absent view; for example, if btn_ok is found but checklistLottie is not, missingId is
        // checklistLottie.
        val btnOk = view.findViewById<Button>(R.id.btn_ok)
        if (btnOk != null) {
            missingId = R.id.checklistLottie
            val checklistLottie = view.findViewById<LottieAnimationView>(R.id.checklistLottie)
            if (checklistLottie != null) {
                missingId = R.id.emailVerifiedDesc
                val emailVerifiedDesc = view.findViewById<TextView>(R.id.emailVerifiedDesc)
                if (emailVerifiedDesc != null) {
                    missingId = R.id.ll_success
                    val llSuccess = view.findViewById<LinearLayout>(R.id.ll_success)
                    if (llSuccess != null) {
                        missingId = R.id.rl_content
                        val rlContent = view.findViewById<RelativeLayout>(R.id.rl_content)
                        if (rlContent != null) {
                            missingId = R.id.successLottie
                            val successLottie = view.findViewById<LottieAnimationView>(R.id.successLottie)
                            if (successLottie != null) {
                                missingId = R.id.tv_email_action
                                val tvEmailAction = view.findViewById<TextView>(R.id.tv_email_action)
                                if (tvEmailAction != null) {
                                    return LottieStatusBinding.bind(view)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName gives the full
        // package:type/entry form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A null extra skips the when, so both texts keep their layout defaults.
        val successResult = intent.getStringExtra("otp_success_message_extra")
        val statusBinding = binding as LottieStatusBinding
        if (successResult != null) {
            // Any code other than "M80", including an empty one, gets the verified texts.
            when (successResult) {
                // "M80" marks a changed e-mail address
                "M80" -> {
                    statusBinding.tvEmailAction.text = getString(R.string.email_changed)
                    statusBinding.emailVerifiedDesc.text = getString(R.string.email_changed_info)
                }
                else -> {
                    statusBinding.tvEmailAction.text = getString(R.string.email_verified)
                    statusBinding.emailVerifiedDesc.text = getString(R.string.email_verified_info)
                }
            }
        }

        // Zero for both animations turns off the transition into this screen.
        overridePendingTransition(0, 0)
        statusBinding.successLottie.setAnimation(R.raw.transition_yellow)
        statusBinding.successLottie.playAnimation()
        // The runnable gets the binding and runs on the view's message queue 1500 ms after
        // playback starts.
        statusBinding.successLottie.postDelayed(SuccessAnimationRunnable(statusBinding), 1500L)
    }

    override fun initListeners() {
        (binding as LottieStatusBinding).btnOk.setClickListener(action = EmailVerificationSuccessBackAction(this))
    }

    fun navigateToHomeProfile() {
        // Written as true before HomeActivity is started.
        sharedPrefs.putBoolean("verification_success_extra", true)
        // go to home profile
        startActivity(
            Intent(
                this,
                HomeActivity::class.java
            ).apply {
                // With CLEAR_TOP and SINGLE_TOP, if HomeActivity is already in the task, the
                // activities above it, including this one, are finished and the existing instance
                // receives the intent through onNewIntent instead of being recreated.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("GO_TO_PROFILE", "TRUE")
            })
    }

    override fun onBackPressCallback() {
        // Base back handling runs first, then the navigation to the profile.
        super.onBackPressCallback()
        navigateToHomeProfile()
    }
}
