/*
 * Holds the data of one application form as plain mutable fields: applicant details, agent
 * details, site and planning details, a time span, sign measurements, a photo value and a list of
 * attached files. Each getter returns its field exactly as stored, and each setter overwrites it
 * with no validation, trimming or conversion. A field that is never set stays null, or 0 for the
 * two int fields. Implementing Serializable lets Java serialization write an instance out whole,
 * provided the values it holds are serializable too.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeclareOffHighwaySignsBean implements Serializable {
    private String sqr;//申请人
    private String fddbr;//法定代表人
    private String zjmc;//证件名称
    private String zjhm;//证件号码
    private String dz;//地址
    private String yzbm;//邮政编码
    private String gddh;//固定电话
    private String sj;//移动电话
    private String email;//email

    private String dlr;//代理人
    private String dlrsf;//代理人所在单位
    private String dlrsfzhm;//代理人身份证号码
    private String dlrgddh;//代理人固定电话
    private String dlrsj;//代理人移动电话
    private String dlremail;//代理人邮箱

    /**
     * szdd has no label, but it is stored and returned unchanged like the text fields around it.
     */
    private String szdd;
    private String ghwbh;//规划文件编号
    private String cdsyqr;//场地使用权人

    /**
     * As an int, qdxy reads 0 until set, so a bean that was never filled in cannot be told apart
     * from one where 0 was set on purpose.
     */
    private int qdxy;//取得协议
    /**
     * startTime and endTime are free text, and nothing checks their format or that the start comes
     * before the end.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String zcxs;//自拆/下
    /**
     * The height is kept as a String, so a value such as "3.5" is never parsed or range-checked
     * here.
     */
    private String sjgd;//设计高度
    /**
     * Like qdxy, sx defaults to 0 when the setter is never called.
     */
    private int sx;//上下位置

    private String pmjgxz;//排碴机构性质
    private String pmxz;//排碴性质
    private String pmcc;//排碴尺寸
    private String sznr;//设置内容
    private String Pic;//照片

    /**
     * Starts as an empty list, so a new bean returns a non-null list from getgFileList until
     * setgFileList replaces it, which may be with null.
     */
    private List<FileInfo> gFileList=new ArrayList<>();


    public String getSqr() {
        return sqr;
    }

    public void setSqr(String sqr) {
        this.sqr = sqr;
    }

    public String getFddbr() {
        return fddbr;
    }

    public void setFddbr(String fddbr) {
        this.fddbr = fddbr;
    }

    public String getZjmc() {
        return zjmc;
    }

    public void setZjmc(String zjmc) {
        this.zjmc = zjmc;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getYzbm() {
        return yzbm;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    public String getGddh() {
        return gddh;
    }

    public void setGddh(String gddh) {
        this.gddh = gddh;
    }

    public String getSj() {
        return sj;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDlr() {
        return dlr;
    }

    public void setDlr(String dlr) {
        this.dlr = dlr;
    }

    public String getDlrsf() {
        return dlrsf;
    }

    public void setDlrsf(String dlrsf) {
        this.dlrsf = dlrsf;
    }

    public String getDlrsfzhm() {
        return dlrsfzhm;
    }

    public void setDlrsfzhm(String dlrsfzhm) {
        this.dlrsfzhm = dlrsfzhm;
    }

    public String getDlrgddh() {
        return dlrgddh;
    }

    public void setDlrgddh(String dlrgddh) {
        this.dlrgddh = dlrgddh;
    }

    public String getDlrsj() {
        return dlrsj;
    }

    public void setDlrsj(String dlrsj) {
        this.dlrsj = dlrsj;
    }

    public String getDlremail() {
        return dlremail;
    }

    public void setDlremail(String dlremail) {
        this.dlremail = dlremail;
    }

    public String getSzdd() {
        return szdd;
    }

    public void setSzdd(String szdd) {
        this.szdd = szdd;
    }

    public String getGhwbh() {
        return ghwbh;
    }

    public void setGhwbh(String ghwbh) {
        this.ghwbh = ghwbh;
    }

    public String getCdsyqr() {
        return cdsyqr;
    }

    public void setCdsyqr(String cdsyqr) {
        this.cdsyqr = cdsyqr;
    }

    public int getQdxy() {
        return qdxy;
    }

    public void setQdxy(int qdxy) {
        this.qdxy = qdxy;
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

    public String getZcxs() {
        return zcxs;
    }

    public void setZcxs(String zcxs) {
        this.zcxs = zcxs;
    }

    public String getSjgd() {
        return sjgd;
    }

    public void setSjgd(String sjgd) {
        this.sjgd = sjgd;
    }

    public int getSx() {
        return sx;
    }

    public void setSx(int sx) {
        this.sx = sx;
    }

    public String getPmjgxz() {
        return pmjgxz;
    }

    public void setPmjgxz(String pmjgxz) {
        this.pmjgxz = pmjgxz;
    }

    public String getPmxz() {
        return pmxz;
    }

    public void setPmxz(String pmxz) {
        this.pmxz = pmxz;
    }

    public String getPmcc() {
        return pmcc;
    }

    public void setPmcc(String pmcc) {
        this.pmcc = pmcc;
    }

    public String getSznr() {
        return sznr;
    }

    public void setSznr(String sznr) {
        this.sznr = sznr;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the returned list changes this
     * bean's attachments directly.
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
