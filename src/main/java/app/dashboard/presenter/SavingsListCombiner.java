/*
 * Joins two account-list envelopes, as emitted by a zip-style combine, into one
 * AccountListSibPagingMapping that SavingsSummaryConsumer reads. For each pair of constructor
 * arguments (success flag, message, message code, results), the first envelope's value comes
 * before the second's. Swapping the two sources therefore swaps every pair.
 */
package app.dashboard.presenter;

import app.account.model.AccountListSibPagingMapping;
import app.account.model.AccountListSibsResp;
import app.account.model.AccountListSibsRespEnvelope;

public final class SavingsListCombiner implements io.reactivex.functions.BiFunction {
    /**
     * Holds no state, so one shared instance serves every combine.
     */
    public static final SavingsListCombiner INSTANCE = new SavingsListCombiner();

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        AccountListSibsRespEnvelope accountListSibsRespEnvelope = (AccountListSibsRespEnvelope) obj;
        AccountListSibsRespEnvelope accountListSibsRespEnvelope2 = (AccountListSibsRespEnvelope) obj2;
        // Results are cast without a null check; a null result is carried into the mapping as
        // null.
        return new AccountListSibPagingMapping(accountListSibsRespEnvelope.isSuccess(), accountListSibsRespEnvelope2.isSuccess(), accountListSibsRespEnvelope.getMessage(), accountListSibsRespEnvelope2.getMessage(), accountListSibsRespEnvelope.getMessageCode(), accountListSibsRespEnvelope2.getMessageCode(), (AccountListSibsResp) accountListSibsRespEnvelope.getResults(), (AccountListSibsResp) accountListSibsRespEnvelope2.getResults());
    }
}
