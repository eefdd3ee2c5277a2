/*
 * RxJava consumer for a TncListResponse that stops the loading indicator. On success it passes the
 * returned list to updateTncList, and on failure it sends the server message to showErrorMessage.
 * Null data is ignored.
 */
package app.kvision.transaction.list;

import java.util.List;

import app.tnc.model.TncListResponse;
import app.model.BaseResponse;

public final class TransactionAppendConsumer implements io.reactivex.functions.Consumer {
	public final TncPresenterImpl presenter;

	@Override public final void accept(Object resp) {
		BaseResponse response = (TncListResponse) resp;
		presenter.view.showLoading(false);
		if (response.isSuccess()) {
			List list = (List) response.getData();
			if (list != null) {
				presenter.view.updateTncList(list);
			}
		} else {
			app.util2.AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
		}
	}

	public TransactionAppendConsumer(TncPresenterImpl tncPresenterImpl) {
		super();
		presenter = tncPresenterImpl;
	}
}
