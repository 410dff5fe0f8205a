/*
 * Carries ten strings plus a photo Bitmap and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same eleven fields in one shared
 * order. The Bitmap is written as a nested Parcelable between address and bir. Callers create an
 * empty instance, fill it through setters, and can print every field with toString.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * JavaBean : 驾驶人信息
 * <p>
 * Object.(Parcelable)
 */

public class DriverInfo implements android.os.Parcelable {
    private String name;              //姓名
    private String sex;              //性别
    private String cylb;              //C1/A1/A2
    private String zgzh;               //资格证号：JSZH
    private String cpxh;              //初领日期
    private String whcd;               //文化程度
    private String sfzh;              //身份证号
    private String phone;       //联系电话
    private String address;    //家庭住址
    /**
     * Bitmap implements Parcelable, so it travels inside the same Parcel as the strings. A null
     * bitmap is allowed: writeParcelable records a null marker and readParcelable returns null.
     */
    private Bitmap bitmap;      //照片
    private String bir;       //出生年月


    /**
     * Every field, the Bitmap included, starts null until a setter fills it.
     */
    public DriverInfo() {
    }

    @Override
    public String toString() {
        return "DriverInfo{" +
                "name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", cylb='" + cylb + '\'' +
                ", zgzh='" + zgzh + '\'' +
                ", cpxh='" + cpxh + '\'' +
                ", whcd='" + whcd + '\'' +
                ", sfzh='" + sfzh + '\'' +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", bitmap=" + bitmap +
                ", bir=" + bir +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCylb() {
        return cylb;
    }

    public void setCylb(String cylb) {
        this.cylb = cylb;
    }

    public String getZgzh() {
        return zgzh;
    }

    public void setZgzh(String zgzh) {
        this.zgzh = zgzh;
    }

    public String getCpxh() {
        return cpxh;
    }

    public void setCpxh(String cpxh) {
        this.cpxh = cpxh;
    }

    public String getWhcd() {
        return whcd;
    }

    public void setWhcd(String whcd) {
        this.whcd = whcd;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getBir() {
        return bir;
    }

    public void setBir(String bir) {
        this.bir = bir;
    }

    public static Creator<DriverInfo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Must stay public, static, final and named CREATOR, because Android finds it by that name.
     * createFromParcel hands off to the Parcel constructor, and newArray returns an array of null
     * slots.
     */
    public static final Creator<DriverInfo> CREATOR = new Creator<DriverInfo>() {
        @Override
        public DriverInfo createFromParcel(Parcel in) {
            return new DriverInfo(in);
        }

        @Override
        public DriverInfo[] newArray(int size) {
            return new DriverInfo[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel wrote them. The Bitmap comes tenth and is read
     * with Bitmap's class loader, so moving it on one side only would misread both it and bir.
     */
    protected DriverInfo(Parcel in) {
        name = in.readString();
        sex = in.readString();
        cylb = in.readString();
        zgzh = in.readString();
        cpxh = in.readString();
        whcd = in.readString();
        sfzh = in.readString();
        phone = in.readString();
        address = in.readString();
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        bir = in.readString();

    }

    /**
     * flags is passed on to the Bitmap's own parcelling while the strings ignore it. The order of
     * writes here must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(cylb);
        dest.writeString(zgzh);
        dest.writeString(cpxh);
        dest.writeString(whcd);
        dest.writeString(sfzh);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeParcelable(bitmap, flags);
        dest.writeString(bir);
    }

    /**
     * Returns 0, so no special contents are flagged for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
