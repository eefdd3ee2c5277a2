/*
 * Shows time options as tappable rows and highlights every row whose text equals selectedTime. A
 * tap only passes that row's string to the listener. The adapter never changes selectedTime
 * itself, so the highlight moves only when a caller sets it and the rows are bound again.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.databinding.ItemTimePickerIntervalBinding
import com.elvera.mbanking.R

class TimeIntervalAdapter(
        @JvmField var selectedTime: String,
        private var timeList: List<String>,
        @JvmField var listener: TimeIntervalListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TimeIntervalViewHolder(
            val binding: ItemTimePickerIntervalBinding
    ) : RecyclerView.ViewHolder(binding.root)

    interface TimeIntervalListener {
        fun onTimeSelected(time: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTimePickerIntervalBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return TimeIntervalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = timeList[position]
        (holder as TimeIntervalViewHolder).binding.run {
            tvTime.text = item
            root.setOnClickListener {
                listener.onTimeSelected(item)
            }

            // Both branches set the background, so a recycled row never keeps the previous row's
            // highlight; if the selected string appears more than once, every copy is highlighted.
            root.background = if (selectedTime == item) {
                AppCompatResources.getDrawable(root.context,R.drawable.rectangle_time_interval_selected)
            } else {
                AppCompatResources.getDrawable(root.context,R.drawable.rectangle_time_interval)
            }
        }
    }

    override fun getItemCount(): Int = timeList.size

}
