/*
 * Holds the data of one transport request as plain mutable fields: the carrier, the legal
 * representative and the handler with their ID and phone values, a time span, the route, the
 * tractor and trailer plates and models, vehicle and cargo figures, outline and loaded dimensions,
 * a photo value and a list of attached files. Every field except the file list is a String, so
 * masses, counts, diameters and sizes are stored as typed, and units, format and parsing are left
 * to the code that fills or reads the bean. Getters and setters pass values through unchanged, and
 * unset fields stay null. Instances can be written out by Java serialization when the values they
 * hold are serializable.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeclareOutOfGaugeBean implements Serializable {
    private String cyr;//车运人
    /**
     * The name is fddrb, while the related fields use fddbr. Its accessors getFddrb and setFddrb
     * follow this spelling, so any code that reaches the property by name must use fddrb.
     */
    private String fddrb;//法定代表人
    private String fddbrSfzh;//法定代表人身份证号码
    private String fddbrLxdh;//法定代表人联系电话
    private String jbr;//经办人
    private String jbrSfzh;//经办人身份证号
    private String jbrLxdh;//经办人联系电话

    /**
     * Both times are plain text, with no check on their format or that the start comes before the
     * end.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间

    private String qd;//起点
    private String mdd;//目的地

    private String address;//经过地区

    private String qycHp;//驾驶的牵引车号牌
    private String qycXh;//牵引的平板车型号

    private String gcHp;//挂车号牌号码
    private String gchpXh;//挂车号牌型号

    /**
     * Stored as text, so inputs such as "12.5" and "12,5" are both accepted, and nothing here
     * compares this mass with the cargo weight.
     */
    private String zbzl;//装备总质量
    /**
     * Counts are also kept as Strings, so a non-numeric entry is stored without complaint.
     */
    private String ltsl;//轮胎数量

    private String clzs;//车轮轴数

    private String clzj;//车轮直径
    private String hwmc;//货物名称
    private String hwzl;//货物重量


    /**
     * Length, width and height are three independent strings, and nothing requires all three to be
     * set together.
     */
    private String wkcclength;//围栏、货物外廓尺寸
    private String wkccWidth;//围栏、货物外廓尺寸
    private String wkccHeight;//围栏、货物外廓尺寸

    /**
     * The loaded mass and the dimensions that follow are kept in the same unparsed form as the
     * outline figures above.
     */
    private String zhzzl;//运载总质量
    private String zhzh;//运载货物、车载货物自重
    private String zhLength;//运载、车载货物尺寸
    private String zhWidth;//运载、车载货物尺寸
    private String zhHeight;//运载、车载货物尺寸
    private String Pic;//照片

    /**
     * Starts as an empty list, so a new bean returns a non-null list from getgFileList until
     * setgFileList replaces it, which may be with null.
     */
    private List<FileInfo> gFileList=new ArrayList<>();


    public String getCyr() {
        return cyr;
    }

    public void setCyr(String cyr) {
        this.cyr = cyr;
    }

    public String getFddrb() {
        return fddrb;
    }

    public void setFddrb(String fddrb) {
        this.fddrb = fddrb;
    }

    public String getFddbrSfzh() {
        return fddbrSfzh;
    }

    public void setFddbrSfzh(String fddbrSfzh) {
        this.fddbrSfzh = fddbrSfzh;
    }

    public String getFddbrLxdh() {
        return fddbrLxdh;
    }

    public void setFddbrLxdh(String fddbrLxdh) {
        this.fddbrLxdh = fddbrLxdh;
    }

    public String getJbr() {
        return jbr;
    }

    public void setJbr(String jbr) {
        this.jbr = jbr;
    }

    public String getJbrSfzh() {
        return jbrSfzh;
    }

    public void setJbrSfzh(String jbrSfzh) {
        this.jbrSfzh = jbrSfzh;
    }

    public String getJbrLxdh() {
        return jbrLxdh;
    }

    public void setJbrLxdh(String jbrLxdh) {
        this.jbrLxdh = jbrLxdh;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getQd() {
        return qd;
    }

    public void setQd(String qd) {
        this.qd = qd;
    }

    public String getMdd() {
        return mdd;
    }

    public void setMdd(String mdd) {
        this.mdd = mdd;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getQycHp() {
        return qycHp;
    }

    public void setQycHp(String qycHp) {
        this.qycHp = qycHp;
    }

    public String getQycXh() {
        return qycXh;
    }

    public void setQycXh(String qycXh) {
        this.qycXh = qycXh;
    }

    public String getGcHp() {
        return gcHp;
    }

    public void setGcHp(String gcHp) {
        this.gcHp = gcHp;
    }

    public String getGchpXh() {
        return gchpXh;
    }

    public void setGchpXh(String gchpXh) {
        this.gchpXh = gchpXh;
    }

    public String getZbzl() {
        return zbzl;
    }

    public void setZbzl(String zbzl) {
        this.zbzl = zbzl;
    }

    public String getLtsl() {
        return ltsl;
    }

    public void setLtsl(String ltsl) {
        this.ltsl = ltsl;
    }

    public String getClzs() {
        return clzs;
    }

    public void setClzs(String clzs) {
        this.clzs = clzs;
    }

    public String getClzj() {
        return clzj;
    }

    public void setClzj(String clzj) {
        this.clzj = clzj;
    }

    public String getHwmc() {
        return hwmc;
    }

    public void setHwmc(String hwmc) {
        this.hwmc = hwmc;
    }

    public String getHwzl() {
        return hwzl;
    }

    public void setHwzl(String hwzl) {
        this.hwzl = hwzl;
    }

    public String getWkcclength() {
        return wkcclength;
    }

    public void setWkcclength(String wkcclength) {
        this.wkcclength = wkcclength;
    }

    public String getWkccWidth() {
        return wkccWidth;
    }

    public void setWkccWidth(String wkccWidth) {
        this.wkccWidth = wkccWidth;
    }

    public String getWkccHeight() {
        return wkccHeight;
    }

    public void setWkccHeight(String wkccHeight) {
        this.wkccHeight = wkccHeight;
    }

    public String getZhzzl() {
        return zhzzl;
    }

    public void setZhzzl(String zhzzl) {
        this.zhzzl = zhzzl;
    }

    public String getZhzh() {
        return zhzh;
    }

    public void setZhzh(String zhzh) {
        this.zhzh = zhzh;
    }

    public String getZhLength() {
        return zhLength;
    }

    public void setZhLength(String zhLength) {
        this.zhLength = zhLength;
    }

    public String getZhWidth() {
        return zhWidth;
    }

    public void setZhWidth(String zhWidth) {
        this.zhWidth = zhWidth;
    }

    public String getZhHeight() {
        return zhHeight;
    }

    public void setZhHeight(String zhHeight) {
        this.zhHeight = zhHeight;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * bean.
     */
    public List<FileInfo> getgFileList() {
        return gFileList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up in this bean.
     */
    public void setgFileList(List<FileInfo> gFileList) {
        this.gFileList = gFileList;
    }

    public String getPic() {
        return Pic;
    }

    /**
     * The field is capitalised as Pic and the parameter is pic, so the assignment needs no this
     * qualifier.
     */
    public void setPic(String pic) {
        Pic = pic;
    }
}
