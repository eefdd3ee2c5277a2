/*
 * Bank backend stand-in, cards: the customer's credit cards (list, application status, details
 * behind the passcode, monthly statements, posted transactions) and debit cards (list, detail,
 * block/unblock, PIN change, hold balance, card products, card request/replacement). Everything is read from and written to the cards in BankState.
 */
package bankserver.handlers;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.Call;
import bankserver.WireCrypto;
import bankserver.model.Account;
import bankserver.model.Card;
import bankserver.model.CardInstallment;
import bankserver.model.CardRequest;
import bankserver.model.CardStatement;
import bankserver.model.CardTransaction;
import bankserver.model.Customer;
import bankserver.model.DebitCardProduct;
import bankserver.model.DeliveryAddress;
import bankserver.model.Session;

public class CardHandlers {
    /** Credit cards per page of URL.customerCardUrl. */
    public static final int PAGE_SIZE = 5;

    public void register(BankServer s) {
        s.route("customerCardUrl", this::creditCards, Session.Kind.LOGIN);
        s.route("statusCcUrl", this::applicationStatus, Session.Kind.LOGIN);
        s.route("cardPasscodeUrl", this::cardSecrets, Session.Kind.LOGIN);
        s.route("cardInfoUrl", this::statements, Session.Kind.LOGIN);
        // Credit-card e-statements (EStatementCCActivity, CardApiImpl): the monthly statements, each with its PDF.
        s.route("CARD_STATEMENT_LIST", this::eStatements, Session.Kind.LOGIN);
        s.route("CARD_ESTATEMENT", this::eStatementFile);
        // CardRemoteSource posts plain JSON but decrypts the reply.
        s.route("creditHistory", this::transactions, Session.Kind.LOGIN).wrappedReply();
        // Instalments (CardServiceImpl: encrypted or plain requests, replies read as sent).
        s.route("installmentTransaction", this::installmentCandidates, Session.Kind.LOGIN).plainReply();
        s.route("installmentEligiblePlan", this::installmentPlans, Session.Kind.LOGIN).plainReply();
        s.route("installmentInquiry", this::installmentInquiry, Session.Kind.LOGIN).plainReply();
        s.route("installmentVoid", this::installmentConvert, Session.Kind.LOGIN).plainReply();
        s.route("installmentHistory", this::installmentHistory, Session.Kind.LOGIN).plainReply();
        // Activating a new credit card (CreditCardActivationActivity): birth date, passcode, activation.
        s.route("VALIDATE_ACTIVATION_CC", this::validateActivation, Session.Kind.LOGIN);
        s.route("REQUEST_PASSCODE_CC", this::activationPasscode, Session.Kind.LOGIN);
        s.route("ACTIVATE_CARD_CC", this::activateCard, Session.Kind.LOGIN);
        // Creating the credit card PIN (CreatePinValidasiActivity -> ResetPinInputNewPinActivity).
        s.route("CREATE_PASSCODE_CC", this::activationPasscode, Session.Kind.LOGIN);
        s.route("CREATE_PIN_CC", this::createCreditCardPin, Session.Kind.LOGIN);
        // Debit cards (AccountRepository).
        s.route("c3", this::debitCardDetail, Session.Kind.LOGIN);
        // A refusal carries an empty results object: the card screen reads the refusal's results as the
        // card's secrets (GetDebitCardCvv maps them to the DebitCVVModel that CollectDataCoroutine2 casts to).
        s.route("i3", c -> {
            try {
                return debitCardSecrets(c);
            } catch (BankError e) {
                e.body.add("results", new JsonObject());
                throw e;
            }
        }, Session.Kind.LOGIN);
        s.route("o3", this::holdBalance, Session.Kind.LOGIN);
        s.route("j3", this::blockUnblock, Session.Kind.LOGIN);
        s.route("l3", this::changePin, Session.Kind.LOGIN);
        s.route("m3", this::activateDebitCard, Session.Kind.LOGIN);
        s.route("k3", this::resetPin, Session.Kind.LOGIN);
        s.route("d3", this::debitCardProducts, Session.Kind.LOGIN);
        s.route("h3", this::requestDebitCard, Session.Kind.LOGIN);
        s.route("n3", this::replaceDebitCard, Session.Kind.LOGIN);
        // {codes: [{code: "Reason_Change_Card"}], language}: the reasons for a new card, from the master data
        s.route("K1", c -> new CreditServiceHandlers().lookUp(c), Session.Kind.LOGIN);
        // Delivery addresses of a physical card: the regions (URL.e1 + "provinsi"/"kota"/"kecamatan"/
        // "kelurahan", {id}: the same master data as the credit card's address changes), the list, new, delete.
        s.route("e1", c -> "kelurahan".equals(c.suffix) ? new CreditServiceHandlers().subDistricts(c)
                : new CreditServiceHandlers().regions(c), Session.Kind.LOGIN);
        s.route("e3", this::deliveryAddresses, Session.Kind.LOGIN);
        s.route("f3", this::addDeliveryAddress, Session.Kind.LOGIN);
        s.route("g3", this::deleteDeliveryAddress, Session.Kind.LOGIN);
    }

    // ---- credit cards ----

