package app.history.transactions;

import app.ui.adapter.TransactionHistoryAdapter;

/**
 * Adapter item callback bound to the owning fragment.
 */
public final class CallbackBridge implements TransactionHistoryAdapter.ItemCallback {
    /**
     * Fragment this callback is bound to, set once in the constructor.
     */
    public final TransactionHistoryFragment owner;

    public CallbackBridge(TransactionHistoryFragment owner) {
        this.owner = owner;
    }

    /** {@link #owner}, as the history list's receipt opener reads it. */
    public TransactionHistoryFragment getFragment() {
        return owner;
    }
}
