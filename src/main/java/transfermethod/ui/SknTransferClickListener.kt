/*
 * On click, sets the activity's transferMethod to "METHOD_SKN", then calls populateFromIntent with
 * the cvSkn card's fee amount view and the code "814".
 */
package transfermethod.ui

import android.view.View
import com.elvera.mbanking.customview.transferFeeAmount
import com.elvera.mbanking.databinding.TransferMethodBinding
import com.elvera.mbanking.view.transfermethod.TransferMethodActivity

internal class SknTransferClickListener(private val activity: TransferMethodActivity, private val viewBinding: TransferMethodBinding) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.transferMethod = "METHOD_SKN"
        activity.populateFromIntent(viewBinding.cvSkn.transferFeeAmount, "814")
    }
}
