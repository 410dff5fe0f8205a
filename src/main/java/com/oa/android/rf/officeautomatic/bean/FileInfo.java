/*
 * Describes one file: a numeric Lsh, the WjBh, WjLb and XkWh strings, the file's name, storage
 * path and Uri, and the Lrr who entered it. It is a plain Serializable holder with getters,
 * setters and a toString, and it checks none of its values.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.net.Uri;

import java.io.Serializable;

/**
 * 文件上传的类
 */
public class FileInfo implements Serializable {
    /**
     * Boxed Integer, so it stays null until set. Unboxing it into an int before then throws
     * NullPointerException.
     */
    private Integer Lsh;        //流水号
    private String WjBh;        //驾驶证编号
    private String WjLb;        //体检表0    承运1  选材2
    private String fileName;    //文件名
    private String filePath;    //图片存储路径
    private String Lrr;         //录入人
    private Uri fileUri;        //图片文件uri
    private String XkWh;

    public Integer getLsh() {
        return Lsh;
    }

    public void setLsh(Integer lsh) {
        Lsh = lsh;
    }

    public String getWjBh() {
        return WjBh;
    }

    public void setWjBh(String wjBh) {
        WjBh = wjBh;
    }

    public String getWjLb() {
        return WjLb;
    }

    public void setWjLb(String wjLb) {
        WjLb = wjLb;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLrr() {
        return Lrr;
    }

    public void setLrr(String lrr) {
        Lrr = lrr;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public String getXkWh() {
        return XkWh;
    }

    public void setXkWh(String xkWh) {
        XkWh = xkWh;
    }

    /**
     * Quotes the string fields but prints Lsh, fileUri and XkWh bare, so a null value shows as
     * null without quotes.
     */
    @Override
    public String toString() {
        return "FileInfo{" +
                "Lsh=" + Lsh +
                ", WjBh='" + WjBh + '\'' +
                ", WjLb='" + WjLb + '\'' +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", Lrr='" + Lrr + '\'' +
                ", fileUri=" + fileUri +
                ", XkWh=" + XkWh +
                '}';
    }
}
