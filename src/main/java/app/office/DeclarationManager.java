/*
 * Process-wide BeanStore for the DeclareRecord bean under the declareRecord key. getRecord returns
 * the stored bean or a new empty one, and saveRecord overwrites it; passing null clears it.
 */
package app.office;

import android.content.Context;

import app.bean.DeclareRecord;

/** 申报表（DeclareRecord）的暂存。 */
public class DeclarationManager extends BeanStore<DeclareRecord> {
    private static DeclarationManager instance;

    private DeclarationManager() {
        super("declareRecord", DeclareRecord.class);
    }

    public static synchronized DeclarationManager getInstance() {
        if (instance == null) {
            instance = new DeclarationManager();
        }
        return instance;
    }

    public DeclareRecord getRecord(Context context) {
        return load(context);
    }

    public void saveRecord(Context context, DeclareRecord record) {
        store(context, record);
    }
}
