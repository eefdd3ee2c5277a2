/*
 * Shows one credit card's summary from intent extras, with the number masked and the expiry date
 * and CVV hidden, and lets the user reveal the full details after a passcode or fingerprint check.
 * Tapping the title opens CreditCardInfoSheet and schedules a fingerprint runnable. onAuthError,
 * which reload and the biometric callback also reach, sends verifyCard through cardService and
 * shows a loading dialog. The verifier is given this activity as its view, and the result comes
 * back through showCardSuccess, showCardError or showError. isCardInfoShown keeps the title toggle
 * in step with what is on screen, and resetCardView returns everything to the masked state.
 */
package com.elvera.mbanking.activity

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import app.card.handler.CardVerifyPresenter
import app.card.handler.CardVerifyPresenterImpl
import app.card.model.InfoModel as CardInfo
import app.card.model.CardInfoResponse
import app.credit.CreditCardResultView
import app.api.transfer.TransferApiImpl
import app.format.hide
import com.elvera.mbanking.databinding.ActivityMyCreditCardBinding
import app.ui.callbacks.AuthCallback
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.CopyAccountClickListener
import app.ui.listener.CreditCardBillingListener
import app.ui.listener.CreditCardFingerprintRunnable
import app.ui.listener.CreditCardTransactionHistoryListener
import app.ui.listener.MyCreditCardPasscodeListener
import app.ui.sheet.CreditCardInfoSheet
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.authenticateWithDefaults
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import app.util3.RealmHelper
import app.util3.ViewClickListener
import com.elvera.mbanking.R
import org.koin.android.ext.android.inject
import androidx.viewbinding.ViewBinding

/**
 * Acts as the verifier's result view and as the auth callback, so both the card request and the
 * passcode or fingerprint flow report back into this one screen.
 */
class MyCreditCardActivity : BaseViewBindingActivity<ViewBinding>(), CreditCardResultView, AuthCallback {
    @JvmField var cardNumber: String? = null
    @JvmField var cardLimitBalance: String? = null
    private var cardLimitBalanceIdr: String? = null
    @JvmField var cardHolderShortName: String? = null
    @JvmField var cardRelation: String? = null
    @JvmField var cardExpiryDate: String? = null
    /**
     * This flag is true only between showCardSuccess and the next resetCardView. The title click
     * handler uses it to choose between hiding the details and asking for them.
     */
    private var isCardInfoShown = false

