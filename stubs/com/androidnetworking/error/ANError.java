// Stand-in for Fast Android Networking's com.androidnetworking.error.ANError (library not served):
// the failure of a request; errorCode is the HTTP status of an error reply, 0 when no reply came.
package com.androidnetworking.error;

import com.google.gson.Gson;
import okhttp3.Response;

public class ANError extends Exception {
    private String errorBody;
    private int errorCode = 0;
    private String errorDetail;
    private Response response;

    public ANError() {
    }

    public ANError(Response response) {
        this.response = response;
    }

    public ANError(String message) {
        super(message);
    }

    public ANError(String message, Response response) {
        super(message);
        this.response = response;
    }

    public ANError(Throwable throwable) {
        super(throwable);
    }

    public Response getResponse() { return response; }

    public void setErrorDetail(String errorDetail) { this.errorDetail = errorDetail; }

    public String getErrorDetail() { return errorDetail; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public int getErrorCode() { return errorCode; }

    public void setErrorBody(String errorBody) { this.errorBody = errorBody; }

    public String getErrorBody() { return errorBody; }

    public <T> T getErrorAsObject(Class<T> objectClass) {
        try {
            return new Gson().fromJson(errorBody, objectClass);
        } catch (Exception e) {
            return null;
        }
    }
}
