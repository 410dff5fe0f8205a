// Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served by any registry: a plain stand-in that recognises nothing and answers every call through the error path.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    private OCR() {}

    public static OCR getInstance(Context context) { return INSTANCE; }

    /** No service to reach: answers at once with listener.onError. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        if (listener != null) listener.onError(new OCRError("OCR服务不可用"));
    }

    /** Recognises nothing: answers at once with listener.onError. */
    public void recognizeLicensePlate(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        if (listener != null) listener.onError(new OCRError("OCR服务不可用"));
    }
}
