/*
 * Forwards a tap on the toolbar drawable to the activity's onBackPressCallback. Any closing or
 * result handling happens in that method, not in this listener.
 */
package app.ekyc.taspen.otp;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.onboarding.taspen.TPTNCDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TncBackListener implements MNCNewToolbar.OnDrawableClickListener {

	public final TPTNCDetailActivity activity;

	public TncBackListener(TPTNCDetailActivity tPTNCDetailActivity) {
		this.activity = tPTNCDetailActivity;
	}

	@Override
	public final void onDrawableClicked(View view) {
		TPTNCDetailActivity tPTNCDetailActivity = activity;
		Intrinsics.checkNotNullParameter(tPTNCDetailActivity, "this$0");
		tPTNCDetailActivity.onBackPressCallback();
	}
}
