/*
 * Carries one company record of thirty text fields and parcels it for transfer between Android
 * components. Every value is a String, including the columns the table listing marks as NUMBER, so
 * counts, status codes and amounts travel as text and any numeric use needs parsing by the caller.
 * writeToParcel writes the fields in declaration order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The class has no validation, equals
 * or toString; it only stores and transfers values.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The column list gives database types and byte lengths, but none of those lengths are checked
 * here; a longer string is stored and parcelled unchanged.
 */
public class CompanyBean implements Parcelable {
//    QyNbBh	NUMBER(10)	F	企业内部编号
//    QyMc	VARCHAR2(50 BYTE)	F	企业名称
//    QyXkZh	VARCHAR2(100 BYTE)	F	许可证号(驾培许可证号)
//    QyJjXz	VARCHAR2(20 BYTE)	F	企业性质
//    QyLxDh	VARCHAR2(30 BYTE)	F	企业联系电话
//    QyZcDz	VARCHAR2(100 BYTE)	F	企业注册地址
//    QyJyDz	VARCHAR2(100 BYTE)	F	企业经营地址
//    QyJyQr	NUMBER(22)	F	企业经营区域
//    ClZs	NUMBER(22)	F	企业车辆
//    SjZs	NUMBER(22)	F	企业司机数
//    QyFrDb	VARCHAR2(20 BYTE)	F	企业法人代表
//    QyFrSfZh	VARCHAR2(20 BYTE)	F	企业法人身份证号
//    QyBh	VARCHAR2(20 BYTE)	F	企业编号
//    PtQyMc	VARCHAR2(50 BYTE)	F	平台企业名称
//    PtQyGsZh	VARCHAR2(100 BYTE)	F	平台企业工商注册号
//    WyFrDb	VARCHAR2(20 BYTE)	F	网约车负责人
//    WyFrSfZh	VARCHAR2(20 BYTE)	F	网约车身份证
//    FrDh	VARCHAR2(15 BYTE)	F	网约车负责人电话
//    ZcZj	VARCHAR2(20 BYTE)	F	企业注册资金
//    PtQyZcDz	VARCHAR2(50 BYTE)	F	平台企业注册地址
//    PtQyJyDz	VARCHAR2(50 BYTE)	F	平台企业经营地址
//    Zt	NUMBER(3)	F	企业状态：1表示正常、2停运；3加冻结；4吊销;5筹建
//    JyDz	VARCHAR2(100 BYTE)	F	经营地址
//    GsZh	VARCHAR2(50 BYTE)	F	平台企业工商注册号
//    Xm	VARCHAR2(50 BYTE)	F	申请人姓名
//    SfZh	VARCHAR2(18 BYTE)	F	申请人身份证号
//    LxDh	VARCHAR2(20 BYTE)	F	联系电话
//    QyXz	VARCHAR2(10 BYTE)	F	企业属性
//    JyLx	VARCHAR2(50 BYTE)	F	经营类型
//    YhLx	VARCHAR2(10 BYTE)	F	用户类型
    private String QyNbBh;
    private String QyMc;
    private String QyXkZh;
    private String QyJjXz;
    private String QyLxDh;
    private String QyZcDz;
    private String QyJyDz;
    private String QyJyQr;
    /**
     * The vehicle and driver totals are strings here, so a value such as "12" must be parsed
     * before any sum is taken; Integer.parseInt would throw NumberFormatException on an empty
     * string or null.
     */
    private String ClZs;
    private String SjZs;
    private String QyFrDb;
    private String QyFrSfZh;
    private String QyBh;
    private String PtQyMc;
    private String PtQyGsZh;
    private String WyFrDb;
    private String WyFrSfZh;
    private String FrDh;
    private String ZcZj;
    private String PtQyZcDz;
    private String PtQyJyDz;
    /**
     * The status code is held as text, so callers compare strings such as "1" rather than ints; a
     * code outside the listed 1 to 5 is stored as given.
     */
    private String Zt;
    private String JyDz;
    private String GsZh;
    private String Xm;
    private String SfZh;
    private String LxDh;
    private String QyXz;
    private String JyLx;
    private String YhLx;

