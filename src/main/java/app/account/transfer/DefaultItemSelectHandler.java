/*
 * Handles a DrareZaTncResponse for ProfilePresenterImpl by searching its result list for the
 * MasterDataModel whose code is "TD_1" and showing that item as the account detail. A failed
 * response instead forwards its message with RequestStatus.NO_TYPE.
 */
package app.account.transfer;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.card.response.DrareZaTncResponse;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import api.model.MasterDataModel;

public final class DefaultItemSelectHandler implements Consumer {
  public final ProfilePresenterImpl presenter;

  public DefaultItemSelectHandler(ProfilePresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    ProfilePresenterImpl this_run = this.presenter;
    BaseResponse response = (DrareZaTncResponse) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    if (response.isSuccess()) {
      Iterable results = (List) response.getResults();
      // Null results on success skip both the search and the view, and the method returns without
      // reporting anything.
      if (results != null) {
        // the first item with code "TD_1" is required to be present
        Iterator iterator = results.iterator();
        MasterDataModel masterDataModel;
        // Linear scan that stops at the first match, so any later duplicate "TD_1" entry is
        // ignored; an empty list throws on the first pass.
        do {
          if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
          }
          masterDataModel = (MasterDataModel) iterator.next();
        } while (!Intrinsics.areEqual(masterDataModel.getCode(), "TD_1"));
        this_run.view.showAccountDetail(masterDataModel);
      }
      // This return keeps a successful response from also reaching the failure message below.
      return;
    }
    this_run.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
  }
}
