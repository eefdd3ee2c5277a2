/*
 * Shows the settings for one debit card and runs its block or unblock flow. The card status and
 * type from the launching Intent decide whether an empty state or the settings panel is shown. A
 * tap on the block row opens a confirmation sheet, and the passcode prompt and request steps are
 * reached through the companion's static wrappers. The entered passcode becomes a
 * DebitBlockUnblockRequest, which is emitted into the view model's cardRequests, while blockState
 * is collected from initViews and handed to a SettingCollector. cardStatus and cardNumber are set
 * in initViews and only read later by the listeners, so initViews must run before any tap.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.callbacks.CardType
import app.ui.callbacks.CardStatus as DebitCardStatus
import com.elvera.mbanking.databinding.ActivityDebitCardSettingBinding
import app.format.hide
import app.format.setSafeClickListener as setSafeListener
import app.format.show
import app.debit.request.DebitBlockUnblockRequest
import app.debit.viewmodel.DebitCardViewModel
import app.ui.extensions.observeWithLifecycle
import app.debit.card.listeners.SettingCollector
import app.debit.card.listeners.SettingEmptyStateListener
import app.debit.card.listeners.SettingPasscodeCallback
import app.debit.card.listeners.SettingPasscodeHandler
import app.debit.card.listeners.SettingResetListener
import kotlinx.coroutines.launch
import app.util3.RealmHelper
import app.model.AccountDetail
import app.ui.sheet.ConfirmationBottomSheet
import com.google.gson.Gson
import com.elvera.mbanking.R
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.showBiometricDialog
import app.util2.startBiometricAuth
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The binding is typed as plain ViewBinding, so every use casts it to
 * ActivityDebitCardSettingBinding.
 */
class DebitCardSettingActivity : BaseViewBindingActivity<ViewBinding>() {
    private val cardViewModel by viewModel<DebitCardViewModel>()
    val realmHelper: RealmHelper by inject()
    /**
     * Parsed from the session's selected-overview JSON on first access, which is the first call to
     * blockUnblockCard.
     */
    private val selectedAccountModel by lazy {
        Gson().fromJson(sessionManager.selectedOverview, AccountDetail::class.java)
    }

    /**
     * These defaults stay in place when the Intent lacks the matching extras: NO_CARD, GPN and an
     * empty number.
     */
    @JvmField var cardStatus = DebitCardStatus.NO_CARD
    @JvmField var cardType = CardType.GPN
    @JvmField var cardNumber = ""

    override fun createBinding(): ViewBinding {
        return ActivityDebitCardSettingBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Both extras must be present; if either is null, nothing below runs, the fields keep
        // their defaults and no view is shown or hidden. valueOf throws IllegalArgumentException
        // for a name that is not an enum constant.
        intent.getStringExtra("extra_card_status")?.let {
            intent.getStringExtra("extra_card_type")?.let { type ->
                val firstArgument = DebitCardStatus.valueOf(it)
                val secondArgument = CardType.valueOf(type)
                cardStatus = firstArgument
                cardType = secondArgument
                val viewBinding = binding as ActivityDebitCardSettingBinding
                // The type check sits in the first branch, so a DIGITAL card reported as BLOCKED
                // still gets the "no card" empty state rather than the unblock panel.
                if (firstArgument == DebitCardStatus.NO_CARD || secondArgument == CardType.DIGITAL) {
                    viewBinding.emptyState.show()
                    viewBinding.clCardSetting.hide()
                    viewBinding.emptyState.setEmptyStateTitle(getString(R.string.you_dont_have_card))
                    viewBinding.emptyState.setEmptyStateSubTitle(getString(R.string.you_dont_have_card_subtitle))
                    viewBinding.emptyState.setActionText(getString(R.string.create_physical_card), false)
                } else if (firstArgument == DebitCardStatus.INACTIVE) {
                    viewBinding.emptyState.show()
                    viewBinding.clCardSetting.hide()
                    viewBinding.emptyState.setEmptyStateTitle(getString(R.string.activate_your_card))
                    viewBinding.emptyState.setEmptyStateSubTitle(getString(R.string.activate_your_card_subtitle))
                    viewBinding.emptyState.setActionText(getString(R.string.aktivasi_sekarang), false)
                } else if (firstArgument == DebitCardStatus.BLOCKED) {
                    viewBinding.emptyState.hide()
                    // For a blocked card the change-PIN row is hidden, reset PIN stays available,
                    // and the block row is relabelled as unblock.
                    viewBinding.rlChangeCardPin.hide()
                    viewBinding.clCardSetting.show()
                    viewBinding.tvTitleBlockUnblockCard.text = getString(R.string.unblock_card)
                    viewBinding.tvSubtitleUnblockBlockCard.text = getString(R.string.unblock_card_subtitle)
                    viewBinding.imgUnblockBlock.setImageResource(R.drawable.ic_unblock_card)
                } else if (firstArgument == DebitCardStatus.EXPIRED) {
                    viewBinding.emptyState.show()
                    viewBinding.clCardSetting.hide()
                    viewBinding.emptyState.setEmptyStateTitle(getString(R.string.debit_card_expired))
                    viewBinding.emptyState.setEmptyStateSubTitle(getString(R.string.debit_card_expired_sub_title))
                    viewBinding.emptyState.setActionText(getString(R.string.create_new_card), false)
                } else {
                    viewBinding.emptyState.hide()
                    viewBinding.clCardSetting.show()
                }
            }
        }

        // Read independently of the status extras; if missing, the empty string is what
        // ChangeDebitPinActivity and the request receive.
        intent.getStringExtra("extra_card_number")?.let {
            cardNumber = it
        }

        // SettingCollector shows loading and errors, and on success returns the result texts to
        // the card screen (1001 blocked, 1002 unblocked).
        val settingCollector = SettingCollector(this)
        lifecycleScope.launch {
            // Lifecycle.State.CREATED is passed as the state that observeWithLifecycle works
            // against, and each emitted state goes straight to the collector.
            observeWithLifecycle(cardViewModel.blockState, this@DebitCardSettingActivity, Lifecycle.State.CREATED) { state ->
                settingCollector(state)
            }
        }
    }

