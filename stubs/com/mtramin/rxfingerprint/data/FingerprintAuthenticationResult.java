// Stand-in for RxFingerprint's FingerprintAuthenticationResult (com.mtramin:rxfingerprint is not served).
package com.mtramin.rxfingerprint.data;

public class FingerprintAuthenticationResult {
    private final FingerprintResult result;
    private final String message;

    public FingerprintAuthenticationResult(FingerprintResult result, String message) {
        this.result = result;
        this.message = message;
    }

    public FingerprintResult getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
