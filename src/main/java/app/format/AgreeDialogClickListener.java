/*
 * Click handler that closes a platform AlertDialog and then runs a no-argument callback, so the
 * callback runs after the dialog is already dismissed.
 */
package app.format;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AgreeDialogClickListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final Function0 onAgree;

   public AgreeDialogClickListener(AlertDialog alertDialog, Function0 function0) {
      this.dialog = alertDialog;
      this.onAgree = function0;
   }

   public final void onClick(View view) {
      AlertDialog alertDialog = this.dialog;
      Function0 function0 = this.onAgree;
      // Only the callback is null-checked here, so a null dialog fails at the dismiss call
      // instead.
      Intrinsics.checkNotNullParameter(function0, "$onAgree");
      alertDialog.dismiss();
      function0.invoke();
   }
}
