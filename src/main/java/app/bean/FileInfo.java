/*
 * Describes one file linked to a document by serial number and document number: its type, name,
 * path, the user who entered it, a media Uri and a lesson number. The class is declared
 * Serializable and contains no logic beyond accessors and a toString dump.
 */
package app.bean;

import android.net.Uri;

import java.io.Serializable;

/**
 * 文件
 */
public class FileInfo implements Serializable {

    /**
        * 流水号
        */
    private Integer serialNumber;

    /**
        * 文件编号
        */
    private String documentNumber;


    /**
        * 文件种类
        */
    private String documentType;

    /**
        * 文件名字
        */
    private String fileName;

    /**
        * 文件地址
        */
    private String filePath;


    /**
        * 录入人
        */
    private String enteredBy;

    /**
     * 媒体的Uri
     */
    private Uri fileUri;

    /**
     * 系量编号
     */
    private String lessonNumber;

    /**
     * All fields start null, including the Integer serialNumber.
     */
    public FileInfo() {
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * May return null, and unboxing that result into an int throws NullPointerException.
     */
    public Integer getSerialNumber() {
        return serialNumber;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getLessonNumber() {
        return lessonNumber;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    public void setEnteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setLessonNumber(String lessonNumber) {
        this.lessonNumber = lessonNumber;
    }

    /**
     * Most labels are short keys. serialNumber, fileUri and lessonNumber print without quotes, so
     * a null shows as null rather than 'null'.
     */
    @Override
    public String toString() {
        return "FileInfo{"
                + "Lsh=" + serialNumber
                + ", WjBh='" + documentNumber + '\''
                + ", WjLb='" + documentType + '\''
                + ", fileName='" + fileName + '\''
                + ", filePath='" + filePath + '\''
                + ", Lrr='" + enteredBy + '\''
                + ", fileUri=" + fileUri
                + ", XkWh=" + lessonNumber
                + '}';
    }


}
