/*
 * Maps one JSON record into 20 string fields, using the same lookup as OnlineCarBean. For each
 * field the constructor calls ToolsUtil.getJSONValue with a key spelled like the field and an
 * empty string as the third argument, then stores the toString of the result. After that the
 * fields change only through their setters, and toString prints the record.
 */
package com.oa.android.rf.officeautomatic.bean;

import com.oa.android.rf.officeautomatic.util.ToolsUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Serializable without a declared serialVersionUID, so the computed id changes whenever the fields
 * change, and copies serialized before such a change no longer deserialize.
 */
public class ParadeCarBean implements Serializable {

    /**
     * Every field is text, and the key spellings mix cases (QYMC, QyLxDh, JYQ_BH, pic); each must
     * match the incoming JSON exactly.
     */
    private String QYMC;
    private String QyLxDh;
    private String QyJyDz;
    private String CX;
    private String YS;
    private String JYQ_BH;
    private String RLLX;
    private String CLDJRQ;
    private String CLFZRQ;
    private String FDJH;
    private String CJH;
    private String SJNAME;
    private String SEX;
    private String CYLB;
    private String ZGZH;
    private String MZ;
    private String WHCD;
    private String SFZH;
    private String LXDH;
    /**
     * pic is read like the other fields, but it is the only field that toString does not print.
     */
    private String pic;


    /**
     * There is no no-argument constructor, so every instance comes from this one. Passing null
     * returns at once and leaves all 20 fields null.
     */
    public ParadeCarBean(JSONObject jsonObject) {

        if (jsonObject == null) {
            return;
        }

        // The order of these lookups does not matter, since each reads its own key. What a missing
        // key yields is up to getJSONValue, which receives an empty string as its third argument.
        QYMC = ToolsUtil.getJSONValue(jsonObject, "QYMC", "").toString();
        QyLxDh = ToolsUtil.getJSONValue(jsonObject, "QyLxDh", "").toString();
        QyJyDz = ToolsUtil.getJSONValue(jsonObject, "QyJyDz", "").toString();
        CX = ToolsUtil.getJSONValue(jsonObject, "CX", "").toString();
        YS = ToolsUtil.getJSONValue(jsonObject, "YS", "").toString();
        JYQ_BH = ToolsUtil.getJSONValue(jsonObject, "JYQ_BH", "").toString();
        RLLX = ToolsUtil.getJSONValue(jsonObject, "RLLX", "").toString();
        CLDJRQ = ToolsUtil.getJSONValue(jsonObject, "CLDJRQ", "").toString();
        CLFZRQ = ToolsUtil.getJSONValue(jsonObject, "CLFZRQ", "").toString();
        FDJH = ToolsUtil.getJSONValue(jsonObject, "FDJH", "").toString();
        CJH = ToolsUtil.getJSONValue(jsonObject, "CJH", "").toString();
        SJNAME = ToolsUtil.getJSONValue(jsonObject, "SJNAME", "").toString();
        SEX = ToolsUtil.getJSONValue(jsonObject, "SEX", "").toString();
        CYLB = ToolsUtil.getJSONValue(jsonObject, "CYLB", "").toString();
        ZGZH = ToolsUtil.getJSONValue(jsonObject, "ZGZH", "").toString();
        MZ = ToolsUtil.getJSONValue(jsonObject, "MZ", "").toString();
        WHCD = ToolsUtil.getJSONValue(jsonObject, "WHCD", "").toString();
        SFZH = ToolsUtil.getJSONValue(jsonObject, "SFZH", "").toString();
        LXDH = ToolsUtil.getJSONValue(jsonObject, "LXDH", "").toString();
        pic = ToolsUtil.getJSONValue(jsonObject, "pic", "").toString();

    }

    /**
     * The pic accessors come before the others but work the same way: the getter returns the
     * stored reference, and the setter replaces it without checks.
     */
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getQYMC() {
        return QYMC;
    }

    public void setQYMC(String QYMC) {
        this.QYMC = QYMC;
    }

    public String getQyLxDh() {
        return QyLxDh;
    }

    public void setQyLxDh(String QyLxDh) {
        this.QyLxDh = QyLxDh;
    }

    public String getQyJyDz() {
        return QyJyDz;
    }

    public void setQyJyDz(String QyJyDz) {
        this.QyJyDz = QyJyDz;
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

    /**
     * JYQ_BH keeps its underscore in the field, the JSON key and both accessor names.
     */
    public String getJYQ_BH() {
        return JYQ_BH;
    }

    public void setJYQ_BH(String JYQ_BH) {
        this.JYQ_BH = JYQ_BH;
    }

    public String getRLLX() {
        return RLLX;
    }

    public void setRLLX(String RLLX) {
        this.RLLX = RLLX;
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

    public String getCYLB() {
        return CYLB;
    }

    public void setCYLB(String CYLB) {
        this.CYLB = CYLB;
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

    /**
     * Prints the 19 fields from QYMC to LXDH in declaration order, each quoted, e.g. QYMC='x'. A
     * field left null by a null JSON object prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ParadeCarBean{" +
                "QYMC='" + QYMC + '\'' +
                ", QyLxDh='" + QyLxDh + '\'' +
                ", QyJyDz='" + QyJyDz + '\'' +
                ", CX='" + CX + '\'' +
                ", YS='" + YS + '\'' +
                ", JYQ_BH='" + JYQ_BH + '\'' +
                ", RLLX='" + RLLX + '\'' +
                ", CLDJRQ='" + CLDJRQ + '\'' +
                ", CLFZRQ='" + CLFZRQ + '\'' +
                ", FDJH='" + FDJH + '\'' +
                ", CJH='" + CJH + '\'' +
                ", SJNAME='" + SJNAME + '\'' +
                ", SEX='" + SEX + '\'' +
                ", CYLB='" + CYLB + '\'' +
                ", ZGZH='" + ZGZH + '\'' +
                ", MZ='" + MZ + '\'' +
                ", WHCD='" + WHCD + '\'' +
                ", SFZH='" + SFZH + '\'' +
                ", LXDH='" + LXDH + '\'' +
                '}';
    }
}
