/*
 * Stand-in for libcalnelia, the native game engine that calnelia.core.natives loads.
 * The real engine can't be had; this plain replacement implements the native methods that
 * natives.java declares, keeps what it is told (game size, last touch, pause, key, purchase
 * state) and computes its frame from that state. It holds no game, no pictures and no sounds.
 */
#include <jni.h>

#define BG_RUNNING  0xFF0000FF  /* blue while the game runs */
#define BG_PAUSED   0xFF000000  /* black while it is paused */
#define TOUCH_DOWN  0xFFFFFF00  /* yellow square: pressed or moving (type 1) */
#define TOUCH_UP    0xFFFFFFFF  /* white square: released (type 2) */
#define TOUCH_SIZE  16

#define PURCHASE_STARTED  1
#define PURCHASE_PAID     2
#define PURCHASE_COMPLETE 4

static int width, height, paused, finished, key;
static int touchType, touchX, touchY;
static int purchase;

JNIEXPORT jint JNICALL Java_calnelia_core_natives_startGame(JNIEnv *env, jobject self,
        jstring appcode, jint w, jint h) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID init = (*env)->GetStaticMethodID(env, cls, "OnInitGraphics", "(IIII)V");
    width = w;
    height = h;
    paused = finished = key = 0;
    touchType = touchX = touchY = 0;
    purchase = 0;
    if (init == NULL) return -1;
    (*env)->CallStaticVoidMethod(env, cls, init, w, h, w, h);
    return 0;
}

JNIEXPORT jint JNICALL Java_calnelia_core_natives_keyPress(JNIEnv *env, jobject self, jint code) {
    key = code;
    return 0;
}

JNIEXPORT void JNICALL Java_calnelia_core_natives_touchEvent(JNIEnv *env, jclass cls,
        jint type, jint i1, jint x, jint y) {
    touchType = type;
    touchX = x;
    touchY = y;
}

JNIEXPORT void JNICALL Java_calnelia_core_natives_pauseGame(JNIEnv *env, jclass cls) {
    paused = 1;
}

JNIEXPORT void JNICALL Java_calnelia_core_natives_resumeGame(JNIEnv *env, jclass cls) {
    paused = 0;
}

JNIEXPORT void JNICALL Java_calnelia_core_natives_finishGame(JNIEnv *env, jclass cls) {
    finished = 1;
    paused = 1;
}

JNIEXPORT jint JNICALL Java_calnelia_core_natives_getRes(JNIEnv *env, jclass cls,
        jbyteArray data, jint size) {
    jint length = data == NULL ? 0 : (*env)->GetArrayLength(env, data);
    return size < length ? size : length;
}

JNIEXPORT jintArray JNICALL Java_calnelia_core_natives_getBuffer(JNIEnv *env, jclass cls) {
    jint count = width * height;
    jintArray frame = (*env)->NewIntArray(env, count);
    jint *pixels;
    int x, y;
    if (frame == NULL || count == 0) return frame;
    pixels = (*env)->GetPrimitiveArrayCritical(env, frame, NULL);
    if (pixels == NULL) return frame;
    for (x = 0; x < count; x++) pixels[x] = paused ? BG_PAUSED : BG_RUNNING;
    if (touchType == 1 || touchType == 2) {
        for (y = touchY - TOUCH_SIZE / 2; y < touchY + TOUCH_SIZE / 2; y++) {
            for (x = touchX - TOUCH_SIZE / 2; x < touchX + TOUCH_SIZE / 2; x++) {
                if (x >= 0 && x < width && y >= 0 && y < height) {
                    pixels[y * width + x] = touchType == 1 ? TOUCH_DOWN : TOUCH_UP;
                }
            }
        }
    }
    (*env)->ReleasePrimitiveArrayCritical(env, frame, pixels, 0);
    return frame;
}

JNIEXPORT void JNICALL Java_calnelia_core_natives_purchaseStart(JNIEnv *env, jclass cls, jint id) {
    purchase = PURCHASE_STARTED;
}

JNIEXPORT jboolean JNICALL Java_calnelia_core_natives_purchaseResult(JNIEnv *env, jclass cls,
        jint id) {
    if (!(purchase & PURCHASE_STARTED)) return JNI_FALSE;
    purchase |= PURCHASE_PAID;
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_calnelia_core_natives_purchaseState(JNIEnv *env, jclass cls) {
    return purchase;
}

JNIEXPORT void JNICALL Java_calnelia_core_natives_purchaseComplete(JNIEnv *env, jclass cls,
        jint id) {
    /* a complete with no start since the last one ends a purchase that bought nothing */
    if (purchase & PURCHASE_COMPLETE) purchase = 0;
    purchase |= PURCHASE_COMPLETE;
}
