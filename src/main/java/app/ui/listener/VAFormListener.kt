/*
 * Handles the source-account sheet for the VA form. Picking an account stores its number and
 * product name, shows the number and clears allowEdit. The next button is enabled only if a VA
 * number is already typed. Selection and close dismiss the sheet if present, while reload opens
 * HomeActivity and finishes this activity and those below it with the same affinity.
 */
package app.ui.listener

import android.content.Intent
import app.model.AccountDetail
import app.ui.sheet.SourceAccountSheet2
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.VAFormNewActivity
import com.elvera.mbanking.view.dashboard.HomeActivity

internal class VAFormListener(private val activity: VAFormNewActivity) : SourceAccountSheet2.SourceAccountListener {

    override fun onItemSelected(data: AccountDetail) {
        activity.accountNumber = data.accNo
        activity.accProdName = data.accProdName
        activity.binding.tvDariRekening.text = activity.accountNumber
        activity.allowEdit = false
        if (activity.binding.etNumberVa.text.toString().isNotEmpty()) {
            activity.binding.btnNext.isEnabled = true
            activity.binding.btnNext.setBackgroundResource(R.drawable.button)
        }
        activity.sourceSheet?.dismiss()
    }

    override fun onClose() {
        activity.sourceSheet?.dismiss()
    }

    override fun onReload() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finishAffinity()
    }
}
