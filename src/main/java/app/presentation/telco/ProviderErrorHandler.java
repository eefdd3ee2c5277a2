/*
 * Passes a Throwable from the TelcoPresenterImpl provider request to the view's
 * ResponseListener.onError with RequestStatus.PROVIDER_REQUEST. ProviderResultHandler uses the
 * same status for a failed response.
 */
package app.presentation.telco;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

public final class ProviderErrorHandler implements Consumer {
  public final TelcoPresenterImpl presenter;

  public ProviderErrorHandler(TelcoPresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    TelcoPresenterImpl this_run = this.presenter;
    Throwable error = (Throwable) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    ResponseListener responseListener = this_run.view;
    // A null error throws here rather than reaching onError.
    Intrinsics.checkNotNullExpressionValue(error, "it");
    responseListener.onError(error, RequestStatus.PROVIDER_REQUEST);
  }
}
