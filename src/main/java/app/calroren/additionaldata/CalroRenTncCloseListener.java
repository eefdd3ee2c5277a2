/*
 * Handles a tap on the toolbar drawable by returning to the calling screen and closing this one.
 * It hands back result code 110 with a new Intent whose boolean extra "IS READ TNC" is true.
 */
package app.calroren.additionaldata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.onboarding.calroren.CalroRenTermsAndConditionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CalroRenTncCloseListener implements MNCNewToolbar.OnDrawableClickListener {

	public final CalroRenTermsAndConditionsActivity activity;

	public CalroRenTncCloseListener(CalroRenTermsAndConditionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDrawableClicked(View view) {
		Activity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intent resultIntent = new Intent();
		resultIntent.putExtra("IS READ TNC", true);
		// The result has to be set before finish() for the caller to receive this code and extra.
		activity.setResult(110, resultIntent);
		activity.finish();
	}
}
