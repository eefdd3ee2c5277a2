/*
 * Shows the result of a successful account closure. A Lottie animation sequence plays while the
 * response passed from the confirmation screen fills in the customer name, account number, card
 * number and purpose. Both the OK button and back press go to HomeActivity, using flags that clear
 * the activities above it.
 */
package com.elvera.mbanking.view.etb

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.SuccessTransitionAction
import com.elvera.mbanking.databinding.StatusPanelBinding
import app.format.playAnimationThenRun
import app.format.setClickListener
import app.format.show
import app.etb.model.ClosedAccountResponse
import app.util2.groupWithSpacesDefaults
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import androidx.viewbinding.ViewBinding

class ETBClosedAccountSuccessActivity : BaseViewBindingActivity<ViewBinding>() {


    override fun createBinding() = StatusPanelBinding.inflate(layoutInflater)


    override fun initViews(savedInstanceState: Bundle?) {
        val binding = getBinding<StatusPanelBinding>()

        val layoutAnimation = binding.layoutTransitionLayer
        val animationView = binding.lottieChecklistYellow

        // The first animation of the pair plays now. SuccessTransitionAction is handed the whole
        // pair together with both views.
        val animations = R.raw.transition_yellow to R.raw.checklist_yellow

        layoutAnimation.lottieSuccessTransition.playAnimationThenRun(
            this,
            animations.first,
            SuccessTransitionAction(
                animationView,
                layoutAnimation,
                animations
            )
        )

        // API 33 (TIRAMISU) added the typed overload. Older versions use the untyped call plus a
        // safe cast, so a missing or mistyped extra yields null and the views keep their layout
        // text.
        val createAccountResponse =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("extra_data_create_etb_account", ClosedAccountResponse::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("extra_data_create_etb_account") as? ClosedAccountResponse
            }

        createAccountResponse?.let {
            binding.textOne.text = it.customerName
            binding.textTwo.text = it.accountNumber
            binding.textFour.text = it.purposeTitle

            // A null or empty card number shows the banner and a dash. Otherwise the number is
            // shown grouped with spaces.
            if (it.cardNumber.isNullOrEmpty()){
                binding.bannerForCreateCard.show()
                binding.textThree.text = "-"
            } else {
                binding.textThree.text = it.cardNumber?.groupWithSpacesDefaults()
            }
        }
    }

    override fun initListeners() {
        val binding = getBinding<StatusPanelBinding>()
        binding.btnOk.setClickListener {
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    /**
     * Back does the same as OK: it starts HomeActivity with the same CLEAR_TOP and SINGLE_TOP
     * flags.
     */
    override fun onBackPressCallback() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
