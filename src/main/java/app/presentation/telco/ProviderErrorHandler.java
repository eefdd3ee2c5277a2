package app.presentation.telco;

import d.z.c.j_2;
import p.c.p.e;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

/**
 * Reports a failed provider request to the view as an error tagged PROVIDER_REQUEST.
 */
public final class ProviderErrorHandler implements e {
  public final TelcoPresenterImpl presenter;

  public ProviderErrorHandler(TelcoPresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void f(Object it) {
    TelcoPresenterImpl this_run = this.presenter;
    Throwable error = (Throwable) it;
    j_2.f(this_run, "this$0");
    ResponseListener responseListener = this_run.view;
    j_2.e(error, "it");
    responseListener.onError(error, RequestStatus.PROVIDER_REQUEST);
  }
}
