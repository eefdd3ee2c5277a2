/*
 * Bank backend stand-in: an SMS or e-mail the bank would send (the outbox log stands for the SMS
 * gateway and the mail server).
 */
package bankserver.model;

public class OutboxMessage {
    /** yyyy-MM-dd HH:mm:ss */
    public String time;
    /** SMS or EMAIL. */
    public String channel;
    public String to;
    public String text;
    /** The OTP in the text, if any. */
    public String otp;
}
