/* Stand-in for the native library harrylang_anayltic that harry.lang.tracker.GAnaylticTraker loads.
 * The real library's value is hidden from readers; this stand-in decodes nothing and always
 * answers an empty string, so the code's own check for an empty value ("Something Wrong!") holds. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_harry_lang_tracker_GAnaylticTraker_gmacAnaylticTracker(
        JNIEnv *env, jobject self, jobject activity, jstring eventName) {
    return (*env)->NewStringUTF(env, "");
}
