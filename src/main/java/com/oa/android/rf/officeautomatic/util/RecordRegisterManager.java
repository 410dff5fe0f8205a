/*
 * Holds one shared BeanStore for RecordRegisterBean records, created lazily with the name
 * "recordRegister". getRecord and saveRecord pass the given context straight to BeanStore's load
 * and store.
 */
package com.oa.android.rf.officeautomatic.util;

import android.content.Context;

import app.bean.RecordRegisterBean;
import app.office.BeanStore;

/** 申报表（RecordRegisterBean）的暂存。 */
public class RecordRegisterManager extends BeanStore<RecordRegisterBean> {
    private static RecordRegisterManager instance;

    private RecordRegisterManager() {
        super("recordRegister", RecordRegisterBean.class);
    }

    /**
     * Synchronized so that two threads making the first call cannot build two stores.
     */
    public static synchronized RecordRegisterManager getInstance() {
        if (instance == null) {
            instance = new RecordRegisterManager();
        }
        return instance;
    }

    public RecordRegisterBean getRecord(Context context) {
        return load(context);
    }

    public void saveRecord(Context context, RecordRegisterBean record) {
        store(context, record);
    }
}
