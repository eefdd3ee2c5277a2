/*
 * Lists card change reasons as tappable text rows and keeps one of them highlighted. A tap stores
 * the row's position and rebinds every row. When reasonSelectListener is set, the tap also starts
 * DebitCardChangeTypeActivity with the chosen reason code as an extra. Submitted lists are diffed
 * by reasonId through the companion callback.
 */
package app.debit.cardtype

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.debit.card.listeners.ChangeReasonCallback
import app.debit.model.DebitCardRequestReasonModel
import com.elvera.mbanking.databinding.FrameTextBinding
import app.format.setClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeTypeActivity

class ReasonAdapter : ListAdapter<DebitCardRequestReasonModel, ReasonAdapter.ReasonViewHolder>(diffCallback){

    /**
     * A value of -1 means no reason is highlighted; each tap replaces it with the tapped row's
     * index.
     */
    var selectedPosition = -1
    /**
     * When this is null, taps still move the highlight but open no screen.
     */
    var reasonSelectListener: ReasonSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ReasonViewHolder(
            FrameTextBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    inner class ReasonViewHolder(val binding: FrameTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This interface declares no members, so the click handler has to cast the listener to reach
     * an activity.
     */
    interface ReasonSelectListener

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {

        val data = getItem(position)

        holder.binding.tvReason.text = data.reasonTitle

        holder.binding.tvReason.setClickListener {
            // The full rebind moves the highlight to the newly selected row.
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            // Opens the card type change screen for the selected reason
            reasonSelectListener?.let {
                // A listener that is not a ChangeReasonCallback makes this cast throw
                // ClassCastException. After the cast, smart casting gives access to its activity.
                it as ChangeReasonCallback
                it.activity.startActivity(
                    Intent(
                        it.activity,
                        DebitCardChangeTypeActivity::class.java
                    ).apply {
                        // Only reasonCode is passed to the new screen, under the key
                        // extra_card_change_reason; the title and id stay here.
                        putExtra("extra_card_change_reason", data.reasonCode)
                    }
                )
            }
        }

        // The screen is started in the click, once per tap; binding only draws the highlight.
        if (selectedPosition == holder.adapterPosition) {

            // The else branch resets recycled rows, so a highlight from a row's earlier binding
            // cannot linger on a different reason.
            holder.binding.tvReason.setBackgroundResource(R.drawable.background_rounded_yellow_no_fill)
        } else holder.binding.tvReason.setBackgroundResource(R.drawable.bg_border_gray_input)

    }

    companion object {
        private val diffCallback = object: DiffUtil.ItemCallback<DebitCardRequestReasonModel>() {
            override fun areContentsTheSame(
                oldItem: DebitCardRequestReasonModel,
                newItem: DebitCardRequestReasonModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: DebitCardRequestReasonModel,
                newItem: DebitCardRequestReasonModel
            ): Boolean {
                // A reason's identity is its reasonId, while the content check compares the whole
                // model with equals.
                return oldItem.reasonId == newItem.reasonId
            }

        }
    }
}
