/*
 * Completes a passcode change. On creation it saves the new passcode from the launching intent
 * through RealmHelper under a fixed key, stops the RefreshToken service, and plays a Lottie
 * animation with a follow-up runnable queued 1.5 seconds later. The OK button goes back to
 * HomeActivity and asks it to open the profile.
 */
package com.elvera.mbanking.view.changePasscode

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import app.util3.RealmHelper
import com.elvera.mbanking.databinding.ActivityChangePasscodeSuccessBinding
import app.format.setClickListener
import app.transfer.TransferOption
import app.passcode.success.SuccessAnimationRunnable
import com.elvera.mbanking.R
import com.elvera.mbanking.background.RefreshToken
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.koin.android.ext.android.inject

class ChangePasscodeSuccessActivity : BaseViewBindingActivity<ViewBinding>() {

    private val passcodeService: RealmHelper by inject()

    override fun createBinding(): ViewBinding {
        return ActivityChangePasscodeSuccessBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Persist the new passcode handed over by the previous screen
        val option = TransferOption(
            "98bd",
            intent.getStringExtra("passcode_new")
        )

        passcodeService.savePref(option)
        stopService(Intent(this, RefreshToken::class.java))
        with(binding as ActivityChangePasscodeSuccessBinding) {
            // Passing 0 for both arguments turns off the window transition, so the Lottie
            // animation is the only visible transition.
            overridePendingTransition(0, 0)
            successLottie.setAnimation(R.raw.transition_yellow)
            successLottie.playAnimation()
            // SuccessAnimationRunnable receives the binding and is posted on the view's handler to
            // run after 1500 ms.
            successLottie.postDelayed(SuccessAnimationRunnable(this), 1500)
        }
    }

    override fun initListeners() {
        with(binding as ActivityChangePasscodeSuccessBinding) {
            btnOk.setClickListener {
                startActivity(Intent(this@ChangePasscodeSuccessActivity, HomeActivity::class.java).apply {
                    // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing
                    // HomeActivity and delivers this intent to it instead of creating a new
                    // instance.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra("GO_TO_PROFILE", "TRUE")
                })
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
