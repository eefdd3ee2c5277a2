/*
 * Shows the outcome screen of an ETB account creation. It reads a success flag and two
 * JSON-encoded models from the launching intent, plays a success or pending Lottie transition, and
 * fills the labels from those models and a decrypted preference. It also wires the close,
 * detail-toggle and receipt buttons. updateStatusViews sets the title, subtitle and checklist
 * animation according to isSuccess, and the delayed runnables are handed this activity.
 */
package com.elvera.mbanking.view.etb

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util2.appendWibSuffix
import app.ui.listener.BaseViewBindingActivity
import app.format.setClickListener
import app.etb.account.ProcessCompleteRunnable
import app.etb.account.ProcessDetailToggleListener
import app.etb.account.ProcessSuccessRunnable
import app.etb.model.EtbConfirmation
import app.etb.model.EtbCreateResponse
import app.etb.model.EtbReceipt
import app.util3.DateFormatter
import app.util3.DebouncedClickListener
import app.util3.RealmHelper
import app.util3.AppHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.ActivityEtbProcessBinding
import com.elvera.mbanking.view.dashboard.HomeActivity
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject

class ETBProcessActivity : BaseViewBindingActivity<ActivityEtbProcessBinding>() {
    /**
     * The initial true is always overwritten in initViews, where a missing extra yields false.
     */
    private var isSuccess: Boolean = true

    private val userInfo: RealmHelper by inject()

    private var createModel: EtbCreateResponse? = null

    private var confirmationModel: EtbConfirmation? = null


    override fun createBinding(): ActivityEtbProcessBinding =
        ActivityEtbProcessBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // When the extra is absent, the default false sends the screen down the pending path, not
        // the success one.
        isSuccess = intent.getBooleanExtra("IS_SUCCESS", false)
        // Gson returns null for a null JSON string, so a missing extra leaves the model null and
        // every later `?.` read yields null.
        confirmationModel =
            Gson().fromJson(
                intent.getStringExtra("CONFIRMATION_MODEL"),
                EtbConfirmation::class.java
            )
        createModel =
            Gson().fromJson(intent.getStringExtra("CREATE_MODEL"), EtbCreateResponse::class.java)

        val zeroTransition: Int = 0
        // Passing 0 for both the enter and exit resources turns off the window transition
        // animation.
        overridePendingTransition(zeroTransition, zeroTransition)
        // Each branch posts its runnable on the animation view with a 1500 ms delay, so it runs on
        // the main thread after the transition has started.
        if (isSuccess) {
            binding.animationTransitionPending.apply {
                setAnimation(R.raw.transition_yellow)
                playAnimation()
            }.postDelayed(ProcessSuccessRunnable(this), 1500)
        }else{
            binding.animationTransitionPending.apply {
                setAnimation(R.raw.transition_pending)
                playAnimation()
            }.postDelayed(ProcessCompleteRunnable(this), 1500)
        }
        binding.apply {
            // Account numbers are shown in groups of four characters
            tvAccRekNew.text =
                createModel?.accountNumber.toString().chunked(4).joinToString(" ")
            tvAccountHolderName.text = userInfo.getDecryptedPref("NamaNasabah")
            // A null model or field makes toString() return "null", which is shown as is;
            // "1234567890" would become "1234 5678 90".
            tvNoRek.text =
                confirmationModel?.accNo.toString().chunked(4).joinToString(" ")
            tvTotalAmount.text = AppHelper.formatRupiahPrefixed(createModel?.amount)
            // The header date uses "d MMM yy", while the receipt built below uses "d MMMM yyyy"
            // from the same createdAt value.
            tvDate.text = DateFormatter.formatDate(
                createModel?.createdAt,
                "d MMM yy",
                "yyyy-MM-dd HH:mm:ss"
            )
            // The time is formatted with "HH:mm:ss" and then passed through appendWibSuffix.
            tvTime.text = DateFormatter.formatDate(
                createModel?.createdAt,
                "HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss"
            ).appendWibSuffix()
            tvAccountHolderNameDetail.text = userInfo.getDecryptedPref("NamaNasabah")
            tvPurpose.text = createModel?.message

        }
    }

    /**
     * Back and Close both open HomeActivity and call finishAffinity, which clears this task's
     * activities, so the user cannot return to the earlier ETB screens.
     */
    override fun onBackPressCallback() {
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    override fun initListeners() {
        // The BooleanRef is a mutable box shared with the toggle listener, so the toggle state
        // survives between clicks.
        val flagLayout = Ref.BooleanRef()
        binding.btnClose.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                startActivity(Intent(this@ETBProcessActivity, HomeActivity::class.java))
                finishAffinity()
            }
        })
        binding.llDetailPaymentTitle.setOnClickListener(
            ProcessDetailToggleListener(flagLayout, binding)
        )
        binding.btnSeeReceipt.setClickListener {
            // The receipt is built when the button is clicked, from the models read in initViews
            // and a fresh decrypted read of the account holder name.
            val receipt = EtbReceipt(
                success = isSuccess,
                date = DateFormatter.formatDate(
                    createModel?.createdAt,
                    "d MMMM yyyy",
                    "yyyy-MM-dd HH:mm:ss"
                ),
                time = DateFormatter.formatDate(
                    createModel?.createdAt,
                    "HH:mm:ss",
                    "yyyy-MM-dd HH:mm:ss"
                ),
                accountName = userInfo.getDecryptedPref("NamaNasabah"),
                accountNumber = confirmationModel?.accNo,
                newAccountNumber = createModel?.accountNumber.toString(),
                amount = createModel?.amount,
                purpose = createModel?.message,
                transasctionId = createModel?.transactionId
            )
            // The receipt travels as JSON under DATA_RECEIPT, and IS_FROM_HISTORY is false because
            // the receipt comes from this flow.
            startActivity(Intent(this@ETBProcessActivity, ETBReceiptActivity::class.java).apply {
                putExtra("DATA_RECEIPT", Gson().toJson(receipt))
                putExtra("IS_FROM_HISTORY", false)
            })
        }
    }

    /**
     * Both branches set the same receipt button text and differ only in the title, subtitle and
     * checklist animation.
     */
    fun updateStatusViews() {
        if (isSuccess) {
            binding.btnSeeReceipt.text = getString(R.string.lihat_receipt)
            binding.tvTitle.text = getString(R.string.savings_successfully_made)
            binding.tvSubTitle.text = getString(R.string.check_your_email_detail)
            binding.checklistLottie.setAnimation(R.raw.checklist_yellow)
        } else {
            binding.btnSeeReceipt.text = getString(R.string.lihat_receipt)
            binding.tvTitle.text = getString(R.string.apply_on_process)
            binding.tvSubTitle.text =
                getString(R.string.apply_on_process_subtitle)

            binding.checklistLottie.setAnimation(R.raw.pending)
        }
    }

    companion object {
        const val ZERO_TRANSITION = 0
    }
}
