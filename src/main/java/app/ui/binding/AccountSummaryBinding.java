/*
 * Wraps an inflated account-summary layout so callers reach its views through typed fields instead
 * of repeated lookups. The static bind method takes an already-inflated root view, finds four text
 * views by resource ID, throws on the first one it cannot find, and passes everything to the
 * constructor. getRoot then returns that root for attaching to a parent or window. Fields are
 * final, so a binding stays tied to one view tree for its whole life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;

public final class AccountSummaryBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The outermost view of the layout, and the reference getRoot returns.
     */
    public final LinearLayout rootView;

    /**
     * bind fills this from the same root view it uses for rootView, so after bind both fields
     * point at one LinearLayout.
     */
    public final LinearLayout llAccountInfo;

    public final TextView tvAccountBalance;

    public final TextView tvAccountNumber;

    public final TextView tvAccountType;

    public final TextView tvTitleAccountBalance;

    /**
     * Stores each view as given, with no checks; bind is the path that confirms the views exist
     * before calling this.
     */
    public AccountSummaryBinding(LinearLayout rootView,
            LinearLayout llAccountInfo, TextView tvAccountBalance,
            TextView tvAccountNumber, TextView tvAccountType,
            TextView tvTitleAccountBalance) {
        this.rootView = rootView;
        this.llAccountInfo = llAccountInfo;
        this.tvAccountBalance = tvAccountBalance;
        this.tvAccountNumber = tvAccountNumber;
        this.tvAccountType = tvAccountType;
        this.tvTitleAccountBalance = tvTitleAccountBalance;
    }

    /**
     * Returns the stored reference itself on every call, so repeated calls yield the same view.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * view must be a LinearLayout, or the cast on the next line throws ClassCastException before
     * any lookup runs.
     */
    public static AccountSummaryBinding bind(View view) {
        LinearLayout llAccountInfo = (LinearLayout) view;

        // findViewById searches view and its descendants. A null result means the layout has no
        // view with this ID, and getResourceName turns the numeric ID into its resource name so
        // the log shows which one is missing.
        TextView tvAccountBalance = view.findViewById(R.id.tv_account_balance);
        if (tvAccountBalance == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(R.id.tv_account_balance));
        }

        TextView tvAccountNumber = view.findViewById(R.id.tv_account_number);
        if (tvAccountNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(R.id.tv_account_number));
        }

        TextView tvAccountType = view.findViewById(R.id.tv_account_type);
        if (tvAccountType == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(R.id.tv_account_type));
        }

        // The checks run in field order, so when several views are absent only the first missing
        // one is reported.
        TextView tvTitleAccountBalance = view.findViewById(R.id.tv_title_account_balance);
        if (tvTitleAccountBalance == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(R.id.tv_title_account_balance));
        }

        // view is cast a second time for rootView; once the first cast has succeeded, this one
        // cannot fail.
        return new AccountSummaryBinding((LinearLayout) view, llAccountInfo, tvAccountBalance,
                tvAccountNumber, tvAccountType, tvTitleAccountBalance);
    }
}
