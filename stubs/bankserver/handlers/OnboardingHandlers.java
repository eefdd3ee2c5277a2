/*
 * Bank backend stand-in, opening an account with eKYC: the video-KYC step of a pending
 * application (URL.vkycUrl, URL.vkycReOtpUrl / URL.CARD_ISSUE, its OTP check URL.CARD_STATUS, the
 * call room "vkyc/{id}" answered by the bank's agents); the products offered (URL.accountListUrl). The application is found by the phone's device id.
 * A new applicant registers with phone and e-mail (URL.accountReportUrl), confirms the phone by OTP
 * (URL.accountLimitUrl with "f916"; a new code: URL.accountVerifyUrl). The eKYC step: the liveness
 * licence (URL.LICENSE), the KTP's OCR (URL.OCR_KTP_UPLOAD), the KTP-selfie face compare
 * (URL.FACE_COMPARE_UPLOAD) and the NIK check against the population register (URL.accountTransferUrl);
 * the personal data (URL.accountOpenUrl); master data lists (URL.typeBaseUrl + list name); occupation
 * and finances (URL.accountLimitUrl without "f916"); the confirmed data with the card's mailing address
 * (URL.accountFeeUrl); the passcode and PIN that end the form (URL.accountCloseUrl).
 * The co-branded account with the CalroRen wallet sends its occupation step with the wallet's data
 * (URL.accountPersonalDataUrl; the wallet's occupations: URL.typeBaseUrl + "occupationcode/mp").
 * A Taspen pensioner first has his pension card checked against the fund's report (URL.cardNumberUrl)
 * and confirms the last four digits of the phone registered with Taspen (URL.notasUrl); its form then
 * uses URL.nikValidateUrl, personalDataUrl, masterDataUrl + list, occupationFinanceUrl, cardDeliveryUrl
 * and credentialUrl for the same steps, and its KTP must be the pensioner's.
 * A KTP picture carries its NIK as printed data the OCR reads: 16 grey bands across the card, band
 * i of grey 10 + 25 * digit i (the stand-in's card print); a selfie shows the held card in its
 * lower half.
 */
package bankserver.handlers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.model.Application;
import bankserver.model.Citizen;
import bankserver.model.Customer;
import bankserver.model.MasterItem;
import bankserver.model.Otp;
import bankserver.model.Pensioner;

public class OnboardingHandlers {
    public void register(BankServer s) {
        s.route("accountListUrl", this::products);
        s.route("vkycUrl", this::vkyc);
        s.route("vkycReOtpUrl", this::vkycReOtp);
        s.route("CARD_ISSUE", this::vkycReOtp);
        s.route("CARD_STATUS", this::vkycOtp);
        s.route("vkyc", this::callRoom);
        s.route("accountReportUrl", this::register);
        s.route("registerUrl", this::register);
        s.route("accountLimitUrl", this::registerOtp);
        s.route("otpValidateUrl", this::registerOtp);
        s.route("accountVerifyUrl", this::registerReOtp);
        s.route("LICENSE", this::livenessLicence);
        s.route("OCR_KTP_UPLOAD", this::ocrKtp);
        s.route("FACE_COMPARE_UPLOAD", this::faceCompare);
        s.route("accountTransferUrl", this::checkNik);
        s.route("accountOpenUrl", this::personalData);
        s.route("typeBaseUrl", this::masterData);
        s.route("accountFeeUrl", this::confirm);
        s.route("accountCloseUrl", this::credentials);
        s.route("accountPersonalDataUrl", this::walletData);
        s.route("cardNumberUrl", this::taspenCard);
        s.route("notasUrl", this::taspenNotas);
        // The Taspen form's eKYC and data steps (RestApiClient): same checks as the savings form's.
        s.route("nikValidateUrl", this::checkNik);
        s.route("personalDataUrl", this::personalData);
        s.route("masterDataUrl", this::masterData);
        s.route("occupationFinanceUrl", this::occupation);
        s.route("cardDeliveryUrl", this::confirm);
        s.route("credentialUrl", this::credentials);
    }

