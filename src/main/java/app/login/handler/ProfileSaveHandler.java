/*
 * Success callback for the version check that LoginRetryHandler retries. It stores the returned
 * session key under 363a through the realm helper, then calls loadDeposito again with the original
 * LoginRequest. The save comes first, so the repeated load runs after the new key has been
 * written.
 */
package app.login.handler;

import app.transfer.TransferOption;
import app.version.model.CheckVersionModel;
import app.version.model.CheckVersionResult;
import app.version.model.LoginRequest;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSaveHandler implements io.reactivex.functions.Consumer {

    public final DepositoPresenterImpl presenter;
    public final LoginRequest loginRequest;

    public ProfileSaveHandler(DepositoPresenterImpl depositoPresenterImpl, LoginRequest loginRequest) {
        this.presenter = depositoPresenterImpl;
        this.loginRequest = loginRequest;
    }

    @Override
    public final void accept(Object obj) {
        DepositoPresenterImpl presenterImpl = this.presenter;
        LoginRequest loginRequest = this.loginRequest;
        CheckVersionResult checkVersionResult = (CheckVersionResult) obj;
        Intrinsics.checkNotNullParameter(presenterImpl, "this$0");
        Intrinsics.checkNotNullParameter(loginRequest, "$loginRequest");
        CheckVersionModel results = checkVersionResult != null ? (CheckVersionModel) checkVersionResult.getResults() : null;
        String sessionKey;
        // A null result, null model or null session key stores an empty string instead of skipping
        // the save, and the reload still happens.
        if (results == null || (sessionKey = results.getSessionKey()) == null) {
            sessionKey = "";
        }
        TransferOption transferOption = new TransferOption("363a", sessionKey);
        presenterImpl.realmHelper.save(transferOption);
        presenterImpl.loadDeposito(loginRequest);
    }
}
