/*
 * Sets tab labels for the transaction history screen's TabLayoutMediator, taking each tab's text
 * from the activity's titleList at the tab's position.
 */
package app.ui.listener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.elvera.mbanking.activity.TransactionHistoryActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TransactionTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final TransactionHistoryActivity activity;

    public TransactionTabConfigurator(TransactionHistoryActivity appContext) {
        this.activity = appContext;
    }

    private static final void configureTab(com.elvera.mbanking.activity.TransactionHistoryActivity activity, int index, TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        List<String> titleList = activity.titleList;
        // Reaching this with a null titleList throws UninitializedPropertyAccessException, so the
        // list must be set before the mediator attaches.
        if (titleList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleList");
            throw null;
        }
        // The index must be below the list size, so titleList needs one entry per tab.
        tab.setText(titleList.get(index));
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int index) {
        configureTab(this.activity, index, tab);
    }
}
