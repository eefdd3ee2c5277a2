/*
 * Builds and shows the status filter sheet for the request-money list. It reads five status labels
 * plus a title and subtitle, puts them into a bundle for a new CheckBoxSheet together with the
 * activity's activeFilters, and shows the sheet through the support fragment manager. It then
 * registers a StatusFilterHandler that receives the same five labels and the binding, so checked
 * labels can be mapped back to chips and status ids.
 */
package app.requestmoney.listener;

import android.os.Bundle;
import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity;

import java.util.ArrayList;
import java.util.Objects;

import com.elvera.mbanking.databinding.RequestMoneyBinding;
import app.ui.sheet.CheckBoxSheet;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FilterStatusClickListener implements View.OnClickListener {
    public final RequestMoneyActivity activity;

    public FilterStatusClickListener(RequestMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RequestMoneyActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only unpaid is read straight from resources; the other strings go through
        // AppUtils.getRequestMoneyString with their resource id and an exception label.
        String unpaid = activity.getResources().getString(R.string.unpaid);
        Intrinsics.checkNotNullExpressionValue(unpaid, "resources.getString(R.string.unpaid)");
        String paid = AppUtils.getRequestMoneyString(activity, R.string.paid, "resources.getString(R.string.paid)");
        String rejected = AppUtils.getRequestMoneyString(activity, R.string.rejected, "resources.getString(R.string.rejected)");
        String canceled = AppUtils.getRequestMoneyString(activity, R.string.canceled, "resources.getString(R.string.canceled)");
        String expired = AppUtils.getRequestMoneyString(activity, R.string.expireds, "resources.getString(R.string.expireds)");
        String title = AppUtils.getRequestMoneyString(activity, R.string.filter_request_status, "resources.getString(R.st…ng.filter_request_status)");
        String subTitle = AppUtils.getRequestMoneyString(activity, R.string.please_choose_status_to_appear, "resources.getString(R.st…_choose_status_to_appear)");
        // The order unpaid, paid, rejected, canceled, expired matches status ids 0 to 4, which the
        // chip listeners remove from selectedStatusIds.
        ArrayList listStatus = kotlin.collections.CollectionsKt.arrayListOf(new String[]{unpaid, paid, rejected, canceled, expired});
        RequestMoneyBinding binding = activity.getBinding();
        // The labels already active are passed as the checked list, so the sheet can open with
        // them preselected.
        ArrayList<String> activeFilters = activity.activeFilters;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(listStatus, "listCheckBox");
        Intrinsics.checkNotNullParameter(activeFilters, "listCheckBoxCheck");
        CheckBoxSheet checkStatusRequest = new CheckBoxSheet();
        Bundle bundle = AppUtils.createBundle("Title", title, "Sub Title", subTitle);
        bundle.putStringArrayList("List CheckBox", listStatus);
        bundle.putStringArrayList("List CheckBox Check", activeFilters);
        // Arguments are set before show, because a fragment's arguments cannot be replaced once it
        // has been added and its state saved.
        checkStatusRequest.setArguments(bundle);
        androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        checkStatusRequest = (CheckBoxSheet)checkStatusRequest.show(supportFragmentManager);
        // The handler receives the same label strings as the sheet, so checked entries compare
        // equal to them.
        StatusFilterHandler callback = new StatusFilterHandler(activity, binding, unpaid, paid, rejected, canceled, expired);
        Objects.requireNonNull(checkStatusRequest);
        Intrinsics.checkNotNullParameter(callback, "onItemClickCallback");
        // The handler is attached to the instance returned by show, after the sheet has been
        // displayed.
        checkStatusRequest.setListener(callback);
    }
}
