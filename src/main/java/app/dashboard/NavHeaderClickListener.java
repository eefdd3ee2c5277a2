/*
 * Opens the home screen's navigation drawer from the start edge on click and fills in the drawer's
 * profile image. The image comes from the "image_profile" preference, read through the activity's
 * RealmHelper. An empty value shows the default drawable. Any other value is Base64-decoded and
 * loaded by Glide, with that drawable as the placeholder. A click while the drawer is already open
 * does nothing.
 */
package app.dashboard;

import android.util.Base64;
import android.view.View;

import com.elvera.mbanking.databinding.ActivityHomeBinding;
import androidx.core.view.GravityCompat;
import app.util3.RealmHelper;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.dashboard.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavHeaderClickListener implements View.OnClickListener {
    public final ActivityHomeBinding binding;
    public final HomeActivity activity;

    public NavHeaderClickListener(ActivityHomeBinding mainDrawerBinding2, HomeActivity homeActivity) {
        this.binding = mainDrawerBinding2;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        ActivityHomeBinding drawerBinding = this.binding;
        HomeActivity activity = this.activity;
        // 8388611 is Gravity.START
        if (!drawerBinding.drawer.isDrawerOpen(GravityCompat.START)) {
            drawerBinding.drawer.openDrawer(GravityCompat.START);
            // The drawer content is reached through the activity's own binding, not the binding
            // held by this listener.
            ActivityHomeBinding mainDrawerBinding2 = (ActivityHomeBinding) activity.getBinding();
            String imageProfile = ((RealmHelper) activity.getHelper().getValue()).getPref("image_profile");
            if (Intrinsics.areEqual(imageProfile, "")) {
                mainDrawerBinding2.layoutDrawer.imageProfile.setImageResource(R.drawable.ic_new_default_photo_profile);
                return;
            }
            // Base64.decode throws IllegalArgumentException on malformed input, and nothing here
            // catches it.
            byte[] decode = Base64.decode(imageProfile, Base64.DEFAULT);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(decode).placeholder(R.drawable.ic_new_default_photo_profile)).into(mainDrawerBinding2.layoutDrawer.imageProfile);
        }
    }
}
