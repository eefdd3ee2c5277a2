/*
 * Adapts a no-argument callback to Runnable: run() invokes the stored callback, and throws first
 * if the callback was given as null.
 */
package app.format;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedRunnable implements Runnable {
   public final Function0 onDelayed;

   public DelayedRunnable(Function0 function0) {
      this.onDelayed = function0;
   }

   public final void run() {
      Function0 function0 = this.onDelayed;
      Intrinsics.checkNotNullParameter(function0, "$onDelayed");
      function0.invoke();
   }
}
