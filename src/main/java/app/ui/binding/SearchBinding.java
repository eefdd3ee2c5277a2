/*
 * Exposes a search screen rooted in a ConstraintLayout. It has an EditText with search, clear and
 * filter icons, a title, a custom VerticalRecyclerView for results, a bottom bar and an included
 * header with its own binding. The constructor stores these in public final fields and getRoot()
 * returns the root for display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvera.mbanking.customview.VerticalRecyclerView;

public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText searchInput; // Input pencarian utama
    @NonNull
    public final TextView titleText; // Judul section
    /**
     * This is a nested binding object, so its views are reached through it rather than directly
     * from this class.
     */
    @NonNull
    public final InstallmentEmptyBinding headerSection; // Layout yang di-include
    @NonNull
    public final ImageView searchIcon; // Icon pencarian
    @NonNull
    public final VerticalRecyclerView itemsRecycler; // List hasil pencarian
    @NonNull
    public final ImageView clearIcon; // Icon clear di input
    @NonNull
    public final ImageView filterIcon; // Icon filter
    /**
     * Set from the actionBar argument, the twelfth constructor parameter.
     */
    @NonNull
    public final ConstraintLayout bottomBar;

    /**
     * The fourteen parameters bind by position: searchField to searchInput, screenTitle to
     * titleText, sharedHeader to headerSection, leadingSearchIcon to searchIcon, mainList to
     * itemsRecycler, deleteIcon to clearIcon and filterAction to filterIcon. The three ImageView
     * parameters share a type, so their order decides which icon each field holds.
     */
    public SearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout navigationBar,
            @NonNull LinearLayout inputWrapper,
            @NonNull EditText searchField,
            @NonNull TextView screenTitle,
            @NonNull InstallmentEmptyBinding sharedHeader,
            @NonNull TextView screenSubtitle,
            @NonNull ImageView leadingSearchIcon,
            @NonNull VerticalRecyclerView mainList,
            @NonNull ImageView deleteIcon,
            @NonNull ImageView filterAction,
            @NonNull ConstraintLayout actionBar,
            @NonNull TextView resultLabel,
            @NonNull LinearLayout resultWrapper) {
        this.root = rootView;
        this.searchInput = searchField;
        this.titleText = screenTitle;
        this.headerSection = sharedHeader;
        this.searchIcon = leadingSearchIcon;
        this.itemsRecycler = mainList;
        this.clearIcon = deleteIcon;
        this.filterIcon = filterAction;
        this.bottomBar = actionBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
