/*
 * Binds seven views of ExternalDocumentsActivity into its fields and clears them again. The
 * constructor looks up each id under the given root view through ButterKnife's Utils, and that
 * lookup fails at once if an id is absent or has the wrong view type. unbind() sets every bound
 * field back to null. It can run only once per binding object, because it clears the stored target
 * before touching the fields.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class ExternalDocumentsActivity_ViewBinding implements Unbinder {
    private ExternalDocumentsActivity target;

    public ExternalDocumentsActivity_ViewBinding(ExternalDocumentsActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextView.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        // The list is found under the layout id listview but stored in mListView, so renaming
        // either side means editing this line.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExternalDocumentsActivity target = this.target;
        // The first unbind() nulls target, so a second call lands here and throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.query = null;
        target.et_user_name = null;
        target.mListView = null;
        target.titleName = null;
        target.flEmpty = null;
        target.llPhone = null;
    }
}
