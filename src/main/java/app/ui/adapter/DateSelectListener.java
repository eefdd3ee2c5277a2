/*
 * Handles a tap on a statement row by calling the adapter's two-argument onClick function with the
 * row's response object and the date string. Both were captured when the listener was built, so
 * the date passed is the one computed at bind time, not at click time.
 */
package app.ui.adapter;

import android.view.View;

import valraNex.model.ValraNexResp;

import kotlin.jvm.internal.Intrinsics;

public final class DateSelectListener implements View.OnClickListener {
    public final CasaStatementAdapter parent;
    public final ValraNexResp item;
    public final String date;

    public DateSelectListener(CasaStatementAdapter casaStatementAdapter, ValraNexResp valraNexResp, String date) {
        this.parent = casaStatementAdapter;
        this.item = valraNexResp;
        this.date = date;
    }

    @Override
    public final void onClick(View view) {
        CasaStatementAdapter casaStatementAdapter = this.parent;
        ValraNexResp valraNexResp = this.item;
        String date = this.date;
        Intrinsics.checkNotNullParameter(casaStatementAdapter, "this$0");
        Intrinsics.checkNotNullParameter(valraNexResp, "$item");
        Intrinsics.checkNotNullParameter(date, "$newDate");

        casaStatementAdapter.onClick.invoke(valraNexResp, date);
    }
}
