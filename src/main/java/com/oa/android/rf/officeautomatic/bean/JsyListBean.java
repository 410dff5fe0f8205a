/*
 * Holds one list row of five strings, Lsh, SjName, SfZh, PxZh and Ztldx, as a Serializable object
 * with getters, setters and a toString.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;

/**
 * There is no explicit constructor, so rows are created empty and filled through setters, and
 * every field is null until set. Lsh is text here, unlike the Integer Lsh in FileInfo.
 */
public class JsyListBean implements Serializable{
    private String Lsh;
    private String SjName;
    private String SfZh;
    private String PxZh;
    private String Ztldx;

    public String getLsh() {
        return Lsh;
    }

    public void setLsh(String lsh) {
        Lsh = lsh;
    }

    public String getSjName() {
        return SjName;
    }

    public void setSjName(String sjName) {
        SjName = sjName;
    }

    public String getSfZh() {
        return SfZh;
    }

    public void setSfZh(String sfZh) {
        SfZh = sfZh;
    }

    public String getPxZh() {
        return PxZh;
    }

    public void setPxZh(String pxZh) {
        PxZh = pxZh;
    }

    public String getZtldx() {
        return Ztldx;
    }

    public void setZtldx(String ztldx) {
        Ztldx = ztldx;
    }

    @Override
    public String toString() {
        return "JsyListBean{" +
                "Lsh='" + Lsh + '\'' +
                ", SjName='" + SjName + '\'' +
                ", SfZh='" + SfZh + '\'' +
                ", PxZh='" + PxZh + '\'' +
                ", Ztldx='" + Ztldx + '\'' +
                '}';
    }
}
