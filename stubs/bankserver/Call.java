/*
 * Bank backend stand-in: one request as a handler sees it (decrypted body, headers, token) plus
 * the reply shapes the app's code reads.
 */
package bankserver;

import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import bankserver.model.Customer;
import bankserver.model.Session;

public final class Call {
    private static final Gson GSON = new Gson();

    /** The route name (URL field name) and, for prefix routes, the rest of the path. */
    public final String route;
    public final String suffix;
    public final String method;
    /** The request JSON, decrypted when it came as {"Content": ...}; query and form parameters are added to it. */
    public final JsonObject body;
    /** The raw request bytes (uploads). */
    public final byte[] raw;
    public final Map<String, List<String>> headers;
    public final BankState state;
    public final WireCrypto crypto;
    /** The server's base URL (the app sends "Host: MBANKING", so the Host header does not tell it). */
    public final String baseUrl;
    /** The caller's token, when the route asks for one. */
    public Session session;
    /** Set by a handler that answers with a file instead of JSON. */
    byte[] fileReply;
    String fileType;

    Call(String route, String suffix, String method, JsonObject body, byte[] raw,
         Map<String, List<String>> headers, BankState state, WireCrypto crypto, String baseUrl) {
        this.route = route;
        this.suffix = suffix;
        this.method = method;
        this.body = body;
        this.raw = raw;
        this.headers = headers;
        this.state = state;
        this.crypto = crypto;
        this.baseUrl = baseUrl;
    }

    /** Answers with these bytes (e.g. a picture) instead of JSON; the handler then returns null. */
    public void replyFile(byte[] bytes, String contentType) {
        fileReply = bytes;
        fileType = contentType;
    }

    /** A request field as text; "" when absent or null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> h : headers.entrySet()) {
            if (h.getKey() != null && h.getKey().equalsIgnoreCase(name) && !h.getValue().isEmpty()) {
                return h.getValue().get(0);
            }
        }
        return null;
    }

    /** The customer of the caller's token. */
    public Customer customer() {
        return session == null ? null : state.customer(session.cif);
    }

    /** The common reply shape (app.model.BaseResponse): success, message, messagecode, results. */
    public static JsonObject ok(Object results) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "Sukses");
        o.addProperty("messagecode", "00");
        o.add("results", results == null ? JsonNull.INSTANCE
                : results instanceof JsonElement ? (JsonElement) results : GSON.toJsonTree(results));
        return o;
    }

    public static JsonObject fail(String messageCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.addProperty("messagecode", messageCode);
        return o;
    }

    /** Ends the handler with a business refusal (HTTP 200, success false), e.g. a wrong OTP. */
    public static BankError refuse(String messageCode, String message) {
        return new BankError(200, fail(messageCode, message));
    }

    /** 401: the token is missing, dead or of the wrong kind (the app then re-runs its token step). */
    public static BankError unauthorized() {
        return new BankError(401, fail("401", "Sesi Anda telah berakhir. Silakan masuk kembali."));
    }
}
