// Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served by any registry: a plain stand-in that recognises nothing and answers every call through the error path.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
