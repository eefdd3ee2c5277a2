/*
 * Opens the receipt screen that matches a transaction history entry's type when its row is
 * clicked. The whole entry is first turned into JSON. Most branches store an Intent in the
 * adapter's shared intent field and fall through to add that JSON as "DATA" and start it. The PDAM
 * and RTGS/SKN/realtime transfer branches start their own screen and return, and a null type
 * returns without opening anything. The e-wallet driver case instead launches through the fragment
 * reached via the listener, so that fragment's launcher receives the result.
 */
package app.ui.adapter

import android.content.Intent
import android.view.View
import app.bill.model.BillModel
import app.history.transactions.CallbackBridge
import app.model.TransactionData
import app.transfer.model.TransferNewReceiptModel
import app.ui.callbacks.JsonHelper
import app.ui.callbacks.StatusMapper
import com.google.gson.Gson
import com.elvera.mbanking.activity.ReceiptActivity
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitRequestReceiptActivity
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamReceiptActivity
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidReceiptActivity
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferNewReceiptActivity
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.PaymentReceiptActivity
import com.elvera.mbanking.view.ralnefen.view.RALNEFENReceiptActivity
import com.elvera.mbanking.view.cardlessbiller.CardLessReceiptActivity
import com.elvera.mbanking.view.deposito.DepositoReceiptActivity
import com.elvera.mbanking.view.kvision.ReceiptKVisionActivity
import com.elvera.mbanking.view.cyviZo.CyviZoReceiptActivity
import com.elvera.mbanking.view.pln.PLNReceiptActivity
import com.elvera.mbanking.view.qris.ReceiptQrisActivity
import com.elvera.mbanking.view.transferbifast.PelveLinReceiptActivity

