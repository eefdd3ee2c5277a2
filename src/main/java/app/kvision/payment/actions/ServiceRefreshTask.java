/*
 * Runnable that only dismisses the dialog held by the activity's preferenceHelper, which it
 * reaches by treating the activity as a BaseShakeActivity.
 */
package app.kvision.payment.actions;

import com.elvera.mbanking.view.kvision.KVisionActivity;

import app.ui.callbacks.BaseShakeActivity;

public final class ServiceRefreshTask implements Runnable {
	public final KVisionActivity activity;

	@Override public final void run() {
		BaseShakeActivity shakeActivity = this.activity;
		shakeActivity.preferenceHelper.dismissDialog();
	}

	public ServiceRefreshTask(KVisionActivity activity) {
		super();
		this.activity = activity;
	}
}
