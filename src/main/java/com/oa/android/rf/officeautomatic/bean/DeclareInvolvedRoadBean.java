/*
 * Holds one road-works application form as twenty-seven text fields, a list of attached FileInfo
 * entries and a Pic string, with a getter and setter for each. It implements Serializable, so Java
 * serialization writes the whole object, file list included, as one graph. Columns listed as
 * numbers or dates, such as SqRq or ZtIdx, are kept as strings, so their format and range are left
 * to the callers. toString prints every field, the file list included.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing an instance succeeds only if every element in mFileList is itself serializable,
 * because the contents of the list are written along with the bean.
 */
public class DeclareInvolvedRoadBean implements Serializable {
//    Xh	Varchar2(36)	F	序号(OID)
//    SqReason	NUMBER(6)	F	申请原因
//    Sqr	Varchar2(20)	F	申请人
//    Sqrzjmc	Varchar2(20)	F	申请人证件名称
//    SqrzjHm	Varchar2(20)	F	申请人证件号码
//    FrDbr	Varchar2(20)	F	法人代表人
//    FrDbrzjMc	Varchar2(20)	F	法代证件名称
//    FrDbrZjHm	Varchar2(20)	F	法代证件号码
//    FrDbrLxFs	Varchar2(20)	F	法代联系电话
//    FrDbrEmail	Varchar2(50)	F	法代电子邮箱
//    Address	Varchar2(50)	F	法代联系地址
//    YzBm	Varchar2(20)	F	法代邮政编码
//    Dlr	Varchar2(50)	F	代理人
//    Zw	Varchar2(50)	F	申请人职务
//    SfZh	Varchar2(50)	F	申请人身份证号
//    LxFs	Varchar2(50)	F	申请人联系方式
//    Email	Varchar2(50)	F	申请人Email
//    Reason	Varchar2(100)	F	事由（涉路工程情况）
//    Content	Varchar2(100)	F	事由
//    Site	Varchar2(50)	T	施工地点
//    XkQx	Varchar2(50)	T	涉路时限
//    BzCs	Varchar2(20)	F	施工单位
//    CsJe	NUMBER(16,2)	F	施工负责人
//    SqRq	DATE	F	申请日期
//    Lrr	Varchar2(20)	F	录入人
//    LrRq	DATE	F	录入日期
//    ZtIdx	NUMBER(1)	F	状态标识，0为录入，1为提交，2为交办，3为审查完成
private String Xh;
    private String SqReason;
    private String Sqr;
    private String SqrZjMc;
    private String SqrZjHm;
    private String FrDbr;
    private String FrDbrZjMc;
    private String FrDbrZjHm;
    private String FrDbrLxFs;
    private String FrDbrEmail;
    private String Address;
    private String YzBm;
    private String Dlr;
    private String Zw;
    private String SfZh;
    private String LxFs;
    private String Email;
    private String Reason;
    private String Content;
    private String Site;
    private String XkQx;
    private String BzCs;
    /**
     * Kept as text, so a value like 12.50 stays exactly as typed and no rounding to two decimal
     * places happens here.
     */
    private String CsJe;
    /**
     * The application and entry dates are strings, so nothing is parsed; callers must agree on one
     * date format.
     */
    private String SqRq;
    private String Lrr;
    private String LrRq;
    /**
     * The status code is held as text; the setter accepts any string, including values outside the
     * listed codes.
     */
    private String ZtIdx;
    /**
     * Starts as an empty ArrayList, so getmFileList returns a non-null list unless setmFileList
     * has been given null.
     */
    private List<FileInfo> mFileList = new ArrayList<>();
    private String Pic;

