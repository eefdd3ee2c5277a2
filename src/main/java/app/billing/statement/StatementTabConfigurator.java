/*
 * Labels each statement tab with a month name. The item at the tab's position supplies a 1-based
 * month string, and that number is shifted down by one to index monthNames.
 */
package app.billing.statement;

import com.google.android.material.tabs.TabLayout;

import app.cardinfo.StatementItem;

import java.util.List;

import com.google.android.material.tabs.TabLayoutMediator;

public final class StatementTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final List statements;
    public final String[] monthNames;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        List statementList = statements;
        String[] names = monthNames;
        String month = ((StatementItem) statementList.get(position)).getMonth();
        int parseInt;
        if (month != null) {
            parseInt = Integer.parseInt(month);
        } else {
            // A missing month falls back to 12, which gives index 11. Month "3" gives index 2. A
            // string that is not a number makes Integer.parseInt throw.
            parseInt = 12;
        }
        parseInt--;
        tab.setText(names[parseInt]);
    }

    public StatementTabConfigurator(List list, String[] strArr) {
        this.statements = list;
        this.monthNames = strArr;
    }
}
