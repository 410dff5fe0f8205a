/*
 * Holds a serializable record of twelve String properties plus a boolean selection flag. Each
 * getter returns the stored reference and each setter replaces it, with no validation, copying or
 * derived values, so nulls and empty strings pass through exactly as given. toString lists every
 * field in declaration order, which makes an instance readable in logs.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization, which works here because
 * every field is a String or a boolean.
 */
public class TaxiListBean implements Serializable {

    private String Lsh;
    private String Cph;
    private String ClNbBh;
    private String Cjh;
    private String QyMc;
    private String SlRq;
    private String Ztldx;
    private String SjName;
    private String SfZh;
    private String PxZh;
    private String QyXkZh;
    private String FrSfZh;
    /**
     * The field is public as well as wrapped by isChecked and setChecked, so callers can read or
     * write it directly without the accessors; like any boolean field it starts false.
     */
    public boolean isChecked;

    public String getFrSfZh() {
        return FrSfZh;
    }

    public void setFrSfZh(String frSfZh) {
        FrSfZh = frSfZh;
    }

    public String getLsh() {
        return Lsh;
    }

    public void setLsh(String lsh) {
        Lsh = lsh;
    }

    public String getCph() {
        return Cph;
    }

    public void setCph(String cph) {
        Cph = cph;
    }

    public String getClNbBh() {
        return ClNbBh;
    }

    public void setClNbBh(String clNbBh) {
        ClNbBh = clNbBh;
    }

    public String getCjh() {
        return Cjh;
    }

    public void setCjh(String cjh) {
        Cjh = cjh;
    }

    public String getQyMc() {
        return QyMc;
    }

    public void setQyMc(String qyMc) {
        QyMc = qyMc;
    }

    public String getSlRq() {
        return SlRq;
    }

    public void setSlRq(String slRq) {
        SlRq = slRq;
    }

    public String getZtldx() {
        return Ztldx;
    }

    public void setZtldx(String ztldx) {
        Ztldx = ztldx;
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

    public String getQyXkZh() {
        return QyXkZh;
    }

    public void setQyXkZh(String qyXkZh) {
        QyXkZh = qyXkZh;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and isChecked is quoted like the strings, so a new
        // instance shows isChecked='false'.
        return "TaxiListBean{" +
                "Lsh='" + Lsh + '\'' +
                ", Cph='" + Cph + '\'' +
                ", ClNbBh='" + ClNbBh + '\'' +
                ", Cjh='" + Cjh + '\'' +
                ", QyMc='" + QyMc + '\'' +
                ", SlRq='" + SlRq + '\'' +
                ", Ztldx='" + Ztldx + '\'' +
                ", SjName='" + SjName + '\'' +
                ", SfZh='" + SfZh + '\'' +
                ", PxZh='" + PxZh + '\'' +
                ", QyXkZh='" + QyXkZh + '\'' +
                ", FrSfZh='" + FrSfZh + '\'' +
                ", isChecked='" + isChecked + '\'' +
                '}';
    }
}
