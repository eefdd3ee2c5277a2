package app.presentation.telco;

import d.z.c.j_2;
import p.c.p.e;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

/**
 * Reports a failed data-package request to the view as an error tagged
 * DATA_PACKAGE_PROVIDER_REQUEST, the same tag used for unsuccessful server responses.
 */
public final class DataPackageErrorHandler implements e {
  public final TelcoPresenterImpl presenter;

  public DataPackageErrorHandler(TelcoPresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void f(Object it) {
    TelcoPresenterImpl this_run = this.presenter;
    Throwable error = (Throwable) it;
    j_2.f(this_run, "this$0");
    ResponseListener responseListener = this_run.view;
    j_2.e(error, "it");
    responseListener.onError(error, RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST);
  }
}
