package app.createpin.validasi

import com.elvera.mbanking.view.setPinCC.CreatePinValidasiActivity
import app.util2.b

class CreatePinShowDialogAction(private val activity: CreatePinValidasiActivity) : () -> Unit {
    override fun invoke() {
        // Passes CreatePinRefreshAction so the dialog's callback leads to onAuthError.
        b.h(activity, false, CreatePinRefreshAction(activity), 1)
    }
}
