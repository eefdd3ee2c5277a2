/*
 * On click, first sets the activity's transferMethod to "METHOD_RTGS", then calls
 * populateFromIntent with the cvRtgs card's fee amount view and the code "815".
 */
package transfermethod.ui

import android.view.View
import com.elvera.mbanking.customview.transferFeeAmount
import com.elvera.mbanking.databinding.TransferMethodBinding
import com.elvera.mbanking.view.transfermethod.TransferMethodActivity

class RtgsTransferClickListener(private val activity: TransferMethodActivity, private val viewBinding: TransferMethodBinding) : (View) -> Unit {
    override operator fun invoke(p1: View) {
        activity.transferMethod = "METHOD_RTGS"
        activity.populateFromIntent(viewBinding.cvRtgs.transferFeeAmount, "815")
    }
}