    override fun createBinding() = 
        ActivityMyCreditCardBinding.inflate(this.layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // The "?: ''" defaults mean a missing card number gives an empty masked number, an empty
        // prefix and no card artwork. They do not cause a null crash.
        cardNumber = intent.getStringExtra("cc_number") ?: ""
        cardLimitBalance = intent.getStringExtra("cc_curr_limit_balance") ?: ""
        cardLimitBalanceIdr = intent.getStringExtra("cc_curr_limit_balance_idr") ?: ""
        cardHolderShortName = intent.getStringExtra("cc_holder_short_name") ?: ""
        cardRelation = intent.getStringExtra("cc_relation") ?: "S"
        cardExpiryDate = intent.getStringExtra("cc_expiry_date") ?: ""

        (binding as ActivityMyCreditCardBinding).titleText.text = getString(R.string.show_info)
        (binding as ActivityMyCreditCardBinding).titleText.paintFlags = (binding as ActivityMyCreditCardBinding).titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        (binding as ActivityMyCreditCardBinding).myCreditCardView.cardNumberText.text = AppHelper.maskCardNumber(cardNumber)
        (binding as ActivityMyCreditCardBinding).myCreditCardView.nominalText.text = cardLimitBalanceIdr
        (binding as ActivityMyCreditCardBinding).myCreditCardView.customerNameText.text = cardHolderShortName
        // Only the exact value "P" counts as the primary card. Anything else, including the "S"
        // default, gets the supplementary label and the credit limit caption.
        if (cardRelation == "P") {
            (binding as ActivityMyCreditCardBinding).myCreditCardView.primaryText.text = getString(R.string.primary)
            (binding as ActivityMyCreditCardBinding).myCreditCardView.creditLimitText.text =
                getString(R.string.available_limit)
        } else {
            (binding as ActivityMyCreditCardBinding).myCreditCardView.primaryText.text = getString(R.string.supplementary)
            (binding as ActivityMyCreditCardBinding).myCreditCardView.creditLimitText.text = getString(R.string.kredit_limit)
        }
        (binding as ActivityMyCreditCardBinding).tvCcNumber.text = AppHelper.maskCardNumber(cardNumber)
        // The copy icon starts disabled and the number is not clickable, so nothing can be copied
        // until showCardSuccess enables it.
        setCopyIcon((binding as ActivityMyCreditCardBinding).tvCcNumber, R.drawable.icon_copy_disabled)
        (binding as ActivityMyCreditCardBinding).tvCcNumber.isClickable = false
        (binding as ActivityMyCreditCardBinding).hintText.text = getString(R.string.exp_date_hide)
        (binding as ActivityMyCreditCardBinding).valueText.text = getString(R.string.cvv_hide)
        (binding as ActivityMyCreditCardBinding).myCreditCardView.tvDetail.hide()

        // The first six digits select the card artwork
        val prefix = cardNumber?.take(6) ?: ""
        // An unmatched prefix leaves the layout's default background. For example,
        // "4324431234567890".take(6) gives "432443", which selects img_cc_gold, while an empty
        // number gives "" and matches nothing.
        when (prefix) {
            "426750" -> {
                (binding as ActivityMyCreditCardBinding).myCreditCardView.cardPanel
                    .setBackgroundResource(R.drawable.img_cc_platinum)
            }
            "432443" -> {
                (binding as ActivityMyCreditCardBinding).myCreditCardView.cardPanel
                    .setBackgroundResource(R.drawable.img_cc_gold)
            }

            "512630" -> {
                (binding as ActivityMyCreditCardBinding).myCreditCardView.cardPanel
                    .setBackgroundResource(R.drawable.img_cc_mastercard)
            }
        }

        (binding as ActivityMyCreditCardBinding).myCreditCardView.primaryText.setTextColor(Color.WHITE)
        (binding as ActivityMyCreditCardBinding).myCreditCardView.nominalText.setTextColor(Color.WHITE)
        (binding as ActivityMyCreditCardBinding).myCreditCardView.creditLimitText.setTextColor(Color.WHITE)
        (binding as ActivityMyCreditCardBinding).myCreditCardView.validText.setTextColor(Color.WHITE)
        (binding as ActivityMyCreditCardBinding).myCreditCardView.validityText.setTextColor(Color.WHITE)
        (binding as ActivityMyCreditCardBinding).myCreditCardView.cardNumberText.setTextColor(Color.WHITE)
        (binding as ActivityMyCreditCardBinding).myCreditCardView.customerNameText.setTextColor(Color.WHITE)

        // bindListeners is also called from initListeners. Calling it again is harmless because
        // each setter replaces the previous listener.
        bindListeners()
        // The sheet's listener must be in place before the title can be tapped, because the sheet
        // reports passcode results through it.
        presenter.listener = MyCreditCardPasscodeListener(this)
    }

    override fun initListeners() {
        bindListeners()
    }

    /**
     * This is the success path of the verifyCard request started in onAuthError. It swaps the
     * masked number for the full formatted number and shows the returned expiry date and CVV.
     */
    override fun showCardSuccess(data: CardInfo) {
        (binding as ActivityMyCreditCardBinding).titleText.text = getString(R.string.hide_info)
        (binding as ActivityMyCreditCardBinding).titleText.paintFlags = (binding as ActivityMyCreditCardBinding).titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        (binding as ActivityMyCreditCardBinding).tvCcNumber.text =
            AppHelper.formatCardNumber(data.ccNumber)
        // The copy click listener is given the returned card data, so copying works only after a
        // successful reveal. resetCardView disables it again.
        setCopyIcon((binding as ActivityMyCreditCardBinding).tvCcNumber, R.drawable.icon_copy_enabled)
        (binding as ActivityMyCreditCardBinding).hintText.text = data.expired
        (binding as ActivityMyCreditCardBinding).valueText.text = data.cvv
        isCardInfoShown = true

        (binding as ActivityMyCreditCardBinding).tvCcNumber.isClickable = true
        (binding as ActivityMyCreditCardBinding).tvCcNumber.setOnClickListener(
            CopyAccountClickListener(
                this, data
            )
        )

        // This closes the loading dialog that onAuthError opened.
        preferenceHelper.dismissDialog()

    }