class ReceiptOpenAction(
    private val viewModel: TransactionHistoryAdapter,
    private val model: TransactionData
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Serialized before any branch so the same full-entry JSON can be attached as "DATA" at
        // the end.
        val result = Gson().toJson(model)
        // Case-insensitive prefix test: "GOPAY-DRIVER-01" matches, and so does "Grab-Driver-x" for
        // the next flag.
        val IS_GOPAY_DRIVER =
            model.productid.startsWith("gopay-driver", true)
        val IS_GRAB_DRIVER =
            model.productid.startsWith("grab-driver", true)

        // String?.equals is false for a null type, so a null trxtype never takes this no-op branch
        // and goes on to the checks below.
        if(model.trxtype.equals("") && (!model.getReceiverName().isNullOrEmpty() && !model.getCreatedDate().isNullOrEmpty()) ){
            // Untyped entries with a receiver and a date have no receipt screen
        }else if (model.trxtype == "PAYMENT-EWALLET" && (IS_GOPAY_DRIVER || IS_GRAB_DRIVER)) {
            // With no listener the click does nothing; when present it must be a CallbackBridge,
            // or the cast throws.
            val listener = viewModel.listener
            if (listener != null) {
                val fragment = (listener as CallbackBridge).fragment
                val context = fragment.requireContext()
                // Both amount and totalAmount take getTrxAmount, and the fee goes separately into
                // adminFee.
                val billModel = BillModel(
                    transactionId = model.getTrxNo(),
                    productName = model.getProductName(),
                    customerNumber = model.getBeneficiaryAccNo(),
                    adminFee = model.getTrxFee(),
                    transactionDate = model.getTrxDate(),
                    referenceNumber = model.getReferenceNo(),
                    statusCode = model.statuscd,
                    amount = model.getTrxAmount(),
                    totalAmount = model.getTrxAmount(),
                    productCode = model.productid
                )
                val intent = Intent(context, PrepaidReceiptActivity::class.java)
                intent.putExtra("OBJECT_BUNDLE", billModel)
                intent.putExtra("IS FROM HISTORY", true)
                // Launched through the fragment's receiptLauncher rather than startActivity, so
                // the result goes back to that fragment.
                fragment.receiptLauncher.launch(intent, null)
            }
        }else{
            // Branch order matters: the payment-method QRIS test runs before any trxtype test, and
            // the null return sits above the branches that use trxtype!!.
            when {
                "QRIS".lowercase().let {
                        // Case-insensitive substring: a method like "Pay qris" matches, while a
                        // null paymentMethod yields null, which is not true, so matching moves on.
                        model.paymentMethod?.lowercase()?.contains(
                            it
                        )
                    } == true -> {
                    val objectResult = Gson().toJson(model.toQrisResultResp())
                    viewModel.intent = Intent(viewModel.context, ReceiptQrisActivity::class.java)
                    viewModel.intent.putExtra("result", objectResult)
                    viewModel.intent.putExtra("INTENTFROM", "true")

                }
                model.trxtype == null -> return
                model.trxtype == "PURCHASE-PLN_PREPAID" -> {
                    // This screen gets no extra of its own; it receives only the "DATA" JSON added
                    // after the when.
                    viewModel.intent = Intent(viewModel.context, PLNReceiptActivity::class.java)
                }
                model.trxtype == "PAYMENT-PLN_POSTPAID" -> {
                    val objectResult = Gson().toJson(model.toReceiptInfo())
                    viewModel.intent =
                        Intent(viewModel.context, PaymentReceiptActivity::class.java)
                    viewModel.intent.putExtra(
                        "RECEIPT_DATA",
                        objectResult
                    )
                    viewModel.intent.putExtra(
                        "DETAIL_TYPE",
                        "HISTORY"
                    )
                }
                // The `!!` cannot fail here because a null type has already returned. Since "Break
                // Deposito Berjangka" contains "Deposito Berjangka", this branch catches both
                // kinds, and the inner test splits break from confirmation.
                model.trxtype!!.lowercase()
                    .contains("Deposito Berjangka".lowercase()) -> {
                    if (model.trxtype!!.lowercase()
                            .contains("Break Deposito Berjangka".lowercase())
                    ) {
                        // statuscd!! requires a status code for deposit entries, or this throws.
                        viewModel.intent = DepositoReceiptActivity.LAUNCHER.createBreakIntent(viewModel.context, model.toDepositoBreakResp(), true, model.statuscd!!)
                    } else {
                        viewModel.intent = DepositoReceiptActivity.LAUNCHER.createConfirmationIntent(viewModel.context, model.toDepositoResultResp(), true, model.statuscd!!)
                    }
                }
                model.trxtype == "PAYMENT-MNC_SERVICESPRE" -> {
                    viewModel.intent =
                        Intent(viewModel.context, ReceiptKVisionActivity::class.java)
                    viewModel.intent.putExtra("IS_FROM_HISTORY", true)
                    viewModel.intent.putExtra(
                        "DATA_RECEIPT",
                        Gson().toJson(model.toTopUpRecord())
                    )
                }
                // The inner result shadows the outer one only inside this branch, so the intent
                // carries the PelveLin JSON while "DATA" below still gets the full-entry JSON.
                model.trxtype == "TRANSFER PELVELIN" -> {
                    val result = Gson().toJson(model.toPelveLinReceiptModel())
                    viewModel.intent =
                        PelveLinReceiptActivity.createIntent(viewModel.context, result, true)
                }
                // Whether the type is a cash transaction is left to
                // StatusMapper.isCashTransaction.
                model.trxtype?.let { StatusMapper.isCashTransaction(it) } == true -> {
                    viewModel.intent = Intent(viewModel.context, CardLessReceiptActivity::class.java).apply {
                        putExtra("extra_card_less_receipt_data", model.toPaymentInfo())
                        putExtra("extra_card_less_history", true)
                    }
                }
                model.trxtype == "PAYMENT-MOBILE_POSTPAID" -> {
                    viewModel.intent =
                        CyviZoReceiptActivity.createIntent(
                            viewModel.context,
                            true,
                            Gson().toJson(model.toCyviZoReceipt())
                        )
                }
                model.trxtype == "PAYMENT-BPJS_BPU" -> {
                    val receipt = model.toReceiptRALNEFEN()
                    viewModel.intent = Intent(viewModel.context, RALNEFENReceiptActivity::class.java).apply {
                        // Creates the shared JsonHelper once under a class lock with a second null
                        // check, so concurrent first uses build only one instance.
                        if (JsonHelper.instance == null) {
                            synchronized(JsonHelper::class.java) {
                                if (JsonHelper.instance == null) {
                                    JsonHelper.instance = JsonHelper()
                                }
                            }
                        }
                        putExtra("Data Success", JsonHelper.instance!!.toJson(receipt))
                        putExtra("is_from_history", true)
                    }
                }
                model.trxtype == "PAYMENT-PDAM" -> {
                    val pdamIntent = Intent(viewModel.context, PdamReceiptActivity::class.java)
                    pdamIntent.putExtra("BILL_MODEL", model.toHistoryItem())
                    pdamIntent.putExtra("IS FROM HISTORY", true)
                    viewModel.intent = pdamIntent
                    // The PDAM receipt is opened without the raw history data
                    viewModel.context.startActivity(viewModel.intent)
                    return
                }
                model.trxtype == "TRX_DCM" -> {
                    viewModel.intent = DebitRequestReceiptActivity.createIntent(viewModel.context,model.toDebitReceiptModel(),true)
                }
                // The three transfer types share one receipt screen, built from fields of the
                // entry plus a sender name from stored preferences.
                model.trxtype!=null && (model.trxtype=="TRANSFER RTGS" || model.trxtype == "TRANSFER SKN"  || model.trxtype == "TRANSFER REALTIME")  -> {

                    // The lazy value builds its RealmHelper only when it.value is first read,
                    // which happens while the sender name is filled.
                    lazy(ViewModelProviderAction(viewModel)).let {
                        val parseTransferToBank = TransferNewReceiptModel(
                            transactionStatus = model.statuscd,
                            totalAmountVal = model.getTrxAmount(),
                            beneficiaryAccNo = model.getBeneficiaryAccNo(),
                            beneficiaryName = model.getBeneficiaryName(),
                            beneficiaryBank = model.getBankName(),
                            costVal = model.getTrxFee(),
                            senderName = it.value.getDecryptedPref("NamaNasabah"),
                            transactionId = model.getTrxNo(),
                            summaryDateVal = model.getTrxDate(),
                            transactionType = model.trxtype,
                            transactionNumberVal = model.getReferenceNo(),
                            accountNumberVal = model.getSourceAccNo()
                        )
                        viewModel.context.startActivity(
                            TransferNewReceiptActivity.newIntent(viewModel.context,parseTransferToBank,true)
                        )
                    }
                    // Returning here means this screen is started without the "DATA" extra.
                    return
                }
                else -> {
                    // Any remaining non-null type falls back to the generic receipt screen.
                    viewModel.intent = Intent(viewModel.context, ReceiptActivity::class.java)
                    viewModel.intent.putExtra("INTENTFROM", false)
                }
            }
            // Every path that reaches here has assigned viewModel.intent in its branch; the field
            // is shared and overwritten on each click.
            viewModel.intent.putExtra("DATA", result)
            viewModel.context.startActivity(viewModel.intent)

        }
    }
}
