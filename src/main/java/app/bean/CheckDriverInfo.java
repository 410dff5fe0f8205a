/*
 * Carries a driver record of six string fields and implements Android's Parcelable so it can be
 * placed in a Parcel, for example inside an Intent or Bundle. writeToParcel writes the fields in a
 * fixed order. CREATOR hands the Parcel to the protected constructor, which reads them back in
 * that same order.
 */
package app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckDriverInfo implements Parcelable {


    private String name;
    private String zcDate;
    private String cph;
    private String company;
    private String zgzh;
    private String phone;

    public CheckDriverInfo() {
    }

    /**
     * Reads must mirror writeToParcel field for field, because a Parcel stores values in sequence
     * with no names. Swapping two lines on one side only, such as reading cph before zcDate,
     * silently puts each value into the other field.
     */
    protected CheckDriverInfo(Parcel in) {
        name = in.readString();
        zcDate = in.readString();
        cph = in.readString();
        company = in.readString();
        zgzh = in.readString();
        phone = in.readString();
    }

    public String getCompany() {
        return company;
    }

    public String getCph() {
        return cph;
    }

    /**
     * Returns 0 because no field is a file descriptor; all six are plain strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getZcDate() {
        return zcDate;
    }

    public String getZgzh() {
        return zgzh;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCph(String cph) {
        this.cph = cph;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setZcDate(String zcDate) {
        this.zcDate = zcDate;
    }

    public void setZgzh(String zgzh) {
        this.zgzh = zgzh;
    }

    @Override
    public String toString() {
        return "CheckDriverInfo{" +
                "name='" + name + '\'' +
                ", zcDate='" + zcDate + '\'' +
                ", Cph='" + cph + '\'' +
                ", company='" + company + '\'' +
                ", zgzh='" + zgzh + '\'' +
                ", Phone='" + phone + '\'' +
                '}';
    }

    /**
     * Write order is name, zcDate, cph, company, zgzh, phone and must stay identical to the Parcel
     * constructor. Parcel.writeString accepts null and readString returns it as null, so unset
     * fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(zcDate);
        dest.writeString(cph);
        dest.writeString(company);
        dest.writeString(zgzh);
        dest.writeString(phone);
    }

    /**
     * The Parcelable framework finds this field reflectively by the exact name CREATOR, so it must
     * stay public, static and named this way. newArray only allocates an array of the given size
     * whose slots are null.
     */
    public static final Creator<CheckDriverInfo> CREATOR = new Creator<CheckDriverInfo>() {
        @Override
        public CheckDriverInfo createFromParcel(Parcel in) {
            return new CheckDriverInfo(in);
        }

        @Override
        public CheckDriverInfo[] newArray(int size) {
            return new CheckDriverInfo[size];
        }
    };
}
