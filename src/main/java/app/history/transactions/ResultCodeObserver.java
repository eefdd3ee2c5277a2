package app.history.transactions;

import android.app.Activity;

/**
 * Reloads the fragment when the launched activity finishes with result code -1 (RESULT_OK).
 */
public final class ResultCodeObserver implements androidx.activity.result.ActivityResultCallback {
    public final TransactionHistoryFragment owner;

    public ResultCodeObserver(TransactionHistoryFragment owner) {
        this.owner = owner;
    }

    @Override public final void onActivityResult(Object arg) {
        TransactionHistoryFragment fragment = owner;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) arg;
        // Only RESULT_OK triggers reloadData; any other code leaves the current data as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            fragment.reloadData();
        }
    }
}
