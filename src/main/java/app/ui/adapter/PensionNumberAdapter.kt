/*
 * Lists plain strings, one row each, and shows each string as-is in the row's text view. No row
 * handles clicks, and all rows share one layout, so itemType is not used.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.databinding.ItemPensionNumberBinding

class PensionNumberAdapter(
    data: ArrayList<String> = arrayListOf()
) : BaseListAdapter<String, PensionNumberAdapter.PensionNumberViewHolder>(data) {
    
    inner class PensionNumberViewHolder(
            private val binding: ItemPensionNumberBinding) :
            BaseHolder(binding.root) {
        override fun bind(item: String) {
            binding.tvPensionNumber.text = item
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return PensionNumberViewHolder(
                ItemPensionNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
