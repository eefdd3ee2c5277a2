/*
 * Shows PIN recovery success. It turns off the window transition and plays a Lottie animation.
 * After 1500 ms it posts ShowSuccessRunnable with the binding on the animation view, and its
 * button closes the screen.
 */
package com.elvera.mbanking.view.forgot

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.LottieDialogBinding
import app.format.setClickListener
import app.feature.forgot.ShowSuccessRunnable
import com.elvera.mbanking.R

class ForgotPinSuccessActivity : BindingActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        return LottieDialogBinding.inflate(layoutInflater)
    }

    override fun setUpViews(arg: Bundle?) {
        with(binding as LottieDialogBinding) {
            // Passing 0 for both enter and exit means no animation resource is used.
            overridePendingTransition(noTransition, noTransition)
            lottieBottom.setAnimation(R.raw.transition_yellow)
            lottieBottom.playAnimation()
            // The delay is in milliseconds and runs on the view's message queue.
            lottieBottom.postDelayed(ShowSuccessRunnable(this), 1500)
        }
    }

    override fun setUpListeners() {
        with(binding as LottieDialogBinding) {
            button.setClickListener {
                finish()
            }
        }
    }

    companion object {
        const val noTransition = 0
    }
}
