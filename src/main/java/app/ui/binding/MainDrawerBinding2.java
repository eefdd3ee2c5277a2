/*
 * Holds the views of a main screen built around a DrawerLayout: menu, search and notification
 * icons, a title, bottom navigation and a nested NavDrawerBinding. The constructor stores them in
 * final fields, and getRoot() returns the DrawerLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Layout binding for main drawer.
 */
public final class MainDrawerBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final DrawerLayout root;

    @NonNull
    public final AppCompatImageView imageMenu;
    /**
     * drawer is a separate DrawerLayout argument from root. Nothing here requires them to be the
     * same object, and getRoot() only ever returns root.
     */
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final AppCompatImageView imageSearch;
    @NonNull
    public final TextView title;
    /**
     * bottomBinding holds the NavDrawerBinding passed as navBinding, so that layout's views are
     * reached through it rather than through fields of this class.
     */
    @NonNull
    public final NavDrawerBinding bottomBinding;
    @NonNull
    public final AppCompatImageView imageNotif;
    @NonNull
    public final BottomNavigationView bottomNav;

    public MainDrawerBinding2(@NonNull DrawerLayout root,
                              @NonNull AppCompatImageView imageMenu,
                              @NonNull DrawerLayout drawer,
                              @NonNull FrameLayout mainContainer,
                              @NonNull AppCompatImageView imageSearch,
                              @NonNull AppCompatImageView imageNotif,
                              @NonNull RelativeLayout headerContainer,
                              @NonNull NavDrawerBinding navBinding,
                              @NonNull BottomNavigationView bottomNav,
                              @NonNull RelativeLayout bottomArea,
                              @NonNull TextView title) {
        this.root = root;
        this.imageMenu = imageMenu;
        this.drawer = drawer;
        this.imageSearch = imageSearch;
        this.imageNotif = imageNotif;
        this.bottomBinding = navBinding;
        this.bottomNav = bottomNav;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
