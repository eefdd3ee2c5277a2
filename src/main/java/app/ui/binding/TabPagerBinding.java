/*
 * Holds a TabLayout, a ViewPager2 and an icon under a ConstraintLayout root, all set once by the
 * constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * llHeader is passed third but is not kept as a field. The five arguments all have distinct
     * types, so a wrong order fails to compile.
     */
    public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull RelativeLayout llHeader, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.icon = icon;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
