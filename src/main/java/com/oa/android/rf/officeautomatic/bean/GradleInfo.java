/*
 * Holds one set of result details as sixteen strings, with getters, setters and a toString. Values
 * whose names mention scores and dates are kept as plain text, and nothing here parses, compares
 * or totals them. The class is Serializable and has no explicit constructor, so it is built empty
 * through the default constructor and filled by setters. Every field is null until set.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;

/**
 * 成绩详情
 */
public class GradleInfo implements Serializable {
    /**
     * pxzh through sfzh use lower-case names, while kscj onward mostly start with a capital
     * letter. Accessor names follow each field's spelling; for example, CjSfHg pairs with
     * getCjSfHg and setCjSfHg.
     */
    private String pxzh;
    private String ksDate;
    private String kskm;
    private String ggkmScore;
    private String qykmScore;
    private String cylb;
    private String sfzh;

    /**
     * kscj and KsCj differ only by letter case, yet Java treats them as two separate fields with
     * separate accessors, getKscj and getKsCj.
     */
    private String kscj;
    private String CjSfHg;

    private String LlCj;
    private String ScCj;
    private String LlKsRq;
    private String ScKsRq;
    private String KsRq;
    private String KsCj;
    private String KmLx;

    /**
     * Prints all sixteen fields in declaration order, each in single quotes, so an unset field
     * appears as 'null'.
     */
    @Override
    public String toString() {
        return "GradleInfo{" +
                "pxzh='" + pxzh + '\'' +
                ", ksDate='" + ksDate + '\'' +
                ", kskm='" + kskm + '\'' +
                ", ggkmScore='" + ggkmScore + '\'' +
                ", qykmScore='" + qykmScore + '\'' +
                ", cylb='" + cylb + '\'' +
                ", sfzh='" + sfzh + '\'' +
                ", kscj='" + kscj + '\'' +
                ", CjSfHg='" + CjSfHg + '\'' +
                ", LlCj='" + LlCj + '\'' +
                ", ScCj='" + ScCj + '\'' +
                ", LlKsRq='" + LlKsRq + '\'' +
                ", ScKsRq='" + ScKsRq + '\'' +
                ", KsRq='" + KsRq + '\'' +
                ", KsCj='" + KsCj + '\'' +
                ", KmLx='" + KmLx + '\'' +
                '}';
    }

    public String getPxzh() {
        return pxzh;
    }

    public void setPxzh(String pxzh) {
        this.pxzh = pxzh;
    }

    public String getKsDate() {
        return ksDate;
    }

    public void setKsDate(String ksDate) {
        this.ksDate = ksDate;
    }

    public String getKskm() {
        return kskm;
    }

    public void setKskm(String kskm) {
        this.kskm = kskm;
    }

    public String getGgkmScore() {
        return ggkmScore;
    }

    public void setGgkmScore(String ggkmScore) {
        this.ggkmScore = ggkmScore;
    }

    public String getQykmScore() {
        return qykmScore;
    }

    public void setQykmScore(String qykmScore) {
        this.qykmScore = qykmScore;
    }

    public String getCylb() {
        return cylb;
    }

    public void setCylb(String cylb) {
        this.cylb = cylb;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getKscj() {
        return kscj;
    }

    public void setKscj(String kscj) {
        this.kscj = kscj;
    }

    public String getCjSfHg() {
        return CjSfHg;
    }

    public void setCjSfHg(String cjSfHg) {
        CjSfHg = cjSfHg;
    }

    public String getLlCj() {
        return LlCj;
    }

    public void setLlCj(String llCj) {
        LlCj = llCj;
    }

    public String getScCj() {
        return ScCj;
    }

    public void setScCj(String scCj) {
        ScCj = scCj;
    }

    public String getLlKsRq() {
        return LlKsRq;
    }

    public void setLlKsRq(String llKsRq) {
        LlKsRq = llKsRq;
    }

    public String getScKsRq() {
        return ScKsRq;
    }

    public void setScKsRq(String scKsRq) {
        ScKsRq = scKsRq;
    }

    public String getKsRq() {
        return KsRq;
    }

    public void setKsRq(String ksRq) {
        KsRq = ksRq;
    }

    public String getKsCj() {
        return KsCj;
    }

    public void setKsCj(String ksCj) {
        KsCj = ksCj;
    }

    public String getKmLx() {
        return KmLx;
    }

    public void setKmLx(String kmLx) {
        KmLx = kmLx;
    }
}