    override fun initListeners() {
        val viewBinding = binding as ActivityDebitCardSettingBinding
        viewBinding.rlBlockUnblockCard.setSafeListener {
            val title: String
            val subtitle: String
            val ctaText: String
            val image: Int

            // cardStatus is only assigned in initViews, so the texts reflect the status the screen
            // was opened with, not the result of a block done on this screen.
            if (cardStatus == DebitCardStatus.BLOCKED) {
                title = getString(R.string.unblock_debit_card)
                subtitle = getString(R.string.unblock_debit_card_body)
                ctaText = getString(R.string.unblock)
                image = R.drawable.ic_unblock_card_confirmation
            } else {
                title = getString(R.string.block_debit_card)
                subtitle = getString(R.string.block_debit_card_body)
                ctaText = getString(R.string.block)
                image = R.drawable.ic_block_card_confirmation
            }

            // The fourth argument is the cancel label and the fifth the confirm label chosen
            // above; the reset listener receives this activity for the follow-up step.
            ConfirmationBottomSheet(
                image, title, subtitle, getString(R.string.batal), ctaText
            ).show(supportFragmentManager).setFillListener(SettingResetListener(this@DebitCardSettingActivity))
        }

        viewBinding.rlResetCardPin.setSafeListener {
            startActivity(Intent(this@DebitCardSettingActivity, ResetDebitPinActivity::class.java))
        }

        // Only the change-PIN screen gets the card number; reset PIN is started without extras.
        viewBinding.rlChangeCardPin.setSafeListener {
            startActivity(
                Intent(
                    this@DebitCardSettingActivity,
                    ChangeDebitPinActivity::class.java
                ).putExtra(
                    "extra_card_number", cardNumber
                )
            )
        }

        // Expired or no (physical) card: request one; an inactive card: activate it.
        viewBinding.emptyState.setOnButtonClickCallback(SettingEmptyStateListener(this))
    }

    // Asks for the passcode; the encrypted passcode goes into the block or unblock request.
    private fun showPasscodeSheet() {
        // The subtitle uses the same BLOCKED check as the confirmation sheet, so the prompt names
        // the action the user just confirmed.
        showBiometricDialog(
            getString(R.string.passcode),
            getString(
                if (cardStatus == DebitCardStatus.BLOCKED) R.string.unblock_card_passcode_subtitle
                else R.string.block_card_passcode_subtitle
            ),
            getString(R.string.action_continue),
            tools,
            realmHelper,
            SettingPasscodeCallback(this),
            SettingPasscodeHandler(this))
    }

    /**
     * The request combines the account number from the parsed session account, cardNumber, a
     * stored preference read by key, and the encrypted passcode.
     */
    private fun blockUnblockCard(encryptedPasscode: String) {
        val request = DebitBlockUnblockRequest(
            selectedAccountModel.acc_no, cardNumber, realmHelper.getPref("c318"), encryptedPasscode
        )
        // tryEmit does not suspend, so this can be called from the plain passcode callbacks; its
        // Boolean result is not checked.
        cardViewModel.cardRequests.tryEmit(request)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // This request code re-enters the same passcode path as the sheet's second callback.
        // grantResults are not read.
        if (requestCode == BIOMETRIC_PERMISSION_REQUEST) {
            // The callback hands the resulting passcode to blockUnblockCard, the same end point as
            // the submit wrapper below.
            startBiometricAuth(tools, realmHelper) { encryptedPasscode: String ->
                blockUnblockCard(encryptedPasscode)
            }
        }
    }

    companion object {
        const val NO_INDEX = 0

        /**
         * JvmStatic wrappers let code that holds this activity reach its private passcode step
         * without making the method public.
         */
        @JvmStatic
        fun showPasscodePrompt(activity: DebitCardSettingActivity) = activity.showPasscodeSheet()

        /**
         * Forwards to the private blockUnblockCard, so the request is built from the activity's
         * current cardNumber and session account.
         */
        @JvmStatic
        fun submitBlockUnblockRequest(activity: DebitCardSettingActivity, encryptedPasscode: String) =
            activity.blockUnblockCard(encryptedPasscode)
    }
}
