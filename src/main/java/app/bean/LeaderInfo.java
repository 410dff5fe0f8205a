/*
 * Holds a leader's name and number plus an extra cs2 value. Only the name and number are moved
 * between Android components by the Parcelable methods.
 */
package app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 领导信息
 */
public class LeaderInfo implements Parcelable {

    /**
    * 姓名
    */
    private String name;


    /**
    * 学号
    */
    private String studentNumber;

    private String cs2;

    public LeaderInfo() {
    }

    /**
     * Reads name and then studentNumber, the same order writeToParcel writes them. cs2 is not in
     * the parcel, so an instance rebuilt through CREATOR has cs2 null.
     */
    protected LeaderInfo(Parcel in) {
        name = in.readString();
        studentNumber = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCs2() {
        return cs2;
    }

    public void setCs2(String cs2) {
        this.cs2 = cs2;
    }

    /**
     * Prints only name and studentNumber, under short keys; cs2 does not appear.
     */
    @Override
    public String toString() {
        return "LeaderInfo{"
                + "Xm='" + name + '\''
                + ", Xh='" + studentNumber + '\''
                + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only two strings are written, name first, and writeString preserves any null.
        dest.writeString(name);
        dest.writeString(studentNumber);
    }

    public static final Creator<LeaderInfo> CREATOR = new Creator<LeaderInfo>() {
        @Override
        public LeaderInfo createFromParcel(Parcel source) {
            return new LeaderInfo(source);
        }

        @Override
        public LeaderInfo[] newArray(int size) {
            return new LeaderInfo[size];
        }
    };
}
