/*
 * RxJava Function with the same steps as JsonResponseParser: it casts the input to a Gson
 * JsonObject, passes it through AppHelper.decryptResponse, creates JsonHelper.instance if it is
 * still null, and returns what AppUtils.parseJsonObject builds for the class given at
 * construction.
 */
package app.splash.response;

import com.google.gson.JsonObject;
import app.ui.callbacks.JsonHelper;
import app.util.AppUtils;
import app.util3.AppHelper;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public final class JsonResponseParserTwo implements Function {
    public final Class classOfResponseModel;

    public JsonResponseParserTwo(Class classOfResponseModel) {
        this.classOfResponseModel = classOfResponseModel;
    }

    @Override
    public final Object apply(Object value) {
        // Any input that is not a Gson JsonObject fails here with ClassCastException.
        JsonObject responseModel = (JsonObject) value;
        JSONObject object = AppHelper.decryptResponse(responseModel);
        // Lazily creates the shared JsonHelper.
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                // The second check keeps a thread that waited on the lock from replacing an
                // instance another thread has just created.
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
