package com.elvera.mbanking.mvvm.presentation.debit.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.debit.card.listeners.BalanceDetailToggleListener
import app.debit.card.listeners.CardBlockResultListener
import app.debit.card.listeners.OpenChangeReasonListener
import app.ui.sheet.ConfirmationBottomSheet
import app.ui.callbacks.CardStatus
import app.ui.callbacks.parseCardType
import app.feature.listener.RequestStatus
import app.mutation.history.ValraNexView
import app.valranex.presenter.ValraNexPresenter
import com.elvera.mbanking.view.recentValraNex.RecentValraNexActivity
import com.elvera.mbanking.view.valraNex.ValraNexActivity
import app.util2.showErrorDialogDefaults
import org.koin.core.parameter.parametersOf
import valraNex.model.GetValraNexResp
import valraNex.model.ValraNexMutationReq
import valraNex.model.ValraNexMutationResp
import valraNex.model.ValraNexResp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.debit.card.listeners.CollectDataCoroutine2
import app.debit.card.listeners.CopyAccountNumberAction
import app.debit.card.listeners.CopyCardNumberAction
import app.debit.card.listeners.MyCardPasscodeLambda
import app.debit.card.listeners.MyCardPasscodeSubmitHandler
import app.debit.model.DebitCardModel
import app.debit.model.DebitHoldBalanceModel
import app.debit.viewmodel.DebitCardViewModel
import app.format.copyToClipboard
import app.format.setClickListener
import app.model.AccountDetail
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.GlobalErrorSheet
import app.util2.showBiometricDialog
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.CardDetailBinding
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Detail of one savings account (the "tabungan_model" extra, an AccountDetail as JSON): its
 * balances and its debit card, whose CVV and expiry date are shown after the passcode. The debit
 * screens that finish a PIN action come back here with "extra_after_dcm_feature" and the texts of
 * the result to show.
 */
class MyCardActivity : BaseViewBindingActivity<CardDetailBinding>() {

    companion object {
        fun bindBalance(activity: MyCardActivity, balance: DebitHoldBalanceModel) {
            with(activity.binding) {
                tvAvailableBalance.text = AppHelper.formatRupiahPrefixed(balance.availableBalance)
                tvTotalBalance.text = AppHelper.formatRupiahPrefixed(balance.totalBalance)
                tvHoldBalance.text = AppHelper.formatRupiahPrefixed(balance.holdBalance)
            }
        }

        fun bindCardDetail(activity: MyCardActivity, card: DebitCardModel) {
            activity.cardNumber = card.cardNumber
            activity.cardStatus = card.cardStatus
            activity.cardType = card.cardType
            with(activity.binding) {
                tvCardNumber.text = AppHelper.maskCardNumber(card.cardNumber)
                tvCardName.text = card.cardName.orEmpty()
                // A card in use (active or blocked) can be replaced; the card settings offer the
                // other states a new card or its activation.
                tvChangeCard.visibility =
                    if (card.cardStatus == CardStatus.ACTIVE.name || card.cardStatus == CardStatus.BLOCKED.name) View.VISIBLE else View.GONE
            }
        }

        fun submitCvvPasscode(activity: MyCardActivity, encryptedPasscode: String) =
            activity.submitCvvPasscode(encryptedPasscode)
    }

    @get:JvmName("cardViewModelDelegate")
    private val cardViewModel: DebitCardViewModel by viewModel()
    private val realmHelper: RealmHelper by inject()
    private var account = AccountDetail()
    var cardNumber = ""
    var cardStatus = ""
    var cardType = ""

