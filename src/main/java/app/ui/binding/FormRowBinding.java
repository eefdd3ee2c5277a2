/*
 * Holds a search form's views: a button, an EditText for the query and four text views, all under
 * a LinearLayout root. The constructor copies each argument into the final field of the same name,
 * and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FormRowBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final Button btnSearch;

    public final TextView headerText;

    public final EditText searchEditText;

    public final TextView tvTitleSearch;

    public final TextView titleSearchEditText;

    public final TextView tvTransactionRef;

    /**
     * headerText, tvTitleSearch, titleSearchEditText and tvTransactionRef are all TextView and are
     * told apart only by argument order. A shifted argument compiles and shows the wrong text in
     * the wrong place.
     */
    public FormRowBinding(LinearLayout rootView, Button btnSearch,
            TextView headerText, EditText searchEditText,
            TextView tvTitleSearch, TextView titleSearchEditText,
            TextView tvTransactionRef) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.headerText = headerText;
        this.searchEditText = searchEditText;
        this.tvTitleSearch = tvTitleSearch;
        this.titleSearchEditText = titleSearchEditText;
        this.tvTransactionRef = tvTransactionRef;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
