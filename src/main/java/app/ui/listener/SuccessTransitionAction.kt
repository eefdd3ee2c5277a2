package app.ui.listener

import app.format.playAfterFadeOut
import com.elvera.mbanking.databinding.PendingLoadingBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * When invoked, runs playAfterFadeOut on the Lottie view, passing the binding's
 * llSuccessTransition layout and the second element of sizes.
 */
internal class SuccessTransitionAction(
    private val animationView: LottieAnimationView,
    private val binding: PendingLoadingBinding,
    private val sizes: Pair<Int, Int>
) : () -> Unit {
    override fun invoke() {
        animationView.playAfterFadeOut(binding.llSuccessTransition, sizes.second)
    }
}
