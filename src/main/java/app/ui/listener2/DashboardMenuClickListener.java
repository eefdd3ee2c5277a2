/*
 * Forwards a click to the dashboard's onMenuClicked callback. The callback is read at click time,
 * so one assigned after this listener was attached still runs.
 */
package app.ui.listener2;

import android.view.View;

import com.elvera.mbanking.customview.MNCBankMenuDashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardMenuClickListener implements View.OnClickListener {
    public final MNCBankMenuDashboard dashboard;
    public DashboardMenuClickListener(MNCBankMenuDashboard dashboard) { this.dashboard = dashboard; }
    @Override public void onClick(View v) {
        Function0<Unit> listener = dashboard.onMenuClicked;
        // With no callback set, the click does nothing.
        if (listener != null) listener.invoke();
    }
}
