/*
 * Specialises LeaderSignDetailActivity by overriding its hooks: the layout to inflate, where the
 * document number comes from, how a loaded record is shown, how an opinion is checked and sent,
 * and how a signature picture is shown. The parent drives the flow and calls these hooks. This
 * class only decides what is editable and which stored procedure name is passed to submitOpinion.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.oa.android.rf.officeautomatic.R;

import app.bean.DocumentInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 来文拟办详情：TestActivity 传入的公文（extra "data"）。待拟办的公文写拟办意见、选签批领导后提交 up_OA_SwNb，
 * 已拟办的只读显示其拟办意见；公文、附件、领导选择与拟办意见草稿同 LeaderSignDetailActivity
 */
public class ExternalProposeActivity extends LeaderSignDetailActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_external_propose;
    }

    @Override
    protected String documentNumber(Bundle bundle) {
        // The caller must put a DocumentInfo under the extra "data". Without it, document is null
        // and the next line throws.
        DocumentInfo document = getIntent().getParcelableExtra("data");
        return document.getDocumentNumber();
    }

    @Override
    protected void onDetailShown(JSONObject item) throws JSONException {
        String proposal = item.getString("NbYj");
        qpldyj.setText(proposal);
        // A non-empty NbYj means the document has already been proposed. The opinion box is then
        // locked and both the leader picker and submit are hidden. getString throws JSONException
        // if NbYj is absent from the record.
        boolean proposed = !TextUtils.isEmpty(proposal);
        qpldyj.setEnabled(!proposed);
        ldyjan.setVisibility(proposed ? View.GONE : View.VISIBLE);
        submit.setVisibility(proposed ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void submitSignOpinion() {
        // The opinion is checked before the leader choice, so when both are missing only the
        // opinion message appears.
        if (TextUtils.isEmpty(qpldyj.getText())) {
            showErrorToast("请填写拟办意见");
            return;
        }
        if (TextUtils.isEmpty(selectedNames)) {
            showErrorToast("请选择签批领导");
            return;
        }
        submitOpinion("up_OA_SwNb");
    }

    /**
     * The body is empty, so any signature bitmap the parent hands over is not displayed on this
     * page.
     */
    @Override
    protected void showSignPic(Bitmap pic) {
    }
}
