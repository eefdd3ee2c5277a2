/*
 * Shows the details of a scanned QRIS payment and lets the user confirm or enter the amount and
 * tip before it is validated. initViews reads the raw QR string from the "result" extra, sends it
 * to the presenter as an inquiry and builds the list of debit-capable source accounts. The
 * presenter answers through the QrScanView callbacks. showMerchant fills parsedQrisData either
 * from the inquiry response or, when that is null, by parsing the QR string itself.
 * populateFromParsedData then copies that map into fields and views and picks the tip mode. Text
 * watchers reformat the amounts and refresh the Next button, which sends a validation request; its
 * result in showQrisResult opens the confirmation screen with the collected values.
 */
package com.elvera.mbanking.view.qris

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.account.RequestContract
import app.account.RequestPresenter
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityPaymentDetailQrisBinding
import app.feature.listener.RequestStatus
import app.feature.listener.TextDebouncer
import app.feature.listener.TextInputListener
import app.qris.scanner.listeners.PaymentDetailBottomSheetClickListener
import app.qris.scanner.listeners.PaymentDetailFocusHighlighter
import app.qris.scanner.listeners.PaymentDetailFocusHighlighterAlt
import app.qris.scanner.listeners.PaymentDetailSheetClickListener
import app.qris.scanner.listeners.QrScanView
import app.qris.scanner.listeners.QrisDetailListener
import app.format.setClickListener
import app.item.datasource.ItemRemoteSource
import app.model.AccountDetail
import app.qris.model.QrisCheckStatusResult
import app.qris.model.QrisInqReq
import app.qris.model.QrisInqResultResp
import app.qris.model.QrisPaymentResultResp
import app.qris.model.QrisResponseWrapper
import app.qris.model.ValidateQrisPaymentReq
import app.ui.sheet.MerchantDetailSheet
import app.ui.sheet.SourceAccountSheet2
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import org.json.JSONArray
import io.realm.Realm
import app.util2.showErrorDialog
import app.util2.showMessageDialog

@SuppressLint("InflateParams")
class PaymentDetailQrisActivity : BaseViewBindingActivity<ViewBinding>(), QrScanView {
    /**
     * Created in initViews only when the GlobalPrefs account JSON is present, so it stays null
     * otherwise.
     */
    var sourceAccountDialog: SourceAccountSheet2? = null
    var accountSelector: MerchantDetailSheet? = null
    /**
     * Last parsed payment amount in whole units; it is the base for percentage tips.
     */
    var nominalValue = 0
    /**
     * Assigned only in showMerchant, so calling populateFromParsedData before any inquiry callback
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var parsedQrisData: HashMap<String, String>
    /**
     * When true, updateSubmitButton also requires the tip field to be non-empty.
     */
    var tipEnabled = false
    lateinit var sharedPrefs: Realm
    lateinit var prefHelper: RealmHelper
    /**
     * Set by populateFromParsedData when the QR carried no amount; the payment watcher reformats
     * input only while this is true.
     */
    var hasEmptyAmount = false
    /**
     * Set in tip mode "03" when the QR has a percentage but no amount, so the tip is recomputed
     * from whatever amount the user types.
     */
    var percentTipEnabled = false
    val accountList = ArrayList<AccountDetail>()
    var qrisResult = ""
    var merchantName = ""
    var merchantId = ""
    var nominal = ""
    var tipIndicator = ""
    var tipAmount = ""
    var tipPercent = ""
    var merchantCity = ""
    var acquirerName = ""
    var merchantPan = ""
    var terminalId = ""
    var countryCode = ""
    /**
     * Sent as the "acctype" extra; initViews switches it to "3" when the single preselected
     * account has type "D".
     */
    var accountTypeCode = "2"
    var cardName = ""
    var cardAccNo = ""
    var accProdName: String? = ""
    /**
     * Resolved on first access through GlobalsSupplier, which returns GlobalPrefs.getInstance().
     */
    val globalsHolder by lazy(GlobalsSupplier)
    /**
     * Built lazily on its first use in initViews; the activity is passed in as the view, so every
     * response comes back through the QrScanView overrides below.
     */
    val presenter: RequestContract by lazy {
        RequestPresenter(
            ItemRemoteSource(RealmHelper(RealmHelper.openRealm(this))), this
        )
    }
    /**
     * Separate helper used by initViews for the "c318" and "nomorhp" preferences, while the
     * customer name comes from prefHelper.
     */
    val prefHelperLazy by lazy { RealmHelper(RealmHelper.openRealm(this)) }