    /**
     * {page (1-based), c318} -> {customer_list_card, count, has_next, page}. A customer without
     * credit cards gets SC2 (the app then asks URL.statusCcUrl for an application).
     */
    JsonElement creditCards(Call c) {
        Customer cu = c.customer();
        List<Card> cards = c.state.cardsOf(cu.cif, "CREDIT");
        if (cards.isEmpty()) {
            throw Call.refuse("SC2", "Anda belum memiliki kartu kredit.");
        }
        int page = Math.max(1, parseInt(c.str("page"), 1));
        int from = Math.min((page - 1) * PAGE_SIZE, cards.size());
        int to = Math.min(from + PAGE_SIZE, cards.size());
        JsonArray list = new JsonArray();
        for (Card card : cards.subList(from, to)) {
            list.add(cardInfo(card, cu));
        }
        JsonObject r = new JsonObject();
        r.add("customer_list_card", list);
        r.addProperty("count", (cards.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        r.addProperty("has_next", to < cards.size());
        r.addProperty("page", page);
        return Call.ok(r);
    }

    /** The CardInfo the app reads: status "A" is active, a block code marks a blocked card. */
    static JsonObject cardInfo(Card card, Customer cu) {
        JsonObject o = new JsonObject();
        o.addProperty("card_number", card.number);
        o.addProperty("masking_card_number", mask(card.number));
        o.addProperty("card_holder_short_name", card.holderName != null ? card.holderName : cu.name.toUpperCase(Locale.ROOT));
        o.addProperty("card_status", "INACTIVE".equals(card.status) ? "N" : "A");
        o.addProperty("card_block_code", "BLOCKED".equals(card.status) ? "B" : "");
        o.addProperty("card_product", card.productName);
        o.addProperty("card_curr", card.currency);
        o.addProperty("credit_limit_balance", money(card.available));
        o.addProperty("credit_limit_balance_idr", money(card.available));
        o.addProperty("expiry_date", card.expiry);
        o.addProperty("relation", card.relation);
        o.addProperty("gcn", cu.gcn);
        return o;
    }

    /**
     * {c318} -> the customer's credit-card application: status 0 = none (the app shows "open a
     * card"), 1 in process, 2 rejected, 3 approved.
     */
    JsonElement applicationStatus(Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "0");
        r.addProperty("status_id", "");
        r.addProperty("card_type", "");
        r.addProperty("submission_date", "");
        r.addProperty("submission_number", "");
        return Call.ok(r);
    }

    /** {c318, 98bd (passcode), card_number} -> full number, expiry and CVV; a wrong passcode is refused. */
    JsonElement cardSecrets(Call c) {
        Customer cu = c.customer();
        Card card = ownCard(c, cu, c.str("card_number"));
        checkCardPasscode(cu, c.str("98bd"));
        JsonObject r = new JsonObject();
        r.addProperty("customer_card_number", card.number);
        r.addProperty("expired_date", card.expiry);
        r.addProperty("cvv", card.cvv);
        return Call.ok(r);
    }

    /** {c318, card_number} -> the card's limits and its monthly statements (newest first). */
    JsonElement statements(Call c) {
        Customer cu = c.customer();
        Card card = ownCard(c, cu, c.str("card_number"));
        JsonArray list = new JsonArray();
        for (CardStatement st : card.statements) {
            JsonObject o = new JsonObject();
            o.addProperty("month", String.valueOf(st.month));
            o.addProperty("credit_limit", money(st.creditLimit));
            o.addProperty("current_due", money(st.currentDue));
            o.addProperty("minimum_payment_due", money(st.minimumDue));
            o.addProperty("past_due", money(st.pastDue));
            o.addProperty("payment_due_date", longDate(st.dueDate));
            o.addProperty("statement_date", longDate(st.statementDate));
            o.addProperty("last_payment_amount", money(st.lastPaymentAmount));
            o.addProperty("last_payment_date", longDate(st.lastPaymentDate));
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("card_number", card.number);
        r.addProperty("credit_limit_balance", money(card.available));
        r.addProperty("credit_total_limit_balance", money(card.limit));
        r.addProperty("card_curr", card.currency);
        r.addProperty("have_debit_account", c.state.accountsOf(cu.cif).isEmpty() ? "N" : "Y");
        r.add("statement_list", list);
        return Call.ok(r);
    }

    /** The PDFs of the statements CARD_STATEMENT_LIST offered, by file name. */
    private final java.util.Map<String, byte[]> eStatementFiles = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * {6d24, customer_card_number} -> [StatementModel {billing_date yyyyMMdd, file, url}]: the card's
     * monthly statements (as cardInfoUrl lists them, newest first), each built as a PDF of that month's
     * bill, served at CARD_ESTATEMENT/<card>-<yyyyMM>.pdf.
     */
    JsonElement eStatements(Call c) {
        Card card = ownCard(c, c.customer(), c.str("customer_card_number"));
        JsonArray list = new JsonArray();
        for (CardStatement st : card.statements) {
            String period = st.statementDate.substring(0, 4) + st.statementDate.substring(5, 7);
            String name = card.number + "-" + period + ".pdf";
            List<String> lines = new java.util.ArrayList<>();
            lines.add("E-Statement " + card.productName + " " + mask(card.number));
            lines.add("Pemegang kartu " + card.holderName);
            lines.add("Tanggal cetak " + st.statementDate + "  Jatuh tempo " + st.dueDate);
            lines.add("Limit kredit: " + card.currency + " " + money(st.creditLimit));
            lines.add("Tagihan baru: " + card.currency + " " + money(st.currentDue));
            lines.add("Pembayaran minimum: " + card.currency + " " + money(st.minimumDue));
            lines.add("Tunggakan: " + card.currency + " " + money(st.pastDue));
            lines.add("Pembayaran terakhir " + st.lastPaymentDate + ": " + card.currency + " " + money(st.lastPaymentAmount));
            eStatementFiles.put(name, AccountHandlers.pdf(lines));
            JsonObject o = new JsonObject();
            o.addProperty("billing_date", st.statementDate.replace("-", ""));
            o.addProperty("file", card.number + "-" + period);
            o.addProperty("url", c.baseUrl + "CARD_ESTATEMENT/" + name);
            list.add(o);
        }
        return Call.ok(list);
    }

    /** GET CARD_ESTATEMENT/<file>: a statement offered by CARD_STATEMENT_LIST. */
    JsonElement eStatementFile(Call c) {
        byte[] b = eStatementFiles.get(c.suffix);
        if (b == null) {
            throw Call.refuse("404", "Dokumen tidak ditemukan.");
        }
        c.replyFile(b, "application/pdf");
        return null;
    }

    /** {c318, card_number} -> card_post_trx_detail: the posted transactions, newest first. */
    JsonElement transactions(Call c) {
        Customer cu = c.customer();
        Card card = ownCard(c, cu, c.str("card_number"));
        JsonArray list = new JsonArray();
        for (int i = card.transactions.size() - 1; i >= 0; i--) {
            list.add(transaction(card, card.transactions.get(i)));
        }
        JsonObject r = new JsonObject();
        r.add("card_post_trx_detail", list);
        return Call.ok(r);
    }

    static JsonObject transaction(Card card, CardTransaction t) {
        JsonObject o = new JsonObject();
        o.addProperty("transaction_date", longDate(t.date));
        o.addProperty("posting_date", longDate(t.postingDate));
        o.addProperty("transaction_code", t.amount.signum() < 0 ? "PAY" : "PUR");
        o.addProperty("transaction_amount", plain(t.amount.abs()));
        o.addProperty("transaction_currency", t.currency);
        o.addProperty("billing_amount", plain(t.amount.abs()));
        o.addProperty("description", t.description);
        o.addProperty("type", t.amount.signum() < 0 ? "C" : "D");
        o.addProperty("mcc", t.mcc);
        o.addProperty("authorization_number", t.authorizationNumber);
        o.addProperty("acquirer_reference_number", t.referenceNumber);
        o.addProperty("card_product", card.productName);
        // Whether the purchase can still be turned into instalments (the app then offers it).
        o.addProperty("convert_flag", !t.converted && t.amount.compareTo(INSTALLMENT_MIN) >= 0);
        return o;
    }

    // ---- instalments ----

    /** Smallest purchase that can be turned into instalments. */
    static final BigDecimal INSTALLMENT_MIN = new BigDecimal("500000");
    /** Tenures in months and their monthly interest in percent. */
    static final int[] TENURES = {3, 6, 12};
    static final String[] RATES = {"0", "0.75", "1.25"};

    /** {c318, card_number} -> the card's purchases that can still become instalments. */
    JsonElement installmentCandidates(Call c) {
        Card card = ownCard(c, c.customer(), c.str("card_number"));
        JsonArray list = new JsonArray();
        for (int i = card.transactions.size() - 1; i >= 0; i--) {
            CardTransaction t = card.transactions.get(i);
            if (!t.converted && t.amount.compareTo(INSTALLMENT_MIN) >= 0) {
                list.add(transaction(card, t));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("card_number", card.number);
        r.add("card_post_trx_detail", list);
        return Call.ok(r);
    }

    /** {card_number, authorization_number, billing_amount, ...} -> the tenures offered for that purchase. */
    JsonElement installmentPlans(Call c) {
        Card card = ownCard(c, c.customer(), c.str("card_number"));
        CardTransaction t = convertible(card, c.str("authorization_number"));
        JsonArray list = new JsonArray();
        for (int i = 0; i < TENURES.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("month", String.valueOf(TENURES[i]));
            o.addProperty("rate", RATES[i]);
            o.addProperty("billing_amount_monthly", monthly(t.amount, TENURES[i], new BigDecimal(RATES[i])).toPlainString());
            o.addProperty("installment_plan", "PLAN" + TENURES[i]);
            o.addProperty("program", "CICILAN");
            o.addProperty("product", card.productName);
            o.addProperty("scheme", "FIXED");
            list.add(o);
        }
        return Call.ok(list);
    }

    /** {c318, cardNumber, acquirerRefferenceNo, authorizationNumber} -> the purchase as the bank has it. */
    JsonElement installmentInquiry(Call c) {
        Customer cu = c.customer();
        Card card = ownCard(c, cu, c.str("cardNumber"));
        CardTransaction t = convertible(card, c.str("authorizationNumber"));
        JsonObject o = transaction(card, t);
        o.addProperty("c318", cu.gcn);
        o.addProperty("card_number", card.number);
        o.addProperty("posted_date", longDate(t.postingDate));
        o.addProperty("transaction_description", t.description);
        return Call.ok(o);
    }

    /**
     * {c318, card_number, authorization_number, month, rate, ...} (plain) -> turns the purchase
     * into instalments: it leaves the candidates and joins the instalment history.
     */
    JsonElement installmentConvert(Call c) {
        Card card = ownCard(c, c.customer(), c.str("card_number"));
        CardTransaction t = convertible(card, c.str("authorization_number"));
        int months = parseInt(c.str("month"), 0);
        int plan = -1;
        for (int i = 0; i < TENURES.length; i++) {
            if (TENURES[i] == months) {
                plan = i;
            }
        }
        if (plan < 0) {
            throw Call.refuse("M71", "Tenor cicilan tidak tersedia.");
        }
        CardInstallment in = new CardInstallment();
        in.requestDate = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        in.transactionDate = t.date;
        in.description = t.description;
        in.mcc = t.mcc;
        in.authorizationNumber = t.authorizationNumber;
        in.referenceNumber = t.referenceNumber;
        in.amount = t.amount;
        in.months = months;
        in.rate = new BigDecimal(RATES[plan]);
        in.monthly = monthly(t.amount, months, in.rate);
        card.installments.add(in);
        t.converted = true;
        return okMessage("Cicilan Berhasil|Transaksi Anda berhasil diubah menjadi cicilan " + months + " bulan.");
    }

    /** {c318} -> every instalment of the customer's credit cards, newest first. */
    JsonElement installmentHistory(Call c) {
        JsonArray list = new JsonArray();
        for (Card card : c.state.cardsOf(c.customer().cif, "CREDIT")) {
            for (int i = card.installments.size() - 1; i >= 0; i--) {
                CardInstallment in = card.installments.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("request_date", longDate(in.requestDate));
                o.addProperty("card_number", card.number);
                o.addProperty("transaction_currency", card.currency);
                o.addProperty("billing_amount", plain(in.amount));
                o.addProperty("month", String.valueOf(in.months));
                o.addProperty("interest_rate", in.rate.toPlainString());
                o.addProperty("billing_amount_monthly", in.monthly.toPlainString());
                o.addProperty("mcc", in.mcc);
                o.addProperty("transaction_date", longDate(in.transactionDate));
                o.addProperty("transaction_desc", in.description);
                o.addProperty("status", in.status);
                o.addProperty("acquirer_reference_number", in.referenceNumber);
                o.addProperty("authorization_number", in.authorizationNumber);
                list.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.add("installment_history_details", list);
        return Call.ok(r);
    }

    /** The card's purchase of that authorization number that can still become instalments, else M70. */
    static CardTransaction convertible(Card card, String authorization) {
        for (CardTransaction t : card.transactions) {
            if (t.authorizationNumber.equals(authorization)) {
                if (t.converted) {
                    throw Call.refuse("M70", "Transaksi ini sudah diubah menjadi cicilan.");
                }
                if (t.amount.compareTo(INSTALLMENT_MIN) < 0) {
                    throw Call.refuse("M70", "Minimal transaksi untuk cicilan adalah Rp500.000.");
                }
                return t;
            }
        }
        throw Call.refuse("M70", "Transaksi tidak ditemukan.");
    }

    /** Amount plus flat monthly interest, split over the months (rounded to the rupiah). */
    static BigDecimal monthly(BigDecimal amount, int months, BigDecimal ratePercent) {
        BigDecimal interest = amount.multiply(ratePercent).multiply(BigDecimal.valueOf(months)).divide(BigDecimal.valueOf(100));
        return amount.add(interest).divide(BigDecimal.valueOf(months), 0, java.math.RoundingMode.HALF_UP);
    }

    // ---- credit card activation ----

    /**
     * {nomorkartu, tanggallahir (yyyyMMdd), 6d24, otpTakeout} -> ok when the credit card is the
     * caller's and the birth date is the card holder's (the main holder's for a supplementary card:
     * the same customer here); a wrong birth date is M105. Activation and PIN creation both start here.
     */
    JsonElement validateActivation(Call c) {
        Customer cu = c.customer();
        holderCreditCard(c, cu, c.str("nomorkartu"), c.str("tanggallahir"));
        return Call.ok(ActivationHandlers.one("status", "true"));
    }

    /** {c318, 98bd} -> {status: true}; a wrong passcode is M82, a blocked one M83. */
    JsonElement activationPasscode(Call c) {
        Customer cu = c.customer();
        checkCardPasscode(cu, c.str("98bd"));
        JsonObject r = new JsonObject();
        r.addProperty("status", true);
        return Call.ok(r);
    }

    /** {c318, nomorkartu, tanggallahir} -> the card becomes ACTIVE (the next list shows it); {363a}. */
    JsonElement activateCard(Call c) {
        Customer cu = c.customer();
        Card card = holderCreditCard(c, cu, c.str("nomorkartu"), c.str("tanggallahir"));
        if (!"INACTIVE".equals(card.status)) {
            throw Call.refuse("M13", "Kartu ini tidak dapat diaktifkan.");
        }
        card.status = "ACTIVE";
        return Call.ok(ActivationHandlers.one("363a", c.session.token));
    }

    /**
     * {c318, nomorkartu, expdt (MMyy), bb3d (the PIN, CryptoHelper.encryptDes)} -> the card's new
     * PIN; the expiry must be the card's (M13), the card active (M62), the PIN six digits.
     */
    JsonElement createCreditCardPin(Call c) {
        Customer cu = c.customer();
        Card card = ownCard(c, cu, c.str("nomorkartu"));
        if (card.expiry == null || !c.str("expdt").equals(card.expiry.replace("/", ""))) {
            throw Call.refuse("M13", "Tanggal kedaluwarsa kartu tidak sesuai.");
        }
        if (!"ACTIVE".equals(card.status)) {
            throw Call.refuse("M62", "Kartu tidak aktif.");
        }
        String pin = decryptDes(c, c.str("bb3d"));
        if (!pin.matches("\\d{6}")) {
            throw Call.refuse("M13", "PIN harus 6 angka.");
        }
        card.pin = null;
        card.pinHash = c.crypto.hashToHex(card.number + pin);
        return Call.ok(null);
    }

    static Card holderCreditCard(Call c, Customer cu, String number, String birthDate) {
        Card card = ownCard(c, cu, number);
        if (!"CREDIT".equals(card.type)) {
            throw Call.refuse("M13", "Kartu tidak ditemukan.");
        }
        if (!birthDate.equals(cu.birthDate)) {
            throw Call.refuse("M105", "Tanggal lahir yang Anda masukkan tidak sesuai.");
        }
        return card;
    }

    // ---- debit cards ----

    /**
     * {c318, account_number} -> the debit card of that account: card_status is ACTIVE, INACTIVE,
     * BLOCKED or NO_CARD, card_type the product code ("06" GPN, "02" Mastercard, "52" digital).
     * The app keeps the token it gets back ("363a").
     */
    JsonElement debitCardDetail(Call c) {
        Customer cu = c.customer();
        Account a = ownAccount(c, cu, c.str("account_number"));
        Card card = debitCardOf(c, a);
        JsonObject r = new JsonObject();
        r.addProperty("card_status", card == null ? "NO_CARD" : card.status);
        r.addProperty("account_number", a.number);
        r.addProperty("account_name", cu.name);
        r.addProperty("card_number", card == null ? "" : card.number);
        r.addProperty("card_name", card == null ? "" : card.productName);
        r.addProperty("card_type", card == null ? "" : card.productCode);
        r.addProperty("card_create_date", "");
        r.addProperty("card_flag_pin", card != null && (card.pin != null || card.pinHash != null));
        r.addProperty("363a", c.session.token);
        return Call.ok(r);
    }

    /** {account_number, c318, 98bd (passcode)} -> the card's number, CVV and expiry; a wrong passcode is refused. */
    JsonElement debitCardSecrets(Call c) {
        Customer cu = c.customer();
        Account a = ownAccount(c, cu, c.str("account_number"));
        checkCardPasscode(cu, c.str("98bd"));
        Card card = debitCardOf(c, a);
        if (card == null) {
            throw Call.refuse("M61", "Rekening ini belum memiliki kartu debit.");
        }
        JsonObject r = new JsonObject();
        r.addProperty("card_status", card.status);
        r.addProperty("account_number", a.number);
        r.addProperty("account_type", a.type);
        r.addProperty("account_name", cu.name);
        r.addProperty("card_number", card.number);
        r.addProperty("card_cvv", card.cvv);
        r.addProperty("card_expired_date", card.expiry);
        r.addProperty("card_type", card.productCode);
        r.addProperty("card_create_date", "");
        r.addProperty("card_flag_pin", true);
        r.addProperty("363a", c.session.token);
        return Call.ok(r);
    }

    /** {c318, account_number} -> total, held (the account's blocked funds) and available balance (total - held). */
    JsonElement holdBalance(Call c) {
        Account a = ownAccount(c, c.customer(), c.str("account_number"));
        JsonObject r = new JsonObject();
        r.addProperty("total_balance", a.balance.toPlainString());
        r.addProperty("total_hold_balance", a.hold.toPlainString());
        r.addProperty("avail_balance", a.balance.subtract(a.hold).toPlainString());
        return Call.ok(r);
    }

    /**
     * {account_number, card_number, c318, 98bd} -> blocks an active card or unblocks a blocked one
     * (the next card detail shows it); the passcode must be right.
     */
    JsonElement blockUnblock(Call c) {
        Customer cu = c.customer();
        Card card = ownCard(c, cu, c.str("card_number"));
        checkCardPasscode(cu, c.str("98bd"));
        if ("BLOCKED".equals(card.status)) {
            card.status = "ACTIVE";
            return okMessage("Kartu Berhasil Dibuka|Kartu debit Anda sudah dapat digunakan kembali.");
        }
        if (!"ACTIVE".equals(card.status)) {
            throw Call.refuse("M62", "Kartu ini belum aktif.");
        }
        card.status = "BLOCKED";
        return okMessage("Kartu Berhasil Diblokir|Kartu debit Anda tidak dapat digunakan sampai dibuka kembali.");
    }

    /**
     * {account_number, card_number, c318, 98bd, card_pin_current, card_pin_new, card_pin_confirm}
     * (PINs DES-encrypted as CardUtils.encryptPin) -> the new PIN; a wrong current PIN is refused
     * (M10), as is a confirmation that differs.
     */
    JsonElement changePin(Call c) {
        Customer cu = c.customer();
        Card card = ownCard(c, cu, c.str("card_number"));
        checkCardPasscode(cu, c.str("98bd"));
        if (!"ACTIVE".equals(card.status)) {
            throw Call.refuse("M62", "Kartu tidak aktif.");
        }
        String current = decryptPin(c, c.str("card_pin_current"));
        String fresh = decryptPin(c, c.str("card_pin_new"));
        if (!pinHashOf(c, card).equals(c.crypto.hashToHex(card.number + current))) {
            throw Call.refuse("M10", "PIN kartu lama yang Anda masukkan salah.");
        }
        if (!fresh.equals(decryptPin(c, c.str("card_pin_confirm"))) || !fresh.matches("\\d{6}")) {
            throw Call.refuse("M13", "Konfirmasi PIN baru tidak sesuai.");
        }
        card.pin = null;
        card.pinHash = c.crypto.hashToHex(card.number + fresh);
        return okMessage("PIN Berhasil Diubah|Gunakan PIN baru untuk transaksi dengan kartu debit Anda.");
    }

    /**
     * {account_number, card_number, c318, 98bd, card_cvv, card_expired_date (MM/yy, the app adds
     * "/20yy"), card_pin_create, card_pin_confirm} -> activates an inactive debit card with its first
     * PIN. CVV or expiry not the card's: DC7 (the app leaves the activation).
     */
    JsonElement activateDebitCard(Call c) {
        Customer cu = c.customer();
        Card card = ownCard(c, cu, c.str("card_number"));
        checkCardPasscode(cu, c.str("98bd"));
        if (!"INACTIVE".equals(card.status)) {
            throw Call.refuse("M62", "Kartu ini sudah aktif atau diblokir.");
        }
        checkCardData(c, card, "DC7", "Aktivasi kartu gagal|Data kartu yang Anda masukkan tidak sesuai.");
        card.pinHash = c.crypto.hashToHex(card.number + newPin(c, "card_pin_create"));
        card.pin = null;
        card.status = "ACTIVE";
        return okMessage("Kartu Berhasil Diaktifkan|Kartu debit Anda sudah dapat digunakan dengan PIN baru.");
    }

    /**
     * {account_number, card_number, c318, 98bd, card_cvv, card_expired_date, card_pin_new,
     * card_pin_confirm} -> a new PIN for an active card whose number, CVV and expiry the customer
     * knows (M13 otherwise).
     */
    JsonElement resetPin(Call c) {
        Customer cu = c.customer();
        Card card = ownCard(c, cu, c.str("card_number"));
        checkCardPasscode(cu, c.str("98bd"));
        if (!"ACTIVE".equals(card.status)) {
            throw Call.refuse("M62", "Kartu tidak aktif.");
        }
        checkCardData(c, card, "M13", "Data kartu yang Anda masukkan tidak sesuai.");
        card.pinHash = c.crypto.hashToHex(card.number + newPin(c, "card_pin_new"));
        card.pin = null;
        return okMessage("PIN Berhasil Diatur Ulang|Gunakan PIN baru untuk transaksi dengan kartu debit Anda.");
    }

    /** The card's CVV (encrypted as a PIN) and expiry month/year must be the ones sent. */
    static void checkCardData(Call c, Card card, String code, String message) {
        String[] exp = c.str("card_expired_date").split("/");
        String sent = exp.length < 2 ? "" : exp[0] + "/" + exp[1].substring(Math.max(0, exp[1].length() - 2));
        if (!card.cvv.equals(decryptPin(c, c.str("card_cvv"))) || !sent.equals(card.expiry)) {
            throw Call.refuse(code, message);
        }
    }

    /** The new PIN under that key; the confirmation must be the same six digits (M13). */
    static String newPin(Call c, String key) {
        String fresh = decryptPin(c, c.str(key));
        if (!fresh.equals(decryptPin(c, c.str("card_pin_confirm"))) || !fresh.matches("\\d{6}")) {
            throw Call.refuse("M13", "Konfirmasi PIN baru tidak sesuai.");
        }
        return fresh;
    }

    /** {} -> the debit card products (code_card, titles/descriptions/types in id and en, cost_card). */
    JsonElement debitCardProducts(Call c) {
        JsonArray list = new JsonArray();
        for (DebitCardProduct p : c.state.debitCardProducts) {
            JsonObject o = new JsonObject();
            o.addProperty("code_card", p.code);
            o.addProperty("type_card_in", p.typeIn);
            o.addProperty("type_card_en", p.typeEn);
            o.addProperty("title_id", p.titleIn);
            o.addProperty("title_en", p.titleEn);
            o.addProperty("description_id", p.descriptionIn);
            o.addProperty("description_en", p.descriptionEn);
            o.addProperty("cost_card", p.cost.longValue());
            o.addProperty("status_id", 1);
            list.add(o);
        }
        return Call.ok(list);
    }

    /**
     * {account_number, account_number_payment, cost_card, c318, 67ae (PIN), card_type, address_rowid,
     * card_name} -> a new debit card for an account that has none: M10 wrong PIN, M64 the account has
     * a card, M65 unknown product, 51 the fee is more than the paying account holds. The bank's fee
     * is paid, the card issued (a digital card is active at once, a physical one waits for its
     * activation) and the request kept with its delivery address and fee.
     */
    JsonElement requestDebitCard(Call c) {
        Customer cu = c.customer();
        checkTransactionPin(c, cu);
        Account a = ownAccount(c, cu, c.str("account_number"));
        if (debitCardOf(c, a) != null) {
            throw Call.refuse("M64", "Rekening ini sudah memiliki kartu debit.");
        }
        CardRequest r = issueCard(c, cu, a, null);
        return Call.ok(requestReply(c, cu, a, r));
    }

    /**
     * {account_number, reason, cost_card, card_number, address_rowid, account_number_payment,
     * card_name, c318, 67ae, card_type} -> the account's card is replaced by a new one of that
     * product (the old one is closed): M10 wrong PIN, M61 no card to replace.
     */
    JsonElement replaceDebitCard(Call c) {
        Customer cu = c.customer();
        checkTransactionPin(c, cu);
        Account a = ownAccount(c, cu, c.str("account_number"));
        Card old = debitCardOf(c, a);
        if (old == null) {
            throw Call.refuse("M61", "Rekening ini belum memiliki kartu debit.");
        }
        CardRequest r = issueCard(c, cu, a, old);
        r.reason = c.str("reason");
        return Call.ok(requestReply(c, cu, a, r));
    }

    /** The customer's transaction PIN (67ae), as the payments check it. */
    static void checkTransactionPin(Call c, Customer cu) {
        if (cu.pinHash == null || !cu.pinHash.equals(WireCrypto.unwrapSecret(c.str("67ae")))) {
            throw Call.refuse("M10", "PIN yang Anda masukkan salah.");
        }
    }

    /** Charges the product's fee, closes the card replaced, issues the new card and keeps the request. */
    static CardRequest issueCard(Call c, Customer cu, Account a, Card old) {
        DebitCardProduct product = null;
        for (DebitCardProduct p : c.state.debitCardProducts) {
            if (p.code.equals(c.str("card_type"))) {
                product = p;
            }
        }
        if (product == null) {
            throw Call.refuse("M65", "Jenis kartu tidak tersedia.");
        }
        // A physical card is sent to one of the customer's delivery addresses.
        DeliveryAddress delivery = null;
        if (!product.digital) {
            delivery = ownAddress(c, cu, c.str("address_rowid"), "A06", "Alamat pengiriman kartu wajib dipilih.");
        }
        String payFrom = c.str("account_number_payment").isEmpty() ? a.number : c.str("account_number_payment");
        Account payer = ownAccount(c, cu, payFrom);
        String ref = c.state.randomDigits(12);
        if (product.cost.signum() > 0) {
            AccountHandlers.book(c.state, payer, product.cost, "D", "51|Biaya Kartu Debit|Debit Card Fee",
                    product.titleIn, a.number, cu.name, ref);
        }
        if (old != null) {
            old.status = "CLOSED";
            old.accountNumber = null;
        }
        Card card = new Card();
        card.number = (product.digital ? "5123" : "4111") + c.state.randomDigits(12);
        card.cif = cu.cif;
        card.type = "DEBIT";
        card.accountNumber = a.number;
        card.productCode = product.code;
        card.productName = product.titleIn;
        card.holderName = cu.name.toUpperCase(Locale.ROOT);
        card.status = product.digital ? "ACTIVE" : "INACTIVE";
        card.expiry = new SimpleDateFormat("MM/").format(new java.util.Date())
                + String.format("%02d", (java.time.Year.now().getValue() + 5) % 100);
        card.cvv = c.state.randomDigits(3);
        synchronized (c.state.cards) {
            c.state.cards.add(card);
        }
        CardRequest r = new CardRequest();
        r.transactionId = ref;
        r.cif = cu.cif;
        r.accountNumber = a.number;
        r.paymentAccount = payer.number;
        r.cardNumber = card.number;
        r.productCode = product.code;
        r.fee = product.cost;
        r.addressRowId = c.str("address_rowid").isEmpty() ? null : Integer.valueOf(c.str("address_rowid"));
        r.replacedCard = old == null ? null : old.number;
        r.deliveryAddress = delivery == null ? null : delivery.fullText();
        java.util.Date now = new java.util.Date();
        r.date = new SimpleDateFormat("yyyy-MM-dd").format(now);
        r.time = new SimpleDateFormat("HHmmss").format(now);
        synchronized (c.state.cardRequests) {
            c.state.cardRequests.add(r);
        }
        return r;
    }

    /** The reply of a card request/replacement (DebitRequestCardResponseModel / the change-card model). */
    static JsonObject requestReply(Call c, Customer cu, Account a, CardRequest r) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "00");
        o.addProperty("transaction_id", r.transactionId);
        o.addProperty("transaction_date", r.date);
        o.addProperty("transaction_time", r.time);
        o.addProperty("account_number", a.number);
        o.addProperty("account_name", cu.name);
        o.addProperty("card_type", r.productCode);
        o.addProperty("cost_card", r.fee.toPlainString());
        o.addProperty("address", r.deliveryAddress == null ? "" : r.deliveryAddress);
        o.addProperty("363a", c.session.token);
        return o;
    }

    // ---- delivery addresses ----

    /** A customer keeps at most two delivery addresses (the address sheet shows two). */
    public static final int MAX_ADDRESSES = 2;

    /** {c318} -> {list_address: the customer's delivery addresses, oldest first}. */
    JsonElement deliveryAddresses(Call c) {
        Customer cu = c.customer();
        JsonArray list = new JsonArray();
        for (DeliveryAddress d : addressesOf(c, cu)) {
            JsonObject o = new JsonObject();
            o.addProperty("row_id", d.rowId);
            o.addProperty("account_number", d.accountNumber);
            o.addProperty("address", d.address);
            o.addProperty("address_label", d.label);
            o.addProperty("address_province", d.provinceId);
            o.addProperty("address_city", d.cityId);
            o.addProperty("address_district", d.districtId);
            o.addProperty("address_subdistrict", d.subDistrictId);
            o.addProperty("postal_code", d.postalCode);
            o.addProperty("address_rt", d.rt);
            o.addProperty("address_rw", d.rw);
            o.addProperty("created_date", d.created);
            o.addProperty("c318", cu.gcn);
            JsonObject titles = new JsonObject();
            titles.addProperty("title_province", d.provinceTitle);
            titles.addProperty("title_city", d.cityTitle);
            titles.addProperty("title_district", d.districtTitle);
            titles.addProperty("title_subdistrict", d.subDistrictTitle);
            o.add("additional_data", titles);
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("list_address", list);
        return Call.ok(r);
    }

    /**
     * {account_number, address_label, address, address_province/city/district/subdistrict (each
     * within the one before, from the master data), postal_code (5 digits), address_rt, address_rw,
     * c318} -> the new address: A01 label or street empty, A02 a region unknown, A03 postal code, A04
     * already two addresses.
     */
    JsonElement addDeliveryAddress(Call c) {
        Customer cu = c.customer();
        Account a = ownAccount(c, cu, c.str("account_number"));
        if (c.str("address_label").trim().isEmpty() || c.str("address").trim().isEmpty()) {
            throw Call.refuse("A01", "Nama alamat dan alamat wajib diisi.");
        }
        String province = regionTitle(c, "provinsi", c.str("address_province"));
        String city = regionTitle(c, "kota_" + c.str("address_province"), c.str("address_city"));
        String district = regionTitle(c, "kecamatan_" + c.str("address_city"), c.str("address_district"));
        String subDistrict = regionTitle(c, "kelurahan_" + c.str("address_district"), c.str("address_subdistrict"));
        if (province == null || city == null || district == null || subDistrict == null) {
            throw Call.refuse("A02", "Wilayah alamat tidak dikenal.");
        }
        if (!c.str("postal_code").matches("[0-9]{5}")) {
            throw Call.refuse("A03", "Kode pos harus 5 angka.");
        }
        DeliveryAddress d = new DeliveryAddress();
        synchronized (c.state.deliveryAddresses) {
            if (addressesOf(c, cu).size() >= MAX_ADDRESSES) {
                throw Call.refuse("A04", "Anda sudah memiliki " + MAX_ADDRESSES + " alamat pengiriman. Hapus salah satu untuk menambah alamat baru.");
            }
            int row = 0;
            for (DeliveryAddress other : c.state.deliveryAddresses) {
                row = Math.max(row, other.rowId);
            }
            d.rowId = row + 1;
            d.cif = cu.cif;
            d.accountNumber = a.number;
            d.label = c.str("address_label").trim();
            d.address = c.str("address").trim();
            d.provinceId = c.str("address_province");
            d.provinceTitle = province;
            d.cityId = c.str("address_city");
            d.cityTitle = city;
            d.districtId = c.str("address_district");
            d.districtTitle = district;
            d.subDistrictId = c.str("address_subdistrict");
            d.subDistrictTitle = subDistrict;
            d.postalCode = c.str("postal_code");
            d.rt = c.str("address_rt").trim();
            d.rw = c.str("address_rw").trim();
            d.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            c.state.deliveryAddresses.add(d);
        }
        JsonObject o = Call.ok(addressItem(d));
        o.addProperty("message", "Alamat pengiriman berhasil disimpan.");
        return o;
    }

    /** {c318, row_id} -> the customer's address is deleted; A05 not his. */
    JsonElement deleteDeliveryAddress(Call c) {
        Customer cu = c.customer();
        DeliveryAddress d = ownAddress(c, cu, c.str("row_id"), "A05", "Alamat tidak ditemukan.");
        synchronized (c.state.deliveryAddresses) {
            c.state.deliveryAddresses.remove(d);
        }
        JsonObject o = Call.ok(addressItem(d));
        o.addProperty("message", "Alamat pengiriman berhasil dihapus.");
        return o;
    }

    static JsonObject addressItem(DeliveryAddress d) {
        JsonObject o = new JsonObject();
        o.addProperty("row_id", d.rowId);
        o.addProperty("address_label", d.label);
        o.addProperty("address", d.address);
        return o;
    }

    static List<DeliveryAddress> addressesOf(Call c, Customer cu) {
        List<DeliveryAddress> out = new java.util.ArrayList<>();
        for (DeliveryAddress d : c.state.deliveryAddresses) {
            if (cu.cif.equals(d.cif)) {
                out.add(d);
            }
        }
        return out;
    }

    /** The customer's address of that row id, else refused with that code. */
    static DeliveryAddress ownAddress(Call c, Customer cu, String rowId, String code, String message) {
        for (DeliveryAddress d : addressesOf(c, cu)) {
            if (String.valueOf(d.rowId).equals(rowId)) {
                return d;
            }
        }
        throw Call.refuse(code, message);
    }

    /** The title of that region code in the master data list, null when it is not there. */
    static String regionTitle(Call c, String key, String code) {
        for (bankserver.model.MasterItem m : c.state.masterData.getOrDefault(key, new java.util.ArrayList<>())) {
            if (m.code.equals(code)) {
                return m.titleId;
            }
        }
        return null;
    }

    // ---- helpers ----

    /** A success whose message is the "title|body" text the app splits. */
    static JsonObject okMessage(String message) {
        JsonObject o = Call.ok(null);
        o.addProperty("message", message);
        return o;
    }

    /** The passcode check of login, with the card services' codes: M82 wrong, M83 blocked. */
    static void checkCardPasscode(Customer cu, String sent) {
        try {
            ActivationHandlers.checkPasscode(cu, sent);
        } catch (BankError e) {
            String code = e.body.has("messagecode") ? e.body.get("messagecode").getAsString() : "";
            e.body.addProperty("messagecode", "M10".equals(code) ? "M82" : "M11".equals(code) ? "M83" : code);
            throw e;
        }
    }

    /** The card PIN as the bank keeps it: a hash over card number and PIN. */
    static String pinHashOf(Call c, Card card) {
        if (card.pinHash == null && card.pin != null) {
            card.pinHash = c.crypto.hashToHex(card.number + card.pin);
        }
        return card.pinHash == null ? "" : card.pinHash;
    }

    /** Undoes CardUtils.encryptPin: DESede (key: the first 32 chars of getString3) over Base64 of the PIN. */
    static String decryptPin(Call c, String sent) {
        try {
            String key = new String(Base64.getDecoder().decode(c.crypto.value("getString3")), StandardCharsets.UTF_8).substring(0, 32);
            SecretKey k = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8)));
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.DECRYPT_MODE, k);
            byte[] b64 = cipher.doFinal(Base64.getDecoder().decode(sent));
            return new String(Base64.getDecoder().decode(new String(b64, StandardCharsets.UTF_8).trim()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw Call.refuse("M13", "PIN tidak dapat dibaca.");
        }
    }

    /** Undoes CryptoHelper.encryptDes: DESede (the same key) over the PIN itself. */
    static String decryptDes(Call c, String sent) {
        try {
            String key = new String(Base64.getDecoder().decode(c.crypto.value("getString3")), StandardCharsets.UTF_8).substring(0, 32);
            SecretKey k = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8)));
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.DECRYPT_MODE, k);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw Call.refuse("M13", "PIN tidak dapat dibaca.");
        }
    }

    static Account ownAccount(Call c, Customer cu, String number) {
        for (Account a : c.state.accountsOf(cu.cif)) {
            if (a.number.equals(number)) {
                return a;
            }
        }
        throw Call.refuse("M60", "Rekening tidak ditemukan.");
    }

    static Card debitCardOf(Call c, Account a) {
        for (Card card : c.state.cardsOf(a.cif, "DEBIT")) {
            if (a.number.equals(card.accountNumber)) {
                return card;
            }
        }
        return null;
    }


    /** The caller's own card of that number, else M61. */
    static Card ownCard(Call c, Customer cu, String number) {
        Card card = c.state.card(number);
        if (card == null || !card.cif.equals(cu.cif)) {
            throw Call.refuse("M61", "Kartu tidak ditemukan.");
        }
        return card;
    }

    static String mask(String number) {
        if (number == null || number.length() < 10) {
            return number;
        }
        return number.substring(0, 6) + "******" + number.substring(number.length() - 4);
    }

    /** Indonesian notation as the bank prints amounts: 17500000 -> "17.500.000,00". */
    static String money(BigDecimal v) {
        if (v == null) {
            return "";
        }
        DecimalFormat f = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("in", "ID")));
        return f.format(v);
    }

    /** Card transaction amounts as the card system sends them: 1500000 -> "1500000.00". */
    static String plain(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** yyyy-MM-dd -> "dd MMMM yyyy" in English, the form the app re-renders for its language. */
    static String longDate(String iso) {
        if (iso == null || iso.isEmpty()) {
            return "";
        }
        try {
            return new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd").parse(iso));
        } catch (ParseException e) {
            return iso;
        }
    }

    static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
