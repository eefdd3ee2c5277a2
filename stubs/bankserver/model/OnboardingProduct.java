/*
 * Bank backend stand-in: a product a new applicant can open from the app's onboarding
 * (URL.accountListUrl): its code picks the app's flow (DIGITAL_ONBOARDING, TASPEN, KP).
 */
package bankserver.model;

public class OnboardingProduct {
    public String code;
    public String descen;
    public String descid;
    /** Shown status text (Indonesian), e.g. "Tersedia". */
    public String statusid;
}
