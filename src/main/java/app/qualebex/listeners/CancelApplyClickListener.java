/*
 * Toolbar end-icon handler that shows a cancel confirmation sheet. It fills a BottomSheetQualeBex
 * through its argument bundle with the cancel action, a broken-heart image, title and body text
 * and two button labels. The sheet is shown in the fragment's child fragment manager, and a
 * CancelDialogConfirmListener is attached to it. Confirming sends the user to the home screen.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment;

import qualeBex.sheet.BottomSheetQualeBex;
import app.util.AppUtils;

import kotlin.Pair;

public final class CancelApplyClickListener implements MNCNewToolbar.DrawableEndClickListener {
    public final StepSevenCCFragment fragment;

    public CancelApplyClickListener(StepSevenCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDrawableClicked(View view) {
        StepSevenCCFragment fragment = this.fragment;
        BottomSheetQualeBex.BottomSheetCcAction action = BottomSheetQualeBex.BottomSheetCcAction.BUTTON_CANCEL;
        String title = AppUtils.getResourceString(fragment, R.string.cancel_apply, "resources.getString(R.string.cancel_apply)");
        String body = AppUtils.getResourceString(fragment, R.string.your_data_lose, "resources.getString(R.string.your_data_lose)");
        String textButtonLeft = AppUtils.getResourceString(fragment, R.string.label_cancel_apply, "resources.getString(R.string.label_cancel_apply)");
        String textButtonRight = fragment.getResources().getString(R.string.label_continue_apply);
        BottomSheetQualeBex sheet = new BottomSheetQualeBex();
        // Content reaches the sheet as bundle arguments set before it is shown, so each key string
        // here must match the one the sheet reads for that value.
        Pair[] pairs = new Pair[6];
        pairs[0] = new Pair<>("ENUM_KEY", action);
        Integer image = R.drawable.icon_error_broken_heart;
        pairs[1] = new Pair<>("IMAGE_KEY", image);
        pairs[2] = new Pair<>("TITLE_KEY", title);
        pairs[3] = new Pair<>("BODY_KEY", body);
        pairs[4] = new Pair<>("BUTTON_LEFT_KEY", textButtonLeft);
        pairs[5] = new Pair<>("BUTTON_RIGHT_KEY", textButtonRight);
        sheet.setArguments(BundleKt.bundleOf(pairs));
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        BottomSheetQualeBex shownSheet = sheet.showSheet(childFragmentManager);
        CancelDialogConfirmListener listener = new CancelDialogConfirmListener(fragment);
        shownSheet.setListener(listener);
    }
}