    /** The card settings answer 1001 (blocked) or 1002 (unblocked); CardBlockResultListener shows it. */
    private val cardSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CardBlockResultListener(this))

    /** The account's recent mutations: the answer opens RecentValraNexActivity. */
    private val mutationView = object : ValraNexView {
        override fun showDates(data: List<ValraNexResp>) = Unit
        override fun showLoading(isLoading: Boolean) {
            if (isLoading) tools.showLoading(this@MyCardActivity) else tools.dismissDialog()
        }
        override fun showTransactions(data: List<ValraNexMutationResp>) {
            startActivity(
                Intent(this@MyCardActivity, RecentValraNexActivity::class.java)
                    .putExtra("mutation_model", Gson().toJson(data))
                    .putExtra("account_number", account.accNo)
                    .putExtra("account_curr", account.accCurr)
            )
        }
        override fun showError(message: String?, details: RequestStatus?) = Unit
        override fun showStatement(data: GetValraNexResp) = Unit
        override fun onError(throwable: Throwable, status: RequestStatus) {
            this@MyCardActivity.showErrorDialogDefaults(tools, throwable)
        }
        override fun onMessage(message: String, status: RequestStatus) {
            showResultDialog(getString(R.string.tidak_ada_riwayat), message, R.string.ok, R.drawable.group_15)
        }
    }
    private val mutationPresenter: ValraNexPresenter by inject { parametersOf(mutationView) }

    fun getCardViewModel(): DebitCardViewModel = cardViewModel

    override fun createBinding(): CardDetailBinding = CardDetailBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        Gson().fromJson(intent.getStringExtra("tabungan_model").orEmpty(), AccountDetail::class.java)?.let {
            account = it
        }
        binding.tvAccountNumber.text = account.accNo
        binding.tvAccountName.text = account.accProdName

        CollectDataCoroutine2(lifecycleScope, this, binding).collect()
        cardViewModel.holdBalanceRequests.tryEmit(
            Pair(account.accNo.orEmpty(), DebitCardViewModel.DetailType.DEBIT_CARD_DETAIL_WITH_HOLD_BALANCE)
        )
        showFeatureResult(intent)
    }

    override fun initListeners() {
        binding.imgBack.setClickListener { finish() }
        binding.imgCopyAccount.setClickListener {
            copyToClipboard(account.accNo.orEmpty())
            CopyAccountNumberAction(binding.root, this).invoke()
        }
        binding.imgCopyCard.setClickListener {
            copyToClipboard(cardNumber)
            CopyCardNumberAction(binding.root, this).invoke()
        }
        binding.balanceDetailToggle.setOnClickListener(
            BalanceDetailToggleListener(kotlin.jvm.internal.Ref.BooleanRef(), binding, this)
        )
        binding.tvCvv.setClickListener { showCvvPasscodeDialog() }
        binding.tvRecentMutation.setClickListener { requestRecentMutations() }
        binding.tvCardSetting.setClickListener { openCardSetting() }
        binding.tvChangeCard.setClickListener { confirmChangeCard() }
        binding.tvEStatement.setClickListener {
            startActivity(Intent(this, ValraNexActivity::class.java).putExtra("tabungan_model", Gson().toJson(account)))
        }
    }

    /**
     * The card's settings (block/unblock, PIN); they and the PIN screens read the account from the
     * session. The bank sends the status as the CardStatus name, none when the account has no card.
     */
    fun openCardSetting() {
        sessionManager.selectedOverview = Gson().toJson(account)
        sessionManager.accountJson = sessionManager.selectedOverview
        cardSettingLauncher.launch(
            Intent(this, DebitCardSettingActivity::class.java)
                .putExtra("extra_card_status", cardStatus.ifEmpty { CardStatus.NO_CARD.name })
                .putExtra("extra_card_type", cardType.parseCardType().name)
                .putExtra("extra_card_number", cardNumber)
        )
    }

    /**
     * Replacing the card (lost, damaged, another type): the confirmation sheet, whose confirm opens
     * the change reasons (OpenChangeReasonListener); the reason goes on to the card types and the
     * change form, which read the account from the session as the card settings do.
     */
    fun confirmChangeCard() {
        sessionManager.selectedOverview = Gson().toJson(account)
        sessionManager.accountJson = sessionManager.selectedOverview
        ConfirmationBottomSheet(
            R.drawable.ic_replace_card_cc, getString(R.string.change_debit_card),
            getString(R.string.change_debit_card_body), getString(R.string.batal), getString(R.string.action_continue)
        ).show(supportFragmentManager).setFillListener(OpenChangeReasonListener(this))
    }

    /** The account's mutations of today and the six days before. */
    fun requestRecentMutations() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        val endDate = format.format(calendar.time)
        calendar.add(Calendar.DAY_OF_MONTH, -6)
        mutationPresenter.fetchByAccount(
            ValraNexMutationReq(
                realmHelper.getPref("6d24"), realmHelper.getPref("c318"),
                format.format(calendar.time), endDate, account.accNo.orEmpty()
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showFeatureResult(intent)
    }

    /** The passcode (or the fingerprint) unlocks the card's CVV and expiry date. */
    fun showCvvPasscodeDialog() {
        showBiometricDialog(
            getString(R.string.passcode),
            getString(R.string.input_passcode_to_view_card_detail),
            getString(R.string.ok),
            tools,
            realmHelper,
            MyCardPasscodeLambda(this),
            MyCardPasscodeSubmitHandler(this)
        )
    }

    fun submitCvvPasscode(encryptedPasscode: String) {
        cardViewModel.accountPasscodes.tryEmit(Pair(account.accNo.orEmpty(), encryptedPasscode))
    }

    fun showResultDialog(title: String, subtitle: String, buttonText: Int, iconRes: Int) {
        val sheet = GlobalErrorSheet(title, subtitle, getString(buttonText), iconRes, object : GlobalErrorSheet.CloseListener {
            override fun onClose() = Unit
        })
        sheet.show(supportFragmentManager, sheet.tag)
    }

    /** 3000: card activated with a new PIN, 2001: PIN reset, 2002: PIN changed. */
    private fun showFeatureResult(intent: Intent) {
        val (titleKey, subtitleKey) = when (intent.getIntExtra("extra_after_dcm_feature", 0)) {
            3000 -> "extra_create_pin_title" to "extra_create_pin_sub_title"
            2001 -> "extra_reset_pin_title" to "extra_reset_pin_sub_title"
            2002 -> "extra_change_pin_title" to "extra_change_pin_sub_title"
            else -> return
        }
        showResultDialog(
            intent.getStringExtra(titleKey).orEmpty(),
            intent.getStringExtra(subtitleKey).orEmpty(),
            R.string.ok,
            R.drawable.ic_success_green_new
        )
    }
}
