/*
 * Bank backend stand-in: a customer record (core banking customer file) of the stand-in bank.
 */
package bankserver.model;

public class Customer {
    /** Core banking customer id. */
    public String cif;
    /** Group customer number; the app keeps it under "c318". */
    public String gcn;
    public String name;
    /** As the app sends it: country code without "+", e.g. 628123456789. */
    public String phone;
    /** yyyyMMdd, as the app sends it. */
    public String birthDate;
    public String email;
    public String npwp;
    /** KTP number, birth place and mother's maiden name (the CalroRen link sends them to the wallet). */
    public String nik;
    public String birthPlace;
    public String motherName;
    /** ACTIVE, BLOCKED or DELETED. */
    public String status = "ACTIVE";
    /**
     * Seed convenience only: the passcode/PIN the customer knows, in clear. On load the server turns
     * them into passcodeHash/pinHash and then compares only those; tests read these to type them.
     */
    public String passcode;
    public String pin;
    /** What the app sends once the random wrapping is removed (see WireCrypto.credential). */
    public String passcodeHash;
    public String pinHash;
    /** Wrong passcode tries in a row; at AuthRules.MAX_TRIES the customer is BLOCKED. */
    public int failedTries;
}
