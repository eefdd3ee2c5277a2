package app.changedata.homeaddress;

import android.view.View;

import com.elvera.mbanking.view.changePersonalData.homeAddress.HomeAddressActivity;

import d.z.c.j_2;
import d.z.c.v_2;

public final class HomeSubmitClickListener implements View.OnClickListener {
    public final HomeAddressActivity activity;

    public HomeSubmitClickListener(HomeAddressActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeAddressActivity activity = this.activity;
        int i = HomeAddressActivity.DEFAULT_INT_VALUE;
        j_2.f(activity, "this$0");
        // Each click gets a new, empty holder, so every confirmation task starts without a dialog.
        v_2 objectRef = new v_2();
        HomeConfirmDialogTask task = new HomeConfirmDialogTask(objectRef, activity);
        // The task is not posted once the activity is finishing, so no dialog opens on a closing
        // window.
        if (!activity.isFinishing()) {
            activity.runOnUiThread(task);
        }
    }
}
