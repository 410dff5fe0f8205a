/*
 * Mutable record of seven String fields with a plain getter and setter for each, plus a toString
 * that prints every field; nothing is computed, checked or converted between set and get.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can travel through Java serialization; every field is a
 * String and serializes as is.
 */
public class ZgzBhListBean implements Serializable{
    private String Lsh;// "流水号",
    private String SjName;// "真实名称",
    private String SfZh;// "身份证号",
    private String LxDh;// "联系电话",
    private String BmRq;// "报名日期",
    private String CyLb;// "从业类别",
    private String PxZh;// "培训证号"

    @Override
    public String toString() {
        // String concatenation turns an unset field into the text null rather than throwing.
        return "ZgzBhListBean{" +
                "Lsh='" + Lsh + '\'' +
                ", SjName='" + SjName + '\'' +
                ", SfZh='" + SfZh + '\'' +
                ", LxDh='" + LxDh + '\'' +
                ", BmRq='" + BmRq + '\'' +
                ", CyLb='" + CyLb + '\'' +
                ", PxZh='" + PxZh + '\'' +
                '}';
    }

    /**
     * Each getter returns null until its setter has run.
     */
    public String getLsh() {
        return Lsh;
    }

    /**
     * Setters store any value, including null or empty, without validation or trimming.
     */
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

    public String getLxDh() {
        return LxDh;
    }

    public void setLxDh(String lxDh) {
        LxDh = lxDh;
    }

    public String getBmRq() {
        return BmRq;
    }

    /**
     * The date stays a raw String; no format is parsed or enforced here.
     */
    public void setBmRq(String bmRq) {
        BmRq = bmRq;
    }

    public String getCyLb() {
        return CyLb;
    }

    public void setCyLb(String cyLb) {
        CyLb = cyLb;
    }

    public String getPxZh() {
        return PxZh;
    }

    /**
     * Overwrites any earlier value; the last call wins.
     */
    public void setPxZh(String pxZh) {
        PxZh = pxZh;
    }
}
