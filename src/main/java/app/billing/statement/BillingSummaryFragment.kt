/*
 * Shows the billing summary for one card statement: onCreate reads the statement (as JSON),
 * relation, position and card number from the fragment arguments, and onViewReady fills the text
 * views from them. The relation and position then decide what is shown: "S" moves the due date
 * into the minimum-pay row and hides most amount and date rows, "P" at position 0 shows the pay
 * button, and a nonzero position hides the last-payment rows. onCreate must run first, since
 * onViewReady only reads the fields it sets.
 */
package app.billing.statement

import android.os.Bundle
import android.view.View
import app.api2.ViewBindingFragment
import app.cardinfo.StatementItem
import app.format.hide
import app.format.show
import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentDetailBillingSummaryBinding
import com.google.gson.Gson

class BillingSummaryFragment : ViewBindingFragment<FragmentDetailBillingSummaryBinding>() {
    var statement: StatementItem? = null
    var relation = ""
    var posBillingSummary = 0
    @JvmField var cardNumber = ""//number of cc

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // If the STATEMENT string is missing, Gson returns null, so statement stays null;
            // every later read uses a safe call, so the formatters then receive null.
            statement = Gson().fromJson(args.getString("STATEMENT"), StatementItem::class.java)
            relation = args.getString("RELATION") ?: ""
            posBillingSummary = args.getInt("POS_BILLING_SUMMARY")
            cardNumber = args.getString("CARD_NUMBER") ?: ""
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            with(requireContext()) {
                statementDateTextView.text = AppHelper.formatDate(this, statement?.statementDate)
                lastPaymentDateTextView.text = AppHelper.formatDate(this, statement?.lastPaymentDate)
                dueDateTextView.text = AppHelper.formatDate(this, statement?.paymentDueDate)
                cardLimitTextView.text = AppHelper.formatRupiah(statement?.creditLimit)
                billingAmountTextView.text = AppHelper.formatRupiah(statement?.currentDue)
                previousBillingTextView.text = AppHelper.formatRupiah(statement?.pastDue)
                // The amount is set only when a last payment date exists; otherwise the view keeps
                // the text from the layout.
                if (statement?.lastPaymentDate.isNullOrBlank().not()) {
                    lastPaymentAmountTextView.text = AppHelper.formatRupiah(statement?.lastPaymentAmount)
                }
                // For relation "S" this row is reused: its title becomes the due-date string and
                // its value the payment due date, so the due date still shows even though the
                // due-date row is hidden below.
                minimumPayTextView.text = if (relation == "S") {
                    minimumPayTitleTextView.setText(getString(R.string.due_date))
                    AppHelper.formatDate(this, statement?.paymentDueDate)
                } else {
                    AppHelper.formatRupiah(statement?.minimumPaymentDue)
                }
            }
        }

        // E.g. "P" at position 2, or "S" at position 0, hides the button; the click listener is
        // attached in every case.
        if (relation == "P" && posBillingSummary == 0) {
            binding?.payBillingButton?.show()
        } else {
            binding?.payBillingButton?.hide()
        }

        binding?.payBillingButton?.setOnClickListener(PaymentOptionsClickListener(this))

        if (relation == "S") {
            binding?.apply {
                billingAmountTitleTextView.hide()
                billingAmountTextView.hide()
                dueDateTitleTextView.hide()
                dueDateTextView.hide()
                previousBillingTitleTextView.hide()
                previousBillingTextView.hide()
                lastPaymentDateTitleTextView.hide()
                lastPaymentDateTextView.hide()
                lastPaymentAmountTitleTextView.hide()
                lastPaymentAmountTextView.hide()
            }
        } else if (posBillingSummary != 0) {
            // Reached only when the relation is not "S" and the position is nonzero; "S" already
            // hid these rows above.
            binding?.apply {
                //Hide Last Payment Date & Amount View
                lastPaymentAmountTitleTextView.hide()
                lastPaymentAmountTextView.hide()
                lastPaymentDateTitleTextView.hide()
                lastPaymentDateTextView.hide()
            }
        }

    }

    override fun createBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentDetailBillingSummaryBinding = FragmentDetailBillingSummaryBinding::inflate

    companion object {
        /**
         * Matches the position at which relation "P" shows the pay button, though onViewReady
         * compares with a literal 0.
         */
        const val DEFAULT_POSITION = 0
    }
}
