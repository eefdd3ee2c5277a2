// Stand-in for the ai.advance liveness SDK's GuardianLivenessDetectionSDK (vendor SDK and service
// not served): init and the licence check. A licence, as the bank server stand-in issues it, is
// Base64 of JSON {"applicationId": <app package, optional>, "expireTimestamp": <epoch millis>};
// setLicenseAndCheck answers "SUCCESS", "LICENSE_EXPIRE", "APPLICATION_ID_NOT_MATCH",
// "LICENSE_INVALID" or "NOT_INITIALIZED". The liveness screen runs only after "SUCCESS".
package ai.advance.liveness.lib;

import android.app.Application;
import android.util.Base64;
import org.json.JSONObject;

public final class GuardianLivenessDetectionSDK {
    private static Application application;
    private static Market market;
    private static volatile boolean licensed;

    private GuardianLivenessDetectionSDK() {
    }

    public static void init(Application app, Market targetMarket) {
        application = app;
        market = targetMarket;
    }

    public static Market getMarket() { return market; }

    public static synchronized String setLicenseAndCheck(String license) {
        licensed = false;
        if (application == null) return "NOT_INITIALIZED";
        JSONObject json;
        try {
            json = new JSONObject(new String(Base64.decode(license, Base64.DEFAULT), "UTF-8"));
        } catch (Exception e) {
            return "LICENSE_INVALID";
        }
        String applicationId = json.optString("applicationId", "");
        if (!applicationId.isEmpty() && !applicationId.equals(application.getPackageName())) return "APPLICATION_ID_NOT_MATCH";
        long expires = json.optLong("expireTimestamp", 0L);
        if (expires <= System.currentTimeMillis()) return "LICENSE_EXPIRE";
        licensed = true;
        return "SUCCESS";
    }

    /** Stand-in only: whether the last setLicenseAndCheck answered "SUCCESS". */
    public static boolean isLicensed() { return licensed; }
}
