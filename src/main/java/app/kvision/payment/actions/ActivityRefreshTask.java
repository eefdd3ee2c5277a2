/*
 * Runnable that shows the activity's loading indicator through its preferenceHelper and then asks
 * the account list parser to load accounts for that same activity, in that order.
 */
package app.kvision.payment.actions;

import com.elvera.mbanking.view.kvision.KVisionActivity;

import app.account.list.AccountListParser;

public final class ActivityRefreshTask implements Runnable {
	public final KVisionActivity activity;

	@Override public final void run() {
		KVisionActivity activity = this.activity;
		activity.preferenceHelper.showLoading(activity);
		((AccountListParser) activity.accountListParser.getValue()).loadAccounts(activity);
	}

	public ActivityRefreshTask(KVisionActivity activity) {
		super();
		this.activity = activity;
	}
}
