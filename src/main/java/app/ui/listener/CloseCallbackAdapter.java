/*
 * When the global error sheet is closed, sends the user from the top-up response listener's
 * activity back to login through AppHelper.logoutToLogin.
 */
package app.ui.listener;

import app.ui.sheet.GlobalErrorSheet;
import app.util3.AppHelper;

public final class CloseCallbackAdapter implements GlobalErrorSheet.CloseListener {
    public final TopupResponseListener parent;

    public CloseCallbackAdapter(TopupResponseListener topupResponseListener) {
        this.parent = topupResponseListener;
    }

    public final void onClose() {
        TopupResponseListener parent = this.parent;
        AppHelper.logoutToLogin(parent.activity);
    }
}
