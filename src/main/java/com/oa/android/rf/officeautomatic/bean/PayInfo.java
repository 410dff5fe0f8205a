/*
 * Holds one record of ten values, nine strings plus the boxed Float amount Je. Only the setters
 * fill it, since the sole constructor is the implicit empty one, and toString prints all ten
 * values.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;

public class PayInfo implements Serializable {

    private String SjName;
    private String Lx;
    /**
     * Je is a Float object, not a float, so it starts as null and getJe can return null. Unboxing
     * a null Je into a float throws NullPointerException.
     */
    private Float Je;
    private String Sfr;
    private String SfRq;
    private String PxLb;
    private String pxzh;
    private String sfzh;
    private String sfsjbh;
    private String sfsj;

    public String getPxzh() {
        return pxzh;
    }

    public void setPxzh(String pxzh) {
        this.pxzh = pxzh;
    }

    public String getSjName() {
        return SjName;
    }

    public void setSjName(String SjName) {
        this.SjName = SjName;
    }

    public String getLx() {
        return Lx;
    }

    public void setLx(String Lx) {
        this.Lx = Lx;
    }

    public Float getJe() {
        return Je;
    }

    public void setJe(Float Je) {
        this.Je = Je;
    }

    public String getSfr() {
        return Sfr;
    }

    public void setSfr(String Sfr) {
        this.Sfr = Sfr;
    }

    public String getSfRq() {
        return SfRq;
    }

    public void setSfRq(String SfRq) {
        this.SfRq = SfRq;
    }

    public String getPxLb() {
        return PxLb;
    }

    public void setPxLb(String PxLb) {
        this.PxLb = PxLb;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getSfsjbh() {
        return sfsjbh;
    }

    public void setSfsjbh(String sfsjbh) {
        this.sfsjbh = sfsjbh;
    }

    public String getSfsj() {
        return sfsj;
    }

    public void setSfsj(String sfsj) {
        this.sfsj = sfsj;
    }

    /**
     * Lists pxzh first, then the rest in declaration order. Je is quoted like the strings, so an
     * amount of 12.5 prints as Je='12.5' and an unset one as Je='null'.
     */
    @Override
    public String toString() {
        return "PayInfo{" +
                "pxzh='" + pxzh + '\'' +
                ", SjName='" + SjName + '\'' +
                ", Lx='" + Lx + '\'' +
                ", Je='" + Je + '\'' +
                ", Sfr='" + Sfr + '\'' +
                ", SfRq='" + SfRq + '\'' +
                ", PxLb='" + PxLb + '\'' +
                ", sfzh='" + sfzh + '\'' +
                ", sfsjbh='" + sfsjbh + '\'' +
                ", sfsj='" + sfsj + '\'' +
                '}';
    }
}
