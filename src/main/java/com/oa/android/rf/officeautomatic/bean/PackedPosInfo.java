/*
 * Carries one position-and-photo record as an Android Parcelable: two double coordinates plus
 * eight strings. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The no-argument constructor and the
 * setters build a record by hand.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PackedPosInfo implements Parcelable {

    private double longitude;
    private double latitude;
    private String locTime;
    private String id;
    private String vehicleNo;
    private String mediaId;
    private String takePhotoTime;
    private String mediaUrl;
    /**
     * The photo coordinates are Strings, unlike longitude and latitude, so they go through
     * writeString and readString, not the double methods.
     */
    private String takePhotoLng;
    private String takePhotoLat;

    /**
     * Reads must mirror writeToParcel exactly: two doubles, then eight strings in field order.
     * Swapping two lines, or adding a field on one side only, shifts every later value. For
     * example, reading id before locTime would put the time text into id.
     */
    protected PackedPosInfo(Parcel in) {
        longitude = in.readDouble();
        latitude = in.readDouble();
        locTime = in.readString();
        id = in.readString();
        vehicleNo = in.readString();
        mediaId = in.readString();
        takePhotoTime = in.readString();
        mediaUrl = in.readString();
        takePhotoLng = in.readString();
        takePhotoLat = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(longitude);
        parcel.writeDouble(latitude);
        parcel.writeString(locTime);
        parcel.writeString(id);
        parcel.writeString(vehicleNo);
        parcel.writeString(mediaId);
        parcel.writeString(takePhotoTime);
        parcel.writeString(mediaUrl);
        parcel.writeString(takePhotoLng);
        parcel.writeString(takePhotoLat);
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the requested size filled with nulls.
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

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLocTime() {
        return locTime;
    }

    public void setLocTime(String locTime) {
        this.locTime = locTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getTakePhotoTime() {
        return takePhotoTime;
    }

    public void setTakePhotoTime(String takePhotoTime) {
        this.takePhotoTime = takePhotoTime;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getTakePhotoLng() {
        return takePhotoLng;
    }

    public void setTakePhotoLng(String takePhotoLng) {
        this.takePhotoLng = takePhotoLng;
    }

    public String getTakePhotoLat() {
        return takePhotoLat;
    }

    public void setTakePhotoLat(String takePhotoLat) {
        this.takePhotoLat = takePhotoLat;
    }

    /**
     * Leaves longitude and latitude at 0.0 and every string null. writeString accepts null, so
     * such an object still parcels and reads back with the same nulls.
     */
    public PackedPosInfo() {
    }

    @Override
    public String toString() {
        return "PackedPosInfo{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", locTime='" + locTime + '\'' +
                ", id='" + id + '\'' +
                ", vehicleNo='" + vehicleNo + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", takePhotoTime='" + takePhotoTime + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", takePhotoLng='" + takePhotoLng + '\'' +
                ", takePhotoLat='" + takePhotoLat + '\'' +
                '}';
    }

}
