/*
 * Shows plain strings and reports a tapped string together with its one-based place in the list.
 * It relies on BaseListAdapter for binding and list updates and only builds the holders.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.databinding.SimpleTextBinding
import com.elvera.mbanking.R

class StringListAdapter(
    @JvmField val listener: StringListListener,
    data: MutableList<String>
) : BaseListAdapter<String, StringListAdapter.StringHolder>(data) {

    /**
     * This is the same list object as the base class's items, so changes made by addItems and
     * replaceItems are seen here too.
     */
    private val items2 = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StringHolder(
            SimpleTextBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_string_no_separator, parent, false)
            )
        )
    }

    interface StringListListener {
        fun onItemSelected(item: Pair<String, Int>)
    }

    inner class StringHolder(val binding: SimpleTextBinding) : BaseHolder(binding.root) {
        override fun bind(item: String) {
            binding.text.text = item
            // One-based position of the item in the list
            val index = items2.indexOf(item) + 1
            itemView.setOnClickListener { listener.onItemSelected(Pair(item, index)) }
        }
    }
}
