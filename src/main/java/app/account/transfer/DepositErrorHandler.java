package app.account.transfer;

import d.z.c.j_2;
import p.c.p.e;

import app.deposit.ui.DepositoDetailView;
import app.util2.AppUtilsKt;

/**
 * Passes a failed TimeDepositDetailPresenterImpl request to reportErrorWithDefaults for the detail
 * view, with no RequestStatus tag.
 */
public final class DepositErrorHandler implements e {
  public final TimeDepositDetailPresenterImpl presenter;

  public DepositErrorHandler(TimeDepositDetailPresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void f(Object it) {
    TimeDepositDetailPresenterImpl this_run = this.presenter;
    Throwable error = (Throwable) it;
    j_2.f(this_run, "this$0");
    DepositoDetailView depositoDetailView = this_run.view;
    j_2.e(error, "it");
    AppUtilsKt.reportErrorWithDefaults(depositoDetailView, error, null, 2, null);
  }
}
