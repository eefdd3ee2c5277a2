/*
 * Shows the result of a prepaid driver top-up and lets the user keep it as a favorite, view its
 * receipt or go home. initViews reads the BillModel from the intent extra "OBJECT_BUNDLE", picks a
 * success or pending animation and texts from its message code, and fills the detail fields.
 * Product name and icon come from the shared PrepaidState.product rather than from the intent. It
 * also collects viewModel.purchaseState through PaymentStatusCollector while the screen is
 * started. initListeners wires close and back to the same home navigation, and hands the stored
 * transaction on to PrepaidReceiptActivity.
 */
package com.elvera.mbanking.mvvm.presentation.prepaid.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import app.bill.model.BillModel
import app.format.CurrencyFormatter
import app.format.playAfterFadeOut
import app.format.playAnimationThenRun
import app.format.setClickListener
import app.format.disable
import app.prepaid.form.listeners.FavoriteBillerListener
import app.prepaid.form.listeners.PaymentStatusCollector
import app.prepaid.form.listeners.PrepaidPaymentStatusDetailToggleListener
import app.prepaid.form.listeners.StatusAnimationStarter
import app.prepaid.viewmodel.PrepaidViewModel
import app.ui.binding.PrepaidPaymentStatusBinding
import app.ui.extensions.ObserveWithLifecycle
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.AddFavoriteSheet2
import app.ui.sheet.InfoBottomSheet
import app.util2.appendWibSuffix
import app.util2.groupWithSpacesDefaults
import app.util2.parseAmountToLong
import app.util2.reformatDate
import app.util2.splitAndJoin
import app.util3.DateFormats
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.koin.android.ext.android.inject

class PrepaidPaymentStatusActivity : BaseViewBindingActivity<ViewBinding>() {

    val viewModel: PrepaidViewModel by inject()
    val preferences: RealmHelper by inject()

    /**
     * Stays null when the extra is missing; the whole status block is then skipped and the receipt
     * screen receives null.
     */
    var transactionData: BillModel? = null

    /**
     * Every cast of binding to PrepaidPaymentStatusBinding in this class relies on this returning
     * that type.
     */
    override fun createBinding(): ViewBinding {
        return PrepaidPaymentStatusBinding.inflate(layoutInflater)
    }

    @JvmField var isFavoriteSaved = false

    override fun initViews(savedInstanceState: Bundle?) {
        transactionData = intent.getParcelableExtra("OBJECT_BUNDLE")

        // Any value other than "gopay-driver", null included, falls through to the Grab name and
        // icon.
        val provider = PrepaidState.product
        // Newlines in the label resource are replaced with spaces so the name shows on one line.
        val productName = when (provider) {
            "gopay-driver" -> getString(R.string.gopay_driver).replace("\n", " ")
            else -> getString(R.string.grab_driver).replace("\n", " ")
        }

        val productIcon = when (provider) {
            "gopay-driver" -> R.drawable.ic_gojek
            else -> R.drawable.ic_grab
        }

        (binding as PrepaidPaymentStatusBinding).apply {
            transactionData?.let { item ->
                if (item.messageCode == "00") {
                    // Once the yellow transition ends, StatusAnimationStarter runs with this
                    // binding.
                    statusTransitionLottie.playAnimationThenRun(
                        this@PrepaidPaymentStatusActivity,
                        R.raw.transition_yellow,
                        StatusAnimationStarter(this),
                    )
                } else {
                    playPendingTransition()
                }

                titleText.text =
                    when (item.messageCode) {
                        "00" -> getString(R.string.top_up_success)

                        else -> getString(R.string.top_up_on_process)

                    }

                subTitleText.text =
                    when (item.messageCode) {
                        "00" -> getString(R.string.your_transaction_is_complete)

                        else -> getString(R.string.pending_data_prepaid_body)

                    }

                nameText.text = item.customerName?.splitAndJoin()
                phoneNumberText.text = item.customerId?.groupWithSpacesDefaults()
                productNameText.text = productName
                productImage.setImageResource(productIcon)

                // Amounts are parsed to Long before formatting; a null field sets the text to null
                // instead.
                totalTransactionText.text = item.totalAmount?.let { CurrencyFormatter.formatCurrency(it.parseAmountToLong()) }

                dateText.text = item.date?.reformatDate(DateFormats.TRANSFER_DATE_BEFORE_FORMAT, DateFormats.TRANSFER_DATE_AFTER_FORMAT)
                // The suffix is appended only when reformatDate returns a non-null value.
                timeText.text = item.time?.reformatDate(DateFormats.TRANSFER_TIME_BEFORE_FORMAT, DateFormats.TRANSFER_TIME_AFTER_FORMAT)?.appendWibSuffix()
                amountText.text = item.amount?.let { CurrencyFormatter.formatCurrency(it.parseAmountToLong()) }
                adminFeeText.text = item.fee?.let { CurrencyFormatter.formatCurrency(it.parseAmountToLong()) }
                transactionIdText.text = item.transactionId

                // Show favorite status if it was already favorited
                if (item.isFavorite == true) {
                    // A transaction that is already a favorite shows the box checked and disabled
                    // from the start.
                    markAsFavorite()
                }
            }
        }

        // Observe the purchase state while the screen is started
        lifecycleScope.launch { app.ui.extensions.ObserveWithLifecycle(viewModel.purchaseState, this@PrepaidPaymentStatusActivity, Lifecycle.State.STARTED, PaymentStatusCollector(this@PrepaidPaymentStatusActivity)::invoke) }
    }

