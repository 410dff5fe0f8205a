/*
 * Generic JSON-in-SharedPreferences store, where each subclass fixes one key and one bean class.
 * load reads the JSON from the declare_store file and parses it with Gson, and store writes it
 * back with apply. When nothing is stored, load builds an empty bean through the class's
 * no-argument constructor, so the type needs one.
 */
package app.office;

import android.content.Context;

import com.google.gson.Gson;

/**
 * 正在填写的申报表的暂存（JSON 存于 SharedPreferences），表单各页之间共用；没有时给出空表。
 */
public class BeanStore<T> {
    private final String key;
    private final Class<T> type;

    protected BeanStore(String key, Class<T> type) {
        this.key = key;
        this.type = type;
    }

    protected T load(Context context) {
        String json = context.getSharedPreferences("declare_store", Context.MODE_PRIVATE).getString(key, null);
        T record = json == null ? null : new Gson().fromJson(json, type);
        try {
            return record != null ? record : type.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected void store(Context context, T record) {
        // A null record writes a null string, which SharedPreferences treats as removing the key,
        // so the next load returns a fresh empty bean.
        context.getSharedPreferences("declare_store", Context.MODE_PRIVATE).edit()
                .putString(key, record == null ? null : new Gson().toJson(record)).apply();
    }
}
