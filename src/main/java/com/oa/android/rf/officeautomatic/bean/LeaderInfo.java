/*
 * Pairs an Xm string with an Xh string and passes the pair between Android components as a
 * Parcelable.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderInfo implements Parcelable {
    private String Xm;
    private String Xh;

    /**
     * Sets both values at once. The no-argument constructor below leaves both null for filling
     * through setters.
     */
    public LeaderInfo(String xm, String xh) {
        Xm = xm;
        Xh = xh;
    }

    public LeaderInfo() {
    }

    /**
     * Reads Xm and then Xh, the same order writeToParcel writes them. Swapping either side would
     * swap the two values after unparcelling.
     */
    protected LeaderInfo(Parcel in) {
        Xm = in.readString();
        Xh = in.readString();
    }

    /**
     * Must stay public, static, final and named CREATOR, because Android finds it by that name to
     * rebuild instances. newArray returns an array of null slots.
     */
    public static final Creator<LeaderInfo> CREATOR = new Creator<LeaderInfo>() {
        @Override
        public LeaderInfo createFromParcel(Parcel in) {
            return new LeaderInfo(in);
        }

        @Override
        public LeaderInfo[] newArray(int size) {
            return new LeaderInfo[size];
        }
    };

    public String getXm() {
        return Xm;
    }

    public void setXm(String xm) {
        Xm = xm;
    }

    public String getXh() {
        return Xh;
    }

    public void setXh(String xh) {
        Xh = xh;
    }

    public static Creator<LeaderInfo> getCREATOR() {
        return CREATOR;
    }

    @Override
    public String toString() {
        return "LeaderInfo{" +
                "Xm='" + Xm + '\'' +
                ", Xh='" + Xh + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Xm);
        dest.writeString(Xh);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
