package app.model;

/**
 * One notification row of the inbox lists (see NotificationAdapter). type is the notification's
 * channel; "CC3" rows (credit-card transactions) also carry the numbers the transaction detail
 * screen reads, the others leave them null and have an empty title.
 */
public class NotificationItem {

    public String notifId;
    public String type;
    public String title;
    public String message;
    public String time;
    public boolean read;
    public String acquirerReferenceNumber;
    public String authNumber;
    public String cardNumber;

    public NotificationItem(String notifId, String type, String message, String time, boolean read) {
        this(notifId, type, "", message, time, read, null, null, null);
    }

    public NotificationItem(String notifId, String type, String title, String message, String time, boolean read,
                            String acquirerReferenceNumber, String authNumber, String cardNumber) {
        this.notifId = notifId;
        this.type = type;
        this.title = title;
        this.message = message;
        this.time = time;
        this.read = read;
        this.acquirerReferenceNumber = acquirerReferenceNumber;
        this.authNumber = authNumber;
        this.cardNumber = cardNumber;
    }

    /** The channel, as the screens call {@link #type}. */
    public String getChannel() {
        return type;
    }

    public boolean isReadFlag() {
        return read;
    }
}
