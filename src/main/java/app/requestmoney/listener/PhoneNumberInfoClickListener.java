/*
 * Shows an information bottom sheet about the receiver phone number when the title text of the
 * phone field is clicked. Title and description come from string resources, and the sheet is shown
 * on the activity's support fragment manager.
 */
package app.requestmoney.listener;

import android.view.View;

import app.ui.sheet.InfoBottomSheet;
import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberInfoClickListener implements MNCNewEditText.TitleTextClickCallback {
  public final RequestMoneyDetailRequestActivity activity;

  public PhoneNumberInfoClickListener(RequestMoneyDetailRequestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    RequestMoneyDetailRequestActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");

    String senderTitle = activity.getResources()
        .getString(R.string.title_bottom_sheet_information_phone_number_receiver);
    // Fails fast if the resource lookup gave null.
    Intrinsics.checkNotNullExpressionValue(senderTitle,
        "resources.getString(R.st\u2026on_phone_number_receiver)");
    String senderDescription = activity.getResources()
        .getString(R.string.sub_title_bottom_sheet_information_phone_number_receiver);
    Intrinsics.checkNotNullExpressionValue(senderDescription,
        "resources.getString(R.st\u2026on_phone_number_receiver)");
    // A new sheet is created on every click, and nothing here checks whether one is already
    // showing.
    InfoBottomSheet.Companion.newInstance(senderTitle, senderDescription)
        .show(activity.getSupportFragmentManager());
  }
}
