/*
 * Click listener that dismisses the dialog currently stored in the fragment's shared `dialog`
 * field.
 */
package app.api2;

import android.view.View;

public class DialogCloseListener implements View.OnClickListener {

    public final DepositSimulationFragment fragment;

    public DialogCloseListener(DepositSimulationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Reads the field when clicked, so it closes whichever dialog the fragment assigned most
        // recently.
        fragment.dialog.dismiss();
    }

}
