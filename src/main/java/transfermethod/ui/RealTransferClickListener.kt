/*
 * On click, sets the activity's transferMethod to "METHOD_REAL" and then calls populateFromIntent
 * with the cvInstant card's fee amount view and the code "812".
 */
package transfermethod.ui

import android.view.View
import com.elvera.mbanking.customview.transferFeeAmount
import com.elvera.mbanking.databinding.TransferMethodBinding
import com.elvera.mbanking.view.transfermethod.TransferMethodActivity

internal class RealTransferClickListener(private val activity: TransferMethodActivity, private val viewBinding: TransferMethodBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.transferMethod = "METHOD_REAL"
        activity.populateFromIntent(viewBinding.cvInstant.transferFeeAmount, "812")
    }
}