    /**
     * The view is reset first, so a failed reload also hides any details that an earlier success
     * had shown.
     */
    override fun showCardError(error: CardInfoResponse) {
        resetCardView()
        preferenceHelper.dismissDialog()

        val messageText = preferenceHelper.pickLocalizedText(this, error.message)

        // The localized message is split into a title part and a body part by the selector keys
        // "t" and "b". Every branch below receives both parts.
        var title = preferenceHelper.extractMessage(this, messageText, "t")
        val body = preferenceHelper.extractMessage(this, messageText, "b")

        // The branches are checked in order. M11, M83 and M82 are matched before
        // AppHelper.isAllowedCode, so those codes never reach the home dialog even if
        // isAllowedCode would accept them.
        when {
            error.messageCode == "M11" -> {
                // For M11 the user is logged out with the message instead of being shown an
                // in-screen dialog.
                AppHelper.logoutWithMessage(this@MyCreditCardActivity, title, body)
            }

            error.messageCode == "M83" -> {
                val helper = preferenceHelper
                // The M83 dialog is built by hand on the helper's shared builder, inflater, view
                // and dialog fields. The helper therefore holds a reference to whichever dialog it
                // showed last.
                if (helper.isActivityAlive(this)) {
                    // Any dialog the helper is still showing is closed first, so two helper
                    // dialogs never stack.
                    helper.dismissDialogIfShowing()
                    helper.builder = AlertDialog.Builder(this)
                    helper.inflater = getSystemService("layout_inflater") as LayoutInflater
                    helper.dialogView = helper.inflater.inflate(R.layout.alert_global_failed, null)
                    helper.builder.setView(helper.dialogView)
                    // The dialog cannot be cancelled, so the close icon, through
                    // ViewClickListener, is the only way to dismiss it.
                    helper.builder.setCancelable(false)
                    val iconView = helper.dialogView.findViewById<ImageView>(R.id.imgIcon)
                    val closeView = helper.dialogView.findViewById<ImageView>(R.id.imgClose)
                    val titleView = helper.dialogView.findViewById<TextView>(R.id.txtTitle)
                    val messageView = helper.dialogView.findViewById<TextView>(R.id.txt_message)
                    iconView.setImageResource(R.drawable.cross_ic)
                    // An empty title keeps whatever title text the alert_global_failed layout
                    // already has.
                    if (title != "") {
                        titleView.text = title
                    }
                    messageView.text = body
                    closeView.setOnClickListener(ViewClickListener(helper, this))
                    helper.dialog = helper.builder.create()
                    // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                    // background is visible.
                    helper.dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                    helper.dialog.setOwnerActivity(this)
                    helper.dialog.show()
                }
            }

            error.messageCode == "M82" -> {
                preferenceHelper.showDismissibleFailedDialog(
                    this@MyCreditCardActivity,
                    R.drawable.cross_ic,
                    title,
                    body
                )
            }

            // This path uses showFailedDialogHome. All other codes not handled above fall through
            // to the dismissible dialog, just as M82 does.
            AppHelper.isAllowedCode(error.messageCode) -> {
                preferenceHelper.showFailedDialogHome(
                    this@MyCreditCardActivity,
                    R.drawable.cross_ic,
                    title,
                    body
                )
            }

            else -> {
                preferenceHelper.showDismissibleFailedDialog(
                    this@MyCreditCardActivity,
                    R.drawable.cross_ic,
                    title,
                    body
                )
            }
        }

    }

    /**
     * This method starts the card request. It reads the decrypted preference stored under a fixed
     * key and passes it, with the card number, to verifyCard. The card number is non-null here
     * once initViews has run.
     */
    override fun onAuthError() {
        val noPass = preferences.getDecryptedPref("98bd")
        cardService.verifyCard(noPass, cardNumber!!)
        // The sheet is closed before the loading dialog appears. Each of showCardSuccess,
        // showCardError and showError later calls preferenceHelper.dismissDialog to close that
        // loading dialog.
        presenter.dismiss()
        preferenceHelper.showLoading(this)
    }

    /** Asks the bank for the card's details again (the passcode or fingerprint has been confirmed). */
    fun reload() = onAuthError()

    /**
     * Every throwable gets the same timeout message, whatever its type.
     */
    override fun showError(throwable: Throwable) {
        resetCardView()
        preferenceHelper.dismissDialog()
        preferenceHelper.showDismissibleFailedDialog(
            this@MyCreditCardActivity,
            R.drawable.cross_ic,
            "Oops",
            getString(R.string.timeout)
        )

    }

