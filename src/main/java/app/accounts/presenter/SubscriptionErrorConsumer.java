package app.accounts.presenter;

import app.cardless.listeners.CashInOutView;

import io.reactivex.functions.Consumer;

public final class SubscriptionErrorConsumer implements Consumer<Throwable> {
  public final AccountsPresenter owner;

  public SubscriptionErrorConsumer(AccountsPresenter owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Throwable error) {
    AccountsPresenter presenter = this.owner;
    // Loading is turned off before the error is handed to showThrowableError, so it ends on every failed request.
    presenter.view.setLoading(false);
    CashInOutView view = presenter.view;
    app.util2.AppUtilsKt.showThrowableError(view, error);
  }
}
