/*
 * Reads a whole file into a byte array once, in create, through an 8 KB buffer; the instance then
 * only hands that array out. The full file content stays in memory. A read error propagates as
 * IOException after the stream is closed.
 */
package app.ui.base;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件内容（整个文件读入内存），上传时作为 FilePart 的数据。
 */
public class FileRequestBody {
    private final byte[] bytes;

    private FileRequestBody(byte[] bytes) {
        this.bytes = bytes;
    }

    public static FileRequestBody create(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return new FileRequestBody(out.toByteArray());
    }

    public byte[] getBytes() {
        return bytes;
    }
}
