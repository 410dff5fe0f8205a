/*
 * Pairs a text field with a Bitmap and makes the pair Parcelable. writeToParcel writes the string
 * first and the bitmap second, and the Parcel constructor reached through CREATOR reads them in
 * that order.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class QmPicInfo implements Parcelable {
    private String FgLdYj;
    private Bitmap bitmap;

    @Override
    public String toString() {
        return "QmPicInfo{" +
                "FgLdYj='" + FgLdYj + '\'' +
                ", bitmap=" + bitmap +
                '}';
    }

    public QmPicInfo() {
    }

    public String getFgLdYj() {
        return FgLdYj;
    }

    public void setFgLdYj(String fgLdYj) {
        FgLdYj = fgLdYj;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Returns the same static CREATOR, for callers that reach it through a getter.
     */
    public static Creator<QmPicInfo> getCREATOR() {
        return CREATOR;
    }

    protected QmPicInfo(Parcel in) {
        FgLdYj = in.readString();
        // Bitmap is itself Parcelable, so it is read with its own class loader. A null bitmap
        // written by writeParcelable comes back as null.
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Creator<QmPicInfo> CREATOR = new Creator<QmPicInfo>() {
        @Override
        public QmPicInfo createFromParcel(Parcel in) {
            return new QmPicInfo(in);
        }

        @Override
        public QmPicInfo[] newArray(int size) {
            return new QmPicInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(FgLdYj);
        // Passes the caller's flags on to the bitmap's own parceling.
        parcel.writeParcelable(bitmap, i);
    }
}
