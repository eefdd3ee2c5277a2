/*
 * A click handler that empties the etNoPelanggan input on the PLNPrepaidActivity it holds.
 */
package app.banking.pln.view.actions;

import android.view.View;

import com.elvera.mbanking.view.pln.PLNPrepaidActivity;

import com.elvera.mbanking.databinding.FormScreenBinding;
import app.ui.listener.BaseViewBindingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PrepaidClearClickListener implements View.OnClickListener {

    public final PLNPrepaidActivity activity;

    @Override
    public final void onClick(View view) {
        // The activity is held as a BaseViewBindingActivity, so getBinding must be cast back to
        // FormScreenBinding to reach etNoPelanggan. The cast throws if the binding is of another
        // type.
        BaseViewBindingActivity pLNPrepaidActivity = this.activity;
        Intrinsics.checkNotNullParameter(pLNPrepaidActivity, "this$0");
        ((FormScreenBinding) pLNPrepaidActivity.getBinding()).etNoPelanggan.setText("");
    }

    public PrepaidClearClickListener(PLNPrepaidActivity activity) {
        this.activity = activity;
    }
}
