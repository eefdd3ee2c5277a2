/*
 * Click handler that closes the change-address screen's accountDialog; that field must already
 * hold a dialog when the click arrives.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.ChangeAddressActivity;

public final class ChangeAddressDismissListener implements View.OnClickListener {
    public final ChangeAddressActivity activity;

    public ChangeAddressDismissListener(ChangeAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.accountDialog.dismiss();
    }
}
