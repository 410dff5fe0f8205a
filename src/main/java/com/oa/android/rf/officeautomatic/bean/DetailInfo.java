/*
 * Holds the detail record for one pending item, held as boxed Integer, String and Bitmap fields,
 * and moves it across Android component boundaries as a Parcelable. Callers fill it through the
 * setters or the no-argument constructor. writeToParcel flattens every field in one fixed order,
 * and the CREATOR rebuilds a copy through the Parcel constructor, which reads the same fields in
 * that same order. That shared order is the one rule the class depends on: adding, removing or
 * moving a field means changing writeToParcel and the Parcel constructor together, and toString
 * too if it should show the field.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代办信息需要的详细信息
 */
public class DetailInfo implements Parcelable {
    /**
     * Boxed Integer rather than int, so it can be null. The parcel code marks it with a presence
     * byte before the value, because a raw int cannot carry null.
     */
    private Integer Lsh;
    /**
     * Nullable like Lsh and parcelled with the same presence-byte scheme, directly after Lsh.
     */
    private Integer ZtIdx;
    /**
     * Every String field may be null. Parcel.writeString records null itself and readString gives
     * null back, so unlike the two Integers these need no presence byte.
     */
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
    private String LwDwLb;
    private String WjLy;
    private String NbRq;
    private String NbR;
    private String LdPyYj;
    private String LdPyR;
    private String LdPyRq;
    private String FgLdPyYj;
    private String FgLdPyRq;
    private String KsBlr;
    private String KsBlYj;
    private String KyBlQk;
    private String KyBlr;
    private String KyBlRq;
    private String BjRq;
    private String Bjr;
    private String Lrr;
    private String LrRq;
    private String Bz;
    private String LwJbKs;
    private String LwJbr;
    /**
     * FgLd1 to FgLd6, FgLdYj1 to FgLdYj6 and FgLdQm1pic to FgLdQm6pic are three numbered runs of
     * six. Each run is written and read in ascending number order, one run after the other.
     */
    private String FgLd1;
    private String FgLd2;
    private String FgLd3;
    private String FgLd4;
    private String FgLd5;
    private String FgLd6;
    private String FgLdYj1;
    private String FgLdYj2;
    private String FgLdYj3;
    private String FgLdYj4;
    private String FgLdYj5;
    private String FgLdYj6;
    /**
     * The eight Bitmap fields are flattened into the parcel with writeParcelable, so the pixel
     * data travels with the record rather than as a separate reference.
     */
    private Bitmap FgLdQm1pic;
    private Bitmap FgLdQm2pic;
    private Bitmap FgLdQm3pic;
    private Bitmap FgLdQm4pic;
    private Bitmap FgLdQm5pic;
    private Bitmap FgLdQm6pic;
    private Bitmap NbrQmpic;
    private Bitmap LdQmpic;
    /**
     * Last field in both the write order and the read order, after all eight bitmaps. A field
     * added after it must also go last in both places.
     */
    private String BlSySj;

    @Override
    public String toString() {
        // Integers are printed bare and Strings are wrapped in single quotes. With WjBh null and
        // Lsh null the output holds "Lsh=null" but "WjBh='null'", so a quoted null is not the text
        // "null". Bitmaps print through Bitmap.toString, not their pixels.
        return "DetailInfo{" +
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
                ", LwDwLb='" + LwDwLb + '\'' +
                ", WjLy='" + WjLy + '\'' +
                ", NbRq='" + NbRq + '\'' +
                ", NbR='" + NbR + '\'' +
                ", LdPyYj='" + LdPyYj + '\'' +
                ", LdPyR='" + LdPyR + '\'' +
                ", LdPyRq='" + LdPyRq + '\'' +
                ", FgLdPyYj='" + FgLdPyYj + '\'' +
                ", FgLdPyRq='" + FgLdPyRq + '\'' +
                ", KsBlr='" + KsBlr + '\'' +
                ", KsBlYj='" + KsBlYj + '\'' +
                ", KyBlQk='" + KyBlQk + '\'' +
                ", KyBlr='" + KyBlr + '\'' +
                ", KyBlRq='" + KyBlRq + '\'' +
                ", BjRq='" + BjRq + '\'' +
                ", Bjr='" + Bjr + '\'' +
                ", Lrr='" + Lrr + '\'' +
                ", LrRq='" + LrRq + '\'' +
                ", Bz='" + Bz + '\'' +
                ", LwJbKs='" + LwJbKs + '\'' +
                ", LwJbr='" + LwJbr + '\'' +
                ", FgLd1='" + FgLd1 + '\'' +
                ", FgLd2='" + FgLd2 + '\'' +
                ", FgLd3='" + FgLd3 + '\'' +
                ", FgLd4='" + FgLd4 + '\'' +
                ", FgLd5='" + FgLd5 + '\'' +
                ", FgLd6='" + FgLd6 + '\'' +
                ", FgLdYj1='" + FgLdYj1 + '\'' +
                ", FgLdYj2='" + FgLdYj2 + '\'' +
                ", FgLdYj3='" + FgLdYj3 + '\'' +
                ", FgLdYj4='" + FgLdYj4 + '\'' +
                ", FgLdYj5='" + FgLdYj5 + '\'' +
                ", FgLdYj6='" + FgLdYj6 + '\'' +
                ", FgLdQm1pic=" + FgLdQm1pic +
                ", FgLdQm2pic=" + FgLdQm2pic +
                ", FgLdQm3pic=" + FgLdQm3pic +
                ", FgLdQm4pic=" + FgLdQm4pic +
                ", FgLdQm5pic=" + FgLdQm5pic +
                ", FgLdQm6pic=" + FgLdQm6pic +
                ", NbrQmpic=" + NbrQmpic +
                ", LdQmpic=" + LdQmpic +
                ", BlSySj='" + BlSySj + '\'' +
                '}';
    }

