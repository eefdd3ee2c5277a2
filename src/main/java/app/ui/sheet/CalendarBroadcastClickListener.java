/*
 * Click handler for the date picker sheet's confirm action: it passes the captured Calendar to
 * every DateSelectionListener in the owner's listeners collection, in iteration order.
 */
package app.ui.sheet;

import android.view.View;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarBroadcastClickListener implements View.OnClickListener {
    public final DatePickerSheet owner;
    public final Calendar calendar;

    public CalendarBroadcastClickListener(DatePickerSheet owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View it) {
        DatePickerSheet owner = this.owner;
        Calendar calendar = this.calendar;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        for (DatePickerSheet.DateSelectionListener listener : owner.listeners) {
            // Each listener gets the same Calendar object, so a listener that changes it also
            // changes what later listeners receive.
            Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
            listener.onDateSelected(calendar);
        }
    }
}
