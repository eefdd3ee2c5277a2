/*
 * Shows a simple list of SourceType entries, each row holding an image and a text label, and
 * passes the tapped entry to an optional listener. Callers fill the public items list directly and
 * must notify the adapter themselves.
 */
package app.requestmoney.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import requestmoney.source.SourceType
import com.elvera.mbanking.databinding.ConstraintImageBinding

class ImageTextAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mutable backing list; getItemCount and binding read it directly, so changes appear only
     * after a notify call.
     */
    val items = arrayListOf<SourceType>()
    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: SourceType)
    }

    inner class ImageTextHolder(val binding: ConstraintImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageTextHolder(
            ConstraintImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ImageTextHolder
        val item = items[position]
        holder.binding.apply {
            // item.image is used as a drawable resource id.
            imgItem.setImageResource(item.image)
            tvItem.setText(item.text)
            holder.itemView.setOnClickListener {
                // A null listener makes taps do nothing.
                onItemClickListener?.onItemClick(item)
            }
        }
    }
}
