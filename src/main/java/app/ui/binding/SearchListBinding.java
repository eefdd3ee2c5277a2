/*
 * Holds the views of a list screen under a LinearLayout root: a search field, toolbar images, a
 * notification bell with its count, sliding tabs and a vertical recycler list. The constructor
 * takes nineteen views by position and keeps fourteen. getRoot returns the root.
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

public final class SearchListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final GoEditText editText;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView notificationImageView;

    /**
     * slidingTabs and rlToolbarBell come from adjacent RelativeLayout arguments, so their order is
     * not checked by the compiler.
     */
    @NonNull
    public final RelativeLayout slidingTabs;

    @NonNull
    public final RelativeLayout rlToolbarBell;

    @NonNull
    public final VerticalRecyclerView verticalRecycler;

    @NonNull
    public final TextView tvDashboardLogin;

    /**
     * This field is filled from the tvLabel argument, so code that sets textView10 changes the
     * view passed as tvLabel.
     */
    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView tvRelaminDebitNumber;

    @NonNull
    public final TextView tvNotificationCount;

    /**
     * Three ImageViews follow editText, and seven TextViews end the list, so a swap inside either
     * run compiles. The AppBarLayout in second place is not the root.
     */
    public SearchListBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull CardView card, @NonNull GoEditText editText, @NonNull ImageView imageView10,
            @NonNull ImageView imageView2, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout, @NonNull ImageView notificationImageView,
            @NonNull RelativeLayout slidingTabs, @NonNull RelativeLayout rlToolbarBell,
            @NonNull VerticalRecyclerView verticalRecycler, @NonNull TextView tvDashboardLogin,
            @NonNull TextView tvLabel, @NonNull TextView tvRelaminDebitNumber,
            @NonNull TextView rightText, @NonNull TextView tvDashboardPending,
            @NonNull TextView sectionTitle, @NonNull TextView tvNotificationCount) {
        this.rootView = rootView;
        this.card = card;
        this.editText = editText;
        this.imageView10 = imageView10;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.notificationImageView = notificationImageView;
        this.slidingTabs = slidingTabs;
        this.rlToolbarBell = rlToolbarBell;
        this.verticalRecycler = verticalRecycler;
        this.tvDashboardLogin = tvDashboardLogin;
        this.textView10 = tvLabel;
        this.tvRelaminDebitNumber = tvRelaminDebitNumber;
        // tvNotificationCount is the last argument; rightText, tvDashboardPending and sectionTitle
        // come before it and get no fields.
        this.tvNotificationCount = tvNotificationCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
