package app.history.transactions;

/**
 * Reloads the fragment when the launched activity finishes with result code -1 (RESULT_OK).
 */
public final class ResultCodeObserver implements l.a.m.b {
    public final TransactionHistoryFragment owner;

    public ResultCodeObserver(TransactionHistoryFragment owner) {
        this.owner = owner;
    }

    @Override public final void a(Object arg) {
        TransactionHistoryFragment fragment = owner;
        l.a.m.a result = (l.a.m.a) arg;
        // Only -1 triggers reloadData; any other code leaves the current data as it is.
        if (result.n == -1) {
            fragment.reloadData();
        }
    }
}
