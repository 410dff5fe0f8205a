/*
 * Holds a record of twenty string fields that is filled either from a JSONObject or from a Parcel,
 * and it moves between Android components through the Parcelable contract. The JSON constructor
 * looks up each value by key name. writeToParcel and the Parcel constructor move the same twenty
 * fields in one fixed order, and both sides must share that order. The no-argument constructor and
 * the setters let a caller build a record by hand, and toString prints every field for logging.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.office.JsonUtil;

import org.json.JSONObject;

/**
 * Every field is a String, so a copy made through a Parcel carries nulls as well as values. No
 * field is checked or parsed here.
 */
public class DriverCysqInfo implements Parcelable {

    private String name;
    private String mz;
    private String xb;
    private String sfzh;
    private String zzmm;
    private String whcd;
    private String phone;
    private String zjcx;
    private String hjdz;
    private String xzdz;
    private String jszdabh;
    private String jszcltime;
    private String pxlb;

    private String wdcyzgzs;
    private String lzfs;
    private String sjr;
    private String sjrphone;
    private String txdz;
    private String cnsx;

    /**
     * GaShZt is the only field whose name starts with a capital letter. Its getter, its setter and
     * the key passed to JsonUtil all keep that exact spelling.
     */
    private String GaShZt;

    /**
     * For each field it asks JsonUtil.getValue for the same-named key, with an empty string as the
     * fallback, and stores the result's toString. If getValue returns a number, for example 5, the
     * field holds its text form "5".
     */
    public DriverCysqInfo(JSONObject ds) {
        // With a null object the constructor returns at once, so every field stays null rather
        // than empty, and callers reading the getters must allow for null.
        if (ds == null)
            return;
        // GaShZt is read first here but written last to a Parcel. The JSON order does not matter
        // because each value is found by key, not by position.
        GaShZt = JsonUtil.getValue(ds,"GaShZt","").toString();
        name = JsonUtil.getValue(ds,"name","").toString();
        mz = JsonUtil.getValue(ds,"mz","").toString();
        xb = JsonUtil.getValue(ds,"xb","").toString();
        sfzh = JsonUtil.getValue(ds,"sfzh","").toString();
        zzmm = JsonUtil.getValue(ds,"zzmm","").toString();
        whcd = JsonUtil.getValue(ds,"whcd","").toString();
        phone = JsonUtil.getValue(ds,"phone","").toString();
        zjcx = JsonUtil.getValue(ds,"zjcx","").toString();
        hjdz = JsonUtil.getValue(ds,"hjdz","").toString();
        xzdz = JsonUtil.getValue(ds,"xzdz","").toString();
        jszdabh = JsonUtil.getValue(ds,"jszdabh","").toString();
        jszcltime = JsonUtil.getValue(ds,"jszcltime","").toString();
        pxlb = JsonUtil.getValue(ds,"pxlb","").toString();

        wdcyzgzs = JsonUtil.getValue(ds,"wdcyzgzs","").toString();
        lzfs = JsonUtil.getValue(ds,"lzfs","").toString();
        sjr = JsonUtil.getValue(ds,"sjr","").toString();
        sjrphone = JsonUtil.getValue(ds,"sjrphone","").toString();
        txdz = JsonUtil.getValue(ds,"txdz","").toString();
        cnsx = JsonUtil.getValue(ds,"cnsx","").toString();
    }

