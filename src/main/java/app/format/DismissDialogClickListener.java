/*
 * Click handler that invokes the close callback and then dismisses the AppCompat dialog. It
 * behaves the same as the close-dialog listener, with both references null-checked before either
 * step.
 */
package app.format;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
   public final Function0 onClose;
   public final androidx.appcompat.app.AlertDialog dialog;

   public DismissDialogClickListener(Function0 function0, androidx.appcompat.app.AlertDialog alertDialog2) {
      this.onClose = function0;
      this.dialog = alertDialog2;
   }

   public final void onClick(View view) {
      Function0 function0 = this.onClose;
      androidx.appcompat.app.AppCompatDialog appDialog = this.dialog;
      Intrinsics.checkNotNullParameter(function0, "$onClose");
      Intrinsics.checkNotNullParameter(appDialog, "$dialog");
      // The callback runs first, while the dialog is still showing.
      function0.invoke();
      appDialog.dismiss();
   }
}
