/*
 * Bank backend stand-in: a bearer token issued by the bank (the app keeps it under "363a").
 */
package bankserver.model;

public class Session {
    /** What a token allows; a route names the kinds it accepts. */
    public enum Kind {
        /** From the activation decider (URL.TRANSFER_LIMIT): the rest of the activation steps. */
        ACTIVATION,
        /** From URL.checkVersion (page L) or a finished activation: logging in on that device. */
        DEVICE,
        /** From URL.login / URL.refreshToken: everything after login. */
        LOGIN
    }

    public String token;
    public Kind kind;
    public String cif;
    public String deviceId;
    public long expiresAt;
}
