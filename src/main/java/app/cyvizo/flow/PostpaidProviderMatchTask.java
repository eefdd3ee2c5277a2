/*
 * Stores the loaded provider list on the form activity and picks the first provider whose prefixes
 * match the start of the favorite phone number, then shows that provider's name in the toolbar. If
 * no prefix matches, an unable-to-process message is shown, and the form closes after it.
 */
package app.cyvizo.flow;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.cyviZo.CyviZoFormActivity;

import java.util.List;

import app.biller.model.ProviderItem;
import com.elvera.mbanking.databinding.FormToolbarInputBinding;
import app.util2.AppUtilsKt;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PostpaidProviderMatchTask implements Runnable {
    private final CyviZoFormActivity activity;
    private final List providers;

    public PostpaidProviderMatchTask(CyviZoFormActivity cyviZoFormActivity, List list) {
        this.activity = cyviZoFormActivity;
        this.providers = list;
    }

    @Override
    public final void run() {
        CyviZoFormActivity activity = this.activity;
        List providers = this.providers;
        // A null list throws here, before anything on the activity changes.
        Intrinsics.checkNotNull(providers);
        activity.setProducts(providers);
        String phoneNumber = activity.getFavoritePhoneNumber();
        // Pick the first provider with a prefix matching the phone number.
        for (ProviderItem provider : (List<ProviderItem>) providers) {
            // The entries of getRegexes are matched as plain prefixes with case-sensitive
            // startsWith, not as regular expressions. For example, the prefix 0812 matches
            // 081234567890.
            for (String prefix : provider.getRegexes()) {
                if (kotlin.text.StringsKt.startsWith(phoneNumber, prefix, false)) {
                    activity.setSelectedProduct(provider);
                    MNCNewToolbar toolbar = activity.getBinding().toolbar;
                    ProviderItem selected = activity.getSelectedProduct();
                    toolbar.setText(String.valueOf(selected != null ? selected.getName() : null));
                    // The first match in list order wins. The return skips every later provider
                    // and the failure dialog.
                    activity.providerFound = true;
                    return;
                }
                // Each non-matching prefix resets providerFound to false. With an empty list, or
                // with providers that have no prefixes, the field keeps whatever value it had
                // before.
                activity.providerFound = false;
            }
        }
        if (!activity.providerFound) {
            AppHelper tools = activity.getTools();
            String message = activity.getString(R.string.provider_unable_to_process);
            AppUtilsKt.showMessageDialog(activity, tools, message, null, 0, null, () -> {
                // No provider serves this number: the form is closed after the message.
                activity.finish();
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
