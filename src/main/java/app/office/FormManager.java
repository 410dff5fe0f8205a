/*
 * Process-wide BeanStore for the RoadDeclarationDetail bean under the roadDeclarationDetail key.
 * getDetail returns the stored bean or a new empty one, and saveDetail overwrites it; passing null
 * clears it.
 */
package app.office;

import android.content.Context;

import app.bean.RoadDeclarationDetail;

/** 申报表（RoadDeclarationDetail）的暂存。 */
public class FormManager extends BeanStore<RoadDeclarationDetail> {
    private static FormManager instance;

    private FormManager() {
        super("roadDeclarationDetail", RoadDeclarationDetail.class);
    }

    public static synchronized FormManager getInstance() {
        if (instance == null) {
            instance = new FormManager();
        }
        return instance;
    }

    public RoadDeclarationDetail getDetail(Context context) {
        return load(context);
    }

    public void saveDetail(Context context, RoadDeclarationDetail record) {
        store(context, record);
    }
}
