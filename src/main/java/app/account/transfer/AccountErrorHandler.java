package app.account.transfer;

import d.z.c.j_2;
import p.c.p.e;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

/**
 * Reports a failed ProfilePresenterImpl request to the view as an error tagged NO_TYPE, the tag
 * its list handlers also use.
 */
public final class AccountErrorHandler implements e {
  public final ProfilePresenterImpl presenter;

  public AccountErrorHandler(ProfilePresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void f(Object it) {
    ProfilePresenterImpl this_run = this.presenter;
    Throwable error = (Throwable) it;
    j_2.f(this_run, "this$0");
    ResponseListener responseListener = this_run.view;
    j_2.e(error, "it");
    responseListener.onError(error, RequestStatus.NO_TYPE);
  }
}
