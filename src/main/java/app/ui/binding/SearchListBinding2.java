/*
 * Bundles the views of a screen rooted in a LinearLayout: a toolbar, two custom input fields and
 * an icon inside a container, a nested BalanceBinding, a footer layout and a RecyclerView. The
 * caller builds it from views it already holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class SearchListBinding2 implements ViewBinding {
    public final LinearLayout containerLayout;
    public final MNCNewEditText firstInput;
    public final LinearLayout footerLayout;
    public final AppCompatImageView iconImage;
    public final BalanceBinding resultBinding;
    public final LinearLayout rootView;
    public final MNCNewEditText secondInput;
    /**
     * This binding sets no adapter or layout manager on the RecyclerView; it holds only the
     * reference.
     */
    public final RecyclerView resultList;
    public final MNCNewToolbar toolbar;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The app bar and collapsing toolbar arguments are not kept. The nested BalanceBinding is
     * stored as resultBinding, so its views are reached through that binding rather than directly.
     */
    public SearchListBinding2(LinearLayout rootView2, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, MNCNewEditText keyEditText, MNCNewEditText valueEditText, AppCompatImageView iconDelete, LinearLayout layoutInputKv, BalanceBinding balanceBinding, LinearLayout layoutBottom, RecyclerView recyclerView, MNCNewToolbar toolbar2) {
        this.rootView = rootView2;
        this.firstInput = keyEditText;
        this.secondInput = valueEditText;
        this.iconImage = iconDelete;
        this.containerLayout = layoutInputKv;
        this.resultBinding = balanceBinding;
        this.footerLayout = layoutBottom;
        this.resultList = recyclerView;
        this.toolbar = toolbar2;
    }
}
