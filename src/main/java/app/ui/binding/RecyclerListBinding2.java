/*
 * Exposes a list screen in a RelativeLayout with a custom toolbar, a title, a custom input field,
 * a RecyclerView and a custom empty-state view. Callers can switch between the list and the empty
 * state and read the input. The fields are set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewEmptyState;
import com.elvera.mbanking.customview.MNCNewToolbar;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding2 implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final MNCNewEmptyState emptyState;
    public final RecyclerView recyclerView;
    public final MNCNewToolbar toolbar;
    public final TextView titleText;
    public final MNCNewEditText inputField;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Two empty-state arguments of the same type come first, and only the first becomes
     * emptyState, so their order matters. Of the three TextViews, only the third is stored, as
     * titleText.
     */
    public RecyclerListBinding2(RelativeLayout rootLayout, MNCNewEmptyState emptyState, MNCNewEmptyState container, RelativeLayout placeholderLayout, NestedScrollView scrollView, RecyclerView recyclerView, TextView amountText, MNCNewToolbar toolbar, TextView messageText, TextView titleText, MNCNewEditText inputField) {
        this.rootLayout = rootLayout;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.inputField = inputField;
    }
}