    /** No request fields: the products a new applicant can open. */
    JsonElement products(Call c) {
        return Call.ok(c.state.onboardingProducts);
    }

    /**
     * Request VKYCRequest {clientId (device id), clientName, id1 (NIK), ...}. An application the
     * bank is already checking answers PROCESSING; else, before the call, the applicant's phone is
     * checked by OTP: a new OTP session ("d54b", its code sent by vkycReOtpUrl) until one is
     * verified, then the video-call room ("url").
     */
    JsonElement vkyc(Call c) {
        Application a = c.state.applicationOfDevice(c.str("clientId"));
        if (a == null) {
            return Call.fail("M01", "Pengajuan rekening tidak ditemukan.");
        }
        if (!c.str("id1").isEmpty() && !c.str("id1").equals(a.nik)) {
            return Call.fail("M02", "NIK tidak sesuai dengan data pengajuan.");
        }
        JsonObject r = new JsonObject();
        if ("APPROVAL".equals(a.status) || "ACTIVE".equals(a.status)) {
            r.addProperty("status", "PROCESSING");
            return Call.ok(r);
        }
        if (!"VKYC".equals(a.status)) {
            return Call.fail("M03", "Pengajuan rekening belum siap untuk video call.");
        }
        for (Otp o : c.state.otps.values()) {
            if (o.verified && "VKYC".equals(o.purpose) && a.deviceId.equals(o.deviceId)) {
                r.addProperty("status", "WAITING");
                r.addProperty("url", c.baseUrl + "vkyc/" + a.id);
                r.addProperty("d54b", "");
                return Call.ok(r);
            }
        }
        Otp o = new Otp();
        o.id = c.state.randomHex(16);
        o.deviceId = a.deviceId;
        o.purpose = "VKYC";
        o.sentTo = a.phone;
        o.code = "";
        c.state.otps.put(o.id, o);
        r.addProperty("status", "OTP");
        r.addProperty("d54b", o.id);
        return Call.ok(r);
    }

    /** Request {d54b}: a fresh code of that OTP session, sent by SMS to the applicant's phone. */
    JsonElement vkycReOtp(Call c) {
        Otp o = c.state.otps.get(c.str("d54b"));
        if (o == null || !"VKYC".equals(o.purpose)) {
            return Call.fail("M04", "Sesi OTP tidak ditemukan.");
        }
        c.state.resendOtp(o);
        JsonObject r = new JsonObject();
        r.addProperty("d54b", o.id);
        return Call.ok(r);
    }

    /** Request OtpValidateModel {d54b, f916}: the video-call OTP (OTPVKYCActivity); verified, vkycUrl gives the room. */
    JsonElement vkycOtp(Call c) {
        Otp o = ActivationHandlers.otpOf(c, null);
        if (!"VKYC".equals(o.purpose)) {
            return Call.fail("M04", "Sesi OTP tidak ditemukan.");
        }
        ActivationHandlers.checkOtpCode(c, o);
        return Call.ok(null);
    }

