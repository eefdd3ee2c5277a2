/*
 * Shows onboarding time options and gives the row whose text equals selectedTime the selected
 * background and label color, and all other rows the plain ones. A tap passes the row's string to
 * the listener. selectedTime is private and never reassigned in this class, so the highlight stays
 * on the value given at construction no matter what the user taps.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.databinding.ItemTimePickerOnboardingBinding
import com.elvera.mbanking.R

class TimeOnboardingAdapter(
        private var selectedTime: String,
        private var timeList: List<String>,
        private var listener: TimeOnboardingListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TimeOnboardingViewHolder(
            val binding: ItemTimePickerOnboardingBinding
    ) : RecyclerView.ViewHolder(binding.root)

    interface TimeOnboardingListener {
        fun onTimeSelected(time: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTimePickerOnboardingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return TimeOnboardingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = timeList[position]
        (holder as TimeOnboardingViewHolder).binding.run {
            label.text = item
            root.setOnClickListener {
                listener.onTimeSelected(item)
            }

            // Each branch sets both the background and the text color, so a recycled row drops the
            // look of the row it last showed. If selectedTime matches no entry, every row stays
            // plain.
            if (selectedTime == item) {
                root.background = AppCompatResources.getDrawable(
                    root.context,R.drawable.round_rect_bg_selected)
                label.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                root.background = AppCompatResources.getDrawable(
                    root.context,R.drawable.round_rect_bg)
                label.setTextColor(Color.parseColor("#C6CACC"))
            }
        }
    }

    override fun getItemCount(): Int = timeList.size

}