    /**
     * Leaves every field null, including Lsh and ZtIdx. writeToParcel accepts that state, since
     * each null is encoded explicitly.
     */
    public DetailInfo() {
    }

    /**
     * Returns the boxed value as stored. Assigning the result to an int when it is null throws
     * NullPointerException on unboxing.
     */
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

    public String getLwDwLb() {
        return LwDwLb;
    }

    public void setLwDwLb(String lwDwLb) {
        LwDwLb = lwDwLb;
    }

    public String getWjLy() {
        return WjLy;
    }

    public void setWjLy(String wjLy) {
        WjLy = wjLy;
    }

    public String getNbRq() {
        return NbRq;
    }

    public void setNbRq(String nbRq) {
        NbRq = nbRq;
    }

    public String getNbR() {
        return NbR;
    }

    public void setNbR(String nbR) {
        NbR = nbR;
    }

    public String getLdPyYj() {
        return LdPyYj;
    }

    public void setLdPyYj(String ldPyYj) {
        LdPyYj = ldPyYj;
    }

    public String getLdPyR() {
        return LdPyR;
    }

    public void setLdPyR(String ldPyR) {
        LdPyR = ldPyR;
    }

    public String getLdPyRq() {
        return LdPyRq;
    }

    public void setLdPyRq(String ldPyRq) {
        LdPyRq = ldPyRq;
    }

    public String getFgLdPyYj() {
        return FgLdPyYj;
    }

    public void setFgLdPyYj(String fgLdPyYj) {
        FgLdPyYj = fgLdPyYj;
    }

    public String getFgLdPyRq() {
        return FgLdPyRq;
    }

    public void setFgLdPyRq(String fgLdPyRq) {
        FgLdPyRq = fgLdPyRq;
    }

    public String getKsBlr() {
        return KsBlr;
    }

    public void setKsBlr(String ksBlr) {
        KsBlr = ksBlr;
    }

    public String getKsBlYj() {
        return KsBlYj;
    }

    public void setKsBlYj(String ksBlYj) {
        KsBlYj = ksBlYj;
    }

    public String getKyBlQk() {
        return KyBlQk;
    }

    public void setKyBlQk(String kyBlQk) {
        KyBlQk = kyBlQk;
    }

    public String getKyBlr() {
        return KyBlr;
    }

    public void setKyBlr(String kyBlr) {
        KyBlr = kyBlr;
    }

    public String getKyBlRq() {
        return KyBlRq;
    }

    public void setKyBlRq(String kyBlRq) {
        KyBlRq = kyBlRq;
    }

    public String getBjRq() {
        return BjRq;
    }

    public void setBjRq(String bjRq) {
        BjRq = bjRq;
    }

    public String getBjr() {
        return Bjr;
    }

