package app.dashboard;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.elvera.mbanking.R;

import kotlin.jvm.internal.Ref;

/**
 * Names the dashboard tabs. It also stores the first two Tab objects in the shared refs so the
 * fragment can reach them later.
 */
public final class DashboardTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Ref.ObjectRef tabRekening;
    public final DashboardFragment fragment;
    public final Ref.ObjectRef tabKredit;

    public DashboardTabConfigurator(Ref.ObjectRef tabRekeningRef, DashboardFragment dashboardFragment, Ref.ObjectRef tabKreditRef) {
        this.tabRekening = tabRekeningRef;
        this.fragment = dashboardFragment;
        this.tabKredit = tabKreditRef;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Ref.ObjectRef tabRekening = this.tabRekening;
        DashboardFragment fragment = this.fragment;
        Ref.ObjectRef tabKredit = this.tabKredit;
        CharSequence text;
        // Position 0 gets the styled debit title and position 1 the credit title. Any higher
        // position falls back to the plain debit title and stores no ref.
        if (position != 0) {
            if (position != 1) {
                text = fragment.getString(R.string.kartu_debit_new_name);
            } else {
                tabKredit.element = tab;
                text = fragment.getString(R.string.kartu_kredit);
            }
        } else {
            tabRekening.element = tab;
            String title = fragment.getString(R.string.kartu_debit_new_name);
            text = fragment.styleTabTitle(title);
        }
        tab.setText(text);
    }
}
