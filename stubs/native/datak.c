/*
 * Stand-in for the app's native library "datak" (libdatak.so), which Component.Global loads in its
 * static initialiser and which hands out the token key and the file key in three parts each
 * (Global.getkt0_1..3 and Global.getkf0_1..3). The real library is not available here.
 *
 * Nothing is decoded here and no key is written here: each part is one third of a Java system
 * property that the run and the tests set (random per run), the same settings from which the stub
 * server encrypts what it serves:
 *   datak.token_key  -> getkt0_1 + getkt0_2 + getkt0_3
 *   datak.file_key   -> getkf0_1 + getkf0_2 + getkf0_3
 * Parts 1 and 2 hold len/3 characters each, part 3 the rest, so their concatenation is the whole.
 * An unset property throws IllegalStateException naming it.
 */
#include <jni.h>
#include <stdio.h>

static jstring key_part(JNIEnv *env, const char *property, int part) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL)
        return NULL;
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL)
        return NULL;
    jstring name = (*env)->NewStringUTF(env, property);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, name);
    if ((*env)->ExceptionCheck(env))
        return NULL;
    if (value == NULL) {
        char message[128];
        snprintf(message, sizeof(message), "system property not set: %s", property);
        jclass error = (*env)->FindClass(env, "java/lang/IllegalStateException");
        if (error != NULL)
            (*env)->ThrowNew(env, error, message);
        return NULL;
    }
    jsize len = (*env)->GetStringLength(env, value);
    jsize third = len / 3;
    jsize begin = third * (part - 1);
    jsize end = part == 3 ? len : third * part;
    jclass string = (*env)->FindClass(env, "java/lang/String");
    if (string == NULL)
        return NULL;
    jmethodID substring = (*env)->GetMethodID(env, string, "substring", "(II)Ljava/lang/String;");
    if (substring == NULL)
        return NULL;
    return (jstring) (*env)->CallObjectMethod(env, value, substring, begin, end);
}

/* "_1" in a JNI symbol stands for "_" in the Java method name. */

JNIEXPORT jstring JNICALL
Java_garvidor_companyapp_training_Component_Global_getkt0_11(JNIEnv *env, jclass cls) {
    return key_part(env, "datak.token_key", 1);
}

JNIEXPORT jstring JNICALL
Java_garvidor_companyapp_training_Component_Global_getkt0_12(JNIEnv *env, jclass cls) {
    return key_part(env, "datak.token_key", 2);
}

JNIEXPORT jstring JNICALL
Java_garvidor_companyapp_training_Component_Global_getkt0_13(JNIEnv *env, jclass cls) {
    return key_part(env, "datak.token_key", 3);
}

JNIEXPORT jstring JNICALL
Java_garvidor_companyapp_training_Component_Global_getkf0_11(JNIEnv *env, jclass cls) {
    return key_part(env, "datak.file_key", 1);
}

JNIEXPORT jstring JNICALL
Java_garvidor_companyapp_training_Component_Global_getkf0_12(JNIEnv *env, jclass cls) {
    return key_part(env, "datak.file_key", 2);
}

JNIEXPORT jstring JNICALL
Java_garvidor_companyapp_training_Component_Global_getkf0_13(JNIEnv *env, jclass cls) {
    return key_part(env, "datak.file_key", 3);
}
