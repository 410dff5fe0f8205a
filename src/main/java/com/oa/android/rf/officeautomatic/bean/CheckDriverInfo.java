/*
 * Carries one driver record of six text fields and moves it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The two lists must stay aligned, or
 * values land in the wrong fields.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckDriverInfo implements Parcelable {
    /**
     * 司机姓名
     * zcDate
     * 注册日期
     * Cph
     * 车牌号
     * company
     * 企业名称
     * zgzh
     * 资格证号
     * Phone
     * 司机电话
     */

    private String name;
    private String zcDate;
    private String Cph;
    private String company;
    private String zgzh;
    private String Phone;


    @Override
    public String toString() {
        return "CheckDriverInfo{" +
                "name='" + name + '\'' +
                ", zcDate='" + zcDate + '\'' +
                ", Cph='" + Cph + '\'' +
                ", company='" + company + '\'' +
                ", zgzh='" + zgzh + '\'' +
                ", Phone='" + Phone + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZcDate() {
        return zcDate;
    }

    public void setZcDate(String zcDate) {
        this.zcDate = zcDate;
    }

    public String getCph() {
        return Cph;
    }

    public void setCph(String cph) {
        Cph = cph;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getZgzh() {
        return zgzh;
    }

    public void setZgzh(String zgzh) {
        this.zgzh = zgzh;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * Returns the same static CREATOR instance that the framework uses, so going through this
     * method or using the field directly gives the same result.
     */
    public static Creator<CheckDriverInfo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Public no-argument constructor for building an instance through the setters instead of from
     * a Parcel; every field starts as null.
     */
    public CheckDriverInfo() {
    }


    /**
     * Android finds this public static field by its name when it unparcels the class, so the name
     * CREATOR and its modifiers must stay unchanged.
     */
    public static final Creator<CheckDriverInfo> CREATOR = new Creator<CheckDriverInfo>() {
        @Override
        public CheckDriverInfo createFromParcel(Parcel in) {
            return new CheckDriverInfo(in);
        }

        @Override
        public CheckDriverInfo[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null.
            return new CheckDriverInfo[size];
        }
    };

    /**
     * Reads six strings in the order writeToParcel wrote them; a field that was written as null
     * comes back as null.
     */
    protected CheckDriverInfo(Parcel in) {
        name = in.readString();
        zcDate = in.readString();
        Cph = in.readString();
        company = in.readString();
        zgzh = in.readString();
        Phone = in.readString();
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(zcDate);
        dest.writeString(Cph);
        dest.writeString(company);
        dest.writeString(zgzh);
        dest.writeString(Phone);
    }
}