    /**
     * Leaves all thirty fields null; values are then filled one by one through the setters.
     */
    public CompanyBean() {
    }

    /**
     * Returns the same static CREATOR instance the framework uses.
     */
    public static Creator<CompanyBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all thirty fields in declaration order and does not use flags. Each field written
     * here must be read at the same position in the Parcel constructor, or every later field
     * shifts by one. For example, leaving out QyJjXz here would make the constructor read the
     * QyLxDh value into QyJjXz, and so on down the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.QyNbBh);
        dest.writeString(this.QyMc);
        dest.writeString(this.QyXkZh);
        dest.writeString(this.QyJjXz);
        dest.writeString(this.QyLxDh);
        dest.writeString(this.QyZcDz);
        dest.writeString(this.QyJyDz);
        dest.writeString(this.QyJyQr);
        dest.writeString(this.ClZs);
        dest.writeString(this.SjZs);
        dest.writeString(this.QyFrDb);
        dest.writeString(this.QyFrSfZh);
        dest.writeString(this.QyBh);
        dest.writeString(this.PtQyMc);
        dest.writeString(this.PtQyGsZh);
        dest.writeString(this.WyFrDb);
        dest.writeString(this.WyFrSfZh);
        dest.writeString(this.FrDh);
        dest.writeString(this.ZcZj);
        dest.writeString(this.PtQyZcDz);
        dest.writeString(this.PtQyJyDz);
        dest.writeString(this.Zt);
        dest.writeString(this.JyDz);
        dest.writeString(this.GsZh);
        dest.writeString(this.Xm);
        dest.writeString(this.SfZh);
        dest.writeString(this.LxDh);
        dest.writeString(this.QyXz);
        dest.writeString(this.JyLx);
        dest.writeString(this.YhLx);
    }

    /**
     * Reads thirty strings in the order writeToParcel wrote them; a null written for a field comes
     * back as null.
     */
    protected CompanyBean(Parcel in) {
        this.QyNbBh = in.readString();
        this.QyMc = in.readString();
        this.QyXkZh = in.readString();
        this.QyJjXz = in.readString();
        this.QyLxDh = in.readString();
        this.QyZcDz = in.readString();
        this.QyJyDz = in.readString();
        this.QyJyQr = in.readString();
        this.ClZs = in.readString();
        this.SjZs = in.readString();
        this.QyFrDb = in.readString();
        this.QyFrSfZh = in.readString();
        this.QyBh = in.readString();
        this.PtQyMc = in.readString();
        this.PtQyGsZh = in.readString();
        this.WyFrDb = in.readString();
        this.WyFrSfZh = in.readString();
        this.FrDh = in.readString();
        this.ZcZj = in.readString();
        this.PtQyZcDz = in.readString();
        this.PtQyJyDz = in.readString();
        this.Zt = in.readString();
        this.JyDz = in.readString();
        this.GsZh = in.readString();
        this.Xm = in.readString();
        this.SfZh = in.readString();
        this.LxDh = in.readString();
        this.QyXz = in.readString();
        this.JyLx = in.readString();
        this.YhLx = in.readString();
    }

    /**
     * Android looks up this field by name when it unparcels CompanyBean, so the name CREATOR and
     * its public static final modifiers must stay.
     */
    public static final Creator<CompanyBean> CREATOR = new Creator<CompanyBean>() {
        @Override
        public CompanyBean createFromParcel(Parcel in) {
            return new CompanyBean(in);
        }

        @Override
        public CompanyBean[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null.
            return new CompanyBean[size];
        }
    };

    public String getQyNbBh() {
        return QyNbBh;
    }

    public void setQyNbBh(String qyNbBh) {
        QyNbBh = qyNbBh;
    }

    public String getQyMc() {
        return QyMc;
    }

    public void setQyMc(String qyMc) {
        QyMc = qyMc;
    }

    public String getQyXkZh() {
        return QyXkZh;
    }

    public void setQyXkZh(String qyXkZh) {
        QyXkZh = qyXkZh;
    }

    public String getQyJjXz() {
        return QyJjXz;
    }

    public void setQyJjXz(String qyJjXz) {
        QyJjXz = qyJjXz;
    }

    public String getQyLxDh() {
        return QyLxDh;
    }

    public void setQyLxDh(String qyLxDh) {
        QyLxDh = qyLxDh;
    }

    public String getQyZcDz() {
        return QyZcDz;
    }

    public void setQyZcDz(String qyZcDz) {
        QyZcDz = qyZcDz;
    }

    public String getQyJyDz() {
        return QyJyDz;
    }

    public void setQyJyDz(String qyJyDz) {
        QyJyDz = qyJyDz;
    }

    public String getQyJyQr() {
        return QyJyQr;
    }

    public void setQyJyQr(String qyJyQr) {
        QyJyQr = qyJyQr;
    }

    public String getClZs() {
        return ClZs;
    }

    public void setClZs(String clZs) {
        ClZs = clZs;
    }

    public String getSjZs() {
        return SjZs;
    }

    public void setSjZs(String sjZs) {
        SjZs = sjZs;
    }

    public String getQyFrDb() {
        return QyFrDb;
    }

    public void setQyFrDb(String qyFrDb) {
        QyFrDb = qyFrDb;
    }

    public String getQyFrSfZh() {
        return QyFrSfZh;
    }

    public void setQyFrSfZh(String qyFrSfZh) {
        QyFrSfZh = qyFrSfZh;
    }

    public String getQyBh() {
        return QyBh;
    }

    public void setQyBh(String qyBh) {
        QyBh = qyBh;
    }

    public String getPtQyMc() {
        return PtQyMc;
    }

    public void setPtQyMc(String ptQyMc) {
        PtQyMc = ptQyMc;
    }

    public String getPtQyGsZh() {
        return PtQyGsZh;
    }

    public void setPtQyGsZh(String ptQyGsZh) {
        PtQyGsZh = ptQyGsZh;
    }

    public String getWyFrDb() {
        return WyFrDb;
    }

    public void setWyFrDb(String wyFrDb) {
        WyFrDb = wyFrDb;
    }

    public String getWyFrSfZh() {
        return WyFrSfZh;
    }

    public void setWyFrSfZh(String wyFrSfZh) {
        WyFrSfZh = wyFrSfZh;
    }

    public String getFrDh() {
        return FrDh;
    }

    public void setFrDh(String frDh) {
        FrDh = frDh;
    }

    public String getZcZj() {
        return ZcZj;
    }

    public void setZcZj(String zcZj) {
        ZcZj = zcZj;
    }

    public String getPtQyZcDz() {
        return PtQyZcDz;
    }

    public void setPtQyZcDz(String ptQyZcDz) {
        PtQyZcDz = ptQyZcDz;
    }

    public String getPtQyJyDz() {
        return PtQyJyDz;
    }

    public void setPtQyJyDz(String ptQyJyDz) {
        PtQyJyDz = ptQyJyDz;
    }

    /**
     * Returns the raw status text, which is null when it was never set or when the parcel carried
     * null.
     */
    public String getZt() {
        return Zt;
    }

    /**
     * Accepts any string, without checking it against the listed status codes.
     */
    public void setZt(String zt) {
        Zt = zt;
    }

    public String getJyDz() {
        return JyDz;
    }

    public void setJyDz(String jyDz) {
        JyDz = jyDz;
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

    /**
     * Kept as text, so the 18-byte width in the column list is not checked here.
     */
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

    public String getQyXz() {
        return QyXz;
    }

    public void setQyXz(String qyXz) {
        QyXz = qyXz;
    }

    public String getJyLx() {
        return JyLx;
    }

    public void setJyLx(String jyLx) {
        JyLx = jyLx;
    }

    /**
     * YhLx is the last field in both parcel methods; a new field appended after it must be written
     * and read after YhLx in both places.
     */
    public String getYhLx() {
        return YhLx;
    }

    public void setYhLx(String yhLx) {
        YhLx = yhLx;
    }
}
