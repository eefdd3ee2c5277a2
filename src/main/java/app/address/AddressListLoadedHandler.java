/*
 * Routes a successful list-item response to the matching address screen, chosen by the source
 * string fixed at construction. The home address source gets a sub-district list. The office
 * address source gets a city list.
 */
package app.address;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model.BaseResponse;
import api.model.ListItemDataResponse;
import app.changedata.homeaddress.HomeAddressView;
import app.changedata.officeaddress.OfficeAddressView;

public final class AddressListLoadedHandler implements io.reactivex.functions.Consumer {
    public final String source;
    public final AddressPresenter owner;

    @Override
    public final void accept(Object obj) {
        String source = this.source;
        AddressPresenter this$0 = this.owner;
        BaseResponse response = (ListItemDataResponse) obj;
        Intrinsics.checkNotNullParameter(source, "$source");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A failed response, null results or any other source value produce no view call at all,
        // and loading is not touched here.
        if (response.isSuccess()) {
            List results = (List) response.getResults();
            if (results != null) {
                // The view is cast to HomeAddressView or OfficeAddressView by source, so the
                // presenter's view must implement the interface that matches the source used.
                if (Intrinsics.areEqual(source, "self_service_home_address")) {
                    ((HomeAddressView) this$0.view).showSubDistrictList(results);
                } else if (Intrinsics.areEqual(source, "self_service_office_address")) {
                    ((OfficeAddressView) this$0.view).showCities(results);
                }
            }
        }
    }

    public AddressListLoadedHandler(String source, AddressPresenter addressPresenter) {
        this.source = source;
        this.owner = addressPresenter;
    }
}
