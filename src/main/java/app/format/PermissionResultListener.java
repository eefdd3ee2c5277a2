/*
 * Permission-result callback that, when the boolean result is true, starts a stored follow-up
 * launcher with a null input and no launch options.
 */
package app.format;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultListener implements ActivityResultCallback {
   public final androidx.activity.result.ActivityResultLauncher listener;

   public PermissionResultListener(androidx.activity.result.ActivityResultLauncher permissionCallback) {
      this.listener = permissionCallback;
   }

   @Override
   public final void onActivityResult(Object object) {
      androidx.activity.result.ActivityResultLauncher permissionCallback = this.listener;
      Boolean bool = (Boolean) object;
      Intrinsics.checkNotNullExpressionValue(bool, "isGranted");
      // A denied result or a null launcher does nothing, and a null result fails the check above.
      if (bool && permissionCallback != null) {
         permissionCallback.launch(null, null);
      }
   }
}
