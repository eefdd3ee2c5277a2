/*
 * Shows the PIN-reset success screen: with transition animations turned off, it plays a transition
 * animation on the second Lottie view and after 1500 ms posts ShowSuccessAnimationRunnable with
 * the binding; the submit button closes the screen.
 */
package com.elvera.mbanking.view.reset

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.LottieActionBinding
import app.format.setClickListener
import app.pin.input.listeners.ShowSuccessAnimationRunnable

class ResetPinSuccessActivity : BindingActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding =
        LottieActionBinding.inflate(layoutInflater)

    override fun setUpViews(savedInstanceState: Bundle?) {
        with(binding as LottieActionBinding) {
            (binding as LottieActionBinding).run {
                // Passing zero for both animations means the screen appears without any window
                // transition.
                overridePendingTransition(0, 0)

                with(secondLottieView) {

                    setAnimation(R.raw.transition_yellow)
                    playAnimation()

                    // The delay lets the transition play before the runnable works on the binding.
                    secondLottieView.postDelayed(ShowSuccessAnimationRunnable(
                        this@run),
                        1500)
                }
            }

        }
    }

    override fun setUpListeners() {
        (binding as LottieActionBinding).run {
            btnSubmit.setClickListener { finish() }
        }
    }

    private companion object {
        const val NO_FLAGS = 0
    }
}
