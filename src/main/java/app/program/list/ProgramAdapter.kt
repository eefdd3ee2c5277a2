/*
 * RecyclerView adapter that shows each program code in programs as an icon plus title. It builds
 * IconTextItemBinding by hand from item_list_program. During binding it maps the codes JHT, JKK
 * and JKM to their drawable and string resources.
 */
package app.program.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextItemBinding
import com.elvera.mbanking.R

class ProgramAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Codes shown in list order. The adapter calls no notify method itself when this list is
     * replaced or changed.
     */
    var programs = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_list_program, parent, false)
        // id of the first child view that could not be found
        var missingId = R.id.img_program
        val iconImage = view.findViewById<AppCompatImageView>(R.id.img_program)
        // The views are looked up in order, and missingId tracks the one being checked. Example:
        // if img_program exists but tv_program does not, the exception names tv_program.
        if (iconImage != null) {
            missingId = R.id.tv_program
            val titleText = view.findViewById<TextView>(R.id.tv_program)
            if (titleText != null) {
                // The layout root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val binding = IconTextItemBinding(view as ConstraintLayout, iconImage, titleText)

                return ProgramViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount() = programs.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ProgramViewHolder.
        holder as ProgramViewHolder

        val item = programs[position]
        with(holder.binding) {
            // Any other code sets nothing, so a recycled holder keeps the icon and text it showed
            // before.
            when (item) {
                "JHT" -> {
                    iconImage.setImageResource(R.drawable.ic_jht)
                    titleText.text = holder.itemView.resources.getString(R.string.jht)
                }
                "JKK" -> {
                    iconImage.setImageResource(R.drawable.ic_jkk)
                    titleText.text = holder.itemView.resources.getString(R.string.jkk)
                }
                "JKM" -> {
                    iconImage.setImageResource(R.drawable.ic_jkm)
                    titleText.text = holder.itemView.resources.getString(R.string.jkm)
                }
            }
        }
    }

    inner class ProgramViewHolder(val binding: IconTextItemBinding): RecyclerView.ViewHolder(binding.root)
}
