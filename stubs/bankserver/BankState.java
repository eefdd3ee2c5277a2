/*
 * Bank backend stand-in: everything the stand-in bank holds (customers, devices, accounts, cards,
 * documents, tokens, OTPs, the outbox), loaded from seed.json and changed only by the handlers.
 * Areas add their own lists here (one field each, filled from the seed section of the same name).
 */
package bankserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;

import bankserver.model.Account;
import bankserver.model.AppConfig;
import bankserver.model.Card;
import bankserver.model.Customer;
import bankserver.model.Device;
import bankserver.model.Otp;
import bankserver.model.OutboxMessage;
import bankserver.model.Session;
import bankserver.model.Tnc;

public class BankState {
    public static final int OTP_MAX_TRIES = 3;

    public AppConfig config = new AppConfig();
    public List<Customer> customers = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public List<Card> cards = new ArrayList<>();
    public List<Tnc> tnc = new ArrayList<>();
    /** Phone-number links (seed "phoneLinks") and referral codes (seed "referrals"). */
    public List<bankserver.model.PhoneLink> phoneLinks = new ArrayList<>();
    public List<bankserver.model.Referral> referrals = new ArrayList<>();
    /** Who signed up with a customer's referral code (seed "referredCustomers"). */
    public List<bankserver.model.ReferredCustomer> referredCustomers = new ArrayList<>();
    /** Account applications of new applicants (seed "applications"). */
    public List<bankserver.model.Application> applications = new ArrayList<>();
    /** Products offered to new applicants (seed "onboardingProducts"). */
    public List<bankserver.model.OnboardingProduct> onboardingProducts = new ArrayList<>();
    /** The population register the eKYC checks a KTP against (seed "citizens"). */
    public List<bankserver.model.Citizen> citizens = new ArrayList<>();
    /** Taspen pensioners the pension fund reports (seed "pensioners"). */
    public List<bankserver.model.Pensioner> pensioners = new ArrayList<>();
    /** The bank's video-KYC agents (seed "vkycAgents"). */
    public List<bankserver.model.VkycAgent> vkycAgents = new ArrayList<>();
    /** Master data lists by name (seed "masterData"): occupationcode, purposeaccount, ON_INCOME, ... */
    public Map<String, List<bankserver.model.MasterItem>> masterData = new java.util.HashMap<>();
    public List<bankserver.model.Mutation> mutations = new ArrayList<>();
    /** QRIS merchants (seed "merchants") and the QRIS payments made (history, status checks). */
    public List<bankserver.model.Merchant> merchants = new ArrayList<>();
    /** Credit-card offers (seed "vouchers", "cardMerchants", "cardEvents"), vouchers claimed, limit requests. */
    public List<bankserver.model.CardPromo> vouchers = new ArrayList<>();
    public List<bankserver.model.CardPromo> cardMerchants = new ArrayList<>();
    public List<bankserver.model.CardPromo> cardEvents = new ArrayList<>();
    public List<bankserver.model.VoucherClaim> voucherClaims = new ArrayList<>();
    public List<bankserver.model.LimitRequest> limitRequests = new ArrayList<>();
    /** Credit-card self-service requests: upgrade, supplementary card, cash facility, e-mail change. */
    public List<bankserver.model.CardServiceRequest> cardServiceRequests = new ArrayList<>();
    /** Credit-card applications (QualeBex steps), one draft per customer until submitted. */
    public List<bankserver.model.CardApplication> cardApplications = new ArrayList<>();
    public List<bankserver.model.QrisPayment> qrisPayments = new ArrayList<>();
    /** E-wallet accounts (seed "ewallets") and the top-ups paid into them. */
    public List<bankserver.model.EWallet> ewallets = new ArrayList<>();
    public List<bankserver.model.WalletTopup> walletTopups = new ArrayList<>();
    /** Biller catalogue (seed "billerProducts", "billerCustomers") and the bill payments made. */
    public List<bankserver.model.Biller> billers = new ArrayList<>();
    public List<bankserver.model.BillerProduct> billerProducts = new ArrayList<>();
    public List<bankserver.model.BillerCustomer> billerCustomers = new ArrayList<>();
    public List<bankserver.model.BillPayment> billPayments = new ArrayList<>();
    /** Mobile operators and their phone-number prefixes (seed "telcoProviders"), for transfers to a phone number. */
    public List<bankserver.model.TelcoProvider> telcoProviders = new ArrayList<>();
    /** The customers' scheduled (recurring) transfers (seed "scheduledTransfers"). */
    public List<bankserver.model.ScheduledTransfer> scheduledTransfers = new ArrayList<>();
    /** The Top-up & Pay menu rows the bank lists (seed "billMenus"). */
    public List<bankserver.model.BillMenu> billMenus = new ArrayList<>();
    /** The debit card products (seed "debitCardProducts") and the customers' card requests/replacements. */
    public List<bankserver.model.DebitCardProduct> debitCardProducts = new ArrayList<>();
    public List<bankserver.model.CardRequest> cardRequests = new ArrayList<>();
    /** The customers' delivery addresses for physical debit cards (seed "deliveryAddresses"). */
    public List<bankserver.model.DeliveryAddress> deliveryAddresses = new ArrayList<>();
    /** Other banks and their account holders (seed "otherBanks"); the interbank transfer methods (seed "interbankMethods"). */
    public List<bankserver.model.OtherBank> otherBanks = new ArrayList<>();
    public List<bankserver.model.InterbankMethod> interbankMethods = new ArrayList<>();
    /** Virtual accounts issued by billers (seed "vaBills"). */
    public List<bankserver.model.VaBill> vaBills = new ArrayList<>();
    /** The customers' saved recipients (seed "favorites"). */
    public List<bankserver.model.Favorite> favorites = new ArrayList<>();
    /** Requests for money between customers (seed "moneyRequests"). */
    public List<bankserver.model.MoneyRequest> moneyRequests = new ArrayList<>();
    /** Cardless cash at a partner cashier: the services with their fee and limits (seed "cardlessServices") and the codes issued (seed "cashCodes"). */
    public List<bankserver.model.CardlessService> cardlessServices = new ArrayList<>();
    public List<bankserver.model.CashCode> cashCodes = new ArrayList<>();
    /** Time deposit products and maturity instructions (seed "depositProducts", "depositMaturities") and the deposits opened. */
    public List<bankserver.model.DepositProduct> depositProducts = new ArrayList<>();
    public List<bankserver.model.DepositMaturity> depositMaturities = new ArrayList<>();
    public List<bankserver.model.TimeDeposit> timeDeposits = new ArrayList<>();
    /** The customers' personal loans and mortgages (seed "loans"). */
    public List<bankserver.model.Loan> loans = new ArrayList<>();
    /** The account-opening terms the onboarding screens ask TNC_DETAIL for (seed "onboardingTerms", e.g. OBTASPEN). */
    public List<Tnc> onboardingTerms = new ArrayList<>();
    /** The time deposit terms (seed "depositTerms"), by language. */
    public List<Tnc> depositTerms = new ArrayList<>();
    /** The terms shown before closing mobile banking (seed "deletionTerms"), the closing requests and the customers' messages to the bank. */
    public List<Tnc> deletionTerms = new ArrayList<>();
    public List<bankserver.model.DeletionRequest> deletionRequests = new ArrayList<>();
    public List<bankserver.model.CustomerMessage> customerMessages = new ArrayList<>();
    /** The bank's ATMs and branch offices (seed "atmLocations"). */
    public List<bankserver.model.AtmLocation> atmLocations = new ArrayList<>();
    /** The bank's TT exchange rates against the rupiah (seed "exchangeRates"). */
    public List<bankserver.model.ExchangeRate> exchangeRates = new ArrayList<>();
    /** The fees and limits the bank publishes per kind of transaction (seed "transactionFees", "transactionLimits"). */
    public List<bankserver.model.TransactionFee> transactionFees = new ArrayList<>();
    public List<bankserver.model.TransactionLimit> transactionLimits = new ArrayList<>();
    /** Product information pages (seed "productInfo"). */
    public List<bankserver.model.ProductInfo> productInfo = new ArrayList<>();
    /** Published interest rates per product (seed "interestRates"). */
    public List<bankserver.model.InterestRate> interestRates = new ArrayList<>();
    /** The customers' inbox messages (seed "notifications") and the lifestyle partner services (seed "lifestylePartners"). */
    public List<bankserver.model.Notification> notifications = new ArrayList<>();
    public List<bankserver.model.LifestylePartner> lifestylePartners = new ArrayList<>();

