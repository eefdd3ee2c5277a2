/*
 * Asks for confirmation before a scheduled transaction is deleted from the detail screen. A tap on
 * the toolbar's end drawable builds a ConfirmationBottomSheet from a trash icon and localized
 * title, message and button texts. It shows the sheet and attaches a
 * DeleteScheduleConfirmListener. The delete request is sent only from that listener's onFill, so
 * this click alone removes nothing.
 */
package app.melmeren.view;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.melmeren.MelmeRenDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.ConfirmationBottomSheet;
import app.ui.binding.ConstraintButtonBinding;

public final class DeleteScheduleClickListener implements MNCNewToolbar.DrawableEndClickListener {
    public final MelmeRenDetailActivity activity;

    public DeleteScheduleClickListener(MelmeRenDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawableClicked(View view) {
        MelmeRenDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String string = activity.getString(R.string.schedule_delete_transaction);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.schedule_delete_transaction)");
        String string2 = activity.getString(R.string.schedule_delete_transaction_message);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.sched…lete_transaction_message)");
        String string3 = activity.getString(R.string.batal);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.batal)");
        String string4 = activity.getString(R.string.delete);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.delete)");
        BaseSheetFragment<ConfirmationBottomSheet, ConstraintButtonBinding> confirmationSheet =
                new ConfirmationBottomSheet(R.drawable.ic_trash_bin, string, string2, string3, string4, false);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // A new confirm listener is made per tap and bound to this activity, so it reads the
        // schedule id when the user confirms, not when the sheet opened.
        confirmationSheet.show(supportFragmentManager).setFillListener(new DeleteScheduleConfirmListener(activity));
    }
}
