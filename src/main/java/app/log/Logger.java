/*
 * Thin static wrappers over android.util.Log. String.valueOf turns a null message into the text
 * "null", so Log never receives null.
 */
package app.log;

import android.util.Log;

public class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
