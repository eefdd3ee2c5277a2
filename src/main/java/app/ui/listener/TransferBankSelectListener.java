/*
 * Receives the user's choice from the schedule-transfer sheet. It stores the choice in a new
 * ModelDataScheduled on the activity, closes the sheet and ticks the scheduled checkbox.
 */
package app.ui.listener;

import m.i.a.w.schedule.ModelDataScheduled;
import app.ui.sheet.ScheduleTransferSheet;
import com.elvera.mbanking.activity.TransferAntarBankActivity;

public class TransferBankSelectListener implements ScheduleTransferSheet.ScheduleListener {

    public final TransferAntarBankActivity activity;

    public TransferBankSelectListener(TransferAntarBankActivity appContext) {
        activity = appContext;
    }

    @Override
    public void onAccountSelected(String expiredDate, String dateRepeat, String paymentType, String startDate) {
        // A new object replaces any earlier schedule, so a second selection leaves no fields from
        // the first.
        activity.scheduledData = new ModelDataScheduled();
        activity.scheduledData.setType(paymentType);
        activity.scheduledData.setDateRepeat(expiredDate);
        activity.scheduledData.setExpDate(dateRepeat);
        activity.transferFeeFragment.dismiss();
        // The checkbox is ticked after the data is stored, so code reacting to the check sees the
        // new schedule.
        activity.cbScheduled.setChecked(true);

    }
}
