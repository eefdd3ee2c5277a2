// Stand-in for RxFingerprint's FingerprintResult (com.mtramin:rxfingerprint is not served).
package com.mtramin.rxfingerprint.data;

public enum FingerprintResult { FAILED, HELP, AUTHENTICATED }
