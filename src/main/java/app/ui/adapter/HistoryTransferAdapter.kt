/*
 * Shows past transfer recipients as rows with an initials avatar, the recipient's name and number,
 * and a bank name. Taps on a row or on its delete icon go to the optional HistoryItemListener. The
 * avatar colours come from pickAvatarColor, keyed on the recipient number. Submitted lists are
 * diffed by id and by equals.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.databinding.RelativeRowBinding
import app.transfer.inquiry.TransferHistoryResponseModel
import app.util2.pickAvatarColor
import app.util2.toInitials
import app.format.setClickListener

class HistoryTransferAdapter :
    ListAdapter<TransferHistoryResponseModel, RecyclerView.ViewHolder>(diffCallback) {

    interface HistoryItemListener {
        fun onItemClick(item: TransferHistoryResponseModel)
        fun onDeleteClick(item: TransferHistoryResponseModel)
    }

    /**
     * The click lambdas read this property when a tap happens, not at bind time. A listener set
     * after binding therefore still receives taps, and while it is null taps are ignored.
     */
    var listener: HistoryItemListener? = null

    inner class HistoryViewHolder(val binding: RelativeRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as HistoryViewHolder
        val model = getItem(position)
        /**
         * The colour pair is chosen from benefNo, so the avatar colour depends on the account
         * number and not on the name.
         */
        val color = pickAvatarColor(v.binding.tvInitialName.context, model.benefNo)

        v.binding.apply {
            // If benefName is null, the initials text is set to null as well.
            tvInitialName.text = model.benefName?.toInitials()
            valueText.text = model.benefName
            actionText.text = model.benefNo
            // For bank code "666" the name holds "|"-separated variants: the first for "id", the last otherwise
            titleText.text = if ("666" == model.bankBiCode) {
                if ("id" == model.languageCode) {
                    // For example, "A|B" gives "A" for "id" and "B" for any other language code. A
                    // name without "|" is shown whole either way, and a null bankName leaves the
                    // title null.
                    model.bankName?.split("|")?.first()
                } else {
                    model.bankName?.split("|")?.last()
                }
            } else {
                model.bankName
            }
            // The background tint and the text colour come from the same picked pair, so the two
            // stay matched.
            tvInitialName.background.setTint(color.backgroundColor)
            tvInitialName.setTextColor(color.textColor)

            // Each bind installs fresh handlers that capture this position's model, so a recycled
            // row never reports its previous item.
            layoutUtama.setClickListener { listener?.onItemClick(model) }
            imgDeleteHistory.setClickListener { listener?.onDeleteClick(model) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HistoryViewHolder(
            RelativeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<TransferHistoryResponseModel>() {
            override fun areItemsTheSame(
                oldItem: TransferHistoryResponseModel, newItem: TransferHistoryResponseModel,
            ): Boolean {
                // Rows are matched by id; a changed field on the same transfer rebinds the
                // row rather than moving it.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: TransferHistoryResponseModel, newItem: TransferHistoryResponseModel,
            ): Boolean {
                // A row is rebound only when equals reports a difference between the old and new
                // model.
                return oldItem == newItem
            }
        }
    }
}
