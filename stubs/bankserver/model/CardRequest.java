/*
 * Bank backend stand-in: a debit card request (URL.h3, a new card) or replacement (URL.n3): the
 * account, the card issued, the product, the fee paid from which account, the delivery address.
 */
package bankserver.model;

import java.math.BigDecimal;

public class CardRequest {
    public String transactionId;
    public String cif;
    public String accountNumber;
    public String paymentAccount;
    public String cardNumber;
    public String productCode;
    public BigDecimal fee = BigDecimal.ZERO;
    /** The customer's delivery address (null for a digital card). */
    public Integer addressRowId;
    /** That address as the card is sent to it (DeliveryAddress.fullText). */
    public String deliveryAddress;
    /** Replacement only: the reason code; the card replaced. */
    public String reason;
    public String replacedCard;
    public String date;
    public String time;
}
