package app.util3;

import android.app.Activity;
import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final AppHelper appTools;
    public final Activity activity;

    public ViewClickListener(AppHelper appTools, Activity activity) {
        this.appTools = appTools;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppHelper appTools = this.appTools;
        Activity activity = this.activity;
        // The dialog is dismissed first, and then the user is sent back to login through
        // AppHelper.logoutToLogin.
        appTools.dismissDialog();
        AppHelper.logoutToLogin(activity);
    }
}
