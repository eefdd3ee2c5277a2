/*
 * Shares the referral text built by ShareReferralSheet as plain text through the system chooser,
 * then dismisses the sheet.
 */
package app.ui.sheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {

    public final ShareReferralSheet fragment;

    public ShareClickListener(ShareReferralSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ShareReferralSheet fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        android.content.Intent intent = new android.content.Intent();
        intent.setAction(android.content.Intent.ACTION_SEND);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, fragment.buildShareText());
        intent.setType("text/plain");
        // The chooser gets a null title, and the sheet is dismissed right after the chooser is
        // started, without waiting for the user to pick a target.
        fragment.startActivity(android.content.Intent.createChooser(intent, null));
        fragment.getBottomSheet().dismiss();
    }
}
