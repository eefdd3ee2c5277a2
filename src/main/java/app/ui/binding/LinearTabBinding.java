/*
 * Binds a screen with an app bar, a frame, an image and a TabLayout under a linear-layout root,
 * exposing the root, the image and the tab layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Besides the root, only imageView and tabLayout are copied to fields; the app bar, frame and
     * titleTv arguments have no field.
     */
    public LinearTabBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
                            @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
                            @NonNull TabLayout tabLayout, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
