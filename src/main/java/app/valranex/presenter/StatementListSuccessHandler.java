package app.valranex.presenter;

import d.v.g;
import d.z.c.j_2;

import app.mobile.banking.feature.valranex.model.GetValraNexRespList;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;

import java.util.List;

/**
 * Handles the statement-list response. Loading is hidden first, on every path.
 */
public final class StatementListSuccessHandler implements p.c.p.e {
    public final ValraNexPresenterImpl fragment;

    public StatementListSuccessHandler(ValraNexPresenterImpl valraNexPresenterImpl) {
        this.fragment = valraNexPresenterImpl;
    }

    @Override // p.c.p.e
    public final void f(Object obj) {
        ValraNexPresenterImpl valraNexPresenterImpl = this.fragment;
        BaseResponse getValraNexRespList = (GetValraNexRespList) obj;
        j_2.f(valraNexPresenterImpl, "this$0");
        valraNexPresenterImpl.view.showLoading(false);
        // If the call succeeded but results are null, nothing is shown: no dates and no error.
        if (getValraNexRespList.isSuccess()) {
            List list = (List) getValraNexRespList.getResults();
            if (list != null) {
                // The list is passed to g.R with 6 before it goes to the view.
                valraNexPresenterImpl.view.showDates(g.R(list, 6));
                return;
            }
            return;
        }
        // Any failure shows the server message with NO_TYPE.
        valraNexPresenterImpl.view.showError(getValraNexRespList.getMessage(), RequestStatus.NO_TYPE);
    }
}
