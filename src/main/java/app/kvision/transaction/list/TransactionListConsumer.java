/*
 * RxJava consumer for a TncListResponse that stops the loading indicator. On success it passes the
 * list to showTncList, and on failure it shows the server message. It differs from
 * TransactionAppendConsumer only in that call.
 */
package app.kvision.transaction.list;

import java.util.List;

import app.tnc.model.TncListResponse;
import app.model.BaseResponse;

public final class TransactionListConsumer implements io.reactivex.functions.Consumer {
	public final TncPresenterImpl presenter;

	@Override public final void accept(Object resp) {
		BaseResponse response = (TncListResponse) resp;
		presenter.view.showLoading(false);
		if (response.isSuccess()) {
			List list = (List) response.getData();
			if (list != null) {
				presenter.view.showTncList(list);
			}
		} else {
			app.util2.AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
		}
	}

	public TransactionListConsumer(TncPresenterImpl tncPresenterImpl) {
		super();
		presenter = tncPresenterImpl;
	}
}
