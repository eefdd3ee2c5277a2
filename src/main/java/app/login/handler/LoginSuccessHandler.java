/*
 * Success callback for the deposito load. On a successful LoginResult it copies the login fields
 * into the GlobalPrefs singleton, a SharedPreferences file, SecurePrefs and the realm helper, then
 * hands the whole result to showFavoriteList. On failure it shows the server message: as
 * BLOCKED_ACCOUNT when the code is M11, otherwise through showErrorMessage. Every field of the
 * result model is read null-safely, so a null model turns each value into null and the credit into
 * 0.
 */
package app.login.handler;

import android.content.Context;
import android.content.SharedPreferences;

import app.favorite.view.FavoriteView;
import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.transfer.TransferOption;
import app.util3.GlobalPrefs;
import app.util3.PreferencesProvider;
import app.util3.SecurePrefs;
import app.version.model.LoginModel;
import app.version.model.LoginResult;
import app.version.model.Promo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class LoginSuccessHandler implements io.reactivex.functions.Consumer {

    public final DepositoPresenterImpl presenter;

    public LoginSuccessHandler(DepositoPresenterImpl depositoPresenterImpl) {
        this.presenter = depositoPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        DepositoPresenterImpl presenterImpl = this.presenter;
        LoginResult loginResult = (LoginResult) obj;
        Intrinsics.checkNotNullParameter(presenterImpl, "this$0");
        if (loginResult.isSuccess()) {
            new com.google.gson.Gson().toJson(loginResult.getResults());
            GlobalPrefs appPreferences = GlobalPrefs.getInstance();
            // isPinSet is set on the singleton before any field is parsed, so it stays set even if
            // a later step throws.
            appPreferences.isPinSet = true;
            LoginModel loginModel = loginResult.getResults();
            String gcn = loginModel != null ? loginModel.getGcn() : null;
            String customerName = loginModel != null ? loginModel.getCustomername() : null;
            String customerEmail = loginModel != null ? loginModel.getCustomeremail() : null;
            String sessionKey = loginModel != null ? loginModel.getSessionKey() : null;
            String accountTotalCredit = loginModel != null ? loginModel.getAccounttotalcredit() : null;
            // Credit arrives as a string. Null counts as 0, and a non-numeric value makes parseInt
            // throw NumberFormatException out of accept before anything is stored.
            int totalCredit = accountTotalCredit != null ? Integer.parseInt(accountTotalCredit) : 0;
            Promo promo;
            String urlImage = (loginModel == null || (promo = loginModel.getPromo()) == null) ? null : promo.getUrlimage();
            Promo promo2;
            String rowId = (loginModel == null || (promo2 = loginModel.getPromo()) == null) ? null : promo2.getRowid();
            String npwp = loginModel != null ? loginModel.getNpwp() : null;
            // For example, "150000" makes showCredit true, while "0", a negative number or null
            // makes it false.
            boolean showCredit = totalCredit > 0;
            Context context = presenterImpl.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("globalsSharePref", "baseName");
            // PreferencesProvider opens the globalsSharePref file lazily, and the getValue call
            // just below forces it.
            Lazy globalPrefsLazy = LazyKt.lazy(new PreferencesProvider(context, "globalsSharePref"));
            Intrinsics.checkNotNullParameter("key_glo_show_credit", "key");
            SharedPreferences.Editor editor = ((SharedPreferences) globalPrefsLazy.getValue()).edit();
            editor.putBoolean("key_glo_show_credit", showCredit);
            // apply writes to disk asynchronously, so the flag is in memory at once but may not be
            // on disk when the view is called.
            editor.apply();
            // Each registerAndCreate call takes the previous call's TransferOption. Name, email,
            // promo image URL and promo row id are therefore built as one chain starting from the
            // c318 entry holding the gcn, and a single save stores it.
            TransferOption nameOption = app.util.AppUtils.registerAndCreate(presenterImpl.realmHelper, new TransferOption("c318", gcn), "NamaNasabah", customerName);
            TransferOption emailOption = app.util.AppUtils.registerAndCreate(presenterImpl.realmHelper, nameOption, "email", customerEmail);
            TransferOption promoUrlOption = app.util.AppUtils.registerAndCreate(presenterImpl.realmHelper, emailOption, "URL_STATIC_PROMO", urlImage);
            TransferOption promoIdOption = app.util.AppUtils.registerAndCreate(presenterImpl.realmHelper, promoUrlOption, "ID_STATIC_PROMO", rowId);
            presenterImpl.realmHelper.save(promoIdOption);
            // The login time uses the device's local time zone, with a day/month/year hour:minute
            // pattern.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date date = new Date();
            TransferOption sessionOption = app.util.AppUtils.registerAndCreate(presenterImpl.realmHelper, new TransferOption("last_login", format.format(date)), "363a", sessionKey);
            // SecurePrefs is created only if getValue is reached, which happens only when npwp is
            // non-empty.
            Lazy securePrefsLazy = LazyKt.lazy(new DepositoSharedPrefLazy(presenterImpl));
            // A null or empty npwp leaves acc_deposito unchanged.
            if (npwp != null && npwp.length() != 0) {
                ((SecurePrefs) securePrefsLazy.getValue()).putEncodedString("acc_deposito", loginModel.getNpwp().toString());
            }
            // pendingAction on the GlobalPrefs singleton receives the same session key that the
            // option chain stores under 363a.
            appPreferences.pendingAction = sessionKey;
            // The session option is saved before showFavoriteList, so the view is called only
            // after both saves have been issued.
            presenterImpl.realmHelper.save(sessionOption);
            FavoriteView favoriteView = presenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(loginResult, "it");
            favoriteView.showFavoriteList(loginResult);
            return;
        }
        // Only the message code M11 counts as blocked. areEqual is null-safe, so a null code falls
        // through to showErrorMessage.
        boolean blocked = Intrinsics.areEqual(loginResult.getMessageCode(), "M11");
        ResponseListener responseListener = presenterImpl.view;
        String message = loginResult.getMessage();
        if (blocked) {
            responseListener.onMessage(message, RequestStatus.BLOCKED_ACCOUNT);
        } else {
            app.util2.AppUtilsKt.showErrorMessage(responseListener, message);
        }
    }
}
