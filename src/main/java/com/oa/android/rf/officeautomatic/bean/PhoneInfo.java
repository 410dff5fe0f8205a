/*
 * Holds one phone-book entry, made of an int serial key and ten text fields, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes the int key and then the
 * strings in a fixed order. The protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The two must change together, or every later field shifts into the
 * wrong slot. The public constructors build entries directly, and the getters and setters read or
 * replace single fields.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电话本实体类
 */
public class PhoneInfo implements Parcelable {
    private int Lsh; //流水号主键id
    private String Xh;
    private String Lb; //类别
    private String Dw; //单位
    private String Xm; //姓名
    private String Bm; //部门
    private String Zw; //职务
    private String BgDh; //办公电话
    private String Sj; //手机
    private String Qt; //其他
    private String Addr; //住址

    /**
     * Rebuilds an entry from a Parcel. The reads mirror writeToParcel one for one: the int comes
     * first, then ten strings. Adding a field means adding it at the same position in both
     * methods.
     */
    protected PhoneInfo(Parcel in) {
        Lsh = in.readInt();
        Xh = in.readString();
        Lb = in.readString();
        Dw = in.readString();
        Xm = in.readString();
        Bm = in.readString();
        Zw = in.readString();
        BgDh = in.readString();
        Sj = in.readString();
        Qt = in.readString();
        Addr = in.readString();
    }

    public int getLsh() {
        return Lsh;
    }

    public void setLsh(int lsh) {
        Lsh = lsh;
    }

    public String getXh() {
        return Xh;
    }

    public void setXh(String xh) {
        Xh = xh;
    }

    public String getLb() {
        return Lb;
    }

    public void setLb(String lb) {
        Lb = lb;
    }

    public String getDw() {
        return Dw;
    }

    public void setDw(String dw) {
        Dw = dw;
    }

    public String getXm() {
        return Xm;
    }

    public void setXm(String xm) {
        Xm = xm;
    }

    public String getBm() {
        return Bm;
    }

    public void setBm(String bm) {
        Bm = bm;
    }

    public String getBgDh() {
        return BgDh;
    }

    public void setBgDh(String bgDh) {
        BgDh = bgDh;
    }

    public String getSj() {
        return Sj;
    }

    public void setSj(String sj) {
        Sj = sj;
    }

    public String getQt() {
        return Qt;
    }

    public void setQt(String qt) {
        Qt = qt;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public PhoneInfo() {
    }

    /**
     * Fills every field in declaration order. Zw has no setter, so this constructor and the Parcel
     * constructor are the only ways it gets a value.
     */
    public PhoneInfo(int lsh, String xh, String lb, String dw, String xm, String bm, String zw,
                     String bgDh, String sj, String qt, String addr) {
        Lsh = lsh;
        Xh = xh;
        Lb = lb;
        Dw = dw;
        Xm = xm;
        Bm = bm;
        Zw = zw;
        BgDh = bgDh;
        Sj = sj;
        Qt = qt;
        Addr = addr;
    }

    /**
     * Android calls this factory to unmarshal entries. newArray returns an array of the requested
     * size filled with nulls.
     */
    public static final Creator<PhoneInfo> CREATOR = new Creator<PhoneInfo>() {
        @Override
        public PhoneInfo createFromParcel(Parcel in) {
            return new PhoneInfo(in);
        }

        @Override
        public PhoneInfo[] newArray(int size) {
            return new PhoneInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero flags, because the entry holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is the wire format that PhoneInfo(Parcel) reads back. Null strings are
        // written as null and come back as null.
        parcel.writeInt(Lsh);
        parcel.writeString(Xh);
        parcel.writeString(Lb);
        parcel.writeString(Dw);
        parcel.writeString(Xm);
        parcel.writeString(Bm);
        parcel.writeString(Zw);
        parcel.writeString(BgDh);
        parcel.writeString(Sj);
        parcel.writeString(Qt);
        parcel.writeString(Addr);
    }

    public static final String news = "执法动态";
    public static final String laws = "法律法规";
    public static final String notice = "通知公告";

    @Override
    public String toString() {
        // Prints every field as name=value pairs for logging, Zw included, with each string in
        // single quotes.
        return "News{" +
                "Lsh=" + Lsh +
                ", Xh='" + Xh + '\'' +
                ", Lb='" + Lb + '\'' +
                ", Dw='" + Dw + '\'' +
                ", Xm='" + Xm + '\'' +
                ", Bm='" + Bm + '\'' +
                ", Zw='" + Zw + '\'' +
                ", BgDh='" + BgDh + '\'' +
                ", Sj='" + Sj + '\'' +
                ", Qt='" + Qt + '\'' +
                ", Addr='" + Addr + '\'' +
                '}';
    }
}
