// Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served by any registry: a plain stand-in that recognises nothing and answers every call through the error path.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

/** Takes no picture: finishes at once with RESULT_CANCELED. */
public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_GENERAL = "general";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
