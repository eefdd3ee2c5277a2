/*
 * Bank backend stand-in: one endpoint of the stand-in bank (see BankServer.route).
 */
package bankserver;

import com.google.gson.JsonElement;

public interface Handler {
    /** The reply JSON (the server wraps it in {"Content": ...} when the request came wrapped). */
    JsonElement handle(Call call);
}
