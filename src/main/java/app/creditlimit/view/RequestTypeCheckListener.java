/*
 * Switches the credit-limit form between permanent and temporary request types when a radio button
 * is checked. Each branch sets the activity's percentage flag and takes the terms title from the
 * first terms entry with that branch's code. It stores an upper-cased heading, made of a string
 * resource plus the button text, as the error message. It then shows or hides the period views,
 * hides the percentage views and records the button text as the request type. Any other id changes
 * nothing; the submit-button refresh at the end runs on every call.
 */
package app.creditlimit.view;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.increaseCreditLimit.IncreaseCreditLimitV2Activity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import com.elvera.mbanking.databinding.ActivityIncreaseCreditLimitV2Binding;
import api.model.MasterDataModel;
import app.format.ViewExtensionsKt;

public final class RequestTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final IncreaseCreditLimitV2Activity activity;

    public RequestTypeCheckListener(IncreaseCreditLimitV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        IncreaseCreditLimitV2Activity activity = this.activity;
        IncreaseCreditLimitV2Activity.RequestField requestField = IncreaseCreditLimitV2Activity.RequestField.REQUEST_TYPE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Stays null when the temporary branch finds no terms entry with its code, so the title is
        // set to null in that case.
        String f = null;
        if (checkedId == R.id.permanentTypeRadioButton) {
            // Permanent requests have no period, so the period views are hidden
            activity.setLimitPercentageNeeded(false);
            MasterDataModel t = null;
            // Only the first entry with code "CCTN_2b" is used; if there is none, the title is set
            // to null.
            for (MasterDataModel item : activity.getTncList()) {
                if (Intrinsics.areEqual(item.getCode(), "CCTN_2b")) {
                    t = item;
                    break;
                }
            }
            activity.setTitle(t != null ? t.getTitle() : null);
            // Locale.ROOT keeps the upper-casing independent of the device language, so letters
            // such as i map the same way on every device.
            String upperCase = (activity.getString(R.string.title_increase_cc_limit) + " " + activity.getBinding().permanentTypeRadioButton.getText()).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
            activity.setErrorMessage(upperCase);
            ActivityIncreaseCreditLimitV2Binding binding = activity.getBinding();
            TextView textView = binding.periodIncreaseCardLimitTitleTextView;
            Intrinsics.checkNotNullExpressionValue(textView, "periodIncreaseCardLimitTitleTextView");
            ViewExtensionsKt.hide(textView);
            TextView textView2 = binding.periodIncreaseCardLimitTextView;
            Intrinsics.checkNotNullExpressionValue(textView2, "periodIncreaseCardLimitTextView");
            ViewExtensionsKt.hide(textView2);
            activity.hidePercentageViews();
            activity.getRequestDataMap().put(requestField, activity.getBinding().permanentTypeRadioButton.getText().toString());
            // Only the permanent branch removes "limitPeriod"; the temporary branch does not add
            // it back.
            activity.getRequestParam().remove("limitPeriod");
        } else if (checkedId == R.id.temporaryTypeRadioButton) {
            activity.setLimitPercentageNeeded(true);
            MasterDataModel t2 = null;
            for (MasterDataModel item : activity.getTncList()) {
                if (Intrinsics.areEqual(item.getCode(), "CCTN_2a")) {
                    t2 = item;
                    break;
                }
            }
            if (t2 != null) {
                f = t2.getTitle();
            }
            activity.setTitle(f);
            String upperCase2 = (activity.getString(R.string.title_increase_cc_limit) + " " + activity.getBinding().temporaryTypeRadioButton.getText()).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(locale)");
            activity.setErrorMessage(upperCase2);
            ActivityIncreaseCreditLimitV2Binding binding2 = activity.getBinding();
            TextView textView3 = binding2.periodIncreaseCardLimitTitleTextView;
            Intrinsics.checkNotNullExpressionValue(textView3, "periodIncreaseCardLimitTitleTextView");
            ViewExtensionsKt.show(textView3);
            TextView textView4 = binding2.periodIncreaseCardLimitTextView;
            Intrinsics.checkNotNullExpressionValue(textView4, "periodIncreaseCardLimitTextView");
            ViewExtensionsKt.show(textView4);
            // Both branches hide the percentage views, so switching type always hides them, even
            // though the temporary branch sets the percentage flag to true.
            activity.hidePercentageViews();
            activity.getRequestDataMap().put(requestField, activity.getBinding().temporaryTypeRadioButton.getText().toString());
        }
        activity.updateSubmitButton();
    }
}
