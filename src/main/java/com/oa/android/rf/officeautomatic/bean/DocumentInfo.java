/*
 * Holds the basic fields of a document as a Parcelable with boxed Integers and Strings, so it can
 * be passed between Android components. writeToParcel and the Parcel constructor must keep one
 * shared field order, with presence bytes for the two nullable Integers. Its first thirteen fields
 * match DetailInfo's in order, but the layouts diverge after CbRq: here WjLy comes next, while
 * DetailInfo writes LwDwLb there. A parcel from one class therefore cannot be read with the
 * other's constructor.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件的基本信息
 */
public class DocumentInfo implements Parcelable {
    /**
     * Nullable boxed Integer, parcelled as a presence byte and then an int only when non-null.
     */
    private Integer Lsh;
    private Integer ZtIdx;
    private String WjBh;
    private String WjBhOld;
    private String Zt;
    private String NbYj;
    private String WjBt;
    private String WjJjCd;
    private String WjBmJb;
    private String LwDw;
    private String SwRq;
    private String BlJzRq;
    private String CbRq;
    private String WjLy;
    /**
     * Last field in both write and read order, after WjLy.
     */
    private String Lb;


    public Integer getLsh() {
        return Lsh;
    }

    public void setLsh(Integer lsh) {
        Lsh = lsh;
    }

    public Integer getZtIdx() {
        return ZtIdx;
    }

    public void setZtIdx(Integer ztIdx) {
        ZtIdx = ztIdx;
    }

    public String getWjBh() {
        return WjBh;
    }

    public void setWjBh(String wjBh) {
        WjBh = wjBh;
    }

    public String getWjBhOld() {
        return WjBhOld;
    }

    public void setWjBhOld(String wjBhOld) {
        WjBhOld = wjBhOld;
    }

    public String getZt() {
        return Zt;
    }

    public void setZt(String zt) {
        Zt = zt;
    }

    public String getNbYj() {
        return NbYj;
    }

    public void setNbYj(String nbYj) {
        NbYj = nbYj;
    }

    public String getWjBt() {
        return WjBt;
    }

    public void setWjBt(String wjBt) {
        WjBt = wjBt;
    }

    public String getWjJjCd() {
        return WjJjCd;
    }

    public void setWjJjCd(String wjJjCd) {
        WjJjCd = wjJjCd;
    }

    public String getWjBmJb() {
        return WjBmJb;
    }

    public void setWjBmJb(String wjBmJb) {
        WjBmJb = wjBmJb;
    }

    public String getLwDw() {
        return LwDw;
    }

    public void setLwDw(String lwDw) {
        LwDw = lwDw;
    }

    public String getSwRq() {
        return SwRq;
    }

    public void setSwRq(String swRq) {
        SwRq = swRq;
    }

    public String getBlJzRq() {
        return BlJzRq;
    }

    public void setBlJzRq(String blJzRq) {
        BlJzRq = blJzRq;
    }

    public String getCbRq() {
        return CbRq;
    }

    public void setCbRq(String cbRq) {
        CbRq = cbRq;
    }

    public String getWjLy() {
        return WjLy;
    }

    public void setWjLy(String wjLy) {
        WjLy = wjLy;
    }

    public String getLb() {
        return Lb;
    }

    public void setLb(String lb) {
        Lb = lb;
    }

    public static Creator<DocumentInfo> getCREATOR() {
        return CREATOR;
    }


    /**
     * Must stay a public static final field named CREATOR for Android to unparcel this class.
     */
    public static final Creator<DocumentInfo> CREATOR = new Creator<DocumentInfo>() {
        @Override
        public DocumentInfo createFromParcel(Parcel in) {
            return new DocumentInfo(in);
        }

        @Override
        public DocumentInfo[] newArray(int size) {
            return new DocumentInfo[size];
        }
    };

    /**
     * Integers appear unquoted and Strings quoted, so a null String prints as 'null'.
     */
    @Override
    public String toString() {
        return "DocumentInfo{" +
                "Lsh=" + Lsh +
                ", ZtIdx=" + ZtIdx +
                ", WjBh='" + WjBh + '\'' +
                ", WjBhOld='" + WjBhOld + '\'' +
                ", Zt='" + Zt + '\'' +
                ", NbYj='" + NbYj + '\'' +
                ", WjBt='" + WjBt + '\'' +
                ", WjJjCd='" + WjJjCd + '\'' +
                ", WjBmJb='" + WjBmJb + '\'' +
                ", LwDw='" + LwDw + '\'' +
                ", SwRq='" + SwRq + '\'' +
                ", BlJzRq='" + BlJzRq + '\'' +
                ", CbRq='" + CbRq + '\'' +
                ", WjLy='" + WjLy + '\'' +
                ", Lb='" + Lb + '\'' +
                '}';
    }

    public DocumentInfo() {
    }

    /**
     * Reads fields strictly in writeToParcel's order; a single mismatched read would misplace
     * every later field.
     */
    protected DocumentInfo(Parcel in) {
        // Zero marks a null that was written with no int after it; any other byte means an int
        // follows.
        if (in.readByte() == 0) {
            Lsh = null;
        } else {
            Lsh = in.readInt();
        }
        if (in.readByte() == 0) {
            ZtIdx = null;
        } else {
            ZtIdx = in.readInt();
        }
        WjBh = in.readString();
        WjBhOld = in.readString();
        Zt = in.readString();
        NbYj = in.readString();
        WjBt = in.readString();
        WjJjCd = in.readString();
        WjBmJb = in.readString();
        LwDw = in.readString();
        SwRq = in.readString();
        BlJzRq = in.readString();
        CbRq = in.readString();
        WjLy = in.readString();
        Lb = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Lsh=7 writes byte 1 then int 7, while null writes byte 0 alone. The same applies to
        // ZtIdx, after which the Strings follow in declaration order.
        if (Lsh == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Lsh);
        }
        if (ZtIdx == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ZtIdx);
        }
        dest.writeString(WjBh);
        dest.writeString(WjBhOld);
        dest.writeString(Zt);
        dest.writeString(NbYj);
        dest.writeString(WjBt);
        dest.writeString(WjJjCd);
        dest.writeString(WjBmJb);
        dest.writeString(LwDw);
        dest.writeString(SwRq);
        dest.writeString(BlJzRq);
        dest.writeString(CbRq);
        dest.writeString(WjLy);
        dest.writeString(Lb);
    }
}
