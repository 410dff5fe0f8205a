/*
 * Carries one check item record, made of an int Id and ten strings, and parcels it for transfer
 * between Android components. writeToParcel writes Id with writeInt and then the strings in a
 * fixed order. The protected Parcel constructor, reached through CREATOR, must read exactly the
 * same sequence. A new field has to be added at the same position in both methods, and toString
 * lists every field for logging.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckInfo implements Parcelable{
    /**
     * “ywMc”: “科室名称”
     * “lb”: “类别”
     * “xmBh”: “检查编号”
     * “xm”: “项目”
     * “xmFz”: “检查分值”
     * “wzMc”: “违章名称”
     * “khYj”: “考核依据”
     * Tjmc: “条基名称 ”
     * Yjtk:”依据条款”
     * lrr: “录入人”
     */
    private int Id;
    private String YwMc;
    private String Lb;
    private String XmBh;
    private String Xm;
    /**
     * The score is kept as text, so any arithmetic on it needs the caller to parse it first.
     */
    private String XmFz;
    private String WzMc;
    private String KhYj;
    private String TjMc;
    private String YjTk;
    private String Lrr;

    /**
     * Leaves Id at 0 and every string null until the setters run.
     */
    public CheckInfo() {
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getYwMc() {
        return YwMc;
    }

    public void setYwMc(String ywMc) {
        YwMc = ywMc;
    }

    public String getLb() {
        return Lb;
    }

    public void setLb(String lb) {
        Lb = lb;
    }

    public String getXmBh() {
        return XmBh;
    }

    public void setXmBh(String xmBh) {
        XmBh = xmBh;
    }

    public String getXm() {
        return Xm;
    }

    public void setXm(String xm) {
        Xm = xm;
    }

    public String getXmFz() {
        return XmFz;
    }

    public void setXmFz(String xmFz) {
        XmFz = xmFz;
    }

    public String getWzMc() {
        return WzMc;
    }

    public void setWzMc(String wzMc) {
        WzMc = wzMc;
    }

    public String getKhYj() {
        return KhYj;
    }

    public void setKhYj(String khYj) {
        KhYj = khYj;
    }

    public String getTjMc() {
        return TjMc;
    }

    public void setTjMc(String tjMc) {
        TjMc = tjMc;
    }

    public String getYjTk() {
        return YjTk;
    }

    public void setYjTk(String yjTk) {
        YjTk = yjTk;
    }

    public String getLrr() {
        return Lrr;
    }

    public void setLrr(String lrr) {
        Lrr = lrr;
    }
    /**
     * Returns the same static CREATOR instance the framework uses for unparcelling.
     */
    public static Creator<CheckInfo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Id prints without quotes and the strings print in quotes, so a fresh instance shows Id=0 and
     * each string as 'null'.
     */
    @Override
    public String toString() {
        return "CheckInfo{" +
                "Id=" + Id +
                ", YwMc='" + YwMc + '\'' +
                ", Lb='" + Lb + '\'' +
                ", XmBh='" + XmBh + '\'' +
                ", Xm='" + Xm + '\'' +
                ", XmFz='" + XmFz + '\'' +
                ", WzMc='" + WzMc + '\'' +
                ", KhYj='" + KhYj + '\'' +
                ", TjMc='" + TjMc + '\'' +
                ", YjTk='" + YjTk + '\'' +
                ", Lrr='" + Lrr + '\'' +
                '}';
    }

    /**
     * readInt must come first to match the writeInt in writeToParcel; reading a string in that
     * position would shift every later field by one.
     */
    protected CheckInfo(Parcel in) {
        Id = in.readInt();
        YwMc = in.readString();
        Lb = in.readString();
        XmBh = in.readString();
        Xm = in.readString();
        XmFz = in.readString();
        WzMc = in.readString();
        KhYj = in.readString();
        TjMc = in.readString();
        YjTk = in.readString();
        Lrr = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor follows: Id first, then the
        // ten strings exactly as listed.
        dest.writeInt(Id);
        dest.writeString(YwMc);
        dest.writeString(Lb);
        dest.writeString(XmBh);
        dest.writeString(Xm);
        dest.writeString(XmFz);
        dest.writeString(WzMc);
        dest.writeString(KhYj);
        dest.writeString(TjMc);
        dest.writeString(YjTk);
        dest.writeString(Lrr);
    }

    /**
     * Android looks up this field by name when it unparcels CheckInfo, so the name and its public
     * static final modifiers must stay.
     */
    public static final Creator<CheckInfo> CREATOR = new Creator<CheckInfo>() {
        @Override
        public CheckInfo createFromParcel(Parcel in) {
            return new CheckInfo(in);
        }

        @Override
        public CheckInfo[] newArray(int size) {
            return new CheckInfo[size];
        }
    };

}