    /**
     * The video-call room, GET vkyc/{application id} (the page VKYCActivity opens; the call itself is
     * not rebuilt). A free agent takes the call, sees the applicant and passes the application on to
     * APPROVAL; the page then leaves for ".../done". With every agent busy it leaves for ".../sorry"
     * (the app offers to call again or to book a slot).
     */
    JsonElement callRoom(Call c) {
        Application a = null;
        for (Application x : c.state.applications) {
            if (x.id.equals(c.suffix) && "VKYC".equals(x.status)) {
                a = x;
            }
        }
        if (a == null) {
            return Call.fail("M01", "Pengajuan rekening tidak ditemukan.");
        }
        String next = "sorry";
        for (bankserver.model.VkycAgent g : c.state.vkycAgents) {
            if (g.busyWith == null) {
                a.status = "APPROVAL";
                next = "done";
                break;
            }
        }
        String page = "<html><body><script>location.href='" + c.baseUrl + "vkyc/" + a.id + "/" + next + "';</script></body></html>";
        c.replyFile(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        return null;
    }

    /**
     * Request Onboarding01Model {nomorhp (62...), email, 6d24, referal_code}. A bank customer's
     * number or one with an application past its first steps is refused; else the application of
     * that number (new or resumed on this phone) gets an OTP session ("d54b") whose code goes by SMS.
     * Reply OnboardingPersonalDataModel: what the application already holds (cust_name, nik, ...).
     */
    JsonElement register(Call c) {
        String phone = c.str("nomorhp");
        if (phone.length() < 9 || c.str("email").indexOf('@') < 1) {
            return Call.fail("M05", "Nomor HP atau e-mail tidak valid.");
        }
        for (Customer cu : c.state.customers) {
            if (phone.equals(cu.phone)) {
                return Call.fail("M06", "Nomor HP sudah terdaftar sebagai nasabah. Silakan aktivasi mobile banking.");
            }
        }
        Application a = null;
        for (Application x : c.state.applications) {
            if (phone.equals(x.phone)) {
                a = x;
            }
        }
        if (a != null && !"ONBOARDING".equals(a.status)) {
            return Call.fail("M07", "Nomor HP sudah memiliki pengajuan rekening.");
        }
        if (a == null) {
            a = new Application();
            a.id = String.format("APP%04d", c.state.applications.size() + 1);
            a.phone = phone;
            c.state.applications.add(a);
        }
        a.email = c.str("email");
        a.deviceId = c.str("6d24");
        if (!c.str("notas").isEmpty()) {
            // The Taspen form's registration (URL.registerUrl) carries the checked pension card.
            a.product = "TASPEN";
            a.notas = c.str("notas");
        }
        Otp o = new Otp();
        o.id = c.state.randomHex(16);
        o.deviceId = a.deviceId;
        o.purpose = "REGISTER";
        o.sentTo = phone;
        c.state.otps.put(o.id, o);
        c.state.resendOtp(o);
        JsonObject r = new JsonObject();
        r.addProperty("6d24", a.deviceId);
        r.addProperty("d54b", o.id);
        r.addProperty("cust_name", a.name == null ? "" : a.name);
        r.addProperty("nik", a.nik == null ? "" : a.nik);
        return Call.ok(r);
    }

    /** Request OtpValidateModel {d54b, f916}: the registration code; reply OtpValidateData (overo: upload as base64). */
    JsonElement registerOtp(Call c) {
        if (!c.body.has("f916")) {
            return occupation(c);
        }
        Otp o = ActivationHandlers.otpOf(c, null);
        ActivationHandlers.checkOtpCode(c, o);
        JsonObject r = new JsonObject();
        r.addProperty("overo", false);
        r.addProperty("license", "");
        return Call.ok(r);
    }

    /** Request ReOtpModel {d54b}: a fresh registration code by SMS. */
    JsonElement registerReOtp(Call c) {
        Otp o = ActivationHandlers.otpOf(c, null);
        c.state.resendOtp(o);
        return Call.ok(ActivationHandlers.one("d54b", o.id));
    }

    /** No request fields: a liveness licence for this app, valid one hour (LicenseData {license}). */
    JsonElement livenessLicence(Call c) {
        String json = "{\"expireTimestamp\": " + (System.currentTimeMillis() + 3_600_000L) + "}";
        return Call.ok(ActivationHandlers.one("license", Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8))));
    }

    /** Multipart "ocrImage": the KTP's data from the register by the NIK the picture carries (OcrKtpResponse). */
    JsonElement ocrKtp(Call c) {
        Citizen k = citizen(nikOf(part(c, "ocrImage")), c);
        JsonObject r = new JsonObject();
        r.addProperty("transactionId", c.state.randomHex(8));
        if (k == null) {
            r.addProperty("code", "OCR_NO_RESULT");
            r.addProperty("message", "KTP tidak terbaca. Silakan foto ulang KTP Anda.");
            return r;
        }
        JsonObject d = new JsonObject();
        d.addProperty("idNumber", k.nik);
        d.addProperty("name", k.name);
        d.addProperty("birthPlaceBirthday", k.birthPlace + ", " + k.birthDate);
        d.addProperty("placeOfBirth", k.birthPlace);
        d.addProperty("birthday", k.birthDate.substring(6) + "/" + k.birthDate.substring(3, 5) + "/" + k.birthDate.substring(0, 2));
        d.addProperty("gender", k.gender);
        d.addProperty("address", k.address);
        d.addProperty("rtrw", k.rtrw);
        d.addProperty("village", k.village);
        d.addProperty("district", k.district);
        d.addProperty("city", k.city);
        d.addProperty("province", k.province);
        d.addProperty("religion", k.religion);
        d.addProperty("maritalStatus", k.maritalStatus);
        d.addProperty("occupation", k.occupation);
        d.addProperty("nationality", "WNI");
        d.addProperty("expiryDate", "SEUMUR HIDUP");
        r.addProperty("code", "SUCCESS");
        r.addProperty("message", "OK");
        r.add("data", d);
        return r;
    }

    /** Multipart "firstImage" (KTP), "secondImage" (selfie with the KTP): the same card shown, the same face (FaceCompareResponse2). */
    JsonElement faceCompare(Call c) {
        String ktp = nikOf(part(c, "firstImage"));
        String selfie = nikOf(part(c, "secondImage"));
        JsonObject r = new JsonObject();
        r.addProperty("transactionId", c.state.randomHex(8));
        if (ktp == null || selfie == null) {
            r.addProperty("code", "NO_FACE_DETECTED");
            r.addProperty("status", "FAILED");
            r.addProperty("message", "Wajah tidak terdeteksi. Silakan foto ulang.");
            return r;
        }
        JsonObject d = new JsonObject();
        d.addProperty("similarity", ktp.equals(selfie) ? 92.5 : 12.0);
        r.addProperty("code", "SUCCESS");
        r.addProperty("status", "SUCCESS");
        r.add("data", d);
        return r;
    }

    /**
     * Request NikValidateModel {6d24, nik, name, birthplace, birthdate, selfie_image (liveness),
     * liveness_counter}: the NIK must be in the register under that name and birth date, not yet a
     * customer's or another application's; the applicant's application then holds NIK and name.
     */
    JsonElement checkNik(Call c) {
        Application a = c.state.applicationOfDevice(c.str("6d24"));
        if (a == null) {
            return Call.fail("M01", "Pengajuan rekening tidak ditemukan.");
        }
        Citizen k = citizen(c.str("nik"), c);
        if (k == null || !k.name.equalsIgnoreCase(c.str("name").trim()) || !k.birthDate.equals(c.str("birthdate"))) {
            return Call.fail("M08", "Data KTP tidak sesuai dengan data kependudukan.");
        }
        if (c.str("selfie_image").isEmpty()) {
            return Call.fail("M09", "Verifikasi wajah belum dilakukan.");
        }
        for (Application x : c.state.applications) {
            if (x != a && k.nik.equals(x.nik)) {
                return Call.fail("M10", "NIK sudah terdaftar pada pengajuan lain.");
            }
        }
        // A Taspen application: the KTP must be the pensioner's whose card was checked.
        for (Pensioner p : "TASPEN".equals(a.product) ? c.state.pensioners : java.util.Collections.<Pensioner>emptyList()) {
            if (p.notas.equals(a.notas) && !p.nik.equals(k.nik)) {
                return Call.fail("T04", "Data KTP tidak sesuai dengan data peserta Taspen.");
            }
        }
        a.nik = k.nik;
        a.name = k.name;
        JsonObject r = new JsonObject();
        r.addProperty("nik", a.nik);
        return Call.ok(r);
    }

    /**
     * Request OnboardingPersonalDataModel {6d24, nik, cust_name, cust_mothers_name, dob (yyyyMMdd),
     * pob, idcard_addr, sex, religion, marital_status, ...}: for the applicant whose NIK the eKYC
     * checked, the mother's name must be given; stored on the application. Reply the work data
     * the application holds so far (OnboardingOccupationModel).
     */
    JsonElement personalData(Call c) {
        Application a = c.state.applicationOfDevice(c.str("6d24"));
        if (a == null || a.nik == null) {
            return Call.fail("M01", "Pengajuan rekening tidak ditemukan.");
        }
        if (!a.nik.equals(c.str("nik"))) {
            return Call.fail("M02", "NIK tidak sesuai dengan data pengajuan.");
        }
        if (c.str("cust_mothers_name").trim().isEmpty() || c.str("cust_name").trim().isEmpty()) {
            return Call.fail("M11", "Nama dan nama ibu kandung wajib diisi.");
        }
        a.name = c.str("cust_name").trim();
        a.motherName = c.str("cust_mothers_name").trim();
        a.birthDate = c.str("dob");
        a.birthPlace = c.str("pob");
        a.address = c.str("idcard_addr");
        a.gender = c.str("sex");
        a.religion = c.str("religion");
        a.maritalStatus = c.str("marital_status");
        JsonObject r = new JsonObject();
        r.addProperty("6d24", a.deviceId);
        return Call.ok(r);
    }

    /**
     * URL.typeBaseUrl + list (occupationcode, industrycode, jobdesigncode, purposeaccount,
     * sourcefund, marital; "lookup" names its list in codes[0].code), request {language}: the
     * list's entries as MasterDataModel {code, title} in that language.
     */
    JsonElement masterData(Call c) {
        String list = c.suffix;
        if ("lookup".equals(list) && c.body.has("codes") && c.body.getAsJsonArray("codes").size() > 0) {
            list = c.body.getAsJsonArray("codes").get(0).getAsJsonObject().get("code").getAsString();
        }
        java.util.List<MasterItem> items = c.state.masterData.get(list);
        if (items == null) {
            return Call.fail("M12", "Data tidak ditemukan.");
        }
        com.google.gson.JsonArray r = new com.google.gson.JsonArray();
        for (MasterItem m : items) {
            JsonObject o = new JsonObject();
            o.addProperty("code", m.code);
            o.addProperty("title", "en".equals(c.str("language")) ? m.titleEn : m.titleId);
            // The CalroRen wallet's lists (occupationcode/mp) name the title "description".
            o.addProperty("description", "en".equals(c.str("language")) ? m.titleEn : m.titleId);
            r.add(o);
        }
        return Call.ok(r);
    }

    /**
     * Request OnboardingOccupationFinanceModel {6d24, occupation, office_*, working_position,
     * account_purpose, cash_source, yearly_gross_income}: codes from the master data, stored on the
     * application; reply the whole application to confirm (OnboardingConfirmationModel).
     */
    JsonElement occupation(Call c) {
        Application a = c.state.applicationOfDevice(c.str("6d24"));
        if (a == null || a.motherName == null) {
            return Call.fail("M01", "Pengajuan rekening tidak ditemukan.");
        }
        String[][] fields = {{"occupation", "occupationcode"}, {"account_purpose", "purposeaccount"},
                {"cash_source", "sourcefund"}, {"yearly_gross_income", "ON_INCOME"}};
        for (String[] f : fields) {
            boolean known = false;
            for (MasterItem m : c.state.masterData.getOrDefault(f[1], java.util.Collections.emptyList())) {
                known |= m.code.equals(c.str(f[0]));
            }
            if (!known) {
                return Call.fail("M13", "Data pekerjaan dan keuangan belum lengkap.");
            }
        }
        a.occupation = c.str("occupation");
        a.accountPurpose = c.str("account_purpose");
        a.cashSource = c.str("cash_source");
        a.yearlyGrossIncome = c.str("yearly_gross_income");
        JsonObject r = c.body.deepCopy();
        r.remove("6d24");
        r.addProperty("nik", a.nik);
        r.addProperty("cust_name", a.name);
        r.addProperty("cust_mothers_name", a.motherName);
        r.addProperty("dob", a.birthDate);
        r.addProperty("pob", a.birthPlace);
        r.addProperty("idcard_addr", a.address);
        r.addProperty("mailing_addr", a.address);
        r.addProperty("sex", a.gender);
        r.addProperty("religion", a.religion);
        r.addProperty("marital_status", a.maritalStatus);
        r.addProperty("notas", a.notas);
        // Coded fields as the confirmation shows them: "code|title (id)|title (en)".
        String[][] coded = {{"occupation", "occupationcode"}, {"office_business_fields", "industrycode"},
                {"working_position", "jobdesigncode"}, {"yearly_gross_income", "ON_INCOME"},
                {"account_purpose", "purposeaccount"}, {"cash_source", "sourcefund"}, {"marital_status", "marital"}};
        for (String[] f : coded) {
            String code = r.has(f[0]) && !r.get(f[0]).isJsonNull() ? r.get(f[0]).getAsString() : "";
            String label = code + "|" + code + "|" + code;
            for (MasterItem m : c.state.masterData.getOrDefault(f[1], java.util.Collections.emptyList())) {
                if (m.code.equals(code)) {
                    label = code + "|" + m.titleId + "|" + m.titleEn;
                }
            }
            r.addProperty(f[0], label);
        }
        return Call.ok(r);
    }

    /**
     * Request OnboardingOccupationFinanceModel with the CalroRen wallet's fields (address_mp,
     * address_area_mp, phone_mp, email_mp, occupation_mp from the wallet's list "occupationcode/mp",
     * is_binding): the co-branded savings account sends its occupation step only here, after the
     * additional-data step. The occupation is checked and stored as occupation() does, the wallet's
     * data kept on the application; reply the application to confirm.
     */
    JsonElement walletData(Call c) {
        boolean known = false;
        for (MasterItem m : c.state.masterData.getOrDefault("occupationcode/mp", java.util.Collections.emptyList())) {
            known |= m.code.equals(c.str("occupation_mp"));
        }
        if (!known || c.str("address_mp").trim().isEmpty() || c.str("address_area_mp").trim().isEmpty()
                || c.str("phone_mp").trim().isEmpty()) {
            return Call.fail("M16", "Data AcmeWallet belum lengkap.");
        }
        JsonElement r = occupation(c);
        Application a = c.state.applicationOfDevice(c.str("6d24"));
        if (r.getAsJsonObject().get("success").getAsBoolean()) {
            a.walletAddress = c.str("address_mp").trim();
            a.walletArea = c.str("address_area_mp").trim();
            a.walletPhone = c.str("phone_mp").trim();
            a.walletEmail = c.str("email_mp");
            a.walletOccupation = c.str("occupation_mp");
            a.walletBinding = c.str("is_binding");
        }
        return r;
    }

    /**
     * Request OnboardingCardDeliveryModel {6d24, mailing_addr, mailing_city, ...}: the applicant
     * confirmed the data (all steps done); the card goes to that address.
     */
    JsonElement confirm(Call c) {
        Application a = c.state.applicationOfDevice(c.str("6d24"));
        if (a == null || a.occupation == null) {
            return Call.fail("M01", "Pengajuan rekening tidak ditemukan.");
        }
        if (c.str("mailing_addr").trim().isEmpty()) {
            return Call.fail("M14", "Alamat pengiriman kartu wajib diisi.");
        }
        a.mailingAddress = c.str("mailing_addr").trim();
        return Call.ok(ActivationHandlers.one("status", a.status));
    }

    /**
     * Request OnboardingCredModel {6d24, 98bd / 67ae (the passcode and PIN keys, wrapped), ktp_image,
     * selfie_image}: a confirmed application keeps them and now waits for its video call (status VKYC,
     * Splash page K). Reply NeedVCallAgentModel.
     */
    JsonElement credentials(Call c) {
        Application a = c.state.applicationOfDevice(c.str("6d24"));
        if (a == null || a.mailingAddress == null) {
            return Call.fail("M01", "Pengajuan rekening tidak ditemukan.");
        }
        if (c.str("67ae").isEmpty() || c.str("98bd").isEmpty()) {
            return Call.fail("M15", "Passcode dan PIN wajib diisi.");
        }
        a.passcodeKey = c.str("98bd");
        a.pinKey = c.str("67ae");
        a.status = "VKYC";
        JsonObject r = new JsonObject();
        r.addProperty("needvcallagent", true);
        return Call.ok(r);
    }

    private static Citizen citizen(String nik, Call c) {
        for (Citizen k : c.state.citizens) {
            if (k.nik.equals(nik)) {
                return k;
            }
        }
        return null;
    }

    /** A part of a multipart/form-data body by its name (null: none). */
    static byte[] part(Call c, String name) {
        String text = new String(c.raw, StandardCharsets.ISO_8859_1);
        int eol = text.indexOf("\r\n");
        int at = text.indexOf("name=\"" + name + "\"");
        if (eol < 0 || at < 0) {
            return null;
        }
        String boundary = text.substring(0, eol);
        int start = text.indexOf("\r\n\r\n", at) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return start < 4 || end < 0 ? null : text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The NIK a KTP picture (or the card held in a selfie's lower half) carries; null: none readable. */
    static String nikOf(byte[] image) {
        BufferedImage img;
        try {
            img = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
        } catch (IOException e) {
            img = null;
        }
        if (img == null || img.getWidth() < 64) {
            return null;
        }
        StringBuilder nik = new StringBuilder();
        int y = img.getHeight() * 3 / 4;
        for (int i = 0; i < 16; i++) {
            int x = (2 * i + 1) * img.getWidth() / 32;
            int sum = 0;
            for (int dx = -1; dx <= 1; dx++) {
                int rgb = img.getRGB(x + dx, y);
                sum += ((rgb >> 16 & 255) * 299 + (rgb >> 8 & 255) * 587 + (rgb & 255) * 114) / 1000;
            }
            int digit = Math.round((sum / 3f - 10f) / 25f);
            if (digit < 0 || digit > 9) {
                return null;
            }
            nik.append(digit);
        }
        return nik.toString();
    }

    /**
     * Request CardNumberRequest {card_number}. A card Taspen does not report is refused; a card
     * whose pensioner already applied answers messagecode "O1" with the card; else the phone
     * registered with Taspen, masked, for the digits check that follows.
     */
    JsonElement taspenCard(Call c) {
        Pensioner p = null;
        for (Pensioner x : c.state.pensioners) {
            if (x.notas.equals(c.str("card_number"))) {
                p = x;
            }
        }
        if (p == null) {
            return Call.fail("T01", "Nomor pensiun tidak terdaftar di Taspen.");
        }
        JsonObject item = new JsonObject();
        for (Application a : c.state.applications) {
            if (p.nik.equals(a.nik)) {
                item.addProperty("number", p.notas);
                JsonObject r = Call.ok(item);
                r.addProperty("messagecode", "O1");
                return r;
            }
        }
        c.state.taspenChecked = p;
        String phone = p.phone;
        item.addProperty("number", phone.substring(0, 4) + "****" + phone.substring(phone.length() - 4));
        item.addProperty("max_notas", String.valueOf(p.maxNotas));
        return Call.ok(item);
    }

    /**
     * Request NotasRequest {number (last four digits of the phone), product_id}: checked against
     * the phone Taspen holds for the card checked last; answers the card and how many cards the
     * pensioner may register.
     */
    JsonElement taspenNotas(Call c) {
        Pensioner p = c.state.taspenChecked;
        if (p == null) {
            return Call.fail("T03", "Periksa nomor pensiun terlebih dahulu.");
        }
        String digits = c.str("number");
        if (digits.length() != 4 || !p.phone.endsWith(digits)) {
            return Call.fail("T02", "4 digit terakhir nomor HP tidak sesuai dengan data Taspen.");
        }
        JsonObject item = new JsonObject();
        item.addProperty("number", p.notas);
        item.addProperty("max_notas", String.valueOf(p.maxNotas));
        return Call.ok(item);
    }
}
