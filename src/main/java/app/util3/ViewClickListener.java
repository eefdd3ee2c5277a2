package app.util3;

import android.app.Activity;
import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final AppTools appTools;
    public final Activity activity;

    public ViewClickListener(AppTools appTools, Activity activity) {
        this.appTools = appTools;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppTools appTools = this.appTools;
        Activity activity = this.activity;
        // The dialog is dismissed first, and then the user is sent back to login through
        // AppTools.logoutToLogin.
        appTools.dismissDialog();
        AppTools.logoutToLogin(activity);
    }
}
