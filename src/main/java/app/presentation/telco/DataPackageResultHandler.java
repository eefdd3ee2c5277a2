/*
 * Handles a BillerItemListResponse for TelcoPresenterImpl. Success shows the vouchers and, when
 * fetchProviders is set, then starts the provider request, whose result and error go to
 * ProviderResultHandler and ProviderErrorHandler. A failed response forwards its message with
 * RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST and starts nothing.
 */
package app.presentation.telco;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import java.util.List;

import app.biller.model.BillerItemListResponse;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;

public final class DataPackageResultHandler implements Consumer {
  public final TelcoPresenterImpl presenter;

  // when set, the provider list is requested after the vouchers are shown
  public final boolean fetchProviders;

  public DataPackageResultHandler(TelcoPresenterImpl this_ref, boolean fetchProviders) {
    this.presenter = this_ref;
    this.fetchProviders = fetchProviders;
  }

  @Override
  public final void accept(Object it) {
    TelcoPresenterImpl this_run = this.presenter;
    boolean fetchProviders = this.fetchProviders;
    BaseResponse response = (BillerItemListResponse) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    if (response.isSuccess()) {
      // There is no null check here, so the result list, even if null, is handed straight to the
      // view before any provider request begins.
      this_run.view.showVouchers((List) response.getResults());
      if (fetchProviders) {
        // The subscription is added to the presenter's disposable so it is released along with the
        // presenter's others. observeOn(mainSchedulers) delivers results on the presenter's
        // scheduler, and the completion and subscribe callbacks do nothing.
        this_run.disposable.add(this_run.telcoRepository.fetchPackageData().observeOn(this_run.mainSchedulers).subscribe(new ProviderResultHandler(this_run), new ProviderErrorHandler(this_run), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
        return;
      }
      return;
    }
    this_run.view.onMessage(response.getMessage(), RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST);
  }
}
