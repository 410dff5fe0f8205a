/*
 * Pairs a string picCode with an Android Bitmap and implements Parcelable so the two travel
 * together in a Parcel. writeToParcel writes the string first and the bitmap second. CREATOR
 * passes the Parcel to the protected constructor, which reads them back in that order.
 */
package app.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class QmPicInfo implements Parcelable {

    private String picCode;
    private Bitmap bitmap;

    public QmPicInfo() {
    }

    protected QmPicInfo(Parcel in) {
        picCode = in.readString();
        // The Bitmap class loader is passed so readParcelable can resolve Bitmap's own CREATOR. A
        // null bitmap written by writeParcelable is read back as null.
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPicCode() {
        return picCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPicCode(String picCode) {
        this.picCode = picCode;
    }


    /**
     * The bitmap is printed through Bitmap's own toString, which shows the object, not its pixels;
     * picCode appears under the label FgLdYj.
     */
    @Override
    public String toString() {
        return "QmPicInfo{" +
                "FgLdYj='" + picCode + '\'' +
                ", bitmap=" + bitmap +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picCode);
        // writeParcelable records the bitmap's class and then lets Bitmap parcel itself; this must
        // follow writeString(picCode), because the constructor reads the string first.
        dest.writeParcelable(bitmap, flags);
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
}
