package app.zendevo.listeners

import android.view.View
import com.elvera.mbanking.databinding.ActivitySuccessPlayVisionBinding

/**
 * Ends SuccessPlayVisionActivity's opening transition: the animation gives way to the success
 * details beneath it.
 */
class SuccessAnimationRunnable(private val binding: ActivitySuccessPlayVisionBinding) : Runnable {
    override fun run() {
        binding.lottieSuccessTransition.visibility = View.GONE
    }
}
