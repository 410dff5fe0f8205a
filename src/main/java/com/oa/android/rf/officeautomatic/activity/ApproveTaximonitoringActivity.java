/*
 * Triggers camera snapshots of a taxi identified by plate and shows up to four of the pictures as
 * thumbnails. Query posts a snapshot request with requestType 1, and onResultReceived sends the
 * reply to parseSnapshotResponse, which on success issues a second request with requestType 2 for
 * recent pictures. That reply goes to parseRealTimeResponse, which stores the media URLs in
 * photoRecords and calls loadPhotoThumbnails. requestType is the only thing that tells the two
 * replies apart, so it is set before each post, and tapping a thumbnail opens it full screen.
 */
package com.oa.android.rf.officeautomatic.activity;

import app.office.ApiUrls;
import android.app.ActionBar;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

import com.bumptech.glide.Glide;
import app.bean.PackedPosInfo;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveTaximonitoringActivity extends BaseActivity {
    @BindView(R.id.tv_cph)
    EditText tv_cph;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    /**
     * 1 while a snapshot request is pending, 2 while a picture query is pending, -1 before the
     * first query.
     */
    private int requestType=-1;
    /**
     * Media URLs from the last non-empty picture reply, in the order the server returned them;
     * only the first four are shown.
     */
    private List<PackedPosInfo> photoRecords= new ArrayList<>();

    // 触发拍照请求
    private void requestSnapshot() {
        // Asks for captures on channels 1 to 4 with istake=1; OnClick has already checked that the
        // plate field is not empty.
        requestType = 1;
        String accessUrl = ApiUrls.buildUrl(context, "taxi-gateway/basic/take/photo?vehicleNo=") + tv_cph.getText().toString()
                + "&istake=1&channels=1,2,3,4";
        try {
            showLoadingDialog();
            postStringRequestWithStatus(0, accessUrl, null);
        } catch (Exception e) {
            String errorRes = "系统异常:" + e.getLocalizedMessage();
            onError2(errorRes);
        }
    }

    // 查询实时抓拍照片
    private void requestRealTimePhotos() {
        requestType = 2;
        // Asks for pictures in a window running from two minutes before now up to now, using the
        // plate as currently typed.
        String accessUrl = ApiUrls.buildUrl(context, "taxi-gateway/basic/queryRealTimePic?vehicleNo=") + tv_cph.getText().toString()
                + "&startDate=" + getTimeTwoMinutesAgo()
                + "&endDate=" + getCurrentTime();
        try {
            showLoadingDialog();
            postStringRequestWithStatus(0, accessUrl, null);
        } catch (Exception e) {
            String errorRes = "系统异常:" + e.getLocalizedMessage();
            onError2(errorRes);
        }
    }



    /**
     * Builds a new view for the dialog because the thumbnail already has a parent in the layout;
     * the drawable object itself is shared with the thumbnail, not copied.
     */
    private ImageView copyImageView(ImageView source) {
        ImageView target = new ImageView(this);
        target.setLayoutParams(new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT
        ));
        target.setImageDrawable(source.getDrawable());
        return target;
    }

    /**
     * resultMessage is itself a JSON string whose success value, compared case-insensitively with
     * true, gates the follow-up picture query. A missing or unparseable message, or a missing
     * success key, throws and is only logged, so no pictures are fetched.
     */
    private void parseSnapshotResponse(String response) {
        dismissLoadingDialog();
        try {
            JSONObject responseJson = new JSONObject(response);
            String message = responseJson.optString("resultMessage");
            JSONObject records = new JSONObject(message);
            String success = records.getString("success");
            if (("true").equalsIgnoreCase(success)) {
                requestRealTimePhotos();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing mediaInfos makes optString return an empty string, whose parse throws and is
     * logged. An empty array shows a toast and keeps the old photoRecords and thumbnails;
     * otherwise photoRecords is replaced as a whole.
     */
    private void parseRealTimeResponse(String response) {
        dismissLoadingDialog();
        try {
            JSONObject responseJson = new JSONObject(response);

            JSONArray photoRecordList = new JSONArray(responseJson.optString("mediaInfos"));

            if (photoRecordList.length() == 0) {


                    showErrorToast("查询结果为空！");

            } else {
                List<PackedPosInfo> records= new ArrayList<>();;
                for (int i = 0; i < photoRecordList.length(); i++) {
                    JSONObject mediaInfo = photoRecordList.getJSONObject(i);

                    PackedPosInfo record = new PackedPosInfo();
                    record.setMediaUrl(mediaInfo.optString("mediaUrl"));
                    records.add(record);
                }
                photoRecords = records;
                // 加载照片
                loadPhotoThumbnails();
            }
        } catch (JSONException e) {
           dismissLoadingDialog();
            e.printStackTrace();
        }
    }

    // 全屏查看照片
    public void showFullScreenImage(ImageView imageView) {
        // 创建全屏对话框（使用系统自带的Dialog类）
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Shows the tapped thumbnail's copy in a full-screen dialog, and a click anywhere on the
        // image dismisses it; an empty thumbnail gives an empty dialog.
        ImageView videoPlayerView = copyImageView(imageView);

        dialog.setContentView(videoPlayerView);
        dialog.show();

        // 点击任意位置关闭
        videoPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    // 加载照片到imageView1~imageView4
    public void loadPhotoThumbnails() {
        // 根据实时抓拍结果加载具体图片到imageView1~imageView4
        String photo1=photoRecords.size()>0?ApiUrls.buildUrl(context, "photoURL/")+photoRecords.get(0).getMediaUrl():"";
        // Record i goes to imageView i+1 behind the photoURL/ prefix, and only URLs ending in
        // lowercase .jpg are loaded. Example: with two records, imageView1 and imageView2 get new
        // images while imageView3 and imageView4 keep whatever they showed before.
        if (!photo1.equals("")&&photo1.endsWith(".jpg")){
            Glide.with(this).load(photo1).into(imageView1);
        }
        String photo2=photoRecords.size()>1?ApiUrls.buildUrl(context, "photoURL/")+photoRecords.get(1).getMediaUrl():"";
        if (!photo2.equals("")&&photo2.endsWith(".jpg")){
            Glide.with(this).load(photo2).into(imageView2);
        }
        String photo3=photoRecords.size()>2?ApiUrls.buildUrl(context, "photoURL/")+photoRecords.get(2).getMediaUrl():"";
        if (!photo3.equals("")&&photo3.endsWith(".jpg")){
            Glide.with(this).load(photo3).into(imageView3);
        }
        String photo4=photoRecords.size()>3?ApiUrls.buildUrl(context, "photoURL/")+photoRecords.get(3).getMediaUrl():"";
        if (!photo4.equals("")&&photo4.endsWith(".jpg")){
            Glide.with(this).load(photo4).into(imageView4);
        }
    }

    /**
     * Thumbnails open full screen; query shows an error toast for an empty plate and otherwise
     * starts the snapshot request.
     */
    @OnClick({R.id.back, R.id.query, R.id.imageView1,R.id.imageView2,R.id.imageView3,R.id.imageView4})
    public void OnClick(View view) {
        switch(view.getId()) {
            case R.id.imageView1:
                showFullScreenImage(imageView1);
                break;
            case R.id.imageView2:
                showFullScreenImage(imageView2);
                break;
            case R.id.imageView3:
                showFullScreenImage(imageView3);
                break;
            case R.id.imageView4:
                showFullScreenImage(imageView4);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.query:
                if(tv_cph.getText().toString().equals(""))
                    showErrorToast("请输入车牌号码！");
                else
                requestSnapshot();
                break;

        }
    }

    @Override
    protected void onError2(String errorRes) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object result) {
        // Routes by the tag of the last request sent, so a reply is parsed by the stage that
        // issued it; other values are ignored.
        if(requestType==1){
            parseSnapshotResponse(result.toString());
        }else if(requestType==2){
            parseRealTimeResponse(result.toString());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_taxi_monitoring);
        // Binding here also installs the click listeners that drive OnClick; no other setup is
        // needed before the first query.
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
    }
}
