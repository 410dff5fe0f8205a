/*
 * Process-wide BeanStore for the DeclareInvolvedRoadBean bean under the involvedRoad key.
 * getRecord returns the stored bean or a new empty one, and saveRecord overwrites it; passing null
 * clears it.
 */
package app.office;

import android.content.Context;

import app.bean.DeclareInvolvedRoadBean;

/** 申报表（DeclareInvolvedRoadBean）的暂存。 */
public class ProcessStateStore extends BeanStore<DeclareInvolvedRoadBean> {
    private static ProcessStateStore instance;

    private ProcessStateStore() {
        super("involvedRoad", DeclareInvolvedRoadBean.class);
    }

    public static synchronized ProcessStateStore getInstance() {
        if (instance == null) {
            instance = new ProcessStateStore();
        }
        return instance;
    }

    public DeclareInvolvedRoadBean getRecord(Context context) {
        return load(context);
    }

    public void saveRecord(Context context, DeclareInvolvedRoadBean record) {
        store(context, record);
    }
}