    /**
     * Inquiry callback: a non-null response is used as is, while null falls back to parsing
     * qrisResult locally; an empty qrisResult returns early and leaves every view unfilled.
     */
    override fun showMerchant(inquiryResult: QrisInqResultResp?) {
        if (inquiryResult == null) {
            if (qrisResult == "")
                return

            // Walks the QR string as tag, length, value triples, consuming each from the front;
            // for example "5903ABC" yields tag 59, length 3, value "ABC", stored as
            // QRIS_NAMA_MERCHANT.
            var remaining = qrisResult
            val parsedFields = HashMap<String, String>()
            var index = -1

            // Tag-length-value fields: 2-digit tag, 2-digit length, then the value
            while (++index < remaining.length) {
                val tagHex = remaining.substring(0, 2)
                remaining = remaining.substring(2, remaining.length)
                val lengthHex = AppHelper.substringTo(remaining, 2)
                remaining = AppHelper.substringFrom(2, remaining)
                val tag: Int
                try {
                    // A tag or length that is not numeric stops the parse, keeping whatever fields
                    // were read up to that point.
                    tag = Integer.parseInt(tagHex)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    break
                }


                val length: Int
                try {
                    length = Integer.parseInt(lengthHex)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    break
                }


                val fieldValue = AppHelper.substringTo(remaining, length)
                remaining = AppHelper.substringFrom(length, remaining)
                // Tags not listed here are skipped after their value has been consumed, so the
                // walk carries on to the next field.
                if (tag == 0) {
                    parsedFields["QRIS_VERSI_QRIS"] = fieldValue
                } else if (tag == 1) {
                    parsedFields["QRIS_TYPE_QRIS"] = fieldValue
                } else if ((tag in 26..45 || tag == 51) && parsedFields["QRIS_MERCHANT_ID"] == null) {
                    var merchantIdRemaining = fieldValue
                    var merchantIdIndex = -1
                    while (++merchantIdIndex < merchantIdRemaining.length) {
                        val subsectionTag = merchantIdRemaining.substring(0, 2)
                        merchantIdRemaining = merchantIdRemaining.substring(2, merchantIdRemaining.length)
                        val subsectionLengthHex = AppHelper.substringTo(merchantIdRemaining, 2)
                        merchantIdRemaining = AppHelper.substringFrom(2, merchantIdRemaining)
                        val subsectionLength: Int
                        try {
                            subsectionLength = Integer.parseInt(subsectionLengthHex)
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            break
                        }


                        val subsectionValue = AppHelper.substringTo(merchantIdRemaining, subsectionLength)
                        merchantIdRemaining = AppHelper.substringFrom(subsectionLength, merchantIdRemaining)
                        // Only subtag "02" is kept, and finding it ends the inner walk.
                        if (subsectionTag.equals("02", ignoreCase = true)) {
                            parsedFields["QRIS_MERCHANT_ID"] = subsectionValue
                            break
                        }
                    }
                } else if (tag == 54) {
                    parsedFields["QRIS_NOMINAL"] = fieldValue
                } else if (tag == 55) {
                    parsedFields["QRIS_TIP_INDICATOR"] = fieldValue
                } else if (tag == 56) {
                    parsedFields["QRIS_TIP"] = fieldValue
                } else if (tag == 57) {
                    parsedFields["QRIS_TIP_PERCENT"] = fieldValue
                } else if (tag == 59) {
                    parsedFields["QRIS_NAMA_MERCHANT"] = fieldValue
                } else if (tag == 60) {
                    parsedFields["QRIS_CITY"] = fieldValue
                } else if (tag == 61) {
                    parsedFields["QRIS_ZIP_CODE"] = fieldValue
                    // Tag 61 ends the whole parse, so any field after it is never read.
                    break
                }
            }

            parsedQrisData = parsedFields
        } else {
            // The response branch starts a fresh map and also fills the acquirer, terminal, PAN
            // and country keys, which the local parse never produces.
            parsedQrisData = HashMap()
            parsedQrisData["QRIS_NAMA_PENGAKUISISI"] = inquiryResult.acquirerName
            parsedQrisData["QRIS_TERMINAL_ID"] = inquiryResult.terminalID
            parsedQrisData["QRIS_NAMA_MERCHANT"] = inquiryResult.qr.merchantName
            parsedQrisData["QRIS_CITY"] = inquiryResult.qr.merchantCity
            parsedQrisData["QRIS_MERCHANT_ID"] = inquiryResult.qr.merchantID
            parsedQrisData["QRIS_MERCHANT_PAN"] = inquiryResult.qr.merchantPAN
            parsedQrisData["QRIS_NOMINAL"] = inquiryResult.qr.amount
            parsedQrisData["QRIS_TIP"] = inquiryResult.qr.tipAmount
            parsedQrisData["QRIS_TIP_PERCENT"] = inquiryResult.qr.tipAmount
            parsedQrisData["QRIS_TIP_INDICATOR"] = inquiryResult.qr.tipCategory
            parsedQrisData["QRIS_KODE_NEGARA"] = inquiryResult.qr.merchantCountry
        }

        // Both branches end here, so the views are filled from whichever map was built.
        populateFromParsedData()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // This Realm is opened on the application context and backs prefHelper for the rest of the
        // screen.
        sharedPrefs = RealmHelper.openRealm(applicationContext)
        prefHelper = RealmHelper(sharedPrefs)
        (binding as ActivityPaymentDetailQrisBinding).etPayment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rp, 0, 0, 0)

