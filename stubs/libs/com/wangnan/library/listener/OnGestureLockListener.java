// Stand-in for the GestureLockView library (com.wangnan.library), not served by Maven Central: the listener the app implements.
package com.wangnan.library.listener;

public interface OnGestureLockListener {
    void onStarted();

    void onProgress(String progress);

    void onComplete(String result);
}
