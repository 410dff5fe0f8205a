/*
 * Holds twenty-six String values as a mutable JavaBean: each is written through its setter, read
 * back through its getter and printed by toString, with nothing computed or checked in between.
 */
package app.bean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field
 * null. No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or renaming a member changes it, and streams written before the change then fail to
 * deserialize with InvalidClassException.
 */
public class TaxiInspectionListBean implements Serializable {

    /**
     * Fields start with a capital letter, but JavaBeans introspection names properties from the
     * accessors. Lsh is therefore exposed as property "lsh" and CphOld as "cphOld", while code
     * that binds by field name sees the capitalized spelling.
     */
    private String Lsh;
    /**
     * CphOld, CphNew and Cph are three separate fields. Setting one never copies into or clears
     * the others, and the same holds for CxNew and Cx and for YsNew and Ys.
     */
    private String CphOld;
    private String CphNew;
    private String Jyq_Bh;
    private String QyMc;
    private String TjRq;
    private String CxNew;
    private String ClGxYy;
    private String YsNew;
    /**
     * The Jjq, Dt and Dd groups each have the same Xh, Bh and Rq suffixes, but nothing links the
     * fields within a group. Every value is held as a String, so no format is parsed or enforced.
     */
    private String JjqXh;
    private String JjqBh;
    private String JjqRq;
    private String DtXh;
    private String DtBh;
    private String DtRq;
    private String DdXh;
    private String DdBh;
    private String DdRq;
    private String CzName;
    private String Cjh;
    private String Cph;
    private String Cx;
    private String Ys;
    private String CzLb;
    private String QyJc;
    private String YyZh;

    /**
     * Each getter returns the stored reference as is, which is null until the matching setter has
     * been called.
     */
    public String getLsh() {
        return Lsh;
    }

    /**
     * Each setter accepts any value, including null or an empty string, with no trimming or
     * validation, and overwrites whatever was stored before.
     */
    public void setLsh(String lsh) {
        Lsh = lsh;
    }

    public String getCphOld() {
        return CphOld;
    }

    public void setCphOld(String cphOld) {
        CphOld = cphOld;
    }

    public String getCphNew() {
        return CphNew;
    }

    public void setCphNew(String cphNew) {
        CphNew = cphNew;
    }

    /**
     * The underscore is kept in the derived property name, so introspection exposes this pair as
     * "jyq_Bh".
     */
    public String getJyq_Bh() {
        return Jyq_Bh;
    }

    public void setJyq_Bh(String jyq_Bh) {
        Jyq_Bh = jyq_Bh;
    }

    public String getQyMc() {
        return QyMc;
    }

    public void setQyMc(String qyMc) {
        QyMc = qyMc;
    }

    public String getTjRq() {
        return TjRq;
    }

    public void setTjRq(String tjRq) {
        TjRq = tjRq;
    }

    public String getCxNew() {
        return CxNew;
    }

    public void setCxNew(String cxNew) {
        CxNew = cxNew;
    }

    public String getClGxYy() {
        return ClGxYy;
    }

    public void setClGxYy(String clGxYy) {
        ClGxYy = clGxYy;
    }

    public String getYsNew() {
        return YsNew;
    }

    public void setYsNew(String ysNew) {
        YsNew = ysNew;
    }

    public String getJjqXh() {
        return JjqXh;
    }

    public void setJjqXh(String jjqXh) {
        JjqXh = jjqXh;
    }

    public String getJjqBh() {
        return JjqBh;
    }

    public void setJjqBh(String jjqBh) {
        JjqBh = jjqBh;
    }

    public String getJjqRq() {
        return JjqRq;
    }

    public void setJjqRq(String jjqRq) {
        JjqRq = jjqRq;
    }

    public String getDtXh() {
        return DtXh;
    }

    public void setDtXh(String dtXh) {
        DtXh = dtXh;
    }

    public String getDtBh() {
        return DtBh;
    }

    public void setDtBh(String dtBh) {
        DtBh = dtBh;
    }

    public String getDtRq() {
        return DtRq;
    }

    public void setDtRq(String dtRq) {
        DtRq = dtRq;
    }

    public String getDdXh() {
        return DdXh;
    }

    public void setDdXh(String ddXh) {
        DdXh = ddXh;
    }

    public String getDdBh() {
        return DdBh;
    }

    public void setDdBh(String ddBh) {
        DdBh = ddBh;
    }

    public String getDdRq() {
        return DdRq;
    }

    public void setDdRq(String ddRq) {
        DdRq = ddRq;
    }

    public String getCzName() {
        return CzName;
    }

    public void setCzName(String czName) {
        CzName = czName;
    }

    public String getCjh() {
        return Cjh;
    }

    public void setCjh(String cjh) {
        Cjh = cjh;
    }

    public String getCph() {
        return Cph;
    }

    public void setCph(String cph) {
        Cph = cph;
    }

    public String getCx() {
        return Cx;
    }

    public void setCx(String cx) {
        Cx = cx;
    }

    public String getYs() {
        return Ys;
    }

    public void setYs(String ys) {
        Ys = ys;
    }

    public String getCzLb() {
        return CzLb;
    }

    public void setCzLb(String czLb) {
        CzLb = czLb;
    }

    public String getQyJc() {
        return QyJc;
    }

    public void setQyJc(String qyJc) {
        QyJc = qyJc;
    }

    public String getYyZh() {
        return YyZh;
    }

    public void setYyZh(String yyZh) {
        YyZh = yyZh;
    }

    /**
     * All twenty-six fields are listed in declaration order. A null field prints as 'null' inside
     * the quotes, so it looks the same as the four-character string "null".
     */
    @Override
    public String toString() {
        // For example, with only Lsh set to "A1", the result begins
        // TaxiInspectionListBean{Lsh='A1', CphOld='null', CphNew='null' and ends with
        // YyZh='null'}.
        return "TaxiInspectionListBean{" +
                "Lsh='" + Lsh + '\'' +
                ", CphOld='" + CphOld + '\'' +
                ", CphNew='" + CphNew + '\'' +
                ", Jyq_Bh='" + Jyq_Bh + '\'' +
                ", QyMc='" + QyMc + '\'' +
                ", TjRq='" + TjRq + '\'' +
                ", CxNew='" + CxNew + '\'' +
                ", ClGxYy='" + ClGxYy + '\'' +
                ", YsNew='" + YsNew + '\'' +
                ", JjqXh='" + JjqXh + '\'' +
                ", JjqBh='" + JjqBh + '\'' +
                ", JjqRq='" + JjqRq + '\'' +
                ", DtXh='" + DtXh + '\'' +
                ", DtBh='" + DtBh + '\'' +
                ", DtRq='" + DtRq + '\'' +
                ", DdXh='" + DdXh + '\'' +
                ", DdBh='" + DdBh + '\'' +
                ", DdRq='" + DdRq + '\'' +
                ", CzName='" + CzName + '\'' +
                ", Cjh='" + Cjh + '\'' +
                ", Cph='" + Cph + '\'' +
                ", Cx='" + Cx + '\'' +
                ", Ys='" + Ys + '\'' +
                ", CzLb='" + CzLb + '\'' +
                ", QyJc='" + QyJc + '\'' +
                ", YyZh='" + YyZh + '\'' +
                '}';
    }
}
