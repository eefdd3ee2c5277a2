package app.dashboard;

import android.util.Base64;
import android.view.View;

import app.ui.binding.MainDrawerBinding2;
import app.util3.RealmHelper;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.dashboard.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavHeaderClickListener implements View.OnClickListener {
    public final MainDrawerBinding2 binding;
    public final HomeActivity activity;

    public NavHeaderClickListener(MainDrawerBinding2 mainDrawerBinding2, HomeActivity homeActivity) {
        this.binding = mainDrawerBinding2;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        MainDrawerBinding2 drawerBinding = this.binding;
        HomeActivity activity = this.activity;
        // 8388611 is Gravity.START
        if (!drawerBinding.drawer.l(8388611)) {
            drawerBinding.drawer.p(8388611);
            MainDrawerBinding2 mainDrawerBinding2 = (MainDrawerBinding2) activity.getBinding();
            String imageProfile = ((RealmHelper) activity.prefHelper.getValue()).getPref("image_profile");
            // An empty stored profile image shows the default photo and stops there.
            if (Intrinsics.areEqual(imageProfile, "")) {
                mainDrawerBinding2.bottomBinding.imageProfile.setImageResource(R.drawable.ic_new_default_photo_profile);
                return;
            }
            // Any other value is decoded as Base64 with default flags. Malformed text makes decode
            // throw IllegalArgumentException. The default photo resource is passed to the loader
            // as well.
            byte[] decode = Base64.decode(imageProfile, 0);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(decode).placeholder(R.drawable.ic_new_default_photo_profile)).into(mainDrawerBinding2.bottomBinding.imageProfile);
        }
    }
}
