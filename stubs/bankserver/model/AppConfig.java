/*
 * Bank backend stand-in: the bank's settings for the mobile app (versions, timers, start texts).
 */
package bankserver.model;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    /** Newest app version; an older app gets an optional update offer. */
    public String latestVersion = "2.6.8";
    /** Oldest app version still served; an older app must update. */
    public String minimumVersion = "2.0.0";
    public boolean maintenance;
    /** Token refresh period the app uses, ms ("11f2"). */
    public long refreshTimeMs = 240000;
    /** Idle time before the app logs out, ms ("3f97"). */
    public long logoutTimeMs = 300000;
    /** Lifetime of a bearer token without use, ms. */
    public long tokenTtlMs = 600000;
    /** Lifetime of an OTP, ms. */
    public long otpTtlMs = 300000;
    /** Terms and conditions shown before activation (HTML), Indonesian and English. */
    public String termsId = "";
    public String termsEn = "";
    public List<WelcomeSlide> welcome = new ArrayList<>();
    /** Promo banner sent with a login, may be null. */
    public Promo promo;

    public static class WelcomeSlide {
        public String titleId;
        public String titleEn;
        public String textId;
        public String textEn;
        /** Picture name served under media/. */
        public String image;
    }

    public static class Promo {
        public String rowId;
        public String title;
        /** Picture name served under media/. */
        public String image;
    }
}