        if (intent.getStringExtra("result") != null) {
            qrisResult = intent.getStringExtra("result").orEmpty()
        }

        // The inquiry is sent before the accounts are loaded; its answer arrives asynchronously in
        // showMerchant, onError or onMessage.
        val inqReq = QrisInqReq()
        inqReq.c318 = prefHelperLazy.getPref("c318")
        inqReq.mobileNumber = prefHelperLazy.getPref("nomorhp")
        inqReq.qrData = qrisResult
        inqReq.customerName = prefHelper.getPref("NamaNasabah")
        presenter.qrisInquiry(inqReq)

        // The localeCode value from GlobalPrefs is parsed as a JSON array of account objects;
        // getString throws JSONException if a key is missing, and nothing here catches it.
        val accountListJson = globalsHolder.localeCode
        accountListJson?.let { json ->
            val jsonArray = JSONArray(json)
            for (index in 0 until jsonArray.length()) {
                val accountInfo = jsonArray.getJSONObject(index)
                val accountType = accountInfo.getString("acc_type")
                val accountNumber = accountInfo.getString("acc_no")
                val currencyCode = accountInfo.getString("acc_curr")
                val balance = accountInfo.getString("acc_bal")
                val debitFlag = accountInfo.getString("acc_debet_flag")
                val productName = accountInfo.getString("acc_prod_name")
                // Only accounts whose acc_debet_flag is "T" become selectable sources.
                if (debitFlag == "T") {
                    accountList.add(
                        AccountDetail(accountNumber, balance, currencyCode, accountType, productName)
                    )
                }
            }

            // With exactly one eligible account it is preselected and its details are filled in.
            // With zero or several, tvSavingAccount is shown instead and tvNoRek is left as it is,
            // which keeps Next disabled until an account is chosen.
            if (accountList.size == 1) {
                setAccountSelectionVisible(true)
                (binding as ActivityPaymentDetailQrisBinding).tvNoRek.text = accountList[0].accNo
                cardName = prefHelper.getPref("NamaNasabah")
                cardAccNo = accountList[0].accNo
                accProdName = accountList[0].accProdName
                (binding as ActivityPaymentDetailQrisBinding).tvRekType.text = accountList[0].accProdName
                (binding as ActivityPaymentDetailQrisBinding).ivDebit.visibility = View.GONE

                // The comparison ignores case, so "d" also switches the account type code.
                if (accountList[0].accType.equals("D", ignoreCase = true)) {
                    accountTypeCode = "3"
                }
            } else {
                setAccountSelectionVisible(false)
            }

            // The sheet gets the currently shown account number (filled only when one was
            // preselected) and the account list serialized by Gson; selections are handed to
            // QrisDetailListener.
            sourceAccountDialog = SourceAccountSheet2.create(
                getString(R.string.rekening_sumber),
                getString(R.string.please_select_source_account),
                (binding as ActivityPaymentDetailQrisBinding).tvNoRek.text.toString(),
                Gson().toJson(accountList)
            ).apply {
                setSelectionListener(QrisDetailListener(this@PaymentDetailQrisActivity))
            }
        }
    }

    /**
     * Removes every dot and every "Rp " so the text can be parsed as an integer; for example "Rp
     * 15.000" becomes "15000". Any other character remains and makes a later parseInt fail.
     */
    fun stripCurrencyFormat(value: String): String {
        var normalized = value
        if (normalized.contains(".")) {
            normalized = normalized.replace(".", "")
        }
        if (normalized.contains("Rp ")) {
            normalized = normalized.replace("Rp ", "")
        }
        return normalized
    }

    /**
     * With keepFraction, "12.50" stays "12.50", "12.00" becomes "12" because the fraction parses
     * to 0, and "007.5" becomes "7.5"; a parse failure returns the input unchanged. Without
     * keepFraction, everything from the first dot is dropped, so "1500.0" becomes "1500". Input
     * without a dot is returned as is in both modes.
     */
    fun normalizeAmount(amount: String, keepFraction: Boolean): String {
        var value = amount
        if (keepFraction) {
            if (value.contains(".")) {
                val parts = value.split(".")
                var whole = ""
                try {
                    whole = Integer.parseInt(parts[0]).toString()
                    if (Integer.parseInt(parts[1]) != 0) {
                        value = "$whole.${parts[1]}"
                    } else {
                        try {
                            value = Integer.parseInt(whole).toString()
                        } catch (ignored: Exception) {}
                    }
                } catch (ignored: Exception) {}
            }
        } else if (value.contains(".")) {
            value = value.split(".")[0]
        }
        return value
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because presenter is lazy, this creates it if nothing has touched it earlier.
        presenter.clearSubscriptions()
    }

    override fun initListeners() = with(binding as ActivityPaymentDetailQrisBinding) {
        imgBack.setClickListener {
            finish()
        }

        ivDropDown.setOnClickListener(PaymentDetailBottomSheetClickListener(this@PaymentDetailQrisActivity, this))
        etPayment.onFocusChangeListener = PaymentDetailFocusHighlighter(this, this@PaymentDetailQrisActivity)
        etTip.onFocusChangeListener = PaymentDetailFocusHighlighterAlt(this, this@PaymentDetailQrisActivity)

        // Reformats an amount the user types; fixed amounts from the QR never reach the inner
        // branch because hasEmptyAmount stays false for them.
        etPayment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (hasEmptyAmount) {
                    if (s!!.isEmpty()) {
                        // The watcher removes itself before setText and re-adds itself afterwards,
                        // so its own edit does not trigger afterTextChanged again. A cleared field
                        // becomes "0", which updateSubmitButton treats as no amount.
                        etPayment.removeTextChangedListener(this)
                        etPayment.setText("0")
                        etPayment.setSelection(etPayment.text.length)
                        etPayment.addTextChangedListener(this)
                    } else {
                        etPayment.removeTextChangedListener(this)
                        etPayment.setText(AppHelper.formatIdrLabel(etPayment.text.toString()))
                        etPayment.setSelection(etPayment.text.length)
                        etPayment.addTextChangedListener(this)
                        // For a percentage tip, "20.000" parses to 20000, and 20000 × 10 / 100 =
                        // 2000.0, which normalizeAmount turns into "2000". Any parse error keeps
                        // the previous tip.
                        if (percentTipEnabled) {
                            try {
                                nominalValue = Integer.parseInt(stripCurrencyFormat(etPayment.text.toString()))
                                tipAmount = normalizeAmount((nominalValue * tipPercent.toFloat() / 100).toString(), false)
                                etTip.setText(AppHelper.formatIdrLabel(tipAmount))
                            } catch (ignored: Exception) {}
                        }
                    }
                    updateSubmitButton()
                }
            }
        })

        TextDebouncer.observeFields(EtPaymentStateListener(this), etPayment)
        etTip.addTextChangedListener(TipTextWatcher(this, this@PaymentDetailQrisActivity))

        // The tip to send is resolved in order: first a percentage recompute, then the tip field
        // for modes "01" and "02", otherwise tipAmount when the tip field has text.
        btnNext.setClickListener {
            var qrisTip = 0

            if (percentTipEnabled) {
                try {
                    nominalValue = Integer.parseInt(stripCurrencyFormat(etPayment.text.toString()))
                    tipAmount = normalizeAmount((nominalValue * tipPercent.toFloat() / 100).toString(), false)
                    qrisTip = Integer.parseInt(tipAmount)
                } catch (ignored: Exception) {}
            }

            // In modes "01" and "02" the typed or fixed value in the tip field overrides the
            // percentage result; a blank field keeps the earlier value, which defaults to 0.
            if (tipIndicator == "01" || tipIndicator == "02") {
                if (etTip.text.toString().trim() != "") {
                    qrisTip = Integer.parseInt(stripCurrencyFormat(etTip.text.toString().trim()))
                }
            } else if (etTip.text.toString().trim() != "") {
                qrisTip = Integer.parseInt(stripCurrencyFormat(tipAmount))
            }

            val validateReq = ValidateQrisPaymentReq()
            // If the amount cannot be parsed, no request is sent and a short toast is shown
            // instead; a successful request answers in showQrisResult.
            try {
                validateReq.tipAmount = qrisTip
                validateReq.amount = Integer.parseInt(stripCurrencyFormat(etPayment.text.toString()))
                presenter.validateQrisPayment(validateReq)
            } catch (exception: Exception) {
                Toast.makeText(this@PaymentDetailQrisActivity, qrisTip.toString(), Toast.LENGTH_SHORT).show()
            }
        }

        tvDetail.setOnClickListener(PaymentDetailSheetClickListener(this@PaymentDetailQrisActivity))
    }

    /**
     * Next is enabled only when the amount is neither blank nor exactly "0", an account number is
     * shown and, when tipEnabled is set, the tip field has text; for example, amount "0" disables
     * it whatever the tip holds.
     */
    fun updateSubmitButton() = with(binding as ActivityPaymentDetailQrisBinding) {
        btnNext.isEnabled = when {
            etPayment.text.trim().isEmpty() -> false
            etPayment.text.trim().toString() == "" -> false
            etPayment.text.trim().toString() == "0" -> false
            tvNoRek.text.trim().isEmpty() -> false
            tipEnabled -> !etTip.text.trim().isEmpty()
            else -> true
        }
    }

    fun setAccountSelectionVisible(visible: Boolean) = with(binding as ActivityPaymentDetailQrisBinding) {
        if (visible) {
            tvSavingAccount.visibility = View.GONE
            layoutAccount.visibility = View.VISIBLE
        } else {
            tvSavingAccount.visibility = View.VISIBLE
            layoutAccount.visibility = View.GONE
        }
    }

    /**
     * Hides or shows the tip field and its title together, so neither appears without the other.
     */
    fun setTipVisible(visible: Boolean) = with(binding as ActivityPaymentDetailQrisBinding) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        etTip.visibility = visibility
        tvTipTitle.visibility = visibility
    }

    /**
     * Keys missing from the map leave the matching fields at their previous values. The city line
     * uses merchantName, so the name must be read first.
     */
    fun populateFromParsedData() = with(binding as ActivityPaymentDetailQrisBinding) {
        parsedQrisData["QRIS_NAMA_MERCHANT"]?.let { merchantName = it }
        parsedQrisData["QRIS_CITY"]?.let {
            merchantCity = it
            tvInfoMerchant.text = "$merchantName - $it"
        }
        parsedQrisData["QRIS_MERCHANT_ID"]?.let {
            merchantId = it
            tvCode.text = merchantId
        }
        // Decimals from the QR are dropped before display: "15000.00" becomes "15000".
        // hasEmptyAmount is still false here, so the payment watcher does not reformat this
        // setText.
        parsedQrisData["QRIS_NOMINAL"]?.let {
            nominal = normalizeAmount(it, false)
            etPayment.setText(AppHelper.formatIdrLabel(nominal))
        }
        parsedQrisData["QRIS_TIP"]?.let { tipAmount = normalizeAmount(it, false) }
        parsedQrisData["QRIS_TIP_PERCENT"]?.let { tipPercent = it }
        parsedQrisData["QRIS_TIP_INDICATOR"]?.let { indicator ->
            tipIndicator = indicator
            // "01" shows the tip field without requiring a value; "02" shows a fixed tip, locked
            // and required; "03" derives the tip from a percentage; any other indicator hides the
            // tip.
            when (indicator) {
                "01" -> {
                    tipEnabled = false
                    setTipVisible(true)
                }
                "02" -> {
                    tipEnabled = true
                    setTipVisible(true)
                    etTip.setText(AppHelper.formatIdrLabel(tipAmount))
                    etTip.isEnabled = false
                    etTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rp, 0, 0, 0)
                }
                "03" -> {
                    // The title keeps a meaningful fraction only, so "10.00" shows as "Tip 10 %"
                    // and "2.5" as "Tip 2.5 %".
                    tvTipTitle.text = "Tip ${normalizeAmount(tipPercent, true)} %"
                    // With a fixed amount the tip is computed once: "15000" at "10" gives 1500.0,
                    // shown as "1500". Without an amount the payment watcher recomputes it as the
                    // user types.
                    if (nominal != "" && tipPercent != "") {
                        try {
                            nominalValue = Integer.parseInt(nominal)
                            tipAmount = normalizeAmount((nominalValue * tipPercent.toFloat() / 100).toString(), false)
                            etTip.setText(AppHelper.formatIdrLabel(tipAmount))
                        } catch (ignored: Exception) {}
                    } else if (tipPercent != "") {
                        percentTipEnabled = true
                    }
                    etTip.isEnabled = false
                    tipEnabled = true
                    setTipVisible(true)
                }
                else -> {
                    tipEnabled = false
                    setTipVisible(false)
                }
            }
        }

        // An indicator that never appeared in the data leaves tipIndicator empty, so the tip stays
        // hidden and not required.
        if (tipIndicator == "") {
            tipEnabled = false
            setTipVisible(false)
        }

        parsedQrisData["QRIS_NAMA_PENGAKUISISI"]?.let { acquirerName = it }
        parsedQrisData["QRIS_MERCHANT_PAN"]?.let { merchantPan = it }
        parsedQrisData["QRIS_TERMINAL_ID"]?.let { terminalId = it }
        parsedQrisData["QRIS_KODE_NEGARA"]?.let { countryCode = it }

        // An empty amount puts focus on the payment field and arms the payment watcher; an amount
        // from the QR locks the field so it cannot be changed.
        if (etPayment.text.trim().isEmpty()) {
            etPayment.requestFocus()
            etTip.clearFocus()
            hasEmptyAmount = true
        } else {
            etPayment.clearFocus()
            etTip.clearFocus()
            etPayment.isEnabled = false
        }

        updateSubmitButton()
    }

    override fun onError(throwable: Throwable, requestStatus: RequestStatus) {
        // After the dialog, the user goes back to the scanner, and finishAffinity closes this
        // activity and those below it in the task that share its affinity.
        showErrorDialog(tools, throwable) {
            val intent = Intent(this, QRScannerActivity::class.java)
            startActivity(intent)
            finishAffinity()
        }
    }

    override fun showLoading() {
        tools.dismissDialog()
    }

    override fun hideLoading() {
        tools.showLoading(this)
    }

    /**
     * Payment results and status checks need no handling on this screen.
     */
    override fun showPaymentError(result: QrisPaymentResultResp) {}

    override fun showPaymentSuccess(result: QrisPaymentResultResp) {}

    override fun showPaymentInfo(result: QrisCheckStatusResult) {}

    /**
     * The result payload itself is not read; every extra comes from this screen's state. Amount
     * and tip are sent with "Rp " and dots removed, and this activity stays open beneath the
     * confirmation screen.
     */
    override fun showQrisResult(result: QrisResponseWrapper) {
        val intent = Intent(this@PaymentDetailQrisActivity, PaymentConfirmationQrisActivity::class.java)
        intent.putExtra("QRIS_NOMINAL", stripCurrencyFormat((binding as ActivityPaymentDetailQrisBinding).etPayment.text.toString()))
        // Modes "01" and "02" send what the tip field shows, while the other modes send the
        // computed tipAmount.
        val tipValue = if (tipIndicator == "01" || tipIndicator == "02") (binding as ActivityPaymentDetailQrisBinding).etTip.text.toString().trim() else tipAmount
        intent.putExtra("QRIS_TIP", stripCurrencyFormat(tipValue))
        intent.putExtra("QRIS_NAMA_MERCHANT", merchantName)
        intent.putExtra("QRIS_MERCHANT_ID", merchantId)
        intent.putExtra("QRIS_CITY", merchantCity)
        intent.putExtra("CARD_NAME", cardName)
        intent.putExtra("CARD_ACC_NO", cardAccNo)
        intent.putExtra("HASIL_QR", qrisResult)
        intent.putExtra("acctype", accountTypeCode)
        intent.putExtra("QRIS_NAMA_PENGAKUISISI", acquirerName)
        intent.putExtra("QRIS_MERCHANT_PAN", merchantPan)
        intent.putExtra("QRIS_TERMINAL_ID", terminalId)
        intent.putExtra("acc_prod_name", accProdName)
        startActivity(intent)
    }

    /**
     * A server message returns the user to the scanner the same way onError does.
     */
    override fun onMessage(message: String, requestStatus: RequestStatus) {
        this@PaymentDetailQrisActivity.showMessageDialog(
            tools,
            message,
            RequestStatus.NO_TYPE,
            R.drawable.icon_error_broken_heart,
            getString(R.string.try_again)
        ) {
            val intent = Intent(this@PaymentDetailQrisActivity, QRScannerActivity::class.java)
            startActivity(intent)
            finishAffinity()
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityPaymentDetailQrisBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Used as the lazy initializer of globalsHolder, so GlobalPrefs.getInstance is called only on
     * first access.
     */
    object GlobalsSupplier : Function0<GlobalPrefs> {
        override fun invoke(): GlobalPrefs = GlobalPrefs.getInstance()
    }

    class EtPaymentStateListener(
        private val binding: ActivityPaymentDetailQrisBinding,
    ) : TextInputListener {
        override fun onInputSettled() {
            binding.etPayment.text.length
        }

        override fun onInputStart() = Unit
    }

    /**
     * Keeps the tip field formatted and refreshes the Next button on every change.
     */
    class TipTextWatcher(
        private val binding: ActivityPaymentDetailQrisBinding,
        private val activity: PaymentDetailQrisActivity,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            // Like the payment watcher, it detaches itself before rewriting the text, so its own
            // setText does not call it again; an emptied field becomes "0".
            if (s.isEmpty()) {
                binding.etTip.removeTextChangedListener(this)
                binding.etTip.setText("0")
            } else {
                binding.etTip.removeTextChangedListener(this)
                binding.etTip.setText(AppHelper.formatIdrLabel(binding.etTip.text.toString()))
            }

            // The cursor is moved to the end after reformatting so typing continues after the last
            // digit.
            binding.etTip.setSelection(binding.etTip.text.length)
            binding.etTip.addTextChangedListener(this)

            if (s.toString().isNotEmpty()) {
                binding.etTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rp, 0, 0, 0)
            }

            activity.updateSubmitButton()
        }
    }
}
