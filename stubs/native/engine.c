/*
 * Stand-in for the app's native engine library, built by the project's pom with the machine's gcc
 * for the machine's own processor, and packed into the resource package as lib/ABI/libom.so and
 * libutil.so, where the app's installer finds them. It renders, stores and fetches nothing (see
 * README, "The native engine"): loading it only lets the app's start go through its library steps.
 * What it answers is Chromium base's LibraryLoader, which the load step asks after loading it.
 */
#include <jni.h>

/* The engine version that this Java side was built against, which the load step checks. */
#define ENGINE_VERSION "44.1.2254.142553"

JNIEXPORT jstring JNICALL
Java_org_chromium_base_library_1loader_LibraryLoader_nativeGetVersionNumber(JNIEnv *env, jobject loader) {
    return (*env)->NewStringUTF(env, ENGINE_VERSION);
}

JNIEXPORT void JNICALL
Java_org_chromium_base_library_1loader_LibraryLoader_nativeInitCommandLine(JNIEnv *env, jobject loader, jobjectArray args) {
}

JNIEXPORT jboolean JNICALL
Java_org_chromium_base_library_1loader_LibraryLoader_nativeLibraryLoaded(JNIEnv *env, jobject loader) {
    return JNI_TRUE;
}
