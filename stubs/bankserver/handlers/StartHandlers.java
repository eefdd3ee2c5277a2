/*
 * Bank backend stand-in, start of the app: the version/device check that decides the first screen
 * (URL.checkVersion), the terms-and-conditions documents (URL.TNC_LIST, URL.TNC_DETAIL) and the
 * pictures the start replies point at (media/<name>.png).
 */
package bankserver.handlers;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.Call;
import bankserver.WireCrypto;
import bankserver.model.AppConfig;
import bankserver.model.Customer;
import bankserver.model.Device;
import bankserver.model.Session;
import bankserver.model.Tnc;

public class StartHandlers {
    public void register(BankServer s) {
        s.route("checkVersion", this::checkVersion);
        s.route("TNC_LIST", this::tncList);
        s.route("TNC_DETAIL", this::tncDetail);
        s.route("media", this::media);
    }

    /**
     * Request {appversion, os, 6d24, instanceid}. The page follows the device's registration
     * state; an activated device also gets a token for logging in ("363a").
     */
    JsonElement checkVersion(Call c) {
        String deviceId = c.str("6d24");
        if (deviceId.isEmpty()) {
            return Call.fail("M01", "Perangkat tidak dikenali.");
        }
        AppConfig cfg = c.state.config;
        Device d = c.state.device(deviceId);
        Customer owner = d == null ? null : c.state.customer(d.cif);
        String page = d == null || (owner != null && "DELETED".equals(owner.status)) ? "R" : pageOf(d.status);
        bankserver.model.Application application = c.state.applicationOfDevice(deviceId);
        if (d == null && application != null && !"ACTIVE".equals(application.status)) {
            // A phone with a pending account application: its state decides the page (K, P, O, X).
            page = pageOf(application.status);
        }

        String version = c.str("appversion");
        String update = compareVersions(version, cfg.minimumVersion) < 0 ? "force"
                : compareVersions(version, cfg.latestVersion) < 0 ? "optional" : "none";

        JsonObject r = new JsonObject();
        r.addProperty("page", page);
        r.addProperty("maintenance", cfg.maintenance);
        r.addProperty("forceupdatenew", update);
        r.addProperty("forceupdate", "force".equals(update));
        r.addProperty("version", cfg.latestVersion);
        r.addProperty("11f2", String.valueOf(cfg.refreshTimeMs));
        r.addProperty("3f97", String.valueOf(cfg.logoutTimeMs));
        r.addProperty("termsnconditions", cfg.termsId);
        r.addProperty("termsnconditionsen", cfg.termsEn);
        JsonArray slides = new JsonArray();
        for (AppConfig.WelcomeSlide w : cfg.welcome) {
            JsonObject o = new JsonObject();
            o.addProperty("ws_title", w.titleId);
            o.addProperty("ws_title_en", w.titleEn);
            o.addProperty("ws_text", w.textId);
            o.addProperty("ws_text_en", w.textEn);
            o.addProperty("ws_image_path", WireCrypto.encodeDoubleBase64(c.baseUrl + "media/" + w.image, c.state.randomHex(16)));
            slides.add(o);
        }
        r.add("welcomescreen", slides);
        if ("L".equals(page)) {
            if (!c.str("instanceid").isEmpty()) {
                d.pushToken = c.str("instanceid");
            }
            r.addProperty("363a", c.state.issueToken(Session.Kind.DEVICE, d.cif, d.id).token);
        }
        return Call.ok(r);
    }

    static String pageOf(String deviceStatus) {
        switch (deviceStatus) {
            case "ACTIVE":
                return "L";
            case "VKYC":
                return "K";
            case "APPROVAL":
                return "P";
            case "ONBOARDING":
                return "O";
            case "REJECTED":
                return "X";
            default:
                return "R";
        }
    }

    /** Numeric part by part ("2.6.8" < "2.10.0"); a missing or odd part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Request {language}: every document, titled in that language (en, else Indonesian). */
    JsonElement tncList(Call c) {
        boolean en = "en".equalsIgnoreCase(c.str("language"));
        JsonArray list = new JsonArray();
        for (Tnc t : c.state.tnc) {
            list.add(tncItem(t, en ? t.titleEn : t.titleId));
        }
        return Call.ok(list);
    }

    /** Request {language, code}: the document, its HTML in "title" (where the app reads the body). */
    JsonElement tncDetail(Call c) {
        boolean en = "en".equalsIgnoreCase(c.str("language"));
        JsonArray list = new JsonArray();
        List<Tnc> terms = InboxHandlers.partnerTerms(c.state);
        terms.addAll(c.state.onboardingTerms);
        for (Tnc t : terms) {
            if (t.code.equals(c.str("code"))) {
                list.add(tncItem(t, en ? t.contentEn : t.contentId));
            }
        }
        if (list.size() == 0) {
            return Call.fail("M04", "Syarat dan ketentuan tidak ditemukan.");
        }
        return Call.ok(list);
    }

    private static JsonObject tncItem(Tnc t, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("code", t.code);
        o.addProperty("title", title);
        o.addProperty("createdt", t.created);
        o.addProperty("updatedt", t.updated);
        return o;
    }

    /** media/<name>: a plain placeholder picture, one colour taken from the name. */
    JsonElement media(Call c) {
        BufferedImage img = new BufferedImage(360, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((c.suffix.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        c.replyFile(out.toByteArray(), "image/png");
        return null;
    }
}
