package app.util3;

/** Preference keys of RealmHelper. */
public final class GlobalConst {
    /** Session key, sent as the Bearer token. */
    public static final String SESSIONKEY = "363a";
    /** Customer number (GCN), sent as "c318" in request bodies. */
    public static final String GCN = "c318";
    public static final String GCNSTATUS = "gcn_status";
    /** Customer id, sent as "6d24". */
    public static final String CUSTOMERID = "6d24";
    public static final String NOMORHP = "nomorhp";
    public static final String LOCALEACCOUNTCODE = "locale_account_code";
    public static final String UNLOCKNONCEKEY = "unlock_nonce";

    private GlobalConst() {
    }
}
