package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;

import app.dashboard.DashboardFragment;
import app.dashboard.RekeningFragment;
import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.pln.PLNPrepaidActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

/**
 * The Top-up & Pay menu (ZendeVoActivity): opened from the Rekening tab's Top-up & Pay icon (ZendeVoListener),
 * it shows the customer's biller favourites and the bank's menu (badge on the rows the bank flags
 * new); a menu row opens its form.
 */
public class PayMenuTest extends BankTestBase {

    /** Home -> Rekening -> Top-up & Pay: favourites and badges from the bank; PLN prepaid opens its form. */
    @Test
    public void openMenuAndPickPlnPrepaid() throws Exception {
        budiSavedPlnMeter();
        ZendeVoActivity menu = openMenu();
        RecyclerView favorites = menu.findViewById(R.id.rv_biller_favorite);
        idleUntil(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() > 0);
        // Budi's saved biller (type BILLER) is the list's row.
        assertEquals(1, favorites.getAdapter().getItemCount());
        favorites.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        favorites.layout(0, 0, 1080, 1920);
        View row = favorites.getChildAt(0);
        assertEquals("Listrik Rumah", ((TextView) row.findViewById(R.id.tv_favorite_alias)).getText().toString());
        assertEquals("12345678901", ((TextView) row.findViewById(R.id.tv_favorite_number)).getText().toString());
        // The bank flags OVO new (seed billMenus): only its icon shows the badge.
        assertEquals(View.VISIBLE, badge(menu, R.id.tv_ovo).getVisibility());
        assertTrue(badge(menu, R.id.tv_pln_prepaid).getVisibility() != View.VISIBLE);

        click(((MNCIconText) menu.findViewById(R.id.tv_pln_prepaid)).getIconRoot());
        Intent next = nextStartedActivity();
        assertNotNull(next);
        assertEquals(PLNPrepaidActivity.class.getName(), next.getComponent().getClassName());
        PLNPrepaidActivity pln = launch(next);
        assertEquals(View.VISIBLE, pln.findViewById(R.id.et_no_pelanggan).getVisibility());
    }

    /** Picking the saved biller opens the menu row of its biller (PLN prepaid) with its number filled in. */
    @Test
    public void pickSavedBillerOpensItsForm() throws Exception {
        budiSavedPlnMeter();
        ZendeVoActivity menu = openMenu();
        RecyclerView favorites = menu.findViewById(R.id.rv_biller_favorite);
        idleUntil(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() > 0);
        favorites.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        favorites.layout(0, 0, 1080, 1920);
        click(favorites.getChildAt(0));
        Intent next = nextStartedActivity();
        assertNotNull(next);
        assertEquals(PLNPrepaidActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12345678901", next.getStringExtra("extra_favorite_number"));
        PLNPrepaidActivity pln = launch(next);
        // The form shows the number grouped by four ("1234 5678 901").
        idleUntil(() -> "12345678901".equals(((TextView) pln.findViewById(R.id.et_no_pelanggan)).getText().toString().replace(" ", "")));
    }

    /** A customer without biller favourites: the menu shows the empty state with its add button instead of a list. */
    @Test
    public void noBillerFavoritesShowsEmptyState() throws Exception {
        ZendeVoActivity menu = openMenu();
        View empty = menu.findViewById(R.id.view_favorite_state);
        idleUntil(() -> menu.getString(R.string.belum_ada_favorit).equals(
                ((TextView) empty.findViewById(R.id.tv_empty_title)).getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.rv_biller_favorite).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.btn_action).getVisibility());
    }

    // ---- the user's steps ----

    /** Login, Rekening tab loaded, the Top-up & Pay icon's listener (ZendeVoListener) starts the menu. */
    private static ZendeVoActivity openMenu() {
        HomeActivity home = loginAsBudi();
        DashboardFragment dash = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardFragment) {
                dash = (DashboardFragment) f;
            }
        }
        DashboardFragment d = dash;
        ((TabLayout) d.getView().findViewById(R.id.tab_layout)).getTabAt(0).select();
        RekeningFragment[] rekening = new RekeningFragment[1];
        idleUntil(() -> {
            for (Fragment f : d.getChildFragmentManager().getFragments()) {
                if (f instanceof RekeningFragment && f.getView() != null) {
                    rekening[0] = (RekeningFragment) f;
                    return ((RecyclerView) f.getView().findViewById(R.id.rv_account)).getChildCount() > 0;
                }
            }
            return false;
        });
        ViewGroup icon = rekening[0].getView().findViewById(R.id.pay_icon);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(icon.getChildAt(0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStartedActivity();
        assertEquals(ZendeVoActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    /** Budi saved his PLN prepaid meter as a biller favourite earlier (as the menu's add sheet saves it). */
    private static void budiSavedPlnMeter() {
        bankserver.model.Favorite f = new bankserver.model.Favorite();
        f.cif = "C0001";
        f.favoriteType = "BILLER";
        f.categoryType = "pln-prepaid";
        f.benefNo = "12345678901";
        f.name = "Listrik Rumah";
        f.createdDate = "2026-11-02";
        bank().favorites.add(f);
    }

    private static View badge(ZendeVoActivity menu, int icon) {
        return menu.findViewById(icon).findViewById(R.id.tv_badge);
    }

    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue("not clickable: " + v, v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
