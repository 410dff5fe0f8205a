/*
 * Process-wide uncaught-exception handler that logs the throwable under the OfficeAutomatic tag,
 * then passes it to the handler that was the default before init. init installs it once; a
 * repeated call is ignored because the current default is already this instance. That check keeps
 * defaultHandler from pointing at itself and recursing forever.
 */
package app.ui.styleable.init;

import android.content.Context;
import android.util.Log;

/**
 * 程序异常处理：未捕获的异常写入日志后交给系统默认的处理。
 */
public class AppInitializer implements Thread.UncaughtExceptionHandler {
    private static AppInitializer instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static synchronized AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    public void init(Context context) {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("OfficeAutomatic", "未处理的异常", ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
