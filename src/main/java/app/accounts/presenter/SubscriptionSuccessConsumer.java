/*
 * Handles a successful emission of the cash in/out request for AccountsPresenter. It always clears
 * the view's loading state, then either shows the results or, when isSuccess is false, stores any
 * session key and reports the message. Only the owner's view and realmHelper are touched, so the
 * consumer keeps no state of its own.
 */
package app.accounts.presenter;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.cardless.model.CashInOutResponseList;
import app.cardless.model.CashInOutResponseModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionSuccessConsumer implements Consumer<CashInOutResponseList> {
  public final AccountsPresenter owner;

  public SubscriptionSuccessConsumer(AccountsPresenter owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(CashInOutResponseList response) {
    AccountsPresenter presenter = this.owner;
    // Loading is cleared before branching, so both the success and the failure path end it.
    presenter.view.setLoading(false);
    if (response.isSuccess()) {
      CashInOutResponseModel result = response.getResults();
      // A successful response with null results shows nothing, and the view is left unchanged
      // apart from loading.
      if (result != null) {
        presenter.view.showResponse(result);
      }
    } else {
      CashInOutResponseModel result = response.getResults();
      if (result != null) {
        // On failure, a session key carried in the results is passed with "363a" and realmHelper
        // to saveHelperValue before the message is reported.
        String sessionKey = result.getSessionKey();
        if (sessionKey != null) {
          app.util2.AppUtilsKt.saveHelperValue(presenter.realmHelper, "363a", sessionKey);
        }
      }

      // Message code "M11" means the account is blocked
      boolean blocked = Intrinsics.areEqual(response.getMessageCode(), "M11");
      ResponseListener listener = presenter.view;
      String message = response.getMessage();
      if (blocked) {
        listener.onMessage(message, RequestStatus.BLOCKED_ACCOUNT);
      } else {
        app.util2.AppUtilsKt.showErrorMessage(listener, message);
      }
    }

  }
}