    override fun initListeners() {
        (binding as PrepaidPaymentStatusBinding).apply {
            // The toggle listener gets both the activity and the binding, so it can change views
            // directly.
            detailDropDownLayout.setOnClickListener(PrepaidPaymentStatusDetailToggleListener(this@PrepaidPaymentStatusActivity, this))

            closeImage.setClickListener {
                goToHome()
            }

            favoriteCheckBox.setClickListener {
                // Revert the check and open the add-favorite sheet instead
                if (favoriteCheckBox.isChecked) {
                    favoriteCheckBox.isChecked = false
                    // A tap never leaves the box checked; in this class only markAsFavorite checks
                    // it. The sheet starts with an empty name, and its result goes to
                    // FavoriteBillerListener, which holds this activity.
                    AddFavoriteSheet2(name = "", FavoriteBillerListener(this@PrepaidPaymentStatusActivity))
                        .show(supportFragmentManager)
                }
            }

            favoriteText.setClickListener {
                val title = getString(R.string.save_favorite)
                val message = getString(R.string.save_as_favorite_tooltip_transfer)
                InfoBottomSheet.newInstance(title, message).show(supportFragmentManager)
            }

            // Back behaves the same as the close icon, going home rather than popping to the
            // previous screen.
            onBackPressedDispatcher.addCallback(
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        goToHome()
                    }
                },
            )

            receiptButton.setClickListener {
                startActivity(
                    Intent(this@PrepaidPaymentStatusActivity, PrepaidReceiptActivity::class.java).apply {
                        putExtra("OBJECT_BUNDLE", transactionData)
                        // The key contains a space and must match the receiving screen exactly;
                        // false marks the receipt as opened from this status screen.
                        putExtra("IS FROM HISTORY", false)
                    },
                )
            }
        }
    }

    private fun goToHome() {
        startActivity(
            Intent(this, HomeActivity::class.java).apply {
                // With both flags, a HomeActivity already in the task has everything above it
                // cleared and is reused instead of being stacked again.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            },
        )
        // Finishing also closes this screen when no HomeActivity was in the task to clear back to.
        finish()
    }

    /**
     * Pending path: the transition animation plays first, then statusTransitionLayout fades out
     * and the looping pending animation plays in statusLottie.
     */
    fun playPendingTransition() {
        val viewBinding = binding as PrepaidPaymentStatusBinding
        viewBinding.statusTransitionLottie.playAnimationThenRun(
            this,
            R.raw.transition_pending,
            {
                viewBinding.statusLottie.playAfterFadeOut(viewBinding.statusTransitionLayout, R.raw.pending)
            },
        )
    }

    /**
     * Disabling the box after checking it stops a second tap from opening the add-favorite sheet
     * again.
     */
    fun markAsFavorite() {
        (binding as PrepaidPaymentStatusBinding).apply {
            favoriteCheckBox.isChecked = true
            favoriteText.text = getString(R.string.saved_as_favorite)
            favoriteCheckBox.disable()
        }
    }
}