    public void setBjr(String bjr) {
        Bjr = bjr;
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

    public String getBz() {
        return Bz;
    }

    public void setBz(String bz) {
        Bz = bz;
    }

    public String getLwJbKs() {
        return LwJbKs;
    }

    public void setLwJbKs(String lwJbKs) {
        LwJbKs = lwJbKs;
    }

    public String getLwJbr() {
        return LwJbr;
    }

    public void setLwJbr(String lwJbr) {
        LwJbr = lwJbr;
    }

    public String getFgLd1() {
        return FgLd1;
    }

    public void setFgLd1(String fgLd1) {
        FgLd1 = fgLd1;
    }

    public String getFgLd2() {
        return FgLd2;
    }

    public void setFgLd2(String fgLd2) {
        FgLd2 = fgLd2;
    }

    public String getFgLd3() {
        return FgLd3;
    }

    public void setFgLd3(String fgLd3) {
        FgLd3 = fgLd3;
    }

    public String getFgLd4() {
        return FgLd4;
    }

    public void setFgLd4(String fgLd4) {
        FgLd4 = fgLd4;
    }

    public String getFgLd5() {
        return FgLd5;
    }

    public void setFgLd5(String fgLd5) {
        FgLd5 = fgLd5;
    }

    public String getFgLd6() {
        return FgLd6;
    }

    public void setFgLd6(String fgLd6) {
        FgLd6 = fgLd6;
    }

    public String getFgLdYj1() {
        return FgLdYj1;
    }

    public void setFgLdYj1(String fgLdYj1) {
        FgLdYj1 = fgLdYj1;
    }

    public String getFgLdYj2() {
        return FgLdYj2;
    }

    public void setFgLdYj2(String fgLdYj2) {
        FgLdYj2 = fgLdYj2;
    }

    public String getFgLdYj3() {
        return FgLdYj3;
    }

    public void setFgLdYj3(String fgLdYj3) {
        FgLdYj3 = fgLdYj3;
    }

    public String getFgLdYj4() {
        return FgLdYj4;
    }

    public void setFgLdYj4(String fgLdYj4) {
        FgLdYj4 = fgLdYj4;
    }

    public String getFgLdYj5() {
        return FgLdYj5;
    }

    public void setFgLdYj5(String fgLdYj5) {
        FgLdYj5 = fgLdYj5;
    }

    public String getFgLdYj6() {
        return FgLdYj6;
    }

    public void setFgLdYj6(String fgLdYj6) {
        FgLdYj6 = fgLdYj6;
    }

    /**
     * Returns the stored Bitmap reference itself. Changes to that bitmap show in this object and
     * in any later parcel written from it.
     */
    public Bitmap getFgLdQm1pic() {
        return FgLdQm1pic;
    }

    /**
     * Stores the passed reference without copying it. Null is accepted and is parcelled as a null
     * Parcelable.
     */
    public void setFgLdQm1pic(Bitmap fgLdQm1pic) {
        FgLdQm1pic = fgLdQm1pic;
    }

    public Bitmap getFgLdQm2pic() {
        return FgLdQm2pic;
    }

    public void setFgLdQm2pic(Bitmap fgLdQm2pic) {
        FgLdQm2pic = fgLdQm2pic;
    }

    public Bitmap getFgLdQm3pic() {
        return FgLdQm3pic;
    }

    public void setFgLdQm3pic(Bitmap fgLdQm3pic) {
        FgLdQm3pic = fgLdQm3pic;
    }

    public Bitmap getFgLdQm4pic() {
        return FgLdQm4pic;
    }

    public void setFgLdQm4pic(Bitmap fgLdQm4pic) {
        FgLdQm4pic = fgLdQm4pic;
    }

    public Bitmap getFgLdQm5pic() {
        return FgLdQm5pic;
    }

    public void setFgLdQm5pic(Bitmap fgLdQm5pic) {
        FgLdQm5pic = fgLdQm5pic;
    }

    public Bitmap getFgLdQm6pic() {
        return FgLdQm6pic;
    }

    public void setFgLdQm6pic(Bitmap fgLdQm6pic) {
        FgLdQm6pic = fgLdQm6pic;
    }

    public Bitmap getNbrQmpic() {
        return NbrQmpic;
    }

    public void setNbrQmpic(Bitmap nbrQmpic) {
        NbrQmpic = nbrQmpic;
    }

    public Bitmap getLdQmpic() {
        return LdQmpic;
    }

    public void setLdQmpic(Bitmap ldQmpic) {
        LdQmpic = ldQmpic;
    }

    public String getBlSySj() {
        return BlSySj;
    }

    public void setBlSySj(String blSySj) {
        BlSySj = blSySj;
    }

    /**
     * Static accessor for the same single CREATOR instance; it makes no new Creator per call.
     */
    public static Creator<DetailInfo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android locates this through a public static final field named exactly CREATOR when it
     * unparcels the class. Renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<DetailInfo> CREATOR = new Creator<DetailInfo>() {
        @Override
        public DetailInfo createFromParcel(Parcel in) {
            // Hands the whole parcel to the protected constructor, which consumes the fields in
            // write order.
            return new DetailInfo(in);
        }

        @Override
        public DetailInfo[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the framework
            // fills them.
            return new DetailInfo[size];
        }
    };

    /**
     * Rebuilds an instance by reading fields in the exact order writeToParcel wrote them. Parcel
     * reads are positional with no field names, so one read out of order or missing shifts every
     * later field onto the wrong value.
     */
    protected DetailInfo(Parcel in) {
        // Reads the presence byte. Zero means null was written and no int follows, so reading an
        // int here anyway would consume the next field's bytes. For example a null Lsh sends only
        // byte 0, while Lsh=5 sends byte 1 then int 5.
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
        // The 44 Strings come back in declaration order, each as null if null was written.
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
        LwDwLb = in.readString();
        WjLy = in.readString();
        NbRq = in.readString();
        NbR = in.readString();
        LdPyYj = in.readString();
        LdPyR = in.readString();
        LdPyRq = in.readString();
        FgLdPyYj = in.readString();
        FgLdPyRq = in.readString();
        KsBlr = in.readString();
        KsBlYj = in.readString();
        KyBlQk = in.readString();
        KyBlr = in.readString();
        KyBlRq = in.readString();
        BjRq = in.readString();
        Bjr = in.readString();
        Lrr = in.readString();
        LrRq = in.readString();
        Bz = in.readString();
        LwJbKs = in.readString();
        LwJbr = in.readString();
        FgLd1 = in.readString();
        FgLd2 = in.readString();
        FgLd3 = in.readString();
        FgLd4 = in.readString();
        FgLd5 = in.readString();
        FgLd6 = in.readString();
        FgLdYj1 = in.readString();
        FgLdYj2 = in.readString();
        FgLdYj3 = in.readString();
        FgLdYj4 = in.readString();
        FgLdYj5 = in.readString();
        FgLdYj6 = in.readString();
        // The Bitmap class loader resolves the class named in the parcel. A Bitmap written as null
        // is read back as null.
        FgLdQm1pic = in.readParcelable(Bitmap.class.getClassLoader());
        FgLdQm2pic = in.readParcelable(Bitmap.class.getClassLoader());
        FgLdQm3pic = in.readParcelable(Bitmap.class.getClassLoader());
        FgLdQm4pic = in.readParcelable(Bitmap.class.getClassLoader());
        FgLdQm5pic = in.readParcelable(Bitmap.class.getClassLoader());
        FgLdQm6pic = in.readParcelable(Bitmap.class.getClassLoader());
        NbrQmpic = in.readParcelable(Bitmap.class.getClassLoader());
        LdQmpic = in.readParcelable(Bitmap.class.getClassLoader());
        // Read last to match the final writeString in writeToParcel.
        BlSySj = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0, so this object reports no special contents such as file descriptors in its
        // flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes presence byte 0 for null, or byte 1 followed by the unboxed int. Lsh=42 becomes
        // byte 1 then int 42. The constructor reverses this by branching on the same byte.
        if (Lsh == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Lsh);
        }
        // Same scheme for ZtIdx, written right after Lsh's byte and optional int.
        if (ZtIdx == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ZtIdx);
        }
        // Strings are written in the same sequence the constructor reads them; writeString handles
        // null.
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
        dest.writeString(LwDwLb);
        dest.writeString(WjLy);
        dest.writeString(NbRq);
        dest.writeString(NbR);
        dest.writeString(LdPyYj);
        dest.writeString(LdPyR);
        dest.writeString(LdPyRq);
        dest.writeString(FgLdPyYj);
        dest.writeString(FgLdPyRq);
        dest.writeString(KsBlr);
        dest.writeString(KsBlYj);
        dest.writeString(KyBlQk);
        dest.writeString(KyBlr);
        dest.writeString(KyBlRq);
        dest.writeString(BjRq);
        dest.writeString(Bjr);
        dest.writeString(Lrr);
        dest.writeString(LrRq);
        dest.writeString(Bz);
        dest.writeString(LwJbKs);
        dest.writeString(LwJbr);
        dest.writeString(FgLd1);
        dest.writeString(FgLd2);
        dest.writeString(FgLd3);
        dest.writeString(FgLd4);
        dest.writeString(FgLd5);
        dest.writeString(FgLd6);
        dest.writeString(FgLdYj1);
        dest.writeString(FgLdYj2);
        dest.writeString(FgLdYj3);
        dest.writeString(FgLdYj4);
        dest.writeString(FgLdYj5);
        dest.writeString(FgLdYj6);
        // The caller's flags are passed on to each Bitmap's own parcelling. Each bitmap, null or
        // not, fills its slot so the positions of later fields stay fixed.
        dest.writeParcelable(FgLdQm1pic, flags);
        dest.writeParcelable(FgLdQm2pic, flags);
        dest.writeParcelable(FgLdQm3pic, flags);
        dest.writeParcelable(FgLdQm4pic, flags);
        dest.writeParcelable(FgLdQm5pic, flags);
        dest.writeParcelable(FgLdQm6pic, flags);
        dest.writeParcelable(NbrQmpic, flags);
        dest.writeParcelable(LdQmpic, flags);
        // Final write, matching the final read in the Parcel constructor.
        dest.writeString(BlSySj);
    }
}
