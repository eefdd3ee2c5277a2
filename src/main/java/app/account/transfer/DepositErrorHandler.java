/*
 * Passes a Throwable from a TimeDepositDetailPresenterImpl request to
 * AppUtilsKt.showThrowableError together with the presenter's DepositoDetailView. No RequestStatus
 * is given, so that helper alone decides how the error is shown.
 */
package app.account.transfer;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import app.deposit.ui.DepositoDetailView;
import app.util2.AppUtilsKt;

public final class DepositErrorHandler implements Consumer {
  public final TimeDepositDetailPresenterImpl presenter;

  public DepositErrorHandler(TimeDepositDetailPresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    TimeDepositDetailPresenterImpl this_run = this.presenter;
    Throwable error = (Throwable) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    DepositoDetailView depositoDetailView = this_run.view;
    // Throws if the emitted error is null, so the helper is never called with null.
    Intrinsics.checkNotNullExpressionValue(error, "it");
    AppUtilsKt.showThrowableError(depositoDetailView, error);
  }
}
