/*
 * Shows card transactions as a flat list of date header rows and body rows, and filters them by
 * authorization number through Android's Filter. allItems holds the full sequence in display
 * order, with each header placed before its bodies. filteredItems is what is actually shown, so
 * item count, view type and binding all index into it. The filter builds a new list from allItems
 * on a worker thread, and publishResults swaps that list into filteredItems and redraws
 * everything. Tapping a body row passes its transaction to onItemClick, and header rows get no
 * click handler.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.CardTransaction
import app.util3.formatDate
import com.elvera.mbanking.R

class TransactionAdapter(
    val onItemClick: (CardTransaction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * This is the source for filtering. Replacing it changes nothing on screen until filteredItems
     * is set or a filter runs.
     */
    var allItems: List<CardTransaction> = ArrayList()
    var filteredItems: MutableList<CardTransaction> = ArrayList()
    var emptyItem = CardTransaction()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The same transaction type backs both kinds of row, and a header uses only its
        // transactionDate.
        val item = filteredItems[position]
        when (holder) {
            is HeaderViewHolder -> {
                holder.headerText.text = formatDate(holder.itemView.context, item.transactionDate)
            }

            is BodyViewHolder -> {

                holder.number.text = item.description
                holder.date.text =
                    formatDate(holder.itemView.context, item.postingDate)
                holder.description.text =
                    item.authorizationNumber
                // billingAmount is printed as it is after IDR, with no number formatting.
                holder.amount.text = "IDR ${item.billingAmount}"
                holder.itemView.setOnClickListener { onItemClick(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 inflates the header layout. Type 2 and the -1 returned for an unknown type
        // both fall through to the body layout.
        return when (viewType) {
            1 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.general_header_item, parent, false)
                HeaderViewHolder(
                    view
                )
            }

            else -> {
                BodyViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.installment_posted_transaction_item, parent, false)
                )
            }
        }
    }

    override fun getItemCount(): Int = filteredItems.size

    /**
     * The type is matched case-insensitively, so "Header" and "HEADER" both give 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = filteredItems[position]
        return when {
            "header".equals(item.type, true) -> {
                1
            }

            "body".equals(item.type, true) -> {
                2
            }

            else -> -1
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerText: TextView by lazy { view.findViewById(R.id.txtHeader) }
    }

    inner class BodyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView by lazy { view.findViewById(R.id.txtDesc) }
        val date: TextView by lazy { view.findViewById(R.id.txtTanggal) }
        val amount: TextView by lazy { view.findViewById(R.id.txtNominal) }
        val description: TextView by lazy { view.findViewById(R.id.txtNomor) }
    }

    override fun getFilter(): Filter {
        return TransactionFilter()
    }

    inner class TransactionFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // The query is lowercased and then matched as a substring of the authorization number
            // as stored.
            val search = constraint.toString().lowercase()
            val filteredItems: MutableList<CardTransaction> = ArrayList()
            // An empty query copies every item, headers included, which restores the full list.
            if (search.isEmpty()) {
                filteredItems.clear()
                filteredItems.addAll(allItems)
            } else {
                filteredItems.clear()
                // Example: a header A with bodies "123" and "456" and the query "12" gives A
                // followed by "123". A header with no matching body never appears.
                var lastHeader: CardTransaction? = null
                allItems.forEach { item ->
                    when {
                        "header".equals(item.type, true) -> {
                            lastHeader = item
                        }
                        "body".equals(item.type, true) -> {
                            val authNo = item.authorizationNumber
                            // A body without an authorization number never matches a non-empty
                            // query.
                            if (authNo != null && authNo.contains(search)) {
                                // A header is shown once, before the first matching body under it
                                lastHeader?.let {
                                    filteredItems.add(it)
                                    lastHeader = null
                                }
                                filteredItems.add(item)
                            }
                        }
                    }
                }
            }
            return FilterResults().apply { values = filteredItems }
        }

        override fun publishResults(constraint: CharSequence?, result: FilterResults?) {
            result?.let {
                // The reference is replaced rather than copied, so the list built in
                // performFiltering becomes the list that is shown.
                filteredItems = it.values as MutableList<CardTransaction>
                // The whole list is redrawn because filtering can remove rows anywhere in it.
                notifyDataSetChanged()
            }
        }
    }
}
