/*
 * Fills the last request fields and opens the confirmation sheet for a credit limit increase. On
 * click it writes two entries into the activity's shared request map: the period text, and the
 * code of the first lookup entry whose lookup code is "CCRT". It then hands that same map, with
 * the activity's percentage flag, to a CreditLimitConfirmSheet and sets the activity as the
 * sheet's listener.
 */
package app.creditlimit.view;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.view.increaseCreditLimit.IncreaseCreditLimitV2Activity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Map;

import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.CreditLimitConfirmSheet;
import androidx.viewbinding.ViewBinding;
import com.elvera.mbanking.databinding.ActivityIncreaseCreditLimitV2Binding;
import app.card.response.SelfServiceLookupResponseModel;

public final class ConfirmLimitClickListener implements View.OnClickListener {
    public final IncreaseCreditLimitV2Activity activity;
    public final ActivityIncreaseCreditLimitV2Binding binding;

    public ConfirmLimitClickListener(IncreaseCreditLimitV2Activity activity, ActivityIncreaseCreditLimitV2Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        IncreaseCreditLimitV2Activity activity = this.activity;
        ActivityIncreaseCreditLimitV2Binding binding = this.binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // The period is copied from the view's current text on every click, with no check on
        // whether the chosen request type uses a period.
        activity.getRequestDataMap().put(
                IncreaseCreditLimitV2Activity.RequestField.PERIOD,
                binding.periodIncreaseCardLimitTextView.getText().toString()
        );
        Map<IncreaseCreditLimitV2Activity.RequestField, String> requestValues = activity.getRequestDataMap();
        IncreaseCreditLimitV2Activity.RequestField ccrtField = IncreaseCreditLimitV2Activity.RequestField.CCRT;
        // Elements are cast to SelfServiceLookupResponseModel, so every entry must be one, or a
        // ClassCastException is thrown.
        Iterable<?> lookupList = activity.getLookupList();
        ArrayList<SelfServiceLookupResponseModel> ccrtItems = new ArrayList<>();
        for (Object item : lookupList) {
            if (Intrinsics.areEqual(((SelfServiceLookupResponseModel) item).getLookupCode(), "CCRT")) {
                ccrtItems.add((SelfServiceLookupResponseModel) item);
            }
        }
        // Only the first matching entry is used. If no lookup entry has code "CCRT", get(0) throws
        // IndexOutOfBoundsException and no sheet is shown.
        requestValues.put(ccrtField, ccrtItems.get(0).getCode());
        BaseSheetFragment<CreditLimitConfirmSheet, ViewBinding> sheet =
                new CreditLimitConfirmSheet(activity.isLimitPercentageNeeded(), activity.getRequestDataMap());
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The activity is set as listener on the value that show returns, so the activity handles
        // whatever the sheet reports back.
        sheet.show(supportFragmentManager).setListener(activity);
    }
}
