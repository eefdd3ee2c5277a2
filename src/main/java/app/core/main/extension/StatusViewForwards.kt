package app.core.main.extension

import android.app.Activity
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import app.format.disable as disableView
import app.format.playAfterFadeOut as fadeThenPlay
import app.format.playAnimationThenRun as playThenRun

// The view and animation helpers the PDAM payment status imports from this package; here they
// live in app.format.
fun View.disable() = disableView()
fun playAnimationThenRun(view: LottieAnimationView, activity: Activity, animationResId: Int, onDelayed: () -> Unit) =
    view.playThenRun(activity, animationResId, onDelayed)
fun playAfterFadeOut(view: LottieAnimationView, fadeView: View, animationResId: Int) = view.fadeThenPlay(fadeView, animationResId)
