/*
 * Holds the views of a dashboard screen: a search field, toolbar icons and buttons, a transaction
 * list and several transaction labels. The constructor takes twenty-two views in a fixed order and
 * keeps fourteen of them as final fields. getRoot returns the root LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.elvera.mbanking.customview.VerticalRecyclerView;
import com.elvera.mbanking.help.GoEditText;

public final class DashboardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final GoEditText editDashboard;

    @NonNull
    public final ImageView ivToolbar;

    @NonNull
    public final ImageView ivToolbarToo;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final ImageView tombolClose;

    @NonNull
    public final ImageView tombolRefresh;

    @NonNull
    public final RelativeLayout tombolToolbarMinusTransactions;

    @NonNull
    public final RelativeLayout tombolToolbarCenterTransactions;

    @NonNull
    public final VerticalRecyclerView listDashboard;

    @NonNull
    public final TextView tvTransactions;

    @NonNull
    public final TextView tvDashboardTransactions;

    @NonNull
    public final TextView tvDashboardRegisterVC;

    /**
     * The AppBarLayout comes second but is not the root; getRoot returns the first argument, the
     * LinearLayout.
     */
    public DashboardBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout linearLayout3,
            @NonNull CardView card, @NonNull GoEditText editDashboard,
            @NonNull ImageView ivToolbar, @NonNull ImageView ivToolbarToo,
            @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2,
            @NonNull ImageView tombolClose, @NonNull ImageView tombolRefresh,
            @NonNull RelativeLayout tombolToolbarMinusTransactions,
            @NonNull RelativeLayout tombolToolbarCenterTransactions,
            @NonNull VerticalRecyclerView listDashboard, @NonNull TextView tvTransactions,
            @NonNull TextView textView9, @NonNull TextView tvDashboardTransactions,
            @NonNull TextView tvDashboardRegisterVC, @NonNull TextView tvTransactionCount,
            @NonNull TextView textView11, @NonNull TextView tvLastTransaction,
            @NonNull TextView textView13) {
        // Runs of arguments with the same type let swaps compile silently. ivToolbar, ivToolbarToo
        // and imageView are ImageViews, as are tombolClose and tombolRefresh, the two
        // tombolToolbar RelativeLayouts sit together, and eight TextViews follow listDashboard. Of
        // those eight, only tvTransactions, tvDashboardTransactions and tvDashboardRegisterVC
        // become fields.
        this.rootView = rootView;
        this.card = card;
        this.editDashboard = editDashboard;
        this.ivToolbar = ivToolbar;
        this.ivToolbarToo = ivToolbarToo;
        this.linearLayout2 = linearLayout2;
        this.tombolClose = tombolClose;
        this.tombolRefresh = tombolRefresh;
        this.tombolToolbarMinusTransactions = tombolToolbarMinusTransactions;
        this.tombolToolbarCenterTransactions = tombolToolbarCenterTransactions;
        this.listDashboard = listDashboard;
        this.tvTransactions = tvTransactions;
        this.tvDashboardTransactions = tvDashboardTransactions;
        this.tvDashboardRegisterVC = tvDashboardRegisterVC;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the field set in the constructor, so every call gives the same LinearLayout and
        // never the AppBarLayout.
        return rootView;
    }
}
