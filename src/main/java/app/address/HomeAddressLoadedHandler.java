package app.address;

import java.util.List;

import d.z.c.j_2;

import app.model.BaseResponse;
import api.model.KpItemListResponse;
import app.changedata.homeaddress.HomeAddressView;

/**
 * Home-only handler that sends results to showCityList when source is the home key.
 */
public final class HomeAddressLoadedHandler implements p.c.p.e {
    public final String source;
    public final AddressPresenter owner;

    @Override
    public final void f(Object obj) {
        String source = this.source;
        AddressPresenter this$0 = this.owner;
        BaseResponse response = (KpItemListResponse) obj;
        j_2.f(source, "$source");
        j_2.f(this$0, "this$0");
        if (response.isSuccess()) {
            List results = (List) response.getResults();
            // An office source, a failure or null results are ignored. The cast requires a
            // HomeAddressView for the home key.
            if (results != null && j_2.a(source, "self_service_home_address")) {
                ((HomeAddressView) this$0.view).showCityList(results);
            }
        }
    }

    public HomeAddressLoadedHandler(String str, AddressPresenter addressPresenter) {
        this.source = str;
        this.owner = addressPresenter;
    }
}
