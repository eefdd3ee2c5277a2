/*
 * Bank backend stand-in, profile and settings: verifying or changing the customer's e-mail address
 * (URL.EMAIL_AUTH_PASSCODE, EMAIL_REQUEST_OTP, EMAIL_RESEND_OTP, EMAIL_VERIFY_OTP; the code goes to
 * the new address), linking the phone number to an account or unlinking it (URL.ACCOUNT_HP_CHECK_STATUS,
 * ACCOUNT_HP_CREATE, ACCOUNT_HP_UPDATE, ACCOUNT_HP_DELETE/<id>) and the customer's referral code
 * (URL.REFERRAL_PROFILE) with who signed up with it (URL.REFERRAL_HISTORY), closing mobile banking (URL.DELETE_BY_CARD: is a request under way,
 * DELETE_BY_DEVICE: the terms, DELETE_BY_CUSTOMER: the request) and messages to the bank
 * (URL.sendEmail), the ATM and branch map (URL.atmLocation) the exchange rates (URL.KURS_TT) , the published
 * fees and limits (URL.INFO_FEE_LIMIT) and product pages (URL.PRODUCT_MOTION_LIST, PRODUCT_INFO) and interest rates (URL.INTEREST_RATE).
 * The terms-and-conditions documents are served by StartHandlers.
 */
package bankserver.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.Call;
import bankserver.model.Account;
import bankserver.model.Customer;
import bankserver.model.CustomerMessage;
import bankserver.model.DeletionRequest;
import bankserver.model.Otp;
import bankserver.model.PhoneLink;
import bankserver.model.Referral;
import bankserver.model.Session;
import bankserver.model.Tnc;

