/*
 * Declares string-returning functions on the companion object, so they are called on the class
 * itself. Each is implemented natively through JNI, and calling one before its native library is
 * loaded throws UnsatisfiedLinkError.
 */
package com.elvera.mbanking.model

class Kryptonite {
    companion object {
        external fun cobaString1(): String
        external fun cobaString2(): String
        external fun cobaString3(): String
        external fun getString1(): String
        external fun getString2(): String
        external fun getString3(): String
        external fun getKeyForEncrypt(): String
        external fun getIvForEncrypt(): String
        external fun get3DesKey(): String
        external fun getA1(): String
        external fun getA2(): String
        external fun getA3(): String
        external fun getA4(): String
        external fun getAKS(): String
        external fun getKeyForEncryptDev(): String
        external fun getIvForEncryptDev(): String
        external fun get3DesKeyDev(): String
    }
}
