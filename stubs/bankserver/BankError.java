/*
 * Bank backend stand-in: a reply with an HTTP error status (e.g. 401 for a missing or dead token).
 */
package bankserver;

import com.google.gson.JsonObject;

public class BankError extends RuntimeException {
    public final int status;
    public final JsonObject body;

    public BankError(int status, JsonObject body) {
        super(status + " " + body);
        this.status = status;
        this.body = body;
    }
}
