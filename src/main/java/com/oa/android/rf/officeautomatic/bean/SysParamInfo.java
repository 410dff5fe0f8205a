/*
 * Holds one parameter record: the lb, cs1 and LbZw values, two title/body pairs for application
 * conditions and materials, and a notice text. It is a mutable holder with a getter and setter per
 * field, and it checks nothing. It is not Serializable, so it cannot be passed in serialized form
 * as it is.
 */
package com.oa.android.rf.officeautomatic.bean;

public class SysParamInfo {
    private String lb;
    private String cs1;
    private String LbZw;
    /**
     * Each title field pairs with the body field after it. The two are set independently, so one
     * can be null while the other holds text.
     */
    private String sqtjbt; //申请条件标题
    private String sqtj; //申请条件
    private String sqclbt;//申请材料标题
    private String sqcl;//申请材料
    private String sqxz;//申请须知

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public String getCs1() {
        return cs1;
    }

    public void setCs1(String cs1) {
        this.cs1 = cs1;
    }

    public String getLbZw() {
        return LbZw;
    }

    public void setLbZw(String lbZw) {
        LbZw = lbZw;
    }

    public String getSqtjbt() {
        return sqtjbt;
    }

    public void setSqtjbt(String sqtjbt) {
        this.sqtjbt = sqtjbt;
    }

    public String getSqtj() {
        return sqtj;
    }

    public void setSqtj(String sqtj) {
        this.sqtj = sqtj;
    }

    public String getSqclbt() {
        return sqclbt;
    }

    public void setSqclbt(String sqclbt) {
        this.sqclbt = sqclbt;
    }

    public String getSqcl() {
        return sqcl;
    }

    public void setSqcl(String sqcl) {
        this.sqcl = sqcl;
    }

    public String getSqxz() {
        return sqxz;
    }

    public void setSqxz(String sqxz) {
        this.sqxz = sqxz;
    }

    @Override
    public String toString() {
        // Every field prints in single quotes, and a null prints as 'null'.
        return "SysParamInfo{" +
                "lb='" + lb + '\'' +
                ", cs1='" + cs1 + '\'' +
                ", LbZw='" + LbZw + '\'' +
                ", sqtjbt='" + sqtjbt + '\'' +
                ", sqtj='" + sqtj + '\'' +
                ", sqclbt='" + sqclbt + '\'' +
                ", sqcl='" + sqcl + '\'' +
                ", sqxz='" + sqxz + '\'' +
                '}';
    }
}
