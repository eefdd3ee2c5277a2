/*
 * Turns a QRIS payment response into a QrisPaymentResultResp for the view, after calling
 * showLoading. On success, the result fields are copied from the QrisResponseTemp results and
 * their nested Qr, then shown through showPaymentSuccess. On failure, only the session key is
 * copied. A non-empty key triggers showPaymentError, and the message code then decides whether the
 * view gets BLOCKED_ACCOUNT, WRONG_PIN or a plain error message.
 */
package app.account;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.qris.model.Qr;
import app.qris.model.QrisPaymentListResp;
import app.qris.model.QrisPaymentResultResp;
import app.qris.model.QrisResponseTemp;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResponseHandler implements io.reactivex.functions.Consumer {
    public final RequestPresenter owner;

    @Override
    public final void accept(Object o) {
        QrisResponseTemp qrisResponseTemp;
        RequestPresenter requestPresenter = this.owner;
        QrisPaymentListResp it = (QrisPaymentListResp) o;
        Intrinsics.checkNotNullParameter(requestPresenter, "this$0");
        new com.google.gson.Gson().toJson(it);
        requestPresenter.view.showLoading();
        QrisPaymentResultResp qrisPaymentResultResp;
        // A new result object is built on each path, so no fields carry over from an earlier call.
        if (it.isSuccess()) {
            qrisPaymentResultResp = new QrisPaymentResultResp();
            new com.google.gson.Gson().toJson(it.getResults());
            qrisResponseTemp = (QrisResponseTemp) it.getResults();
            // If the results are null, showPaymentSuccess still receives the result object with
            // none of its fields set.
            if (qrisResponseTemp != null) {
                // Some fields are renamed on the way: AccountNo becomes crDebtAccountNumber,
                // TerminalID becomes terminalLabel, MobileNumber becomes phoneNumber and
                // MerchantCity becomes merchantLocation.
                qrisPaymentResultResp.setTransactionId(qrisResponseTemp.getTransactionID());
                qrisPaymentResultResp.setTransactionAmount(String.valueOf(qrisResponseTemp.getAmount()));
                qrisPaymentResultResp.setRrn(qrisResponseTemp.getRRN());
                qrisPaymentResultResp.setCrDebtAccountNumber(qrisResponseTemp.getAccountNo());
                qrisPaymentResultResp.setAcquirerName(qrisResponseTemp.getAcquirerName());
                qrisPaymentResultResp.setCustomerPan(qrisResponseTemp.getCustomerPAN());
                qrisPaymentResultResp.setStatusId(qrisResponseTemp.getStatusId());
                qrisPaymentResultResp.setTerminalLabel(qrisResponseTemp.getTerminalID());
                qrisPaymentResultResp.setPhoneNumber(qrisResponseTemp.getMobileNumber());
                qrisPaymentResultResp.setTipAmount(String.valueOf(qrisResponseTemp.getTipAmount()));
                qrisPaymentResultResp.setSessionKey(qrisResponseTemp.getSessionKey());
                // AcquirerID is parsed as an int. "12" sets id to 12, while a non-numeric or null
                // value throws inside the try, the catch swallows it, and id is left unset.
                try {
                    qrisPaymentResultResp.setId(Integer.parseInt(qrisResponseTemp.getAcquirerID()));
                } catch (Exception e) {
                }
                qrisPaymentResultResp.setCustomerName(qrisResponseTemp.getCustomerName());
                qrisPaymentResultResp.setCreatedDate(qrisResponseTemp.getTransactionDateTime());
                new com.google.gson.Gson().toJson(qrisResponseTemp.getQr());
                // The merchant fields come from the nested Qr object rather than from the
                // top-level results.
                Qr qr = qrisResponseTemp.getQr();
                qrisPaymentResultResp.setMerchantPan(qr.getMerchantPAN());
                qrisPaymentResultResp.setMerchantName(qr.getMerchantName());
                qrisPaymentResultResp.setMerchantLocation(qr.getMerchantCity());
                qrisPaymentResultResp.setMerchantId(qr.getMerchantID());
            }
            new com.google.gson.Gson().toJson(qrisPaymentResultResp);
            requestPresenter.view.showPaymentSuccess(qrisPaymentResultResp);
            return;
        }
        ResponseListener responseListener;
        String message;
        RequestStatus requestStatus;
        qrisPaymentResultResp = new QrisPaymentResultResp();
        new com.google.gson.Gson().toJson(it.getResults());
        // From a failed response's results, only the session key is kept.
        qrisResponseTemp = (QrisResponseTemp) it.getResults();
        if (qrisResponseTemp != null) {
            qrisPaymentResultResp.setSessionKey(qrisResponseTemp.getSessionKey());
        }
        new com.google.gson.Gson().toJson(qrisPaymentResultResp);
        requestPresenter.view.showLoading();
        // The error screen appears only when the key is neither null nor empty. Either way, the
        // code-based message below still runs, so a failure with a key produces two view calls.
        if (!(qrisPaymentResultResp.getSessionKey() == null || Intrinsics.areEqual(qrisPaymentResultResp.getSessionKey(), ""))) {
            requestPresenter.view.showPaymentError(qrisPaymentResultResp);
        }
        // M11 maps to BLOCKED_ACCOUNT and M10 maps to WRONG_PIN. Any other code sends the message
        // to showErrorMessage and returns.
        if (Intrinsics.areEqual(it.getMessageCode(), "M11")) {
            responseListener = requestPresenter.view;
            message = it.getMessage();
            requestStatus = RequestStatus.BLOCKED_ACCOUNT;
        } else {
            boolean a = Intrinsics.areEqual(it.getMessageCode(), "M10");
            responseListener = requestPresenter.view;
            message = it.getMessage();
            if (!a) {
                app.util2.AppUtilsKt.showErrorMessage(responseListener, message);
                return;
            }
            requestStatus = RequestStatus.WRONG_PIN;
        }
        // Both mapped codes end here in a single onMessage call with the chosen status.
        responseListener.onMessage(message, requestStatus);
    }

    public LoginResponseHandler(RequestPresenter requestPresenter) {
        this.owner = requestPresenter;
    }
}
