/*
 * Labels each tab as a TabLayoutMediator attaches it. Positions 0 and 1 first pass the tab to
 * their own setup callback and then get a label; any higher position only gets a label. The
 * fragment supplies the strings, and for the first tab it also supplies a styled title.
 */
package app.dashboard;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.elvera.mbanking.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Function1<TabLayout.Tab, Unit> tabRekening;
    public final DashboardFragment fragment;
    public final Function1<TabLayout.Tab, Unit> tabKredit;

    public DashboardTabConfigurator(Function1<TabLayout.Tab, Unit> tabRekeningRef, DashboardFragment dashboardFragment, Function1<TabLayout.Tab, Unit> tabKreditRef) {
        this.tabRekening = tabRekeningRef;
        this.fragment = dashboardFragment;
        this.tabKredit = tabKreditRef;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Function1<TabLayout.Tab, Unit> tabRekening = this.tabRekening;
        DashboardFragment fragment = this.fragment;
        Function1<TabLayout.Tab, Unit> tabKredit = this.tabKredit;
        CharSequence text;
        // Position 0 gets the debit-new-name string styled by buildTitleSpan, 1 gets the kredit
        // string, and 2 or higher gets the plain debit-new-name string.
        if (position != 0) {
            if (position != 1) {
                text = fragment.getString(R.string.kartu_debit_new_name);
            } else {
                tabKredit.invoke(tab);
                text = fragment.getString(R.string.kartu_kredit);
            }
        } else {
            // The callback runs before setText, so it handles the tab before the tab has its
            // label.
            tabRekening.invoke(tab);
            String title = fragment.getString(R.string.kartu_debit_new_name);
            text = fragment.buildTitleSpan(title);
        }
        tab.setText(text);
    }
}