public class ProfileHandlers {
    private static final String EMAIL_PATTERN = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}";

    public void register(BankServer s) {
        // The e-mail screens send plain JSON and read the reply plain.
        s.route("EMAIL_AUTH_PASSCODE", this::emailAuthPasscode, Session.Kind.LOGIN);
        s.route("EMAIL_REQUEST_OTP", this::emailRequestOtp, Session.Kind.LOGIN);
        s.route("EMAIL_RESEND_OTP", this::emailResendOtp, Session.Kind.LOGIN);
        s.route("EMAIL_VERIFY_OTP", this::emailVerifyOtp, Session.Kind.LOGIN);
        s.route("ACCOUNT_HP_CHECK_STATUS", this::phoneLinkStatus, Session.Kind.LOGIN);
        s.route("ACCOUNT_HP_CREATE", this::phoneLinkCreate, Session.Kind.LOGIN);
        s.route("ACCOUNT_HP_UPDATE", this::phoneLinkUpdate, Session.Kind.LOGIN);
        s.route("ACCOUNT_HP_DELETE", this::phoneLinkDelete, Session.Kind.LOGIN);
        // Sent wrapped, read plain (ReferralServiceImpl parses the body with Gson directly).
        s.route("REFERRAL_PROFILE", this::referralProfile, Session.Kind.LOGIN).plainReply();
        s.route("REFERRAL_HISTORY", this::referralHistory, Session.Kind.LOGIN);
        s.route("DELETE_BY_CARD", this::deletionStatus, Session.Kind.LOGIN);
        s.route("DELETE_BY_DEVICE", this::deletionTerms, Session.Kind.LOGIN);
        s.route("DELETE_BY_CUSTOMER", this::deletionRequest, Session.Kind.LOGIN);
        s.route("sendEmail", this::sendEmail, Session.Kind.LOGIN);
        // Open: the Intro and Login drawers show the map before logging in.
        s.route("atmLocation", this::atmLocations);
        s.route("KURS_TT", this::exchangeRates);
        s.route("INFO_FEE_LIMIT", this::feesAndLimits);
        s.route("PRODUCT_MOTION_LIST", this::productList);
        s.route("PRODUCT_INFO", this::productPage);
        s.route("INTEREST_RATE", this::interestRates);
    }

    /**
     * The caller's passcode ("98bd"); a wrong one counts towards the block as at login. The
     * profile screens read a wrong passcode as M82, a blocked customer as M83 (the phone link's
     * observers know only M83 for it; e-mail verification reads M11 and M83 alike).
     */
    static void checkPasscode(Customer cu, String sent) {
        try {
            ActivationHandlers.checkPasscode(cu, sent);
        } catch (BankError e) {
            if (e.body.has("messagecode") && "M10".equals(e.body.get("messagecode").getAsString())) {
                e.body.addProperty("messagecode", "M82");
            } else if (e.body.has("messagecode") && "M11".equals(e.body.get("messagecode").getAsString())) {
                e.body.addProperty("messagecode", "M83");
            }
            throw e;
        }
    }

    // ---- e-mail ----

    /** {c318, 98bd} -> {status: true} when the passcode is right. */
    JsonElement emailAuthPasscode(Call c) {
        checkPasscode(c.customer(), c.str("98bd"));
        JsonObject r = new JsonObject();
        r.addProperty("status", true);
        return Call.ok(r);
    }

    /** {c318, 6d24, no_hp, email} -> {d54b, email}: a code is e-mailed to that address. */
    JsonElement emailRequestOtp(Call c) {
        Customer cu = c.customer();
        String email = c.str("email").trim();
        if (!email.matches(EMAIL_PATTERN)) {
            throw Call.refuse("M81", "Format email salah.");
        }
        Otp o = new Otp();
        o.id = c.state.randomHex(16);
        o.cif = cu.cif;
        o.deviceId = c.session.deviceId;
        o.purpose = "EMAIL";
        o.sentTo = email;
        c.state.otps.put(o.id, o);
        sendEmailCode(c, o);
        JsonObject r = new JsonObject();
        r.addProperty("d54b", o.id);
        r.addProperty("email", email);
        return Call.ok(r);
    }

    /** {email, c318, 6d24, d54b} -> {d54b}: a fresh code for the same session. */
    JsonElement emailResendOtp(Call c) {
        Otp o = ActivationHandlers.otpOf(c, c.session.cif);
        sendEmailCode(c, o);
        return Call.ok(ActivationHandlers.one("d54b", o.id));
    }

    /**
     * {c318, 6d24, d54b, email_otp, email}: a right code makes that address the customer's e-mail;
     * messagecode M80 when it replaced another address, 00 when the address was only verified.
     */
    JsonElement emailVerifyOtp(Call c) {
        Customer cu = c.customer();
        Otp o = ActivationHandlers.otpOf(c, cu.cif);
        String why = c.state.checkOtp(o, c.str("email_otp"));
        if ("WRONG".equals(why)) {
            throw Call.refuse("M33", "Kode OTP salah.");
        } else if ("EXPIRED".equals(why)) {
            throw Call.refuse("M34", "Kode OTP sudah tidak berlaku. Silakan kirim ulang.");
        } else if ("LOCKED".equals(why)) {
            throw Call.refuse("M35", "Terlalu banyak kode OTP salah. Silakan kirim ulang.");
        }
        c.state.otps.remove(o.id);
        boolean changed = !o.sentTo.equalsIgnoreCase(cu.email);
        cu.email = o.sentTo;
        JsonObject r = Call.ok(null);
        r.addProperty("messagecode", changed ? "M80" : "00");
        r.addProperty("message", changed ? "Email berhasil diubah." : "Email berhasil diverifikasi.");
        return r;
    }

    private static void sendEmailCode(Call c, Otp o) {
        o.code = c.state.randomDigits(6);
        o.expiresAt = System.currentTimeMillis() + c.state.config.otpTtlMs;
        o.wrongTries = 0;
        o.verified = false;
        c.state.send("EMAIL", o.sentTo, o.code + " adalah kode verifikasi email Anda. JANGAN BERIKAN kode ini kepada siapa pun.", o.code);
    }

    // ---- phone number link ----

    /** {phone_number} -> the customer's link ({is_linked: false} when there is none). */
    JsonElement phoneLinkStatus(Call c) {
        Customer cu = c.customer();
        PhoneLink l = linkOf(c, cu.cif);
        if (l == null) {
            JsonObject r = new JsonObject();
            r.addProperty("is_linked", false);
            r.addProperty("phone_number", cu.phone);
            return Call.ok(r);
        }
        return Call.ok(linkJson(c, l));
    }

    /** {account_number, phone_number, c318, 98bd}: links the phone number to an own account. */
    JsonElement phoneLinkCreate(Call c) {
        Customer cu = c.customer();
        checkPasscode(cu, c.str("98bd"));
        if (linkOf(c, cu.cif) != null) {
            throw Call.refuse("M84", "Nomor HP Anda sudah terhubung ke rekening.");
        }
        checkPhone(c, cu);
        PhoneLink l = new PhoneLink();
        int max = 0;
        for (PhoneLink x : c.state.phoneLinks) {
            max = Math.max(max, x.id);
        }
        l.id = max + 1;
        l.cif = cu.cif;
        l.phone = cu.phone;
        l.accountNumber = ownAccount(c, cu).number;
        c.state.phoneLinks.add(l);
        return Call.ok(linkJson(c, l));
    }

    /** {account_number, phone_number, c318, 98bd}: moves the link to another own account. */
    JsonElement phoneLinkUpdate(Call c) {
        Customer cu = c.customer();
        checkPasscode(cu, c.str("98bd"));
        PhoneLink l = linkOf(c, cu.cif);
        if (l == null) {
            throw Call.refuse("M85", "Nomor HP Anda belum terhubung ke rekening.");
        }
        checkPhone(c, cu);
        l.accountNumber = ownAccount(c, cu).number;
        return Call.ok(linkJson(c, l));
    }

    /** ACCOUNT_HP_DELETE/<id> {c318, 98bd}: ends the link. */
    JsonElement phoneLinkDelete(Call c) {
        Customer cu = c.customer();
        checkPasscode(cu, c.str("98bd"));
        PhoneLink l = linkOf(c, cu.cif);
        if (l == null || !String.valueOf(l.id).equals(c.suffix)) {
            throw Call.refuse("M85", "Nomor HP Anda belum terhubung ke rekening.");
        }
        l.status = "UNLINKED";
        return Call.ok(linkJson(c, l));
    }

    private static PhoneLink linkOf(Call c, String cif) {
        for (PhoneLink l : c.state.phoneLinks) {
            if (l.cif.equals(cif) && "LINKED".equals(l.status)) {
                return l;
            }
        }
        return null;
    }

    /** The phone number sent must be the customer's own (0812..., 62812... or +62812...). */
    private static void checkPhone(Call c, Customer cu) {
        String sent = c.str("phone_number").replaceAll("[^0-9]", "");
        if (sent.startsWith("0")) {
            sent = "62" + sent.substring(1);
        }
        if (!sent.equals(cu.phone)) {
            throw Call.refuse("M86", "Nomor HP tidak sesuai dengan data nasabah.");
        }
    }

    private static Account ownAccount(Call c, Customer cu) {
        String number = c.str("account_number").replaceAll("\\s", "");
        for (Account a : c.state.accountsOf(cu.cif)) {
            if (a.number.equals(number) && "ACTIVE".equals(a.status)
                    && ("SAVINGS".equals(a.type) || "CURRENT".equals(a.type))) {
                return a;
            }
        }
        throw Call.refuse("M87", "Rekening tidak ditemukan atau tidak aktif.");
    }

    private static JsonObject linkJson(Call c, PhoneLink l) {
        Account a = null;
        for (Account x : c.state.accountsOf(l.cif)) {
            if (x.number.equals(l.accountNumber)) {
                a = x;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", l.id);
        o.addProperty("is_linked", "LINKED".equals(l.status));
        o.addProperty("account_number", l.accountNumber);
        o.addProperty("phone_number", l.phone);
        o.addProperty("account_name", c.state.customer(l.cif).name);
        o.addProperty("acc_prod_name", a == null ? "" : a.productName);
        o.addProperty("status_id", "LINKED".equals(l.status) ? 1 : 0);
        return o;
    }

    // ---- referral ----

    /**
     * {c318, userId, source} -> the customer's referral code and share texts; a customer who has
     * none gets one now (first letters of the name and four digits).
     */
    JsonElement referralProfile(Call c) {
        Customer cu = c.customer();
        Referral ref = null;
        int max = 0;
        for (Referral r : c.state.referrals) {
            max = Math.max(max, r.id);
            if (r.cif.equals(cu.cif)) {
                ref = r;
            }
        }
        if (ref == null) {
            ref = new Referral();
            ref.id = max + 1;
            ref.cif = cu.cif;
            String letters = cu.name.replaceAll("[^A-Za-z]", "").toUpperCase();
            ref.code = letters.substring(0, Math.min(4, letters.length())) + c.state.randomDigits(4);
            ref.descriptionId = "Yuk buka rekening di mobile banking kami! Pakai kode referral " + ref.code + " saat mendaftar: $linkPage";
            ref.descriptionEn = "Open an account with our mobile banking! Use referral code " + ref.code + " when you sign up: $linkPage";
            ref.created = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            c.state.referrals.add(ref);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", ref.id);
        o.addProperty("gcn", cu.gcn);
        o.addProperty("referral_code", ref.code);
        o.addProperty("status_id", "1");
        o.addProperty("description_id", ref.descriptionId);
        o.addProperty("description_en", ref.descriptionEn);
        o.addProperty("created_date", ref.created);
        o.addProperty("created_by", "SYSTEM");
        return Call.ok(o);
    }

    /** {c318} -> [{receiver_name, created_date, status_id}]: who signed up with the customer's code, newest first. */
    JsonElement referralHistory(Call c) {
        Customer cu = c.customer();
        String code = null;
        for (Referral r : c.state.referrals) {
            if (r.cif.equals(cu.cif)) {
                code = r.code;
            }
        }
        java.util.List<bankserver.model.ReferredCustomer> mine = new java.util.ArrayList<>();
        for (bankserver.model.ReferredCustomer x : c.state.referredCustomers) {
            if (x.code.equals(code)) {
                mine.add(x);
            }
        }
        mine.sort(java.util.Comparator.comparing((bankserver.model.ReferredCustomer x) -> x.date).reversed());
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (bankserver.model.ReferredCustomer x : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("id", list.size() + 1);
            // No trxtype: the history list shows the row as a referral.
            o.addProperty("trxtype", "");
            o.addProperty("receiver_name", x.name);
            o.addProperty("created_date", x.date);
            o.addProperty("trxdate", x.date);
            o.addProperty("status_id", x.status);
            list.add(o);
        }
        JsonObject r = Call.ok(list);
        if (list.size() == 0) {
            r.addProperty("message", "Belum ada yang mendaftar dengan kode referral Anda.");
        }
        return r;
    }

    // ---- closing mobile banking ----

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** {c318, 6d24}: ok when the customer may ask to close; M88 when a request is already under way. */
    JsonElement deletionStatus(Call c) {
        Customer cu = c.customer();
        for (DeletionRequest d : c.state.deletionRequests) {
            if (d.cif.equals(cu.cif)) {
                throw Call.refuse("M88", "Permintaan penutupan akun Anda sedang diproses.");
            }
        }
        return Call.ok(null);
    }

    /** {language, code}: the closing terms of that code, the HTML in "title" (where the app reads it). */
    JsonElement deletionTerms(Call c) {
        boolean en = "en".equalsIgnoreCase(c.str("language"));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (Tnc t : c.state.deletionTerms) {
            if (t.code.equals(c.str("code"))) {
                JsonObject o = new JsonObject();
                o.addProperty("code", t.code);
                o.addProperty("title", en ? t.contentEn : t.contentId);
                o.addProperty("createdt", t.created);
                o.addProperty("updatedt", t.updated);
                list.add(o);
            }
        }
        if (list.size() == 0) {
            throw Call.refuse("M04", "Syarat dan ketentuan tidak ditemukan.");
        }
        return Call.ok(list);
    }

    /**
     * {c318, 6d24, 98bd, email, nomorhp, nomorkartu, tanggallahir, reason}: with the right passcode
     * (else M82) and the customer's own card, phone, birth date and e-mail (else M87) the request is
     * recorded and mobile banking closed: from now on the bank treats the customer's phone as new.
     */
    JsonElement deletionRequest(Call c) {
        Customer cu = c.customer();
        checkPasscode(cu, c.str("98bd"));
        bankserver.model.Card card = c.state.card(c.str("nomorkartu"));
        if (card == null || !card.cif.equals(cu.cif) || !cu.phone.equals(c.str("nomorhp"))
                || !cu.birthDate.equals(c.str("tanggallahir")) || !cu.email.equalsIgnoreCase(c.str("email"))) {
            throw Call.refuse("M87", "Data yang Anda masukkan tidak sesuai dengan data bank.");
        }
        DeletionRequest d = new DeletionRequest();
        d.id = c.state.deletionRequests.size() + 1;
        d.cif = cu.cif;
        d.deviceId = c.session.deviceId;
        d.reason = c.str("reason");
        d.created = now();
        c.state.deletionRequests.add(d);
        cu.status = "DELETED";
        return Call.ok(null);
    }

    // ---- messages to the bank ----

    /** {c318, name, subject, content}: kept for customer care; the customer gets a receipt by e-mail. */
    JsonElement sendEmail(Call c) {
        Customer cu = c.customer();
        if (c.str("subject").trim().isEmpty() || c.str("content").trim().isEmpty()) {
            throw Call.refuse("M81", "Subjek dan pesan harus diisi.");
        }
        CustomerMessage m = new CustomerMessage();
        m.cif = cu.cif;
        m.name = c.str("name");
        m.subject = c.str("subject");
        m.content = c.str("content");
        m.time = now();
        c.state.customerMessages.add(m);
        c.state.send("EMAIL", cu.email, "Pesan Anda \"" + m.subject + "\" sudah kami terima dan akan kami jawab melalui email.", null);
        JsonObject r = Call.ok(null);
        r.addProperty("message", "Pesan terkirim|Pesan Anda sudah kami terima dan akan kami jawab melalui email."
                + "\nMessage sent|We have received your message and will answer by e-mail.");
        return r;
    }

    // ---- ATMs and branches ----

    /** {6d24, c318} -> every ATM and branch office: utype, name, address, city, latitude, longitude. */
    JsonElement atmLocations(Call c) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (bankserver.model.AtmLocation a : c.state.atmLocations) {
            JsonObject o = new JsonObject();
            o.addProperty("utype", a.type);
            o.addProperty("name", a.name);
            o.addProperty("address", a.address);
            o.addProperty("city", a.city);
            o.addProperty("latitude", a.latitude);
            o.addProperty("longitude", a.longitude);
            list.add(o);
        }
        return Call.ok(list);
    }

    // ---- rates ----

    /** {} -> today's TT rates against the rupiah: value_curr, valuta_date, valuta_time, list_exchange_rate. */
    JsonElement exchangeRates(Call c) {
        java.util.Date now = new java.util.Date();
        JsonObject r = new JsonObject();
        r.addProperty("value_curr", "IDR");
        r.addProperty("valuta_date", new java.text.SimpleDateFormat("dd/MM/yyyy").format(now));
        r.addProperty("valuta_time", new java.text.SimpleDateFormat("HH:mm:ss").format(now));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (bankserver.model.ExchangeRate x : c.state.exchangeRates) {
            JsonObject o = new JsonObject();
            o.addProperty("curr", x.curr);
            o.addProperty("buy_value", String.format(java.util.Locale.ROOT, "%.2f", x.buy));
            o.addProperty("sale_value", String.format(java.util.Locale.ROOT, "%.2f", x.sell));
            list.add(o);
        }
        r.add("list_exchange_rate", list);
        JsonObject reply = Call.ok(r);
        if (list.size() == 0) {
            reply.addProperty("message", "Kurs belum tersedia. Silakan coba lagi nanti.\nRates are not available yet. Please try again later.");
        }
        return reply;
    }

    /** {6d24} -> infofee (feeid, feedescid, feedescen, feeamount) and infolimit (limitid, ..., limitmintrx, limitmaxtrx, limitmaxdaily). */
    JsonElement feesAndLimits(Call c) {
        com.google.gson.JsonArray fees = new com.google.gson.JsonArray();
        for (bankserver.model.TransactionFee f : c.state.transactionFees) {
            JsonObject o = new JsonObject();
            o.addProperty("feeid", f.id);
            o.addProperty("feedescid", f.descId);
            o.addProperty("feedescen", f.descEn);
            o.addProperty("feeamount", String.valueOf(f.amount));
            fees.add(o);
        }
        com.google.gson.JsonArray limits = new com.google.gson.JsonArray();
        for (bankserver.model.TransactionLimit l : c.state.transactionLimits) {
            JsonObject o = new JsonObject();
            o.addProperty("limitid", l.id);
            o.addProperty("limitdescid", l.descId);
            o.addProperty("limitdescen", l.descEn);
            o.addProperty("limitmintrx", String.valueOf(l.minTrx));
            o.addProperty("limitmaxtrx", String.valueOf(l.maxTrx));
            o.addProperty("limitmaxdaily", String.valueOf(l.maxDaily));
            limits.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("infofee", fees);
        r.add("infolimit", limits);
        return Call.ok(r);
    }

    // ---- product information ----

    /** {c318, 6d24} -> every page: productinfoid, productinfotitle, productinfotitleen. */
    JsonElement productList(Call c) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (bankserver.model.ProductInfo p : c.state.productInfo) {
            JsonObject o = new JsonObject();
            o.addProperty("productinfoid", p.id);
            o.addProperty("productinfotitle", p.titleId);
            o.addProperty("productinfotitleen", p.titleEn);
            list.add(o);
        }
        return Call.ok(list);
    }

    /** {c318, 6d24, productinfoid} -> that page's HTML (productcontent, productcontenten); M04 when there is none. */
    JsonElement productPage(Call c) {
        for (bankserver.model.ProductInfo p : c.state.productInfo) {
            if (p.id.equals(c.str("productinfoid"))) {
                JsonObject o = new JsonObject();
                o.addProperty("productinfoid", p.id);
                o.addProperty("productcontent", p.contentId);
                o.addProperty("productcontenten", p.contentEn);
                return Call.ok(o);
            }
        }
        throw Call.refuse("M04", "Informasi produk tidak ditemukan.");
    }

    /** {acctype} -> date, time, array_interest_rate: that account type's products and their balance tiers. */
    JsonElement interestRates(Call c) {
        java.util.Date now = new java.util.Date();
        com.google.gson.JsonArray products = new com.google.gson.JsonArray();
        for (bankserver.model.InterestRate x : c.state.interestRates) {
            if (!x.accType.equals(c.str("acctype"))) {
                continue;
            }
            com.google.gson.JsonArray tiers = new com.google.gson.JsonArray();
            for (bankserver.model.InterestRate.Tier t : x.tiers) {
                JsonObject o = new JsonObject();
                o.addProperty("lower_limit", String.valueOf(t.lower));
                o.addProperty("upper_limit", String.valueOf(t.upper));
                o.addProperty("interest_rate", String.valueOf(t.rate));
                tiers.add(o);
            }
            JsonObject p = new JsonObject();
            p.addProperty("acc_prod_cd", x.productCode);
            p.addProperty("acc_prod_name", x.productName);
            p.addProperty("curr", x.curr);
            p.add("list_interest_rate", tiers);
            products.add(p);
        }
        JsonObject r = new JsonObject();
        r.addProperty("date", new java.text.SimpleDateFormat("dd/MM/yyyy").format(now));
        r.addProperty("time", new java.text.SimpleDateFormat("HH:mm:ss").format(now));
        r.add("array_interest_rate", products);
        return Call.ok(r);
    }
}
