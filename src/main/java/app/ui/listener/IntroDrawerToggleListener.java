/*
 * Opens the intro activity's start-side navigation drawer when the bound view is clicked. A click
 * while the drawer is already open leaves it as it is, so this listener never closes the drawer.
 */
package app.ui.listener;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.elvera.mbanking.activity.IntroActivity;

import app.ui.binding.DrawerPagerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class IntroDrawerToggleListener implements View.OnClickListener {
    public final IntroActivity activity;

    public IntroDrawerToggleListener(IntroActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View it) {
        IntroActivity act = this.activity;
        // A null activity throws here, before the binding is read.
        Intrinsics.checkNotNullParameter(act, "this$0");
        // The start drawer is opened only when it is not open already.
        if (!((DrawerPagerBinding) act.getBinding()).drawer.isDrawerOpen(GravityCompat.START)) {
            ((DrawerPagerBinding) act.getBinding()).drawer.openDrawer(GravityCompat.START);
        }
    }
}
