/*
 * Turns one JSON record into a flat holder of 27 text fields and exposes each through a plain
 * getter and setter. The constructor is the only way to build one: for each field it calls
 * ToolsUtil.getJSONValue with a key spelled exactly like the field and an empty string as the
 * third argument, then stores the toString of the result. After construction the object is just
 * mutable state, with no checks or links between fields.
 */
package com.oa.android.rf.officeautomatic.bean;

import com.oa.android.rf.officeautomatic.util.ToolsUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it, and copies serialized before the change no
 * longer deserialize.
 */
public class OnlineCarBean implements Serializable {

    /**
     * Every field is a String, set only by the constructor or by its own setter.
     */
    private String PtQYMC;
    private String QYLXDH;
    private String QYJYDZ;
    private String CX;
    private String YS;
    private String YyZh;
    private String RlLx;
    private String CLDJRQ;
    private String CLFZRQ;
    private String FDJH;
    private String CJH;
    private String ZdXh;
    private String ZdBh;
    private String SJNAME;
    private String SEX;
    private String BIRDATE;
    private String ZGZH;
    private String MZ;
    private String WHCD;
    private String SFZH;
    private String LXDH;
    private String CZNAME;
    private String CZLB;
    private String CzZgZh;
    private String CZDH;
    private String CZSFZH;
    private String CZADDR;

    /**
     * A null argument hits the early return and leaves all 27 fields null, so code reading a
     * getter must allow for null. A non-null object gives each field whatever text getJSONValue
     * yields for its key.
     */
    public OnlineCarBean(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Keys are case-sensitive and match the field names letter for letter, mixed spellings
        // such as YyZh or ZdXh included. Renaming a field does not rename its key, so both must
        // change together. Calling toString means the field holds text whatever type getJSONValue
        // returns.
        PtQYMC = ToolsUtil.getJSONValue(jsonObject, "PtQYMC", "").toString();
        QYLXDH = ToolsUtil.getJSONValue(jsonObject, "QYLXDH", "").toString();
        QYJYDZ = ToolsUtil.getJSONValue(jsonObject, "QYJYDZ", "").toString();
        CX = ToolsUtil.getJSONValue(jsonObject, "CX", "").toString();
        YS = ToolsUtil.getJSONValue(jsonObject, "YS", "").toString();
        YyZh = ToolsUtil.getJSONValue(jsonObject, "YyZh", "").toString();
        RlLx = ToolsUtil.getJSONValue(jsonObject, "RlLx", "").toString();
        CLDJRQ = ToolsUtil.getJSONValue(jsonObject, "CLDJRQ", "").toString();
        CLFZRQ = ToolsUtil.getJSONValue(jsonObject, "CLFZRQ", "").toString();
        FDJH = ToolsUtil.getJSONValue(jsonObject, "FDJH", "").toString();
        CJH = ToolsUtil.getJSONValue(jsonObject, "CJH", "").toString();
        ZdXh = ToolsUtil.getJSONValue(jsonObject, "ZdXh", "").toString();
        ZdBh = ToolsUtil.getJSONValue(jsonObject, "ZdBh", "").toString();
        SJNAME = ToolsUtil.getJSONValue(jsonObject, "SJNAME", "").toString();
        SEX = ToolsUtil.getJSONValue(jsonObject, "SEX", "").toString();
        BIRDATE = ToolsUtil.getJSONValue(jsonObject, "BIRDATE", "").toString();
        ZGZH = ToolsUtil.getJSONValue(jsonObject, "ZGZH", "").toString();
        MZ = ToolsUtil.getJSONValue(jsonObject, "MZ", "").toString();
        WHCD = ToolsUtil.getJSONValue(jsonObject, "WHCD", "").toString();
        SFZH = ToolsUtil.getJSONValue(jsonObject, "SFZH", "").toString();
        LXDH = ToolsUtil.getJSONValue(jsonObject, "LXDH", "").toString();
        CZNAME = ToolsUtil.getJSONValue(jsonObject, "CZNAME", "").toString();
        CZLB = ToolsUtil.getJSONValue(jsonObject, "CZLB", "").toString();
        // CzZgZh is the only mixed-case key among the CZ fields, so a record that sends it in
        // capitals, as "CZZGZH", would not match this lookup.
        CzZgZh = ToolsUtil.getJSONValue(jsonObject, "CzZgZh", "").toString();
        CZDH = ToolsUtil.getJSONValue(jsonObject, "CZDH", "").toString();
        CZSFZH = ToolsUtil.getJSONValue(jsonObject, "CZSFZH", "").toString();
        CZADDR = ToolsUtil.getJSONValue(jsonObject, "CZADDR", "").toString();


    }

