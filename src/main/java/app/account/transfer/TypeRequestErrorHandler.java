/*
 * Reports a Throwable emitted by a ProfilePresenterImpl request through the view's
 * ResponseListener.onError, using RequestStatus.NO_TYPE as the tag.
 */
package app.account.transfer;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

public final class TypeRequestErrorHandler implements Consumer {
  public final ProfilePresenterImpl presenter;

  public TypeRequestErrorHandler(ProfilePresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    ProfilePresenterImpl this_run = this.presenter;
    Throwable error = (Throwable) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    // The view is read from the presenter at call time, after the presenter null check has passed.
    ResponseListener responseListener = this_run.view;
    Intrinsics.checkNotNullExpressionValue(error, "it");
    responseListener.onError(error, RequestStatus.NO_TYPE);
  }
}
