/*
 * Holds one filing-registration record as a Serializable bean. The record covers enterprise
 * identity and contact details, business type, hazard descriptions, three photo names, applicant
 * and entry data, a start and end date, and two attachment lists. Each field has its own getter
 * and setter, and no setter validates or converts its input. The two FileInfo lists start out
 * empty, so a new record can be read before anything is attached.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 备案登记信息
 */
public class RecordRegisterBean implements Serializable {
    private String Xh; //序号
    /**
     * Category is an int, so an unset record reads 0 rather than null.
     */
    private int BaLb; //案件类别
    private String QyMc; //企业名称
    private String JyDz; //经营地址
    /**
     * Also an int, so it defaults to 0 when never set.
     */
    private int JyLb; //经营性质
    private String FrDb; //法人代表
    private String GsZh; //工商执照号码
    private String Xm; //负责人姓名
    private String SfZh; //身份证号
    private String LxDh; //联系电话
    private String DzYx; //电子信箱
    private String QyXz; //企业性质
    private String Gb; //国别
    private String JyLx; //经营类型
    private String JyLxNr; //经营类型描述
    /**
     * An int flag that defaults to 0 when never set.
     */
    private int SfLs; //是否流市经营
    private String YhLx; //隐患类型
    private String YhLb1; //隐患类别描述1
    private String YhLb2; //隐患类别描述2
    private String YhLb3; //隐患类别描述3
    /**
     * The photo names are three separate fields rather than a list, so a fourth photo would need a
     * new field and new accessors.
     */
    private String XmZl1; //相片名称1
    private String XmZl2; //相片名称2
    private String XmZl3; //相片名称3
    private String Sqr; //申请人
    private String SqRq; //申请日期
    private String Lrr;
    private String LrRq;
    private String ZtIdx;
    /**
     * Both dates are kept as strings and never parsed here, so their format is whatever the caller
     * supplies.
     */
    private String KsRq;//开始日期
    private String ZzRq; //终止日期
    /**
     * Starts as an empty ArrayList, so getgFileList returns an empty list rather than null until a
     * setter replaces it. Every element must be Serializable, or serializing the whole bean fails.
     */
    private List<FileInfo> gFileList = new ArrayList<>();
    /**
     * Like gFileList: empty by default and replaced wholesale through setsFileList.
     */
    private List<FileInfo> sFileList = new ArrayList<>();
    private String Pic; //图片id
    private String SqYy; //申请原因
    /**
     * The field name begins with "is", so its accessors are isBaBg and setBaBg.
     */
    private boolean isBaBg; //是否为备案变更

    public String getXh() {
        return Xh;
    }

    public void setXh(String xh) {
        Xh = xh;
    }

    public int getBaLb() {
        return BaLb;
    }

    public void setBaLb(int baLb) {
        BaLb = baLb;
    }

    public String getQyMc() {
        return QyMc;
    }

    public void setQyMc(String qyMc) {
        QyMc = qyMc;
    }

    public String getJyDz() {
        return JyDz;
    }

    public void setJyDz(String jyDz) {
        JyDz = jyDz;
    }

    public int getJyLb() {
        return JyLb;
    }

    public void setJyLb(int jyLb) {
        JyLb = jyLb;
    }

    public String getFrDb() {
        return FrDb;
    }

    public void setFrDb(String frDb) {
        FrDb = frDb;
    }

    public String getGsZh() {
        return GsZh;
    }

    public void setGsZh(String gsZh) {
        GsZh = gsZh;
    }

    public String getXm() {
        return Xm;
    }

