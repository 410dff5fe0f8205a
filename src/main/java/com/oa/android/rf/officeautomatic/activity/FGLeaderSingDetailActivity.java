/*
 * Specialises LeaderSignDetailActivity for a supervising leader's sign-off by overriding its
 * layout, display and signature hooks. It adds three views bound by ButterKnife. When the parent
 * reports a loaded record, the earlier leader instruction is shown read-only and the editable
 * opinion is emptied. A list is then built from the colon-separated FgLdPyYj text, pairing each
 * entry with its base64 signature image when the record holds one.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.SignatureAdapter;

import app.bean.QmPicInfo;
import app.office.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分管领导签批详情（同 LeaderSignDetailActivity：公文、附件、可选领导，提交 up_OA_SwPy_Ld），另有领导批示意见、
 * 分管领导意见及签名
 */
public class FGLeaderSingDetailActivity extends LeaderSignDetailActivity {
    @BindView(R.id.fgldqmpic)
    ImageView fgldqm; // 分管领导签名
    @BindView(R.id.cxldyj)
    TextView yqpldyj; // 领导批示意见
    @BindView(R.id.lv_ldyjqm)
    ListView qmListView; // 分管领导意见及签名

    @Override
    protected int layoutId() {
        return R.layout.activity_fgleader_sing_detail;
    }

    @Override
    protected void onDetailShown(JSONObject item) throws JSONException {
        // The earlier instruction goes to a read-only TextView, while the editable opinion is
        // reset to empty each time a record is shown.
        yqpldyj.setText(item.getString("LdPyYj"));
        qpldyj.setText("");
        showSignatures(item);
    }

    /** 分管领导意见（以冒号分隔的多条）及其签名，同 ClerkWorkDetailActivity */
    private void showSignatures(JSONObject item) throws JSONException {
        // getString throws JSONException when FgLdPyYj is missing, which aborts the whole display
        // hook.
        String opinions = item.getString("FgLdPyYj");
        // The count is the number of pieces minus one. For "x:ab y:cd", split gives ["x","ab
        // y","cd"], so count is 2.
        int count = opinions.split(":").length - 1;
        List<QmPicInfo> signatures = new ArrayList<>();
        String rest = opinions;
        // At most 6 entries are built, even when the text holds more colons, matching signature
        // keys FgLdQm1pic to FgLdQm6pic.
        for (int k = 1; k <= count && k <= 6; k++) {
            QmPicInfo signature = new QmPicInfo();
            // Each entry runs from the current start to two characters past its colon. Continuing
            // the example, the first pass takes "x:ab" and leaves " y:cd", and the second pass
            // trims that to "y:cd" and leaves "".
            signature.setPicCode(rest.substring(0, rest.indexOf(":") + 3).trim());
            rest = rest.substring(rest.indexOf(":") + 3);
            // The signature key is numbered by position k. An entry without a matching key keeps a
            // null bitmap but is still listed.
            if (item.has("FgLdQm" + k + "pic")) {
                signature.setBitmap(BitmapUtil.decodeBase64(item.get("FgLdQm" + k + "pic").toString()));
            }
            signatures.add(signature);
        }
        qmListView.setAdapter(new SignatureAdapter(this, signatures));
        setListViewHeightBasedOnChildren(qmListView);
    }

    @Override
    protected void showSignPic(Bitmap pic) {
        // The parent supplies the signature picture, which is shown in the supervising leader's
        // signature view.
        fgldqm.setImageBitmap(pic);
    }
}
