// Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served by any registry: a plain stand-in that recognises nothing and answers every call through the error path.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) { super(message); }
}
