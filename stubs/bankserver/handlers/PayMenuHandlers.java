/*
 * Bank backend stand-in, the Top-up & Pay menu: URL.FAVORITE_MENU_LIST lists the bill-payment menu
 * rows the bank offers (BankState.billMenus, seed "billMenus"); the menu shows a badge on the icons
 * the bank flags new and offers these rows when a biller favourite is added. The biller favourites
 * themselves come from URL.FAVORITE_LIST (TransferHandlers, favorite_type BILLER).
 */
package bankserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;
import bankserver.model.BillMenu;
import bankserver.model.Favorite;
import bankserver.model.Session;

public class PayMenuHandlers {
    public void register(BankServer s) {
        s.route("FAVORITE_MENU_LIST", this::menuList, Session.Kind.LOGIN);
    }

    /** {} -> [{menu_id, menu_name, menu_url, title_id, title_en, is_new}]: the bank's bill-payment menu. */
    JsonElement menuList(Call c) {
        JsonArray list = new JsonArray();
        synchronized (c.state.billMenus) {
            for (BillMenu m : c.state.billMenus) {
                JsonObject o = new JsonObject();
                o.addProperty("menu_id", m.menuId);
                o.addProperty("menu_name", m.menuName);
                o.addProperty("menu_url", m.menuUrl);
                o.addProperty("title_id", m.titleId);
                o.addProperty("title_en", m.titleEn);
                o.addProperty("is_new", m.isNew);
                list.add(o);
            }
        }
        return Call.ok(list);
    }

    /**
     * A biller favourite (favorite_type BILLER, category_type = the menu row's menu_name, as the
     * menu's add sheet saves it) listed with its menu row as biller_param {image, title_ID,
     * title_EN}: the menu opens the icon of that title when the favourite is picked.
     */
    public static JsonObject withBillerParam(BankState state, Favorite f, JsonObject json) {
        if ("BILLER".equals(f.favoriteType)) {
            for (BillMenu m : state.billMenus) {
                if (m.menuName.equals(f.categoryType)) {
                    JsonObject p = new JsonObject();
                    p.addProperty("image", m.menuUrl);
                    p.addProperty("title_ID", m.titleId);
                    p.addProperty("title_EN", m.titleEn);
                    json.add("biller_param", p);
                }
            }
        }
        return json;
    }
}
