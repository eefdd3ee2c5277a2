/*
 * Shows the picked year in ScheduleTransferSheet's tvDateRecurring, sets isArgsLoaded and
 * refreshes the submit state; month and day are ignored.
 */
package app.ui.sheet;

public final class YearSelectedListener implements DatePickerDialogFragment.DateSetListener {
    public final ScheduleTransferSheet owner;

    @Override
    public final void onDateSet(int year, int month, int day) {
        ScheduleTransferSheet owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.getBinding().tvDateRecurring.setText(String.valueOf(year));
        // The flag is set before updateSubmitState so the refresh sees it.
        owner.isArgsLoaded = Boolean.TRUE;
        owner.updateSubmitState();
    }

    public YearSelectedListener(ScheduleTransferSheet owner) {
        this.owner = owner;
    }
}
