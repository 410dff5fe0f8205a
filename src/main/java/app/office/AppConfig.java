/*
 * Lazily built singleton that loads the config.properties asset once into a Properties table and
 * answers key lookups from it. A missing or unreadable asset is swallowed and leaves the table
 * empty, so every lookup then returns null.
 */
package app.office;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/** 读取 assets/config.properties 中的配置项。 */
public class AppConfig {
    private static AppConfig instance;
    private final Properties properties = new Properties();

    private AppConfig(Context context) {
        try (InputStream in = context.getAssets().open("config.properties")) {
            properties.load(in);
        } catch (Exception e) {
            // 没有配置文件时各项为空
        }
    }

    public static synchronized AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig(context.getApplicationContext());
        }
        return instance;
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }
}
