/*
 * Success screen shown after the passcode reset. It suppresses the entry transition, plays the
 * transition_yellow Lottie animation, and after 1500 ms hands the binding to
 * SuccessAnimationRunnable. The submit button simply closes the activity.
 */
package com.elvera.mbanking.view.forgot

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.LottieBinding
import app.format.setClickListener
import app.feature.forgot.SuccessAnimationRunnable
import com.elvera.mbanking.R

class ForgotPasscodeSuccessActivity : BindingActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        return LottieBinding.inflate(layoutInflater);
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        val binding = this.binding as LottieBinding;
        overridePendingTransition(0, 0);
        binding.animationSecond.setAnimation(R.raw.transition_yellow);
        binding.animationSecond.playAnimation();

        // The delay is in milliseconds and is posted through the animation view, so the runnable
        // runs about 1.5 seconds after playback starts.
        binding.animationSecond.postDelayed(SuccessAnimationRunnable(binding), 1500);
    }

    override fun setUpListeners() {
        val binding = this.binding as LottieBinding;
        binding.btnSubmit.setClickListener(action = { finish() });
    }
}
