/*
 * Shows the result screen of a cardless cash transaction, filling it from two intent extras: a
 * parcelable CardLessModel and the transaction response as JSON. initViews reads both extras,
 * starts a pending Lottie animation and posts PendingAnimationRunnable to run 1.5 s later. It then
 * fills the token, amount, date and fee fields and keeps a CardLessReceiptModel in receiptData.
 * initListeners later hands receiptData to CardLessReceiptActivity, so it relies on initViews
 * having run first. Closing or going back starts HomeActivity.
 */
package com.elvera.mbanking.view.cardlessbiller

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.cardlessbiller.model.CardLessModel
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.cardless.listeners.PendingAnimationRunnable
import app.cardless.listeners.SuccessDetailToggleListener
import app.cardless.model.CardLessReceiptModel
import app.cardless.model.CashInOutResponseModel
import app.format.setClickListener
import com.elvera.mbanking.databinding.ActivityCardLessSuccessTransactionBinding as CardLessSuccessTransactionBinding
import app.ui.listener.BaseViewBindingActivity
import app.util3.AppHelper
import kotlin.jvm.internal.Ref
import app.util2.appendWibSuffix
@Suppress("RedundantVisibilityModifier")
public class CardLessSuccessTransactionActivity : BaseViewBindingActivity<ViewBinding>() {

    companion object {
        internal const val DEFAULT_POSITION = 0
    }

    internal var receiptData: CardLessReceiptModel? = null
    internal var cardLessModel: CardLessModel? = null

    override fun createBinding(): ViewBinding = CardLessSuccessTransactionBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // On API 33 and above the typed getParcelableExtra is used; older versions use the
        // deprecated form with a safe cast, so an extra of another type gives null.
        cardLessModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("card_less_model_data", CardLessModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("card_less_model_data") as? CardLessModel
        }

        val binding = binding as CardLessSuccessTransactionBinding
        // Passing 0 for both the enter and exit animation resources turns off the window
        // transition animation.
        overridePendingTransition(DEFAULT_POSITION, DEFAULT_POSITION)
        binding.lottiePendingTransition.setAnimation(R.raw.transition_pending)
        binding.lottiePendingTransition.playAnimation()
        // The runnable gets the whole binding and runs 1500 ms after posting, on the Lottie view's
        // handler.
        binding.lottiePendingTransition.postDelayed(PendingAnimationRunnable(binding), 1500)

        // If this extra is missing, the block is skipped, the text views keep their layout
        // defaults and receiptData stays null.
        intent.getStringExtra("card_less_trx_data")?.let { json ->
            val response = Gson().fromJson(json, CashInOutResponseModel::class.java)
            receiptData = response.toReceiptModel()
            // Token is shown in groups of three characters
            binding.tvToken.text = response.token?.let { str -> str.chunked(3).joinToString(" ") }
            binding.tvNominal.text = "Rp${AppHelper.formatDecimal(response.amount)}"
            binding.tvNominalDetail.text = "Rp${AppHelper.formatDecimal(response.amount)}"
            binding.tvTrxDate.text = response.formatDate()
            binding.tvTrxTime.text = response.formatTime().appendWibSuffix()
            binding.tvValidBefore.text = response.formatValidBefore().appendWibSuffix()
            binding.tvAdminFee.text = AppHelper.formatRupiahPrefixed(response.adminFee)
            binding.tvTrxId.text = response.transactionId

            // Merchant name and type labels change only when the parcelable model was read;
            // without it they keep their layout defaults.
            cardLessModel?.let { model ->
                binding.tvMerchantName.text = model.merchantName

                // Type id is compared as a string, and only "2" swaps in the withdrawal titles and
                // logo.
                if (response.transactionTypeId == "2") {
                    binding.tvPendingNominalTitleDetail.text = getString(R.string.card_less_withdrawal_amount)
                    binding.titleCardLessNominal.text = getString(R.string.card_less_withdrawal_amount)
                    binding.tvCardLessType.text = getString(R.string.withdrawal)
                    binding.imgCardLessLogo.setImageResource(R.drawable.ic_inbox_tarik_tunai)
                }
            }
        }
    }

    override fun onBackPressCallback() {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task and finishes the
        // activities above it, this screen included, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    override fun initListeners() {
        val binding = binding as CardLessSuccessTransactionBinding
        binding.imgClose.setClickListener { onBackPressCallback() }
        binding.btnViewReceipt.setClickListener {
            val intent = Intent(this, CardLessReceiptActivity::class.java)
            // Can be null when the transaction extra was absent, because receiptData is set only
            // inside initViews' JSON block.
            intent.putExtra("extra_card_less_receipt_data", receiptData)
            intent.putExtra("extra_card_less_history", false)
            startActivity(intent)
        }
        // Expanded state of the transaction detail section
        val isExpanded = Ref.BooleanRef()
        // The BooleanRef starts false and is shared with the listener, so the expanded state lasts
        // across clicks.
        binding.llDetailTransaction.setOnClickListener(
            SuccessDetailToggleListener(isExpanded, binding)
        )
    }
}
