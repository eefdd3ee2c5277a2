package app.splash.response;

import m.g.e.s_2;
import app.ui.callbacks.JsonHelper;
import app.util.AppUtils;
import app.util3.AppHelper;

import org.json.JSONObject;

import p.c.p.g;

public final class JsonResponseParser implements g {
    public final Class classOfResponseModel;

    public JsonResponseParser(Class classOfResponseModel) {
        this.classOfResponseModel = classOfResponseModel;
    }

    @Override
    public final Object a(Object value) {
        s_2 responseModel = (s_2) value;
        JSONObject object = AppHelper.decryptResponse(responseModel);
        // Lazily creates the shared JsonHelper.
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        return AppUtils.parseJsonObject(
                JsonHelper.instance,
                object,
                "responseModel.toString()",
                classOfResponseModel
        );
    }

}
