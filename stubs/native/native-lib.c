/*
 * Stand-in for the app's native key library libnative-lib.so (JNI for
 * com.elvera.mbanking.model.Kryptonite.Companion; the real library is not in the tree).
 * Each function returns the value of the line "<function name>=<value>" of the settings file,
 * which holds this environment's own values (the bank server stand-in reads the same file).
 * The file is found through the Java system property "bank.settings", else the environment
 * variable BANK_SETTINGS, else ./stubs/bank-settings.properties. It is read on every call.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void throw_state(JNIEnv *env, const char *message) {
    jclass cls = (*env)->FindClass(env, "java/lang/IllegalStateException");
    if (cls != NULL) (*env)->ThrowNew(env, cls, message);
}

/* Copies the settings file path into buf. */
static void settings_path(JNIEnv *env, char *buf, size_t size) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = sys ? (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;") : NULL;
    if (get != NULL) {
        jstring key = (*env)->NewStringUTF(env, "bank.settings");
        jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, key);
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
        if (value != NULL) {
            const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
            snprintf(buf, size, "%s", chars);
            (*env)->ReleaseStringUTFChars(env, value, chars);
            if (buf[0] != '\0') return;
        }
    }
    const char *from_env = getenv("BANK_SETTINGS");
    snprintf(buf, size, "%s", from_env != NULL && from_env[0] != '\0' ? from_env : "stubs/bank-settings.properties");
}

static char *trim(char *s) {
    while (*s == ' ' || *s == '\t') s++;
    char *end = s + strlen(s);
    while (end > s && (end[-1] == ' ' || end[-1] == '\t' || end[-1] == '\r' || end[-1] == '\n')) *--end = '\0';
    return s;
}

static jstring setting(JNIEnv *env, const char *name) {
    char path[4096], message[4300];
    settings_path(env, path, sizeof path);
    FILE *file = fopen(path, "r");
    if (file == NULL) {
        snprintf(message, sizeof message, "bank settings file not readable: %s", path);
        throw_state(env, message);
        return NULL;
    }
    char line[8192];
    jstring result = NULL;
    while (result == NULL && fgets(line, sizeof line, file) != NULL) {
        char *entry = trim(line);
        if (entry[0] == '#' || entry[0] == '!' || entry[0] == '\0') continue;
        char *eq = strchr(entry, '=');
        if (eq == NULL) continue;
        *eq = '\0';
        if (strcmp(trim(entry), name) == 0) result = (*env)->NewStringUTF(env, trim(eq + 1));
    }
    fclose(file);
    if (result == NULL && !(*env)->ExceptionCheck(env)) {
        snprintf(message, sizeof message, "no %s in bank settings file %s", name, path);
        throw_state(env, message);
    }
    return result;
}

#define KRYPTONITE(fn) \
    JNIEXPORT jstring JNICALL Java_com_elvera_mbanking_model_Kryptonite_00024Companion_##fn(JNIEnv *env, jobject self) { \
        return setting(env, #fn); \
    }

KRYPTONITE(cobaString1)
KRYPTONITE(cobaString2)
KRYPTONITE(cobaString3)
KRYPTONITE(getString1)
KRYPTONITE(getString2)
KRYPTONITE(getString3)
KRYPTONITE(getKeyForEncrypt)
KRYPTONITE(getIvForEncrypt)
KRYPTONITE(get3DesKey)
KRYPTONITE(getA1)
KRYPTONITE(getA2)
KRYPTONITE(getA3)
KRYPTONITE(getA4)
KRYPTONITE(getAKS)
KRYPTONITE(getKeyForEncryptDev)
KRYPTONITE(getIvForEncryptDev)
KRYPTONITE(get3DesKeyDev)
