/*
 * Shows a warning under the source-account field when it is still empty, using the
 * isi_rek_sumber_dulu text in the error color; otherwise the field is left unchanged.
 */
package app.prepaid.form.listeners

import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidFormActivity
import com.elvera.mbanking.databinding.ActivityPrepaidFormBinding

class SourceAccountEmptyCheck(
        private val binding: ActivityPrepaidFormBinding,
        private val activity: PrepaidFormActivity
) : () -> Unit {
    override fun invoke() {
        if (binding.edtSourceAcc.text.isEmpty()) binding.edtSourceAcc
                .setInfoMessage(activity.resources
                        .getString(R.string.isi_rek_sumber_dulu), R.color.colorTextError)
    }
}
