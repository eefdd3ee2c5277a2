package app.zendevo.listeners

import android.view.View
import com.elvera.mbanking.databinding.ActivityMncplayVisionKonfirmasiBinding

/**
 * The customer-detail arrow of MNCPlayVisionKonfirmasiActivity: opens or closes the payment
 * detail rows.
 */
class PlayVisionDetailToggleListener(private val binding: ActivityMncplayVisionKonfirmasiBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        val open = binding.lyDetail.visibility != View.VISIBLE
        binding.lyDetail.visibility = if (open) View.VISIBLE else View.GONE
        binding.ivPeek.rotation = if (open) 180f else 0f
    }
}
