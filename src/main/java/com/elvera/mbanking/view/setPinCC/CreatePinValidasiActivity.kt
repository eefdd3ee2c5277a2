/*
 * Collects a credit card number, an MM/YY expiry and a date picked from a calendar, checks them
 * against the server, then walks the user through passcode or fingerprint confirmation before PIN
 * creation. On start, checkSessionState loads the card list through the presenter, and
 * showCardList fills cards and preselects the only card if there is just one. Every edit to the
 * expiry re-runs updateSubmitButton, and submit sends a RequestCCValidateActivation to viewModel.
 * The passcode sheet sends a RequestPasscodeCc. onPinCreated forwards cardNumber and the
 * slash-free expiry to ResetPinInputNewPinActivity, so cardNumber must be set before that callback
 * arrives.
 */
package com.elvera.mbanking.view.setPinCC

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.customview.MNCNewToolbar
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity
import com.elvera.mbanking.view.reset.ResetPinInputNewPinActivity
import app.api.transfer.HistoryApiImpl
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.ThreeInputBinding
import app.ui.sheet.AccountListBottomSheet
import app.ui.sheet.FingerprintSheet
import app.format.setButtonEnabled
import app.format.setClickListener
import app.torlevia.model.RequestCCValidateActivation
import app.createpin.validasi.AccountSelectionListener
import app.createpin.validasi.CreatePinCloseListener
import app.createpin.validasi.CreatePinDismissListener
import app.createpin.validasi.CreatePinDismissListener2
import app.createpin.validasi.CreatePinShowDialogAction
import app.createpin.validasi.CreatePinView
import app.createpin.validasi.DatePickerListener
import app.createpin.validasi.DebounceClickListener
import app.createpin.model.RequestPasscodeCC as RequestPasscodeCc
import app.createpin.presenter.CreatePinActions
import app.credit.CardListView
import app.feature.listener.RequestStatus
import app.ui.callbacks.FingerprintCallback
import app.ui.callbacks.DialogHelper
import app.model.AccountDetail
import app.model.CardInfo
import app.card.model.StatusCCResp
import app.card.handler.CreditCardPresenter
import app.card.handler.CreditCardPresenterImpl
import app.util3.AppHelper
import app.util3.RealmHelper
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.authenticateWithDefaults
import app.util2.hasBiometricHardware
import app.util2.isBiometricReady
import app.util2.showPasscodeSheet
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util2.verifyFingerprintSupport
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CreatePinValidasiActivity : BaseViewBindingActivity<ThreeInputBinding>(), FingerprintCallback, CreatePinView, CardListView {

    /**
     * Koin builds the actions object with this activity as its parameter.
     */
    private val viewModel: CreatePinActions by inject { parametersOf(this) }
    /**
     * Lazy, so Realm is only opened when checkSessionState first touches the presenter, and it is
     * opened on the application context rather than the activity.
     */
    private val presenter: CreditCardPresenter by lazy {
        CreditCardPresenterImpl(this, HistoryApiImpl(RealmHelper(RealmHelper.openRealm(applicationContext))))
    }
    lateinit var bottomSheetCC: AccountListBottomSheet
    @JvmField var hasSingleCard = false
    private val helper: RealmHelper by inject()

    override fun onAuthError() {
        // Builds the request from two stored preference values, encrypting the second one with
        // tools, and submits it the same way a typed passcode is submitted in showPinBottomSheet.
        val requestPasscode = RequestPasscodeCc(
            helper.getPref("c318"),
            tools.encryptPasscode(helper.getPref("98bd"), this)
        )
        viewModel.submitPasscode(requestPasscode)
    }

    override fun createBinding(): ThreeInputBinding {
        val view = layoutInflater.inflate(R.layout.activity_create_pin_validasi, null, false)
        // Id of the first required view that is missing, reported when binding fails
        var missingId = R.id.appBar
        val appBar = view.findViewById<MNCNewToolbar>(R.id.appBar)
        if (appBar != null) {
            missingId = R.id.btnSubmit
            val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
            if (btnSubmit != null) {
                missingId = R.id.edt_cc_number
                val ccNumber = view.findViewById<MNCNewEditText>(R.id.edt_cc_number)
                if (ccNumber != null) {
                    missingId = R.id.edt_exp_date
                    val expDate = view.findViewById<MNCNewEditText>(R.id.edt_exp_date)
                    if (expDate != null) {
                        missingId = R.id.edt_tgl_lahir
                        val birthDate = view.findViewById<MNCNewEditText>(R.id.edt_tgl_lahir)
                        if (birthDate != null) {
                            missingId = R.id.sv_content
                            val content = view.findViewById<NestedScrollView>(R.id.sv_content)
                            if (content != null) {
                                // The cast assumes the layout root is a RelativeLayout. Any other
                                // root type throws ClassCastException here, not the
                                // NullPointerException below.
                                return ThreeInputBinding(
                                    view as RelativeLayout,
                                    appBar,
                                    btnSubmit,
                                    ccNumber,
                                    expDate,
                                    birthDate,
                                    content
                                )
                            }
                        }
                    }
                }
            }
        }
        // missingId always holds the id of the lookup that returned null. For example, if only
        // edt_exp_date is absent, the lookups stop there and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(bundle: Bundle?) {
        checkSessionState()
        // Runs once at start so the button begins disabled while the fields are empty.
        updateSubmitButton()
    }

    override fun initListeners() {
        with(binding) {
            firstInput.setOnEditTextClickCallback(AccountSelectionListener(this@CreatePinValidasiActivity))
            thirdInput.setOnEditTextClickCallback(DebounceClickListener(this@CreatePinValidasiActivity))
            // Inserts the "/" of the MM/YY expiry date, or removes it again when deleting
            secondInput.setOnTextChangeEditableListener { s: CharSequence?, start, count ->
                if (s?.length == 2) {
                    // Example: with "1" in the field, typing "2" gives "12" and takes the else
                    // branch, producing "12/" with the cursor at 3. If the assignment fires this
                    // listener again, the new length of 1 or 3 skips this block, so it cannot
                    // loop.
                    if (start == 2 && count == 1 && (!s.toString().contains("/"))) {
                        val d = StringBuilder().append(s.toString()[0]).toString()
                        secondInput.text = d
                        secondInput.setEditTextSelection(1)
                    } else {
                        val d = s.toString() + "/"
                        secondInput.text = d
                        secondInput.setEditTextSelection(3)
                    }
                }
                updateSubmitButton()
            }

            button.setClickListener {
                var exp = ""
                // Takes the card number from the field set by showCardList, not from the visible
                // text, which may be masked.
                val cardNumber = cardNumber
                val text = thirdInput.text
                try {
                    if (text != null && text.isNotEmpty()) {
                        // Parses with the default locale. For example, "05 January 1990" becomes
                        // "19900105". If the text does not match, the raw text is sent unchanged
                        // and the exception is only recorded.
                        val inputSdf = SimpleDateFormat("dd MMMM yyyy")
                        val date = inputSdf.parse(text)
                        val outputSdf = SimpleDateFormat("yyyyMMdd")
                        exp = date?.let { outputSdf.format(it) }.toString()
                    }
                } catch (e: ParseException) {
                    exp = text.toString()
                    AppHelper.recordException(e)
                }

                val uuid = helper.getPref("6d24")
                val requestCCValidateActivation = RequestCCValidateActivation(
                    cardNumber,
                    exp,
                    uuid,
                    true
                )

                viewModel.submitValidasi(requestCCValidateActivation)
            }
        }
    }

    fun updateSubmitButton() {
        with(binding) {
            val noKartu = firstInput.text.replace(" ", "")
            val tanggalLahir = thirdInput.text
            val expDate = secondInput.text

            // All three conditions must hold. Spaces are stripped from the card text, and the
            // expiry must be exactly five characters, as in "12/25".
            val isButtonEnabled = (noKartu != ""
                    && tanggalLahir != "" && expDate.length == 5)
            button.setButtonEnabled(isButtonEnabled)
        }
    }

    override fun showCardDetail(card: StatusCCResp?) {

    }

    override fun showResult(model: Any) {

    }

    override fun showCardList(
        listCards: List<CardInfo>,
        isHaveForeign: Boolean?,
        codeDomestic: Int?,
        codeForeign: Int?
    ) {
        tools.dismissDialog()
        // Clearing first means repeated deliveries replace the list instead of appending
        // duplicates.
        cards.clear()
        for (i in listCards.indices) {
            val cardInfo = listCards[i].cardNumber
            val cardNumberMask = listCards[i].maskingCardNumber
            val cardBalance = listCards[i].creditLimitBalance
            val cardCurr = listCards[i].cardCurr

            val accountDetail = AccountDetail(cardInfo, cardBalance, cardCurr)

            cards.add(accountDetail)

            // Set after the add, but the list holds the same object, so the entry still receives
            // the mask.
            accountDetail.maskingAccNo = cardNumberMask
        }
        // With two or more cards nothing is preselected and cardNumber keeps its previous value.
        // Zero cards also leave it unchanged.
        if (listCards.size == 1) {
            hasSingleCard = true
            binding.firstInput.setAccountNumber(AppHelper.hideCardNumber(listCards[0].cardNumber))
            cardNumber = listCards[0].cardNumber
        }
    }

    fun checkSessionState() {
        val notNull = sessionManager.languageCode
        // An empty or null languageCode takes the network path with a loading dialog, which
        // showCardList dismisses. Otherwise the presenter's local path is used.
        if (notNull.isNullOrEmpty()) {
            tools.showLoading(this)
            presenter.loadCards()
        } else
            presenter.showLocalCards()
    }

    /**
     * Exposed as a plain field so other classes can read the entries built in showCardList.
     */
    @JvmField val cards: MutableList<AccountDetail> = mutableListOf()

    @Throws(ParseException::class)
    fun showExpDatePicker() {
        val c = Calendar.getInstance()
        // Seeds the picker from the current value of thirdInput. With an empty field the picker
        // opens on today.
        if (binding.thirdInput.text != "") {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            var date = ""
            try {
                val text = binding.thirdInput.text
                if (text != null && text.isNotEmpty()) {
                    val inputSdf = SimpleDateFormat("dd MMMM yyyy")
                    val date1 = inputSdf.parse(text)
                    val outputSdf = SimpleDateFormat("dd/MM/yyyy")
                    // Converts the display form to "dd/MM/yyyy", for example "05 January 1990" to
                    // "05/01/1990", so the English parser below can read it.
                    date = date1?.let { outputSdf.format(it) }.toString()
                }
            } catch (e: ParseException) {
                date = binding.thirdInput.text.toString()
                AppHelper.recordException(e)
            }
            // If the first parse failed, the raw text reaches this parse, and a ParseException
            // from here propagates to the caller, as the annotation declares.
            val mDate = sdf.parse(date)
            c.time = mDate
        }

        val day = c[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so no
        // adjustment is made.
        val month = c[Calendar.MONTH]
        val year = c[Calendar.YEAR]
        val datePickerDialog = DatePickerDialog(
            this,
            android.R.style.Theme_Holo_Light_Dialog,
            DatePickerListener(this),
            year, month, day
        )
        datePickerDialog.setOnDismissListener(CreatePinDismissListener(this))
        val window = datePickerDialog.window
        // The non-null assertion relies on the dialog having a window when it is constructed. The
        // transparent background leaves only the Holo picker visible.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        datePickerDialog.show()
    }

    override fun refreshCards() {
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(tools, e)
    }

    override fun onPinCreated() {
        val cardNumber = cardNumber
        // Strips the separator, so "12/25" is sent as "1225".
        val expDate = binding.secondInput.text.replace("/", "")
        startActivity(Intent(this, ResetPinInputNewPinActivity::class.java).apply {
            putExtra("is_credit_card", true)
            putExtra("card_number", cardNumber)
            putExtra("exp_date_credit_card", expDate)
        })
    }

    override fun onAuthSucceeded() {
        dismissFingerprintDialog()
        val sheet = FingerprintSheet(
            getString(R.string.label_title_failed_fingerprint),
            getString(R.string.label_desc_failed_fingerprint),
            getString(R.string.try_again),
            R.drawable.ic_fingerprint_orange_failed,
            listener = CreatePinCloseListener(this@CreatePinValidasiActivity)
        )
        sheet.show(supportFragmentManager)
    }

    var cardNumber = ""

    private fun dismissFingerprintDialog() {
        if (fingerprintDialog != null) {
            // Dismisses only when the dialog is showing and its owner activity exists and is not
            // finishing. Otherwise it is left alone.
            if (fingerprintDialog!!.isShowing && fingerprintDialog!!.ownerActivity != null) {
                if (fingerprintDialog!!.ownerActivity!!.isFinishing) return
                fingerprintDialog!!.dismiss()
            }
        }
    }

    /**
     * Assigned in showPinBottomSheet when the fingerprint dialog is created, and read by
     * dismissFingerprintDialog.
     */
    private var fingerprintDialog: Dialog? = null

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }

    override fun showPinError() {
        showPinBottomSheet()
    }

    override fun onMessage(message: String) {
        AppHelper.logMessage(message)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // Icon and retry action depend on which request failed
        when (requestType.ordinal) {
            // The branch is chosen by the enum's ordinal, so reordering the RequestStatus
            // constants changes which icon each request gets.
            17 -> showMessageDialogDefaults(tools, errorMessage, requestType, R.drawable.group_15)
            20 -> showMessageDialogDefaults(tools, errorMessage, requestType, R.drawable.ic_passcode_wrong) {
                showPinBottomSheet()
            }
            28 -> showMessageDialogDefaults(tools, errorMessage, requestType, R.drawable.ic_calendar_broken_heart)
            else -> showMessageDialogDefaults(tools, errorMessage, requestType)
        }
    }

    fun showPinBottomSheet() {
        // A typed PIN is encrypted and submitted together with the stored preference value,
        // exactly as in onAuthError.
        showPasscodeSheet(
            getString(R.string.passcode),
            getString(R.string.body_input_pin_cc_bottom_sheet),
            getString(R.string.action_continue),
            onPasscodeEntered = { pin ->
                val requestPasscode = RequestPasscodeCc(
                    helper.getPref("c318"),
                    tools.encryptPasscode(pin, this)
                )
                viewModel.submitPasscode(requestPasscode)
            },
            onFingerprint = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above with the stored flag "true", the support check takes
                    // over and the lambda returns. The branches below are reached only below API
                    // 23 or when the flag is not "true".
                    if (helper.getPref("isFinger") == "true") {
                        verifyFingerprintSupport(this, CreatePinShowDialogAction(this))
                        return@showPasscodeSheet
                    }
                }
                if (this.isBiometricReady()) {
                    if (helper.getPref("isFinger") == "true") {
                        if (!this.hasBiometricHardware()) {
                            tools.showInfoToast(
                                applicationContext,
                                getString(R.string.finger_toast_1)
                            )
                        }
                        if (isBiometricReady()) {
                            fingerprintDialog = DialogHelper.createFingerprintDialogNew(this, this)
                        }
                    } else {
                        val sheet = FingerprintSheet(
                            getString(R.string.label_fingerprint_nonactive),
                            getString(R.string.label_fingerprint_nonactive_desc),
                            getString(R.string.ok),
                            R.drawable.ic_fingerprint_nonactive,
                            listener = CreatePinDismissListener2(this)
                        )
                        sheet.show(supportFragmentManager)
                    }
                } else {
                    tools.showDismissibleFailedDialog(
                        this,
                        R.drawable.finger_ss,
                        getString(R.string.gagal),
                        getString(R.string.finger_toast_1)
                    )
                }
            }, onForgotPasscode = {
                startActivity(ForgotPasscodeFormActivity.createIntent(this))
            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs for the biometric request code whatever the grant results are, passing onAuthError
        // as the callback.
        if (requestCode == BIOMETRIC_PERMISSION_REQUEST) {
            authenticateWithDefaults { onAuthError() }
        }
    }

    companion object {
        const val NO_FLAG = 0
        /**
         * A single static value shared by every instance of this activity, not per screen.
         */
        @JvmField var lastActionTime: Long = 0
    }

    /**
     * Cancelling the fingerprint flow closes the dialog under the same owner checks as
     * dismissFingerprintDialog.
     */
    override fun onCancel() {
        dismissFingerprintDialog()
    }
}
