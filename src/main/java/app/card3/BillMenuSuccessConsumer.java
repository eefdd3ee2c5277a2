/*
 * Handles a statement-list response for CardPresenterImpl. A successful response with a non-null
 * list goes to view.showStatementList, an unsuccessful one triggers view.hideProgress, and
 * showProgress is then called in every case.
 */
package app.card3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.functions.Consumer;

import statement.StatementListResponse;

public final class BillMenuSuccessConsumer implements Consumer {
    public final CardPresenterImpl owner;

    public BillMenuSuccessConsumer(CardPresenterImpl cardPresenterImpl) {
        this.owner = cardPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        CardPresenterImpl cardPresenterImpl = this.owner;
        StatementListResponse statementListResponse = (StatementListResponse) obj;
        Intrinsics.checkNotNullParameter(cardPresenterImpl, "this$0");
        if (statementListResponse.isSuccess()) {
            List list = (List) statementListResponse.getResults();
            // A successful response with null results shows no list, but showProgress below still
            // runs.
            if (list != null) {
                cardPresenterImpl.view.showStatementList(list);
            }
        } else {
            cardPresenterImpl.view.hideProgress();
        }
        cardPresenterImpl.view.showProgress();
    }
}
