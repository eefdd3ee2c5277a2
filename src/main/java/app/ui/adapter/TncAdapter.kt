/*
 * Lists terms-and-conditions items by title on top of BaseListAdapter, which gets the initial
 * data. Each bind attaches a TncClickAction, which sends the item to the listener required at
 * construction.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.format.setClickListener
import app.tnc.model.TNCModel
import com.elvera.mbanking.databinding.ItemTncBinding

class TncAdapter(
    val listener: TncListener,
    data: MutableList<TNCModel> = arrayListOf()
) : BaseListAdapter<TNCModel, TncAdapter.TncViewHolder>(data) {

    inner class TncViewHolder(
        val binding: ItemTncBinding
    ) : BaseListAdapter<TNCModel, TncViewHolder>.BaseHolder(binding.root) {

        override fun bind(item: TNCModel) {
            // Only the title is shown; the rest of the model goes to the listener on click.
            binding.tvTncName.text = item.title

            binding.root.setClickListener(
                action = TncClickAction(
                    this@TncAdapter, item
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TncViewHolder {
        val binding = ItemTncBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TncViewHolder(binding)
    }

    interface TncListener {
        fun onTncSelected(item: TNCModel)
    }
}