    /**
     * Lists all twenty fields in the same order as the Parcel layout, each in single quotes, so an
     * unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "DriverCysqInfo{" +
                "name='" + name + '\'' +
                ", mz='" + mz + '\'' +
                ", xb='" + xb + '\'' +
                ", sfzh='" + sfzh + '\'' +
                ", zzmm='" + zzmm + '\'' +
                ", whcd='" + whcd + '\'' +
                ", phone='" + phone + '\'' +
                ", zjcx='" + zjcx + '\'' +
                ", hjdz='" + hjdz + '\'' +
                ", xzdz='" + xzdz + '\'' +
                ", jszdabh='" + jszdabh + '\'' +
                ", jszcltime='" + jszcltime + '\'' +
                ", pxlb='" + pxlb + '\'' +
                ", wdcyzgz='" + wdcyzgzs + '\'' +
                ", lzfs='" + lzfs + '\'' +
                ", sjr='" + sjr + '\'' +
                ", sjrphone='" + sjrphone + '\'' +
                ", txdz='" + txdz + '\'' +
                ", cnsx='" + cnsx + '\'' +
                ", GaShZt='" + GaShZt + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMz() {
        return mz;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getZzmm() {
        return zzmm;
    }

    public void setZzmm(String zzmm) {
        this.zzmm = zzmm;
    }

    public String getWhcd() {
        return whcd;
    }

    public void setWhcd(String whcd) {
        this.whcd = whcd;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZjcx() {
        return zjcx;
    }

    public void setZjcx(String zjcx) {
        this.zjcx = zjcx;
    }

    public String getHjdz() {
        return hjdz;
    }

    public void setHjdz(String hjdz) {
        this.hjdz = hjdz;
    }

    public String getXzdz() {
        return xzdz;
    }

    public void setXzdz(String xzdz) {
        this.xzdz = xzdz;
    }

    public String getJszdabh() {
        return jszdabh;
    }

    public void setJszdabh(String jszdabh) {
        this.jszdabh = jszdabh;
    }

    public String getJszcltime() {
        return jszcltime;
    }

    public void setJszcltime(String jszcltime) {
        this.jszcltime = jszcltime;
    }

    public String getPxlb() {
        return pxlb;
    }

    public void setPxlb(String pxlb) {
        this.pxlb = pxlb;
    }

    public String getWdcyzgzs() {
        return wdcyzgzs;
    }

    public void setWdcyzgzs(String wdcyzgzs) {
        this.wdcyzgzs = wdcyzgzs;
    }

    public String getLzfs() {
        return lzfs;
    }

    public void setLzfs(String lzfs) {
        this.lzfs = lzfs;
    }

    public String getSjr() {
        return sjr;
    }

    public void setSjr(String sjr) {
        this.sjr = sjr;
    }

    public String getSjrphone() {
        return sjrphone;
    }

    public void setSjrphone(String sjrphone) {
        this.sjrphone = sjrphone;
    }

    public String getTxdz() {
        return txdz;
    }

    public void setTxdz(String txdz) {
        this.txdz = txdz;
    }

    public String getCnsx() {
        return cnsx;
    }

    public void setCnsx(String cnsx) {
        this.cnsx = cnsx;
    }

    public String getGaShZt() {
        return GaShZt;
    }

    public void setGaShZt(String gaShZt) {
        GaShZt = gaShZt;
    }

    /**
     * Static accessor that returns the same CREATOR instance Android uses to rebuild this class
     * from a Parcel.
     */
    public static Creator<DriverCysqInfo> getCREATOR() {
        return CREATOR;
    }
    /**
     * Lets a caller fill the record through setters; every field starts as null.
     */
    public DriverCysqInfo() {
    }

    /**
     * Reads twenty strings in exactly the order writeToParcel wrote them. A Parcel is read in
     * sequence, so adding, removing or reordering a field on one side only shifts every later
     * value into the wrong field.
     */
    protected DriverCysqInfo(Parcel in) {
        name = in.readString();
        mz = in.readString();
        xb = in.readString();
        sfzh = in.readString();
        zzmm = in.readString();
        whcd = in.readString();
        phone = in.readString();
        zjcx = in.readString();
        hjdz = in.readString();
        xzdz = in.readString();
        jszdabh = in.readString();
        jszcltime = in.readString();
        pxlb = in.readString();
        wdcyzgzs = in.readString();
        lzfs = in.readString();
        sjr = in.readString();
        sjrphone = in.readString();
        txdz = in.readString();
        cnsx = in.readString();
        GaShZt = in.readString();

    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them back, ending with
     * GaShZt. flags is not used because every value is a plain string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mz);
        dest.writeString(xb);
        dest.writeString(sfzh);
        dest.writeString(zzmm);
        dest.writeString(whcd);
        dest.writeString(phone);
        dest.writeString(zjcx);
        dest.writeString(hjdz);
        dest.writeString(xzdz);
        dest.writeString(jszdabh);
        dest.writeString(jszcltime);
        dest.writeString(pxlb);
        dest.writeString(wdcyzgzs);
        dest.writeString(lzfs);
        dest.writeString(sjr);
        dest.writeString(sjrphone);
        dest.writeString(txdz);
        dest.writeString(cnsx);
        dest.writeString(GaShZt);
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static, final
     * and named CREATOR. createFromParcel hands off to the Parcel constructor, and newArray only
     * allocates empty slots.
     */
    public static final Creator<DriverCysqInfo> CREATOR = new Creator<DriverCysqInfo>() {
        @Override
        public DriverCysqInfo createFromParcel(Parcel in) {
            return new DriverCysqInfo(in);
        }

        @Override
        public DriverCysqInfo[] newArray(int size) {
            return new DriverCysqInfo[size];
        }
    };
}
