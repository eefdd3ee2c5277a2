/*
 * Shows the success screen after a deposito break. It builds its view binding by hand from an
 * inflated layout, plays a Lottie transition, and after 1.5 seconds hands the binding to
 * SuccessBreakDepositAnimator. The DepositoBreakModel arrives as a JSON intent extra, is parsed
 * only on the first button tap, and is then passed to DepositoReceiptActivity.
 */
package com.elvera.mbanking.view.deposito.detail

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.elvera.mbanking.R
import com.elvera.mbanking.view.deposito.DepositoReceiptActivity
import app.ui.listener.BaseViewBindingActivity
import app.deposito.model.DepositoBreakModel
import app.ui.binding.LottieButtonBinding
import app.format.setClickListener
import app.ui.callbacks.JsonHelper
import app.deposit.ui.SuccessBreakDepositAnimator

class SuccessBreakDepositoActivity : BaseViewBindingActivity<LottieButtonBinding>() {

    /**
     * Parsed on the first read of value and cached after that; lazy's default mode synchronizes
     * that first read. A missing extra reaches fromJson as an empty string, and the result is
     * nullable, so every reader must handle null.
     */
    val depositModel: Lazy<DepositoBreakModel?> = lazy {
        // Double-checked creation of the shared JsonHelper: the second check inside the lock stops
        // two threads from each creating an instance.
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        jsonHelper.fromJson(intent.getStringExtra("deposito_break_model").orEmpty(), DepositoBreakModel::class.java)
    }

    override fun createBinding(): LottieButtonBinding {
        val view = layoutInflater.inflate(R.layout.activity_success_break_deposito, null, false)
        // Tracks the view id being looked up so a missing view can be reported
        var id = R.id.btn_ok
        val btnOk = view.findViewById<Button>(R.id.btn_ok)
        if (btnOk != null) {
            id = R.id.checklistLottie
            val checklistLottie = view.findViewById<LottieAnimationView>(R.id.checklistLottie)
            if (checklistLottie != null) {
                id = R.id.ll_success
                val llSuccess = view.findViewById<LinearLayout>(R.id.ll_success)
                if (llSuccess != null) {
                    id = R.id.rl_content
                    val rlContent = view.findViewById<LinearLayout>(R.id.rl_content)
                    if (rlContent != null) {
                        id = R.id.successLottie
                        val successLottie = view.findViewById<LottieAnimationView>(R.id.successLottie)
                        if (successLottie != null) {
                            id = R.id.tv_start_using_fingerprint
                            val tvStartUsingFingerprint = view.findViewById<TextView>(R.id.tv_start_using_fingerprint)
                            if (tvStartUsingFingerprint != null) {
                                // Reached only when all six lookups found their view; the root
                                // must be a RelativeLayout or this cast throws.
                                return LottieButtonBinding(view as RelativeLayout, btnOk, checklistLottie, llSuccess, rlContent, successLottie, tvStartUsingFingerprint)
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names the first missing view: if
        // btn_ok exists but checklistLottie does not, it names checklistLottie.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            // A value of zero for both resources turns off the enter and exit animations for this
            // activity switch.
            overridePendingTransition(NONE, NONE)
            secondLottie.setAnimation(R.raw.transition_yellow)
            secondLottie.playAnimation()

            // The animator runs on the UI thread 1500 ms after posting and receives the whole
            // binding.
            secondLottie.postDelayed(SuccessBreakDepositAnimator(this), 1500)
        }
    }

    override fun initListeners() {
        with(binding) {
            button.setClickListener {
                // This is the first read of the lazy model, so the JSON is parsed on the first
                // tap; if it yields null, the tap does nothing.
                depositModel.value?.let {
                    startActivity(DepositoReceiptActivity.createBreakIntent(this@SuccessBreakDepositoActivity, it, false, "4"))
                }
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
