package app.requestmoney.listener;

import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the permission result as a Boolean. Only a grant opens the contact picker, and a
 * denial is ignored.
 */
public final class PermissionResultListener implements androidx.activity.result.ActivityResultCallback<Boolean> {
  public final RequestMoneyDetailRequestActivity activity;

  public PermissionResultListener(RequestMoneyDetailRequestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Boolean isGranted) {
    RequestMoneyDetailRequestActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
    if (isGranted) {
      androidx.activity.result.ActivityResultLauncher<Void> launcher = activity.getContactPickerLauncher();
      // contactPickerLauncher may be unset, and then a grant does nothing.
      if (launcher != null) {
        launcher.launch(null, null);
      }
    }
  }
}
