/*
 * Recognises a licence plate in an image file with Baidu's OCR SDK and reports back through a
 * one-method callback. recognize() wraps the path in request parameters and passes a listener to
 * the SDK. Both outcomes reach the same onResult: success delivers the SDK's JSON text and failure
 * delivers the error message.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

/**
 * 车牌识别（百度 OCR）：识别结果的 JSON 交给 OcrCallback；识别失败时交出错误信息。
 */
public class OcrHelper {

    public interface OcrCallback {
        void onResult(String json);
    }

    public static void recognize(Context context, String imagePath, final OcrCallback callback) {
        OcrRequestParams params = new OcrRequestParams();
        // The path is wrapped in a File without checking it exists, so a bad path surfaces through
        // the SDK's error branch.
        params.setImageFile(new File(imagePath));
        OCR.getInstance(context).recognizeLicensePlate(params, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                callback.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                // Errors arrive as plain message text through the same method as JSON results, so
                // a caller tells them apart only by the content, for example by whether it parses
                // as JSON.
                callback.onResult(error.getMessage());
            }
        });
    }
}
