/*
 * Shows request-money entries with a loading row at the end while more are fetched. Each entry is
 * drawn as outgoing or incoming by its type, with a shortened counterparty name, a coloured status
 * label, a formatted amount and a reformatted date. Taps go through RequestItemClickHandler to
 * onItemClickCallback. Callers replace items and toggle setShowLoading; the footer row exists only
 * while showLoading is true and the list has at least one entry.
 */
package app.requestmoney.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.requestmoney.RequestMoneyData
import com.elvera.mbanking.databinding.ItemListRequestMoneyBinding
import com.elvera.mbanking.databinding.ItemLoadingBinding
import app.util2.splitAndJoin
import app.util3.formatRupiahPrefixed
import app.util3.recordException
import com.elvera.mbanking.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class RequestMoneyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = arrayListOf<RequestMoneyData>()

    private var showLoading: Boolean = false

    /**
     * Redraws the whole list so the footer row is added or removed.
     */
    fun setShowLoading(loading: Boolean) {
        showLoading = loading
        notifyDataSetChanged()
    }

    /**
     * Must be set before a row is tapped, because RequestItemClickHandler reads it at click time.
     */
    lateinit var onItemClickCallback: OnRequestClickListener

    fun interface OnRequestClickListener {
        fun onRequestClick(item: RequestMoneyData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View type 0 is an entry row and 1 is the loading footer, matching getItemViewType.
        return if (viewType == 0) {
            RequestMoneyHolder(ItemListRequestMoneyBinding.inflate(layoutInflater, parent, false))
        } else {
            LoadingHolder(ItemLoadingBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun getItemCount(): Int {
        val itemCount = items.size
        return when {
            // An empty list shows no rows, not even the loading footer; for example 5 items with
            // loading on give 6 rows, and position 5 becomes the footer.
            itemCount > 0 -> itemCount + if (showLoading) 1 else 0
            else -> 0
        }
    }

    override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RequestMoneyHolder) {
            val item = items[position]

            // Only "OUT" and "IN" go through bindRequestItem; other types skip it, but the row
            // still gets a click handler.
            when (item.type) {
                "OUT" -> bindRequestItem(
                    holder.binding,
                    holder.itemView,
                    item,
                    R.drawable.ic_request_out,
                    R.string.request_out,
                    R.string.to,
                    item.destinationName,
                    item.isNew,
                )

                "IN" -> bindRequestItem(
                    holder.binding,
                    holder.itemView,
                    item,
                    R.drawable.ic_request_in,
                    R.string.request_in,
                    R.string.by,
                    item.destinationName,
                    item.isNew,
                )
            }

            holder.itemView.setClickListener(
                action = RequestItemClickHandler(this, item),
            )
        } else if (holder is LoadingHolder) {
            holder.binding.progressBar.show()
        }
    }

    companion object {
        /**
         * Fills one entry row: icon, title and by/to label come from the given resource ids, and
         * the name, badge, status, amount, date, time and message come from the item.
         */
        fun bindRequestItem(
            binding: ItemListRequestMoneyBinding,
            view: View,
            item: RequestMoneyData,
            image: Int,
            title: Int,
            by: Int,
            destinationName: String?,
            isNew: Int?,
        ) {
            binding.imgRequest.setImageResource(image)
            binding.tvTitleRequest.text = view.resources.getString(title)
            binding.tvByOrTo.text = view.resources.getString(by)
            // Uppercases and trims the name, splits it on single spaces, then builds a short form
            // of it.
            binding.tvRequestBy.text = destinationName?.uppercase(Locale.ROOT)?.trim()?.split(" ")?.let { arrayString ->
                var joinedString = ""
                when (arrayString.size) {
                    1 -> {
                        joinedString = when {
                            // A one-word name keeps at most 20 characters.
                            arrayString[0].length >= 20 -> {
                                arrayString[0].substring(0, 20)
                            }

                            else -> {
                                arrayString[0]
                            }
                        }
                    }

                    else -> {
                        // Words are added one at a time until the text passes 20 characters; the
                        // loop then stops and words after it are left out.
                        for (index in arrayString.indices) {
                            joinedString = if (index == arrayString.lastIndex) {
                                "$joinedString${arrayString[index]}"
                            } else {
                                "$joinedString${arrayString[index]} "
                            }
                            if (joinedString.length > 20) {
                                // If position 19 is a space, the text is cut to 20 characters:
                                // "ALPHA BRAVO CHARLIE DELTA" reaches 25, position 19 is the space
                                // before DELTA, so the result is "ALPHA BRAVO CHARLIE".
                                if (joinedString[19].toString() == " ") {
                                    joinedString = joinedString.substring(0, 20)
                                    break
                                } else {
                                    // Otherwise the word that went over is replaced by its first
                                    // letter: "NORTH WESTERN REGIONAL" reaches 22, position 19
                                    // falls inside REGIONAL, so the result is "NORTH WESTERN R".
                                    joinedString = joinedString.replace(
                                        arrayString[index],
                                        "${arrayString[index].first()}",
                                        false,
                                    )
                                    break
                                }
                            }
                        }
                    }
                }
                // Drops the trailing space left by a cut before the final splitAndJoin formatting.
                joinedString.trim().splitAndJoin()
            }

            // Only 0 hides the new badge; null or any other value shows it.
            when (isNew) {
                0 -> binding.tvNewBadge.hide()
                else -> binding.tvNewBadge.show()
            }

            binding.tvStatusRequest.apply {
                // Status codes 0 to 3 map to unpaid, paid, rejected and canceled, each with its
                // own text colour and background; any other value, including null, uses the
                // expired style.
                text = when (item.status) {
                    0 -> {
                        setTextColor(ContextCompat.getColor(view.context, R.color.color959595))
                        background = ContextCompat.getDrawable(view.context, R.drawable.bg_grey_filled_rounded_4dp)
                        view.resources.getString(R.string.unpaid)
                    }

                    1 -> {
                        setTextColor(ContextCompat.getColor(view.context, R.color.new_status_green))
                        background = ContextCompat.getDrawable(view.context, R.drawable.bg_green_filled_rounded_4dp)
                        view.resources.getString(R.string.paid)
                    }

                    2 -> {
                        setTextColor(ContextCompat.getColor(view.context, R.color.colorRed_ca294d))
                        background = ContextCompat.getDrawable(view.context, R.drawable.bg_red_filled_rounded_4dp)
                        view.resources.getString(R.string.rejected)
                    }

                    3 -> {
                        setTextColor(ContextCompat.getColor(view.context, R.color.colorIcon6))
                        background = ContextCompat.getDrawable(view.context, R.drawable.bg_orange_filled_rounded_4dp)
                        view.resources.getString(R.string.canceled)
                    }

                    else -> {
                        setTextColor(ContextCompat.getColor(view.context, R.color.color666666))
                        background = ContextCompat.getDrawable(view.context, R.drawable.bg_dark_grey_filled_rounded_4dp)
                        view.resources.getString(R.string.expireds)
                    }
                }
            }

            binding.tvNominal.text = item.amount.formatRupiahPrefixed()

            val createdDate = item.createdDate
            // Converts a "yyyy-MM-dd" date to "dd MMM yy". The month name uses the device's
            // default locale.
            binding.tvDate.text = try {
                // A null or empty date shows an empty string.
                if (createdDate != null && createdDate.isNotEmpty()) {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val date: Date? = dateFormat.parse(createdDate)
                    val formatDate = SimpleDateFormat("dd MMM yy")
                    val outputFormat = date?.let { formatDate.format(it) }
                    outputFormat.toString()
                } else {
                    ""
                }
            } catch (e: ParseException) {
                recordException(e)
                createdDate.toString()
            }

            binding.tvTime.text = item.createdTime

            binding.tvMessage.text = item.message
        }
    }

    inner class RequestMoneyHolder(val binding: ItemListRequestMoneyBinding) : RecyclerView.ViewHolder(binding.root)

    inner class LoadingHolder(val binding: ItemLoadingBinding) : RecyclerView.ViewHolder(binding.root)
}