    public void setXm(String xm) {
        Xm = xm;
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

    public String getDzYx() {
        return DzYx;
    }

    public void setDzYx(String dzYx) {
        DzYx = dzYx;
    }

    public String getQyXz() {
        return QyXz;
    }

    public void setQyXz(String qyXz) {
        QyXz = qyXz;
    }

    public String getGb() {
        return Gb;
    }

    public void setGb(String gb) {
        Gb = gb;
    }

    public String getJyLx() {
        return JyLx;
    }

    public void setJyLx(String jyLx) {
        JyLx = jyLx;
    }

    public String getJyLxNr() {
        return JyLxNr;
    }

    public void setJyLxNr(String jyLxNr) {
        JyLxNr = jyLxNr;
    }

    public int getSfLs() {
        return SfLs;
    }

    public void setSfLs(int sfLs) {
        SfLs = sfLs;
    }

    public String getYhLx() {
        return YhLx;
    }

    public void setYhLx(String yhLx) {
        YhLx = yhLx;
    }

    public String getYhLb1() {
        return YhLb1;
    }

    public void setYhLb1(String yhLb1) {
        YhLb1 = yhLb1;
    }

    public String getYhLb2() {
        return YhLb2;
    }

    public void setYhLb2(String yhLb2) {
        YhLb2 = yhLb2;
    }

    public String getYhLb3() {
        return YhLb3;
    }

    public void setYhLb3(String yhLb3) {
        YhLb3 = yhLb3;
    }

    public String getXmZl1() {
        return XmZl1;
    }

    public void setXmZl1(String xmZl1) {
        XmZl1 = xmZl1;
    }

    public String getXmZl2() {
        return XmZl2;
    }

    public void setXmZl2(String xmZl2) {
        XmZl2 = xmZl2;
    }

    public String getXmZl3() {
        return XmZl3;
    }

    public void setXmZl3(String xmZl3) {
        XmZl3 = xmZl3;
    }

    public String getSqr() {
        return Sqr;
    }

    public void setSqr(String sqr) {
        Sqr = sqr;
    }

    public String getSqRq() {
        return SqRq;
    }

    public void setSqRq(String sqRq) {
        SqRq = sqRq;
    }

    public String getLrr() {
        return Lrr;
    }

    public void setLrr(String lrr) {
        Lrr = lrr;
    }

    public String getLrRq() {
        return LrRq;
    }

    public void setLrRq(String lrRq) {
        LrRq = lrRq;
    }

    public String getZtIdx() {
        return ZtIdx;
    }

    public void setZtIdx(String ztIdx) {
        ZtIdx = ztIdx;
    }

    public List<FileInfo> getgFileList() {
        return gFileList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * bean. Passing null makes getgFileList return null.
     */
    public void setgFileList(List<FileInfo> gFileList) {
        this.gFileList = gFileList;
    }

    public List<FileInfo> getsFileList() {
        return sFileList;
    }

    /**
     * Same reference behaviour as setgFileList.
     */
    public void setsFileList(List<FileInfo> sFileList) {
        this.sFileList = sFileList;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getSqYy() {
        return SqYy;
    }

    public void setSqYy(String sqYy) {
        SqYy = sqYy;
    }

    public String getKsRq() {
        return KsRq;
    }

    public void setKsRq(String ksRq) {
        KsRq = ksRq;
    }

    public String getZzRq() {
        return ZzRq;
    }

    public void setZzRq(String zzRq) {
        ZzRq = zzRq;
    }

    public boolean isBaBg() {
        return isBaBg;
    }

    /**
     * Takes the flag under the property name baBg and writes it into isBaBg.
     */
    public void setBaBg(boolean baBg) {
        isBaBg = baBg;
    }

    @Override
    public String toString() {
        // Lists every field except isBaBg. The two lists print through ArrayList's toString, which
        // brackets each FileInfo's own toString.
        return "RecordRegisterBean{" +
                " Xh='" + Xh + '\'' +
                ", BaLb=" + BaLb +
                ", QyMc='" + QyMc + '\'' +
                ", JyDz='" + JyDz + '\'' +
                ", JyLb=" + JyLb +
                ", FrDb='" + FrDb + '\'' +
                ", GsZh='" + GsZh + '\'' +
                ", Xm='" + Xm + '\'' +
                ", SfZh='" + SfZh + '\'' +
                ", LxDh='" + LxDh + '\'' +
                ", DzYx='" + DzYx + '\'' +
                ", QyXz='" + QyXz + '\'' +
                ", Gb='" + Gb + '\'' +
                ", JyLx='" + JyLx + '\'' +
                ", JyLxNr='" + JyLxNr + '\'' +
                ", SfLs=" + SfLs +
                ", YhLx='" + YhLx + '\'' +
                ", YhLb1='" + YhLb1 + '\'' +
                ", YhLb2='" + YhLb2 + '\'' +
                ", YhLb3='" + YhLb3 + '\'' +
                ", XmZl1='" + XmZl1 + '\'' +
                ", XmZl2='" + XmZl2 + '\'' +
                ", XmZl3='" + XmZl3 + '\'' +
                ", Sqr='" + Sqr + '\'' +
                ", SqRq='" + SqRq + '\'' +
                ", Lrr='" + Lrr + '\'' +
                ", LrRq='" + LrRq + '\'' +
                ", ZtIdx='" + ZtIdx + '\'' +
                ", gFileList=" + gFileList +
                ", sFileList=" + sFileList +
                ", Pic=" + Pic +
                ", SqYy=" + SqYy +
                ", KsRq=" + KsRq +
                ", ZzRq=" + ZzRq +
                '}';
    }
}
