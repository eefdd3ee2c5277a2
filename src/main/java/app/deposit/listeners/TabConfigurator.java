/*
 * Supplies the title for each tab that a TabLayoutMediator creates in the simulation activity. The
 * title is read from the activity's static tabTitles array at the tab's position. On every call it
 * also applies the demi font to the tab at index 0 through the activity's customizeFont.
 */
package app.deposit.listeners;

import com.google.android.material.tabs.TabLayout;
import com.elvera.mbanking.R;
import com.elvera.mbanking.mvvm.presentation.ktadepositsimulation.view.KTADepositSimulationActivity;

public final class TabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final TabLayout tabLayout;
    public final KTADepositSimulationActivity simulationActivity;

    public TabConfigurator(TabLayout tabLayout, KTADepositSimulationActivity kTADepositSimulationActivity) {
        this.tabLayout = tabLayout;
        this.simulationActivity = kTADepositSimulationActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        TabLayout tabLayout = this.tabLayout;
        KTADepositSimulationActivity simulationActivity = this.simulationActivity;
        int[] titleResIds = KTADepositSimulationActivity.tabTitles;
        // Only the first tab is restyled, whichever tab is being configured. getTabAt returns null
        // if index 0 does not exist yet, and the font step is then skipped.
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        if (tabAt != null) {
            simulationActivity.customizeFont(tabAt, androidx.core.content.res.ResourcesCompat.getFont(tab.view.getContext(), R.font.avenir_next_lt_pro_demi));
        }
        // position indexes tabTitles directly, so the array needs at least as many entries as the
        // mediator has pages, or this throws ArrayIndexOutOfBoundsException.
        tab.setText(simulationActivity.getResources().getString(KTADepositSimulationActivity.tabTitles[position]));
    }
}