    /**
     * mFileList prints through the list's own toString; for example, an empty list shows as
     * mFileList='[]'.
     */
    @Override
    public String toString() {
        return "DeclareInvolvedRoadBean{" +
                " Xh='" + Xh + '\'' +
                ", SqReason=" + SqReason +
                ", Sqr='" + Sqr + '\'' +
                ", SqrZjMc=" + SqrZjMc +
                ", SqrZjHm='" + SqrZjHm + '\'' +
                ", FrDbr='" + FrDbr + '\'' +
                ", FrDbrZjMc='" + FrDbrZjMc + '\'' +
                ", FrDbrZjHm='" + FrDbrZjHm + '\'' +
                ", FrDbrLxFs='" + FrDbrLxFs + '\'' +
                ", FrDbrEmail='" + FrDbrEmail + '\'' +
                ", Address='" + Address + '\'' +
                ", YzBm='" + YzBm + '\'' +
                ", Dlr='" + Dlr + '\'' +
                ", Zw='" + Zw + '\'' +
                ", SfZh='" + SfZh + '\'' +
                ", LxFs='" + LxFs + '\'' +
                ", Email='" + Email + '\'' +
                ", Reason='" + Reason + '\'' +
                ", Content='" + Content + '\'' +
                ", Site='" + Site + '\'' +
                ", XkQx='" + XkQx + '\'' +
                ", BzCs='" + BzCs + '\'' +
                ", CsJe='" + CsJe + '\'' +
                ", SqRq='" + SqRq + '\'' +
                ", Lrr='" + Lrr + '\'' +
                ", LrRq='" + LrRq + '\'' +
                ", ZtIdx='" + ZtIdx + '\'' +
                ", mFileList='" + mFileList + '\'' +
                ", Pic=" + Pic +
                '}';
    }

    public String getXh() {
        return Xh;
    }

    public void setXh(String xh) {
        Xh = xh;
    }

    public String getSqReason() {
        return SqReason;
    }

    public void setSqReason(String sqReason) {
        SqReason = sqReason;
    }

    public String getSqr() {
        return Sqr;
    }

    public void setSqr(String sqr) {
        Sqr = sqr;
    }

    public String getSqrZjMc() {
        return SqrZjMc;
    }

    public void setSqrZjMc(String sqrZjMc) {
        SqrZjMc = sqrZjMc;
    }

    public String getSqrZjHm() {
        return SqrZjHm;
    }

    public void setSqrZjHm(String sqrZjHm) {
        SqrZjHm = sqrZjHm;
    }

    public String getFrDbr() {
        return FrDbr;
    }

    public void setFrDbr(String frDbr) {
        FrDbr = frDbr;
    }

    public String getFrDbrZjMc() {
        return FrDbrZjMc;
    }

    public void setFrDbrZjMc(String frDbrZjMc) {
        FrDbrZjMc = frDbrZjMc;
    }

    public String getFrDbrZjHm() {
        return FrDbrZjHm;
    }

    public void setFrDbrZjHm(String frDbrZjHm) {
        FrDbrZjHm = frDbrZjHm;
    }

    public String getFrDbrLxFs() {
        return FrDbrLxFs;
    }

    public void setFrDbrLxFs(String frDbrLxFs) {
        FrDbrLxFs = frDbrLxFs;
    }

    public String getFrDbrEmail() {
        return FrDbrEmail;
    }

    public void setFrDbrEmail(String frDbrEmail) {
        FrDbrEmail = frDbrEmail;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getYzBm() {
        return YzBm;
    }

    public void setYzBm(String yzBm) {
        YzBm = yzBm;
    }

    public String getDlr() {
        return Dlr;
    }

    public void setDlr(String dlr) {
        Dlr = dlr;
    }

    public String getZw() {
        return Zw;
    }

    public void setZw(String zw) {
        Zw = zw;
    }

    public String getSfZh() {
        return SfZh;
    }

    public void setSfZh(String sfZh) {
        SfZh = sfZh;
    }

    public String getLxFs() {
        return LxFs;
    }

    public void setLxFs(String lxFs) {
        LxFs = lxFs;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getSite() {
        return Site;
    }

    public void setSite(String site) {
        Site = site;
    }

    public String getXkQx() {
        return XkQx;
    }

    public void setXkQx(String xkQx) {
        XkQx = xkQx;
    }

    public String getBzCs() {
        return BzCs;
    }

    public void setBzCs(String bzCs) {
        BzCs = bzCs;
    }

    public String getCsJe() {
        return CsJe;
    }

    public void setCsJe(String csJe) {
        CsJe = csJe;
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

    /**
     * Stores any string without checking it against the listed status codes.
     */
    public void setZtIdx(String ztIdx) {
        ZtIdx = ztIdx;
    }

    /**
     * Returns the list itself, not a copy, so adding to the result changes this bean's attachments
     * directly.
     */
    public List<FileInfo> getmFileList() {
        return mFileList;
    }

    /**
     * Stores the reference it is given, so later changes to the caller's list also show up here;
     * passing null replaces the empty default with null.
     */
    public void setmFileList(List<FileInfo> mFileList) {
        this.mFileList = mFileList;
    }

    public String getPic() {
        return Pic;
    }

    /**
     * Pic is stored separately from mFileList, and nothing in the class keeps the two consistent
     * with each other.
     */
    public void setPic(String pic) {
        Pic = pic;
    }
}
