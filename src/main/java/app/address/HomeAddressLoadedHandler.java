/*
 * Shows the city list on the home address screen when a KpItemListResponse succeeds and the source
 * fixed at construction is the home address source.
 */
package app.address;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model.BaseResponse;
import api.model.KpItemListResponse;
import app.changedata.homeaddress.HomeAddressView;

public final class HomeAddressLoadedHandler implements io.reactivex.functions.Consumer {
    public final String source;
    public final AddressPresenter owner;

    @Override
    public final void accept(Object obj) {
        String source = this.source;
        AddressPresenter this$0 = this.owner;
        BaseResponse response = (KpItemListResponse) obj;
        Intrinsics.checkNotNullParameter(source, "$source");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (response.isSuccess()) {
            List results = (List) response.getResults();
            // Both conditions must hold. A failed response, null results or any other source do
            // nothing, so the cast to HomeAddressView only runs for the home source.
            if (results != null && Intrinsics.areEqual(source, "self_service_home_address")) {
                ((HomeAddressView) this$0.view).showCityList(results);
            }
        }
    }

    public HomeAddressLoadedHandler(String source, AddressPresenter addressPresenter) {
        this.source = source;
        this.owner = addressPresenter;
    }
}
