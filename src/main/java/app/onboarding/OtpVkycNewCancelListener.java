/*
 * End-drawable click handler on OTPVKYCNewActivity that asks before cancelling. It shows a
 * ConfirmationBottomSheet built from the cancel-account strings and wires both buttons: fill goes
 * to OtpVkycNewConfirmListener, which dismisses the sheet, and outline goes to
 * OtpVkycNewDialogListener, which finishes the activity.
 */
package app.onboarding;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.onboarding.OTPVKYCNewActivity;

import app.ui.sheet.ConfirmationBottomSheet;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class OtpVkycNewCancelListener implements MNCNewToolbar.DrawableEndClickListener {
    public final OTPVKYCNewActivity activity;

    public OtpVkycNewCancelListener(OTPVKYCNewActivity oTPVKYCNewActivity) {
        this.activity = oTPVKYCNewActivity;
    }

    @Override
    public final void onDrawableClicked(View view) {
        OTPVKYCNewActivity oTPVKYCNewActivity = this.activity;
        Intrinsics.checkNotNullParameter(oTPVKYCNewActivity, "this$0");
        ConfirmationBottomSheet confirmationBottomSheet = new ConfirmationBottomSheet(R.drawable.icon_error_broken_heart, oTPVKYCNewActivity.getString(R.string.cancel_open_account), oTPVKYCNewActivity.getString(R.string.cancel_open_account_description), oTPVKYCNewActivity.getString(R.string.cancel_label), oTPVKYCNewActivity.getString(R.string.action_continue), false);
        FragmentManager supportFragmentManager = oTPVKYCNewActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The listeners are attached to the instance that showSheet returns, so the fill action
        // dismisses the sheet that is actually on screen. A new sheet is built on every click.
        ConfirmationBottomSheet shownSheet = confirmationBottomSheet.showSheet(supportFragmentManager);
        shownSheet.setFillListener(new OtpVkycNewConfirmListener(shownSheet));
        shownSheet.setOutlineListener(new OtpVkycNewDialogListener(oTPVKYCNewActivity));
    }
}
