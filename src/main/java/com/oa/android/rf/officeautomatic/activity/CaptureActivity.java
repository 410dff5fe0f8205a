/*
 * Scan screen whose onClick dispatches by view id: back finishes, the torch item flips a flag and
 * its label, and the album item opens a single-image picker. The picked path comes back in
 * onActivityResult. decode loads the image downsampled to at most 800 pixels a side and runs ZXing
 * over its pixels. Found text is shown in a dialog that closes the screen when answered; otherwise
 * an error toast is shown.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.TipsDialog;
import com.oa.android.rf.officeautomatic.view.ViewfinderView;

import app.office.BitmapUtil;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：相机取景（本机无相机服务，取景区只显示扫描框），或从相册选一张图片识别其中的二维码
 */
public class CaptureActivity extends BaseActivity {
    private static final int REQUEST_ALBUM = 100;

    @BindView(R.id.preview_view)
    SurfaceView surfaceView;
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.ll_torch)
    LinearLayout ll_torch;
    @BindView(R.id.ll_album)
    LinearLayout ll_album;
    @BindView(R.id.tv_torch)
    TextView tv_torch;

    /**
     * Read only to choose the torch item's label text.
     */
    private boolean torchOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        tv_torch.setText("打开手电筒");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_torch:
                torchOn = !torchOn;
                tv_torch.setText(torchOn ? "关闭手电筒" : "打开手电筒");
                break;
            case R.id.ll_album:
                // Camera tile and preview off, single selection capped at one image; the result
                // returns under REQUEST_ALBUM.
                ImageSelector.builder().useCamera(false).setSingle(true).canPreview(false).setMaxSelectCount(1)
                        .start(this, REQUEST_ALBUM);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and an empty selection all fall through without any
        // message.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            if (images != null && !images.isEmpty()) {
                String text = decode(images.get(0));
                if (text == null) {
                    showErrorToast("未识别到二维码");
                } else {
                    showResult(text);
                }
            }
        }
    }

    /** 识别图片中的二维码，识别不到时返回 null */
    private String decode(String path) {
        // Downsampling keeps the pixel array small. A 4000x3000 photo is decoded at sample 8 as
        // 500x375, so the array holds 187,500 ints instead of 12,000,000.
        Bitmap bitmap = BitmapUtil.loadSampledBitmap(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // getPixels with stride equal to width fills the array row by row with ARGB ints, the
        // layout RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER spends more time searching a single still image. CHARACTER_SET makes byte
        // content whose encoding is not stated read as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // No POSSIBLE_FORMATS hint is given, so MultiFormatReader tries every supported format
            // and returns the text of any barcode it finds. A failure to find one, or any other
            // exception, maps to null.
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    private void showResult(String text) {
        // The ok flag is ignored, so any answer to the dialog closes the screen.
        new TipsDialog(this).showAcknowledge("扫描结果", text, new TipsDialog.ResultListener() {
            @Override
            public void onResult(boolean ok) {
                finish();
            }
        });
    }

    /**
     * This screen sends no requests, so these callbacks from the base class do nothing.
     */
    @Override
    protected void onResultReceived(Object result) {
    }

    @Override
    protected void onError2(String message) {
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {
    }
}
