/*
 * RxJava mapping step for request money. It takes a provider list response, works out whether the
 * beneficiary account number starts with any provider prefix, and returns what the repository's
 * loadBeneficiary gives for the normalized number and that flag.
 */
package app.money.request.callbacks;

import java.util.Iterator;
import java.util.List;

import app.biller.model.ProviderItem;
import app.biller.model.BillerItemListResponse;
import app.model.BaseResponse;

import io.reactivex.functions.Function;

public final class BeneficiaryAccountFunction implements Function {
    public final String beneficiaryAccount;
    public final RequestMoneyPresenterImpl presenter;

    public BeneficiaryAccountFunction(String str, RequestMoneyPresenterImpl requestMoneyPresenterImpl) {
        this.beneficiaryAccount = str;
        this.presenter = requestMoneyPresenterImpl;
    }

    @Override
    public final Object apply(Object obj) {
        String account = this.beneficiaryAccount;
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse response = (BillerItemListResponse) obj;
        boolean prefixMatched = false;
        // Turn a leading "62" country code into a local "0" prefix
        if (kotlin.text.StringsKt.startsWith(account, "62", false)) {
            // Example: "6281234" becomes "081234", and "62" alone becomes "0". Numbers without the
            // "62" start pass through unchanged.
            account = "0" + account.substring(2);
        }
        Iterable iterable = (List) response.getData();
        if (iterable != null) {
            prefixMatched = false;
            // Every prefix of every provider is tested with no early exit, so the flag ends true
            // if any one of them matches. With null data the flag stays false.
            for (ProviderItem item : (Iterable<ProviderItem>) iterable) {
                // Each provider's regex value is split on commas into prefixes. An empty entry,
                // such as the middle one in "081,,082", matches every number, because startsWith
                // with an empty prefix is true.
                Iterator<String> iterator = java.util.Arrays.asList(String.valueOf(item.getRegex()).split(",")).iterator(); // the provider's prefixes
                while (iterator.hasNext()) {
                    if (kotlin.text.StringsKt.startsWith(account, iterator.next(), false)) {
                        prefixMatched = true;
                    }
                }
            }
        }
        // The number passed on is the normalized one, not the one given to the constructor.
        return presenter.requestMoneyRepository.loadBeneficiary(account, prefixMatched);
    }
}
