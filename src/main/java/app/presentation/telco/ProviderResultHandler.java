/*
 * Handles a ProviderItemList response for TelcoPresenterImpl. On success its result list is shown
 * as merchants; on failure the server message is forwarded with RequestStatus.PROVIDER_REQUEST.
 */
package app.presentation.telco;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import app.biller.model.ProviderItemList;

import java.util.List;

public final class ProviderResultHandler implements Consumer {
  public final TelcoPresenterImpl presenter;

  public ProviderResultHandler(TelcoPresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    TelcoPresenterImpl this_run = this.presenter;
    BaseResponse response = (ProviderItemList) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    if (response.isSuccess()) {
      // Success passes the list with no null check, so a null result reaches showMerchants as is.
      this_run.view.showMerchants((List) response.getResults());
    } else {
      this_run.view.onMessage(response.getMessage(), RequestStatus.PROVIDER_REQUEST);
    }
  }
}
