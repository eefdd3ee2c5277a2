/*
 * Shows a success screen and chooses where the user goes next. initViews reads a boolean flag and
 * up to two SuccessNonPaymentModel extras from the launching intent, fills the title, body and
 * button texts, and starts a lottie transition whose follow-up step is posted 1500 ms later. The
 * flag kept in nonPaymentFlag is the state read by navigateToNextScreen, which both the OK button
 * and the back callback call, so both leave for the same screen.
 */
package com.elvera.mbanking.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.elvera.mbanking.R
import com.elvera.mbanking.model.SuccessNonPaymentModel
import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.databinding.ActivitySuccessNonPaymentBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.SuccessNonPaymentAnimator
import app.format.setClickListener

class SuccessNonPaymentActivity : BaseViewBindingActivity<ViewBinding>() {

    companion object {

    }

    /**
     * Chooses the exit destination: false goes to HomeActivity, true to MyCardActivity. It stays
     * false until initViews reads the intent, so any navigation before then goes home.
     */
    var nonPaymentFlag: Boolean = false

    /**
     * Uses the record-then-check pattern: id is set before each lookup and a null result leaves
     * run early, so the exception below reports the first missing view; only when all seven views
     * exist is the layout bound.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_success_non_payment, null, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var id = R.id.btn_success_ok
        run {
            val btnSuccessOk = view.findViewById<Button>(R.id.btn_success_ok) ?: return@run
            id = R.id.iv_success
            val ivSuccess = view.findViewById<ImageView>(R.id.iv_success) ?: return@run
            id = R.id.ll_success_transition
            val llSuccessTransition = view.findViewById<LinearLayout>(R.id.ll_success_transition) ?: return@run
            id = R.id.lottie_checklist_yellow
            val lottieChecklistYellow = view.findViewById<LottieAnimationView>(R.id.lottie_checklist_yellow) ?: return@run
            id = R.id.lottie_success_transition
            val lottieSuccessTransition = view.findViewById<LottieAnimationView>(R.id.lottie_success_transition) ?: return@run
            id = R.id.tv_success_body
            val tvSuccessBody = view.findViewById<TextView>(R.id.tv_success_body) ?: return@run
            id = R.id.tv_success_title
            val tvSuccessTitle = view.findViewById<TextView>(R.id.tv_success_title) ?: return@run
            return ActivitySuccessNonPaymentBinding.bind(view)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }

    /**
     * Back press does not simply finish; it takes the same route as the OK button, chosen by
     * nonPaymentFlag.
     */
    override fun onBackPressCallback() {
        navigateToNextScreen()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra defaults to false, which routes the exit to HomeActivity.
        nonPaymentFlag = intent.getBooleanExtra("extra_success_non_payment_flag", false)
        intent.getBooleanExtra("extra_success_cc_flag", false)
        val successBinding = binding as ActivitySuccessNonPaymentBinding

        // On API 33 and above the typed getParcelableExtra is used; older versions read an untyped
        // Parcelable and safe-cast it, so a missing extra or one of another class yields null
        // instead of throwing.
        val model: SuccessNonPaymentModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.intent.getParcelableExtra(
                "extra_success_non_payment",
                SuccessNonPaymentModel::class.java
            )
        } else {
            this.intent.getParcelableExtra<Parcelable>("extra_success_non_payment") as? SuccessNonPaymentModel
        }

        // When no model was passed, all three views receive null text.
        successBinding.title.text = model?.successTitle
        successBinding.body.text = model?.successBody
        successBinding.btnOk.text = model?.successBtnText

        // A model stored under extra_success_cc_flag, when present and of the right class,
        // overrides the three texts set just above.
        val model2: SuccessNonPaymentModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.intent.getParcelableExtra(
                "extra_success_cc_flag",
                SuccessNonPaymentModel::class.java
            )
        } else {
            this.intent.getParcelableExtra<Parcelable>("extra_success_cc_flag") as? SuccessNonPaymentModel
        }
        model2?.let {
            successBinding.title.text = model2?.successTitle
            successBinding.body.text = model2?.successBody
            successBinding.btnOk.text = model2?.successBtnText
        }

        // Passing 0 for both enter and exit animations suppresses the window transition, leaving
        // the lottie animation as the only visible change.
        overridePendingTransition(0, 0)
        successBinding.animationSecond.setAnimation(R.raw.transition_yellow)
        successBinding.animationSecond.playAnimation()
        // SuccessNonPaymentAnimator is queued through this view and runs on the UI thread 1500 ms
        // after the transition starts; it receives the whole binding.
        successBinding.animationSecond.postDelayed(SuccessNonPaymentAnimator(successBinding), 1500L)
    }

    override fun initListeners() {
        (binding as ActivitySuccessNonPaymentBinding).btnOk.setClickListener {
            navigateToNextScreen()
        }
    }

    fun navigateToNextScreen() {
        if (!nonPaymentFlag) {
            startActivity(Intent(this, HomeActivity::class.java).apply {
                // With CLEAR_TOP and SINGLE_TOP, if an instance of the target already sits in the
                // task, the activities above it, this one included, are removed and that instance
                // gets the intent through onNewIntent instead of being recreated; otherwise a new
                // instance is pushed above this screen, which stays in the back stack.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            })
        } else {
            startActivity(Intent(this, MyCardActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
        }
    }
}