    /**
     * Getters return the stored reference with no fallback, so a bean built from null returns null
     * here, not an empty string.
     */
    public String getPtQYMC() {
        return PtQYMC;
    }

    /**
     * Setters accept any value, null included, with no trimming or validation, and replace
     * whatever the constructor read.
     */
    public void setPtQYMC(String PtQYMC) {
        this.PtQYMC = PtQYMC;
    }

    public String getQYLXDH() {
        return QYLXDH;
    }

    public void setQYLXDH(String QYLXDH) {
        this.QYLXDH = QYLXDH;
    }

    public String getQYJYDZ() {
        return QYJYDZ;
    }

    public void setQYJYDZ(String QYJYDZ) {
        this.QYJYDZ = QYJYDZ;
    }

    public String getCX() {
        return CX;
    }

    public void setCX(String CX) {
        this.CX = CX;
    }

    public String getYS() {
        return YS;
    }

    public void setYS(String YS) {
        this.YS = YS;
    }

    public String getYyZh() {
        return YyZh;
    }

    public void setYyZh(String YyZh) {
        this.YyZh = YyZh;
    }

    public String getRlLx() {
        return RlLx;
    }

    public void setRlLx(String RlLx) {
        this.RlLx = RlLx;
    }

    public String getCLDJRQ() {
        return CLDJRQ;
    }

    public void setCLDJRQ(String CLDJRQ) {
        this.CLDJRQ = CLDJRQ;
    }

    public String getCLFZRQ() {
        return CLFZRQ;
    }

    public void setCLFZRQ(String CLFZRQ) {
        this.CLFZRQ = CLFZRQ;
    }

    public String getFDJH() {
        return FDJH;
    }

    public void setFDJH(String FDJH) {
        this.FDJH = FDJH;
    }

    public String getCJH() {
        return CJH;
    }

    public void setCJH(String CJH) {
        this.CJH = CJH;
    }

    public String getZdXh() {
        return ZdXh;
    }

    public void setZdXh(String ZdXh) {
        this.ZdXh = ZdXh;
    }

    public String getZdBh() {
        return ZdBh;
    }

    public void setZdBh(String ZdBh) {
        this.ZdBh = ZdBh;
    }

    public String getSJNAME() {
        return SJNAME;
    }

    public void setSJNAME(String SJNAME) {
        this.SJNAME = SJNAME;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getBIRDATE() {
        return BIRDATE;
    }

    public void setBIRDATE(String BIRDATE) {
        this.BIRDATE = BIRDATE;
    }

    public String getZGZH() {
        return ZGZH;
    }

    public void setZGZH(String ZGZH) {
        this.ZGZH = ZGZH;
    }

    public String getMZ() {
        return MZ;
    }

    public void setMZ(String MZ) {
        this.MZ = MZ;
    }

    public String getWHCD() {
        return WHCD;
    }

    public void setWHCD(String WHCD) {
        this.WHCD = WHCD;
    }

    public String getSFZH() {
        return SFZH;
    }

    public void setSFZH(String SFZH) {
        this.SFZH = SFZH;
    }

    public String getLXDH() {
        return LXDH;
    }

    public void setLXDH(String LXDH) {
        this.LXDH = LXDH;
    }

    public String getCZNAME() {
        return CZNAME;
    }

    public void setCZNAME(String CZNAME) {
        this.CZNAME = CZNAME;
    }

    public String getCZLB() {
        return CZLB;
    }

    public void setCZLB(String CZLB) {
        this.CZLB = CZLB;
    }

    public String getCzZgZh() {
        return CzZgZh;
    }

    public void setCzZgZh(String CzZgZh) {
        this.CzZgZh = CzZgZh;
    }

    public String getCZDH() {
        return CZDH;
    }

    public void setCZDH(String CZDH) {
        this.CZDH = CZDH;
    }

    public String getCZSFZH() {
        return CZSFZH;
    }

    public void setCZSFZH(String CZSFZH) {
        this.CZSFZH = CZSFZH;
    }

    /**
     * CZADDR is the last of the 27 keys read. A new key needs its own field, constructor line,
     * getter and setter in this same pattern.
     */
    public String getCZADDR() {
        return CZADDR;
    }

    public void setCZADDR(String CZADDR) {
        this.CZADDR = CZADDR;
    }

}