    override fun onMessage(messageText: String) {
        preferenceHelper.showInfoToastWithDuration(this, messageText, Toast.LENGTH_SHORT)
    }

    /**
     * Detaching comes before super.onDestroy. Because cardService is lazy, touching it here builds
     * it if no request was ever made.
     */
    override fun onDestroy() {
        cardService.detach()
        dismissDialog()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant results are not inspected: any result for this request code starts
        // authentication, with onAuthError passed as the lambda.
        if (requestCode == BIOMETRIC_PERMISSION_REQUEST) authenticateWithDefaults(
            this, false,
            { onAuthError() }
        )
    }

    override fun onCancel() {
        dismissDialog()
    }

    /**
     * This restores the same masked state that initViews sets up and clears isCardInfoShown, so
     * the next title tap asks for verification again.
     */
    private fun resetCardView() {
        (binding as ActivityMyCreditCardBinding).titleText.text = getString(R.string.show_info)
        (binding as ActivityMyCreditCardBinding).titleText.paintFlags = (binding as ActivityMyCreditCardBinding).titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        (binding as ActivityMyCreditCardBinding).tvCcNumber.text =
            AppHelper.maskCardNumber(cardNumber)
        setCopyIcon((binding as ActivityMyCreditCardBinding).tvCcNumber, R.drawable.icon_copy_disabled)
        (binding as ActivityMyCreditCardBinding).tvCcNumber.isClickable = false
        (binding as ActivityMyCreditCardBinding).hintText.text = getString(R.string.exp_date_hide)
        (binding as ActivityMyCreditCardBinding).valueText.text = getString(R.string.cvv_hide)
        isCardInfoShown = false
    }

    /**
     * Only the right-hand drawable is set, and the zeros clear the other three sides. The padding
     * of 20 is in pixels, not dp.
     */
    private fun setCopyIcon(textView: TextView, draw: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            draw, //right
            0
        )
        textView.compoundDrawablePadding = 20

    }

    private fun bindListeners() {
        (binding as ActivityMyCreditCardBinding).toolbar.apply {
            // The toolbar's back arrow goes through onBackPressCallback instead of being handled
            // here.
            onBackListener = {
                onBackPressCallback()
            }
        }
        (binding as ActivityMyCreditCardBinding).firstLayout.setOnClickListener(CreditCardBillingListener(this))
        (binding as ActivityMyCreditCardBinding).secondLayout.setOnClickListener(
            CreditCardTransactionHistoryListener(
                this
            )
        )

        (binding as ActivityMyCreditCardBinding).titleText.setOnClickListener(object : DebouncedClickListener() {
            // DebouncedClickListener sends the click here through onSafeClick instead of onClick.
            // The same tap hides the details when they are shown and requests them when they are
            // hidden.
            override fun onSafeClick(v: View?) {
                if (isCardInfoShown) resetCardView()
                else {
                    presenter.show(supportFragmentManager, presenter.sheetTag)
                    // The fingerprint runnable is posted 200 ms later on the current thread's
                    // looper, after show has returned. Looper.myLooper() is non-null here because
                    // click callbacks run on the main thread.
                    Handler(Looper.myLooper()!!).postDelayed(
                        CreditCardFingerprintRunnable(this@MyCreditCardActivity),
                        200
                    )
                }
            }
        })
    }

    /**
     * One sheet instance is created on first use and reused for every tap. Its listener is
     * assigned in initViews.
     */
    val presenter by lazy { CreditCardInfoSheet() }
    var dialog: Dialog? = null

    private fun dismissDialog() {
        // The dialog is dismissed only if it is showing and its owner activity is known and not
        // finishing. A null ownerActivity makes the check false, so that dialog is left alone.
        if (dialog?.isShowing == true && dialog?.ownerActivity?.isFinishing == false) dialog?.dismiss()
    }

    /**
     * Koin injects this helper. It is separate from the RealmHelper that cardService builds for
     * itself.
     */
    val preferences by inject<RealmHelper>()
    val cardService by lazy<CardVerifyPresenter> {
        // The verifier and its TransferApiImpl share one RealmHelper, opened on the application
        // context so that it does not hold on to this activity.
        val realmHelper = RealmHelper(RealmHelper.openRealm(applicationContext))
        CardVerifyPresenterImpl(this, realmHelper, TransferApiImpl(realmHelper))
    }
}
