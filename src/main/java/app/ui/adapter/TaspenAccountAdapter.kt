/*
 * Shows a list of plain strings through BaseListAdapter. Each string becomes the pension number
 * text of its row, and a tap reports that string and the row's position to the listener.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.setClickListener
import com.elvera.mbanking.databinding.ItemAddTaspenBinding

class TaspenAccountAdapter(
    private val listener: OnTaspenClickListener,
    data: MutableList<String> = ArrayList()
) : BaseListAdapter<String, TaspenAccountAdapter.TaspenViewHolder>(data) {

    interface OnTaspenClickListener {
        fun onAccountSelected(accountName: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAddTaspenBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false)
        return TaspenViewHolder(binding)
    }

    inner class TaspenViewHolder(val binding: ItemAddTaspenBinding) :
        BaseListAdapter<String, TaspenAccountAdapter.TaspenViewHolder>.BaseHolder(binding.root) {
        override fun bind(item: String) {
            binding.tvPensionNumber.text = item
            // A new listener is set on every bind. adapterPosition is read at tap time, not bind
            // time, so it follows later moves and can be RecyclerView.NO_POSITION (-1) when the
            // holder's position is not currently known.
            binding.root.setClickListener {
                listener.onAccountSelected(item, adapterPosition)
            }
        }
    }
}
