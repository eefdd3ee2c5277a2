/*
 * Click handler that dismisses an AppCompat dialog and then passes the clicked view to a
 * one-argument callback.
 */
package app.format;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
   public final androidx.appcompat.app.AlertDialog dialog;
   public final Function1 onButtonClick;

   public DialogButtonClickListener(androidx.appcompat.app.AlertDialog alertDialog2, Function1 function1) {
      this.dialog = alertDialog2;
      this.onButtonClick = function1;
   }

   public final void onClick(View view) {
      androidx.appcompat.app.AppCompatDialog appDialog = this.dialog;
      Function1 function1 = this.onButtonClick;
      Intrinsics.checkNotNullParameter(appDialog, "$dialog");
      Intrinsics.checkNotNullParameter(function1, "$onButtonClick");
      appDialog.dismiss();
      // The dismiss above has already happened when this check runs, so a null view still closes
      // the dialog but throws before the callback is reached.
      Intrinsics.checkNotNullExpressionValue(view, "it");
      function1.invoke(view);
   }
}
