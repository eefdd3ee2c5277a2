/*
 * Merges a bank-list response and a lookup response into one PelveLinLookupWithBankList, keeping
 * each side's success flag and message.
 */
package app.pelvelin.presenter;

import java.util.List;

import kotlin.collections.EmptyList;

import app.billing.model.PelveLinLookupResponseList;
import app.pelvelin.model.PelveLinLookupWithBankList;
import app.model.TransferBankListResponse;

public final class BankListZipper implements io.reactivex.functions.BiFunction<TransferBankListResponse, PelveLinLookupResponseList, PelveLinLookupWithBankList> {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final BankListZipper INSTANCE = new BankListZipper();

    @Override
    public final PelveLinLookupWithBankList apply(TransferBankListResponse bankList, PelveLinLookupResponseList lookup) {
        // A null lookup result list becomes Kotlin's EmptyList, so consumers of the combined value
        // never get a null list.
        List lookupResults = lookup.getResults();
        return new PelveLinLookupWithBankList(
                bankList.isSuccess(),
                lookup.isSuccess(),
                bankList.getMessage(),
                lookup.getMessage(),
                bankList.getListBank(),
                lookupResults == null ? EmptyList.INSTANCE : lookupResults
        );
    }
}
