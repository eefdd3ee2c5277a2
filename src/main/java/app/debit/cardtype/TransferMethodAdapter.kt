/*
 * Adapter for a RecyclerView list of transfer methods. Each row shows the method's fee, daily and
 * per-transaction limits, and an operating-time label. It compares the adapter's `amount` with the
 * method's availability and limits to decide whether the row is drawn in active or disabled
 * colours and background. Tapping a row passes the item and its displayed title to `listener`.
 * `diffCallback` uses the method name as the row identity when a new list is submitted.
 */
package app.debit.cardtype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.formatCurrency
import app.format.setClickListener
import app.payment.model.TransferMethodItem
import com.elvera.mbanking.databinding.ItemTransferMethodBinding
import app.util2.parseAmountToLong
import com.google.gson.Gson
import com.elvera.mbanking.R

/**
 * `amount` is read only inside `onBindViewHolder`, and changing it does not notify the adapter, so
 * rows on screen keep their old active or disabled state until they are bound again.
 */
class TransferMethodAdapter(
    var amount: String
) : ListAdapter<TransferMethodItem, TransferMethodAdapter.TransferMethodViewHolder>(diffCallback) {


    interface OnMethodSelectedListener {
        fun onMethodSelected(item: TransferMethodItem, value: String)
    }

    /**
     * When this is null, taps on rows are ignored.
     */
    var listener: OnMethodSelectedListener? = null

    /**
     * Holds the inflated binding so that `onBindViewHolder` can reach the row views directly.
     */
    inner class TransferMethodViewHolder(val binding: ItemTransferMethodBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferMethodViewHolder {
        val binding = ItemTransferMethodBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TransferMethodViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransferMethodViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        Gson().toJson(item)
        binding.apply {
            // Parses the raw string into a Long and formats it as currency. Because each field
            // below goes through `?.let`, a null field sets the text to null, which also clears
            // any text left in a recycled row.
            fun toFormat(value: String): String? {
                val amountValue: Long = value.parseAmountToLong()
                return amountValue.formatCurrency()
            }
            tvFee.text = item.fee?.let { toFormat(it) }

            tvLimitPerHari.text = item.limitDaily?.let { toFormat(it) }

            tvLimitPerTxn.text = item.limitMaxTrx?.let { toFormat(it) }

            // The name is upper-cased so matching ignores case. A null name falls through to
            // `else` and is shown with the `real_time` title.
            val title = item.name?.uppercase()
            when (title) {
                "TRANSFER SKN" -> {
                    tvTitle.text = tvTitle.context.resources.getString(R.string.skn)
                    // The cutoff window is shown only when both ends are non-empty, for example
                    // "08:00 - 15:00 WIB". Otherwise the fixed process-time string is used.
                    if (!item.cutoffStart.isNullOrEmpty() && !item.cutoffEnd.isNullOrEmpty()) {
                        tvTimeOperation.text =
                            "${item.cutoffStart} - ${item.cutoffEnd} WIB"
                    } else {
                        tvTimeOperation.text =
                            tvTimeOperation.context.resources.getString(R.string.skn_process_time)
                    }
                }

                "TRANSFER RTGS" -> {
                    tvTitle.text = tvTitle.context.resources.getString(R.string.rtgs)

                    if (!item.cutoffStart.isNullOrEmpty() && !item.cutoffEnd.isNullOrEmpty()) {
                        tvTimeOperation.text =
                            "${item.cutoffStart} - ${item.cutoffEnd} WIB"
                    } else {
                        tvTimeOperation.text =
                            tvTimeOperation.context.resources.getString(R.string.rtgs_process_time)
                    }
                }

                "TRANSFER PELVELIN" -> {
                    tvTitle.text = tvTitle.context.resources.getString(R.string.bi_fast)
                    tvTimeOperation.text =
                        tvTimeOperation.context.resources.getString(R.string.dua4jam)
                }

                else -> {
                    tvTitle.text = tvTitle.context.resources.getString(R.string.real_time)
                    tvTimeOperation.text =
                        tvTimeOperation.context.resources.getString(R.string.dua4jam)
                }
            }

            // A method is selectable only when available and the amount fits its transaction limits
            fun isMethodValid(item: TransferMethodItem): Boolean {
                // Only an explicit `false` disables the row. A null `isAvailable` counts as
                // available.
                if (item.isAvailable == false) return false

                fun String.toAmount() = this.parseAmountToLong()

                // Realtime, PELVELIN and SKN are checked against the upper limit only. A missing
                // `limitMaxTrx` becomes 0, so with amount "50000" the check 50000 <= 0 fails and
                // the row is disabled.
                return when (item.name?.uppercase()) {
                    "TRANSFER REALTIME",
                    "TRANSFER PELVELIN",
                    "TRANSFER SKN" -> {
                        amount
                            .toAmount()
                            .let { amnt ->
                                amnt <= (item.limitMaxTrx?.toAmount() ?: 0L)
                            }
                    }

                    "TRANSFER RTGS" -> {
                        amount
                            .toAmount()
                            .let { amnt ->
                                amnt >= (item.limitMinTrx?.toAmount() ?: 0L) &&
                                        amnt <= (item.limitMaxTrx?.toAmount() ?: 0L)
                            }
                    }

                    else -> true
                }
            }

            val isValid = isMethodValid(item)

            // Both branches set the colour of every view and the background, because recycled
            // holders would otherwise keep the styling of the previous item.
            if (isValid) {
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        tvTitle.context,
                        R.color.colorDarkSlateBlue
                    )
                )
                tvTitleBiaya.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorDarkSlateBlue))
                tvFee.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorDarkSlateBlue))
                tvTitleLimit.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.color8A94A5))
                tvLimitPerHari.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorBlue_5B6A82))
                tvLimitPerTxn.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorBlue_5B6A82))
                tvSlashPerhari.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorBlue_5B6A82))
                tvSlashPertxn.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorBlue_5B6A82))
                tvTitleOperasional.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.color8A94A5))
                tvTimeOperation.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorBlue_5B6A82))

                // A null name becomes "" and gets the realtime background, matching the `else`
                // title above.
                when (item.name?.uppercase() ?: "") {
                    "TRANSFER SKN" -> layoutUtama.setBackgroundResource(R.drawable.ic_transfer_method_skn_bg)
                    "TRANSFER PELVELIN" -> layoutUtama.setBackgroundResource(R.drawable.ic_transfer_method_bi_fast_bg)
                    "TRANSFER RTGS" -> layoutUtama.setBackgroundResource(R.drawable.ic_transfer_method_rtgs_bg)
                    else -> layoutUtama.setBackgroundResource(R.drawable.ic_transfer_method_realtime_bg)
                }
            } else {
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        tvTitle.context,
                        R.color.colorGrayishBlueInactive
                    )
                )
                tvTitleBiaya.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorGrayishBlueInactive))
                tvFee.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorGrayishBlueInactive))
                tvTitleLimit.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorGrayishBlueInactive))
                tvLimitPerHari.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorGrayishBlueInactive))
                tvLimitPerTxn.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorGrayishBlueInactive))
                tvSlashPerhari.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorGrayishBlueInactive))
                tvSlashPertxn.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorGrayishBlueInactive))
                tvTitleOperasional.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorGrayishBlueInactive))
                tvTimeOperation.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.colorGrayishBlueInactive))
                // A single disabled background is used for every method type.
                layoutUtama.setBackgroundResource(R.drawable.ic_trf_method_disable_bg)
            }

            // The click handler is attached in both states, so a disabled row still calls the
            // listener. The value passed is the localized title resolved above, not `item.name`.
            layoutUtama.setClickListener {
                listener?.onMethodSelected(item, tvTitle.text.toString())
            }
        }
    }

    companion object {
        /**
         * The `ItemCallback` that `ListAdapter` uses to compare the old and new lists when a list
         * is submitted.
         */
        val diffCallback = object : DiffUtil.ItemCallback<TransferMethodItem>() {
            override fun areItemsTheSame(
                oldItem: TransferMethodItem,
                newItem: TransferMethodItem
            ): Boolean {
                // Rows are matched by `name`, so two items sharing a name count as the same row
                // and null names match each other.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: TransferMethodItem,
                newItem: TransferMethodItem
            ): Boolean {
                // Content equality relies on `TransferMethodItem.equals`. A changed fee, limit or
                // cutoff rebinds the row only if `equals` compares those fields.
                return oldItem == newItem
            }
        }
    }
}
