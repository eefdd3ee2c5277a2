/*
 * Forwards a Throwable from a TelcoPresenterImpl request to the view's ResponseListener.onError,
 * tagged RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST. DataPackageResultHandler uses the same
 * status for a failed response.
 */
package app.presentation.telco;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

public final class DataPackageErrorHandler implements Consumer {
  public final TelcoPresenterImpl presenter;

  public DataPackageErrorHandler(TelcoPresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    TelcoPresenterImpl this_run = this.presenter;
    Throwable error = (Throwable) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    ResponseListener responseListener = this_run.view;
    // Throws on a null error before the view is called.
    Intrinsics.checkNotNullExpressionValue(error, "it");
    responseListener.onError(error, RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST);
  }
}
