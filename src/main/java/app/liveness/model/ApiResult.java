/*
 * Holds one parsed service response; JsonParser fills each string field and derives success from
 * code.
 */
package app.liveness.model;

public class ApiResult {
    public boolean success;
    public String code;
    public String extra;
    public String message;
    public String transactionId;
    public String pricingStrategy;

    public Exception exception;

    public String data;
}
