/*
 * Plain holder for one training-school listing, with a getter and setter per field. The listing
 * holds a key, a category, a unit, an address, a phone number, a business scope, and planned and
 * enrolled head counts. It is neither Serializable nor Parcelable, so it cannot go into a Bundle
 * as it is.
 */
package com.oa.android.rf.officeautomatic.bean;

public class SchoolInfo {
    /**
     * Integer rather than int, so an unset key is null. Unboxing it into an int would throw
     * NullPointerException.
     */
    private Integer Lsh;
    private String Xh;
    private String Lb; //类别
    private String PxDw; //培训单位
    private String Addr; //地址
    private String Tel; //电话
    private String JYFw; //经营范围
    /**
     * Both head counts are strings, so comparing planned against enrolled needs parsing first. A
     * non-numeric value would fail at that parsing step.
     */
    private String JhRs; //计划人数
    private String BmRs; //报名人数

    public Integer getLsh() {
        return Lsh;
    }

    public void setLsh(Integer lsh) {
        Lsh = lsh;
    }

    public String getXh() {
        return Xh;
    }

    public void setXh(String xh) {
        Xh = xh;
    }

    public String getLb() {
        return Lb;
    }

    public void setLb(String lb) {
        Lb = lb;
    }

    public String getPxDw() {
        return PxDw;
    }

    public void setPxDw(String pxDw) {
        PxDw = pxDw;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getJYFw() {
        return JYFw;
    }

    /**
     * The parameter has the same name as the field, so "this." is needed to assign the field.
     */
    public void setJYFw(String JYFw) {
        this.JYFw = JYFw;
    }

    public String getJhRs() {
        return JhRs;
    }

    public void setJhRs(String jhRs) {
        JhRs = jhRs;
    }

    public String getBmRs() {
        return BmRs;
    }

    public void setBmRs(String bmRs) {
        BmRs = bmRs;
    }

    @Override
    public String toString() {
        // Quotes even the Integer key, so a null Lsh prints as 'null'.
        return "SchoolInfo{" +
                "Lsh='" + Lsh + '\'' +
                ", Xh='" + Xh + '\'' +
                ", Lb='" + Lb + '\'' +
                ", PxDw='" + PxDw + '\'' +
                ", Addr='" + Addr + '\'' +
                ", Tel='" + Tel + '\'' +
                ", JYFw='" + JYFw + '\'' +
                ", JhRs='" + JhRs + '\'' +
                ", BmRs='" + BmRs + '\'' +
                '}';
    }
}
