package app.prepaid.form.listeners

import app.format.runWithViewsHidden
import com.elvera.mbanking.databinding.PrepaidReceiptBinding

private class ReceiptActionsBinder(
    private val binding: PrepaidReceiptBinding,
    private val activity: PrepaidReceiptActivity
) : (String) -> Unit {
    override fun invoke(flag: String) {
        // Passes the share, OK, check-status and back views to be hidden for flag's run;
        // ButtonStateUpdater recomputes their visibility.
        binding.linearLayout.runWithViewsHidden(
            preferenceHelper = activity.tools,
            callerFlag = flag,
            views = arrayOf(binding.imgShare, binding.btnOk, binding.btnCheckStatus, binding.imgBack),
            outerUpdater = ButtonStateUpdater(binding, activity)
        )
    }
}
