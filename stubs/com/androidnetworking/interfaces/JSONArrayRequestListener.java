// Stand-in for Fast Android Networking's JSONArrayRequestListener (library not served).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;
import org.json.JSONArray;

public interface JSONArrayRequestListener {
    void onResponse(JSONArray response);
    void onError(ANError anError);
}
