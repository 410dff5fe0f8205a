/*
 * Holds three strings and makes them Parcelable so they can pass between Android components.
 * writeToParcel and the Parcel constructor must use the same order (departName, number, xh),
 * because a Parcel reads values back by position.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DepartInfo implements Parcelable {

    private String departName;
    private String number;
    private String xh;

    public DepartInfo() {
    }

    @Override
    public String toString() {
        // Each field is printed between quotes, and a null field appears as null.
        return "DepartInfo{" +
                "departName='" + departName + '\'' +
                ", number='" + number + '\'' +
                ", xh='" + xh + '\'' +
                '}';
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    /**
     * Returns the same shared CREATOR instance that the platform finds through the static field.
     */
    public static Creator<DepartInfo> getCREATOR() {
        return CREATOR;
    }

    public DepartInfo(String departName, String number, String xh) {
        this.departName = departName;
        this.number = number;
        this.xh = xh;
    }

    /**
     * The reads must follow the write order. Swapping two of them would silently put each value
     * into the other field.
     */
    protected DepartInfo(Parcel in) {
        departName = in.readString();
        number = in.readString();
        xh = in.readString();
    }

    public static final Creator<DepartInfo> CREATOR = new Creator<DepartInfo>() {
        @Override
        public DepartInfo createFromParcel(Parcel in) {
            return new DepartInfo(in);
        }

        @Override
        public DepartInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot set to null.
            return new DepartInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, so the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(departName);
        parcel.writeString(number);
        parcel.writeString(xh);
    }
}
