// Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served by any registry: the answer of a recognition call.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() { return jsonRes; }
}
