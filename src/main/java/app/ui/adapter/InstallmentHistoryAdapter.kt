/*
 * Renders installment history entries as cards with the amount, merchant description, a coloured
 * status, the request time and the tenure. The detail button hands the entry to onItemClick.
 * Entries live in the public items list, which this adapter never fills or notifies about, so
 * callers change it and then call a notify method. Known status strings are matched
 * case-insensitively and replaced by localized labels, and the label that is shown is also the one
 * passed on click.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.installment.InstallmentHistoryModel
import app.util3.DateFormats.isoDateTime12
import app.util3.DateFormats.slashDateTime12
import app.util3.formatDecimal
import app.util3.reformatDate
import com.elvera.mbanking.R

class InstallmentHistoryAdapter(val onItemClick: (InstallmentHistoryModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<InstallmentHistoryModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_installment_history, parent, false)
        return InstallmentViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as InstallmentViewHolder
        val item = items[position]

        // The billing amount is passed through formatDecimal and prefixed with IDR.
        holder.purchaseAmount.text = "IDR ${item.billingAmount.formatDecimal()}"
        holder.merchantName.text = item.transactionDesc

        // This starts as the raw status, so an unknown value reaches the else branch and is shown
        // as received, in the same gold as Approved.
        var statusText = item.status
        when {
            item.status.equals("On Progress", true) -> {
                statusText = holder.itemView.context.getString(R.string.on_process)
                holder.statusView.setTextColor(Color.GRAY)
            }
            item.status.equals("Failed", true) -> {
                statusText = holder.itemView.context.getString(R.string.failed)
                holder.statusView.setTextColor(Color.RED)
            }
            item.status.equals("Approved", true) -> {
                statusText = holder.itemView.context.getString(R.string.approved)
                holder.statusView.setTextColor(Color.parseColor("#dba621"))
            }
            else -> {
                holder.statusView.setTextColor(Color.parseColor("#dba621"))
            }
        }


        holder.statusView.text = statusText
        holder.timeStamp.text =
            reformatDate(item.requestDate, isoDateTime12, slashDateTime12)
        val tenureTxt = holder.itemView.resources
        // For month 12 and interestRate 1.5, this reads "12 ", then the kp_months string, then "
        // (1.5%)".
        holder.tenure.text = "${item.month} ${tenureTxt.getString(R.string.kp_months)} (${item.interestRate}%)"
        // The listener receives a copy that carries the localized label, so "failed" arrives as
        // the failed string, while the stored item keeps its raw status.
        holder.seeDetailButton.setOnClickListener { onItemClick(item.copy(status = statusText)) }

    }

    /**
     * Each view is looked up on first access and then cached for the life of the holder, so
     * rebinding does not search the view tree again.
     */
    inner class InstallmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val merchantName: TextView by lazy { view.findViewById(R.id.installmentMerchantName) }
        val statusView: TextView by lazy { view.findViewById(R.id.installmentStatus) }
        val purchaseAmount: TextView by lazy { view.findViewById(R.id.purchaseAmount) }
        val timeStamp: TextView by lazy { view.findViewById(R.id.timeStamp) }
        val tenure: TextView by lazy { view.findViewById(R.id.installmentTenure) }
        val seeDetailButton: Button by lazy { view.findViewById(R.id.seeDetailButton) }
    }
}
