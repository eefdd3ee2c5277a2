/*
 * Bank backend stand-in: a customer's application for a credit card (the app's QualeBex steps):
 * the data each step saved, under the app's field names (ktp_number, address, salary, card_type,
 * ...), until the final submit hands it to the bank's assessment.
 */
package bankserver.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class CardApplication {
    /** The reference number answered on submit. */
    public String id;
    public String cif;
    /** DRAFT while the steps are filled in, SUBMITTED once sent with the passcode. */
    public String status = "DRAFT";
    /** The steps saved so far, in order (PERSONAL, ADDRESS, ...). */
    public Map<String, String> data = new LinkedHashMap<>();
    public String submitted;
}