    // Run-time state (never in the seed).
    public final transient Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final transient Map<String, Otp> otps = new ConcurrentHashMap<>();
    public final transient List<OutboxMessage> outbox = new ArrayList<>();
    /** The pension card a new applicant last had checked (its phone digits are asked next). */
    public transient bankserver.model.Pensioner taspenChecked;
    /** File the outbox is appended to (null: memory only). */
    transient Path outboxFile;
    private final transient SecureRandom random = new SecureRandom();

    /** Parses seed text; plain seed passcodes/PINs are turned into what the app sends. */
    static BankState fromSeed(String json, WireCrypto crypto) {
        BankState state = new Gson().fromJson(json, BankState.class);
        for (Customer c : state.customers) {
            if (c.passcodeHash == null && c.passcode != null) {
                c.passcodeHash = crypto.credential(c.phone, c.passcode);
            }
            if (c.pinHash == null && c.pin != null) {
                c.pinHash = crypto.credential(c.phone, c.pin);
            }
        }
        return state;
    }

    // ---- look-ups ----

    public Customer customer(String cif) {
        for (Customer c : customers) {
            if (c.cif.equals(cif)) {
                return c;
            }
        }
        return null;
    }

    public Device device(String id) {
        for (Device d : devices) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** The application made on that phone (device id), or null. */
    public bankserver.model.Application applicationOfDevice(String deviceId) {
        for (bankserver.model.Application a : applications) {
            if (deviceId.equals(a.deviceId)) {
                return a;
            }
        }
        return null;
    }

    public Card card(String number) {
        for (Card c : cards) {
            if (c.number.equals(number)) {
                return c;
            }
        }
        return null;
    }

    public List<Account> accountsOf(String cif) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts) {
            if (a.cif.equals(cif)) {
                out.add(a);
            }
        }
        return out;
    }

    public List<Card> cardsOf(String cif, String type) {
        List<Card> out = new ArrayList<>();
        for (Card c : cards) {
            if (c.cif.equals(cif) && (type == null || type.equals(c.type))) {
                out.add(c);
            }
        }
        return out;
    }

    // ---- tokens ----

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public Session issueToken(Session.Kind kind, String cif, String deviceId) {
        Session s = new Session();
        s.token = randomHex(24);
        s.kind = kind;
        s.cif = cif;
        s.deviceId = deviceId;
        s.expiresAt = System.currentTimeMillis() + config.tokenTtlMs;
        sessions.put(s.token, s);
        return s;
    }

    /** The live session of an "Authorization: Bearer x" value, or null. */
    public Session session(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        Session s = sessions.get(authorization.substring(7).trim());
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return s;
    }

    /** Ends every token of a device (e.g. when the device is replaced). */
    public void dropTokens(String deviceId) {
        sessions.values().removeIf(s -> deviceId.equals(s.deviceId));
    }

    /**
     * Makes a device the customer's active phone: mobile banking runs on one phone per customer,
     * so the customer's other devices are removed and their tokens end.
     */
    public Device activateDevice(String id, String cif) {
        for (Device d : new ArrayList<>(devices)) {
            if (cif.equals(d.cif) && !d.id.equals(id)) {
                devices.remove(d);
                dropTokens(d.id);
            }
        }
        Device d = device(id);
        if (d == null) {
            d = new Device();
            d.id = id;
            devices.add(d);
        }
        d.cif = cif;
        d.status = "ACTIVE";
        return d;
    }

    // ---- OTP and outbox ----

    /** Starts an OTP session and sends its code by SMS to the customer's phone. */
    public Otp newOtp(Customer c, String deviceId, String purpose) {
        Otp o = new Otp();
        o.id = randomHex(16);
        o.cif = c.cif;
        o.deviceId = deviceId;
        o.purpose = purpose;
        o.sentTo = c.phone;
        otps.put(o.id, o);
        resendOtp(o);
        return o;
    }

    /** A fresh code for the same OTP session. */
    public void resendOtp(Otp o) {
        o.code = randomDigits(6);
        o.expiresAt = System.currentTimeMillis() + config.otpTtlMs;
        o.wrongTries = 0;
        o.verified = false;
        send("SMS", o.sentTo, o.code + " adalah kode OTP Anda (" + o.purpose + "). JANGAN BERIKAN kode ini kepada siapa pun.", o.code);
    }

    /**
     * Checks a typed code: null when right (the session is then verified), else why not: EXPIRED,
     * LOCKED (too many wrong codes; a resend unlocks) or WRONG.
     */
    public String checkOtp(Otp o, String code) {
        if (o.expiresAt < System.currentTimeMillis()) {
            return "EXPIRED";
        }
        if (o.wrongTries >= OTP_MAX_TRIES) {
            return "LOCKED";
        }
        if (!o.code.equals(code)) {
            o.wrongTries++;
            return o.wrongTries >= OTP_MAX_TRIES ? "LOCKED" : "WRONG";
        }
        o.verified = true;
        return null;
    }

    public void send(String channel, String to, String text, String otp) {
        OutboxMessage m = new OutboxMessage();
        m.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        m.channel = channel;
        m.to = to;
        m.text = text;
        m.otp = otp;
        synchronized (outbox) {
            outbox.add(m);
        }
        if (outboxFile != null) {
            try {
                Files.createDirectories(outboxFile.getParent());
                Files.write(outboxFile, (m.time + "\t" + channel + "\t" + to + "\t" + text + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                throw new IllegalStateException("outbox not writable: " + outboxFile, e);
            }
        }
    }

    /** The newest OTP sent to an address (phone or e-mail), or to anyone when to is null. */
    public String lastOtp(String to) {
        synchronized (outbox) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                OutboxMessage m = outbox.get(i);
                if (m.otp != null && (to == null || to.equals(m.to))) {
                    return m.otp;
                }
            }
        }
        return null;
    }
}
