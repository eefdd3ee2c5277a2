package app.zendevo.listeners

import android.view.View
import com.elvera.mbanking.databinding.ActivitySuccessPlayVisionBinding
import kotlin.jvm.internal.Ref

/**
 * The "transaction detail" title of SuccessPlayVisionActivity: opens or closes the detail rows;
 * [isExpanded] keeps the state between taps.
 */
class TransactionDetailToggleListener(
    private val isExpanded: Ref.BooleanRef,
    private val binding: ActivitySuccessPlayVisionBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        isExpanded.element = !isExpanded.element
        binding.subTrxDetailLayout.visibility = if (isExpanded.element) View.VISIBLE else View.GONE
    }
}
