// Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served by any registry: a plain stand-in that recognises nothing and answers every call through the error path.
package com.baidu.ocr.sdk.model;

/** Never handed out by this stand-in (initAccessToken always fails). */
public class AccessToken {
    private String accessToken;

    public String getAccessToken() { return accessToken; }
}
