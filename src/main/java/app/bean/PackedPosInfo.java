/*
 * Android Parcelable record of a position fix (longitude, latitude, location time) plus record,
 * vehicle and media details of a photo. writeToParcel and the Parcel constructor write and read
 * the ten fields in one fixed order, and CREATOR uses that constructor to rebuild instances. Only
 * the coordinates, location time and media URL have setters; the other fields are filled only when
 * reading from a Parcel.
 */
package app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PackedPosInfo implements Parcelable {
    private double longitude;
    private double latitude;
    private String locTime;
    private String recordId;
    private String vehicleNo;
    private String mediaId;
    private String takePhotoTime;
    private String mediaUrl;

    /**
     * Photo coordinates are strings, unlike the double longitude and latitude above, and travel
     * through the parcel with writeString rather than writeDouble.
     */
    private String takePhotoLng;
    private String takePhotoLat;

    public PackedPosInfo() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them: two doubles, then eight
     * strings. Adding a field means inserting it at the same position in both methods, or every
     * later value is read from the wrong place.
     */
    protected PackedPosInfo(Parcel in) {
        longitude = in.readDouble();
        latitude = in.readDouble();
        locTime = in.readString();
        recordId = in.readString();
        vehicleNo = in.readString();
        mediaId = in.readString();
        takePhotoTime = in.readString();
        mediaUrl = in.readString();
        takePhotoLng = in.readString();
        takePhotoLat = in.readString();
    }



    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(locTime);
        dest.writeString(recordId);
        dest.writeString(vehicleNo);
        dest.writeString(mediaId);
        dest.writeString(takePhotoTime);
        dest.writeString(mediaUrl);
        dest.writeString(takePhotoLng);
        dest.writeString(takePhotoLat);
    }

    @Override
    public String toString() {
        return "PackedPosInfo{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", locTime='" + locTime + '\'' +
                ", id='" + recordId + '\'' +
                ", vehicleNo='" + vehicleNo + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", takePhotoTime='" + takePhotoTime + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", takePhotoLng='" + takePhotoLng + '\'' +
                ", takePhotoLat='" + takePhotoLat + '\'' +
                '}';
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Parcelable requires this static CREATOR; newArray only allocates an empty array of the given
     * size.
     */
    public static final Creator<PackedPosInfo> CREATOR = new Creator<PackedPosInfo>() {
        @Override
        public PackedPosInfo createFromParcel(Parcel in) {
            return new PackedPosInfo(in);
        }

        @Override
        public PackedPosInfo[] newArray(int size) {
            return new PackedPosInfo[size];
        }
    };

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocTime(String locTime) {
        this.locTime = locTime;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
