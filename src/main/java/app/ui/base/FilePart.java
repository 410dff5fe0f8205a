/*
 * Immutable upload part that pairs a FileRequestBody with a file name and a MIME type. getBinary
 * returns the body's byte array, which VolleyMultipartRequest writes into the request.
 */
package app.ui.base;

/**
 * 上传的一个文件：内容、文件名和 MIME 类型。
 */
public class FilePart {
    private final FileRequestBody body;
    private final String fileName;
    private final String type;

    public FilePart(FileRequestBody body, String fileName, String type) {
        this.body = body;
        this.fileName = fileName;
        this.type = type;
    }

    public byte[] getBinary() {
        return body.getBytes();
    }

    public String getFileName() {
        return fileName;
    }

    public String getType() {
        return type;
    }
}
