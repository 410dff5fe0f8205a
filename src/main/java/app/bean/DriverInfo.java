/*
 * Holds one person's record as a Parcelable: name, sex, practice type, qualification and ID
 * numbers, product model, education, phone, address, photo and birthday. writeToParcel writes the
 * ten strings and the photo in a fixed order, with the photo between address and birthday. CREATOR
 * rebuilds an instance through the Parcel constructor, which reads them back in that same order.
 */
package app.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 人员信息
 */
public class DriverInfo implements Parcelable {
    /**
     * 姓名
     */
    private String name;
    /**
     * 性别
     */
    private String sex;
    /**
     * 从业类别
     */
    private String practiceType;
    /**
     * 资格证号
     */
    private String qualificationNumber;
    /**
     * 产品型号
     */
    private String productModel;
    /**
     * 文化程度
     */
    private String educationLevel;
    /**
     * 身份证号
     */
    private String idNumber;
    /**
     * 联系电话
     */
    private String phone;
    /**
     * 地址
     */
    private String address;

    /**
     * 照片
     */
    private Bitmap photo;

    /**
     * 生日
     */
    private String birthday;

    /**
     * Leaves every field null. A null photo is written as a null marker and read back as null.
     */
    public DriverInfo() {
    }

    /**
     * The read order must mirror writeToParcel exactly, because the parcel holds values without
     * names.
     */
    protected DriverInfo(Parcel in) {
        name = in.readString();
        sex = in.readString();
        practiceType = in.readString();
        qualificationNumber = in.readString();
        productModel = in.readString();
        educationLevel = in.readString();
        idNumber = in.readString();
        phone = in.readString();
        address = in.readString();
        // The photo sits in the middle of the layout, after address and before birthday. Bitmap's
        // class loader resolves the type, and a null comes back as null.
        photo = in.readParcelable(Bitmap.class.getClassLoader());
        birthday = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held Bitmap itself, so a caller that modifies it modifies this object's photo.
     */
    public Bitmap getPhoto() {
        return photo;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Keeps the caller's Bitmap reference rather than a copy.
     */
    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public String getQualificationNumber() {
        return qualificationNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    public void setQualificationNumber(String qualificationNumber) {
        this.qualificationNumber = qualificationNumber;
    }

    /**
     * Several fields use short lowercase keys. The photo prints through the Bitmap's own toString,
     * and birthday prints without quotes, unlike the other strings.
     */
    @Override
    public String toString() {
        return "DriverInfo{"
                + "name='" + name + '\''
                + ", sex='" + sex + '\''
                + ", cylb='" + practiceType + '\''
                + ", zgzh='" + qualificationNumber + '\''
                + ", cpxh='" + productModel + '\''
                + ", whcd='" + educationLevel + '\''
                + ", sfzh='" + idNumber + '\''
                + ", phone='" + phone + '\''
                + ", address='" + address + '\''
                + ", bitmap=" + photo
                + ", bir=" + birthday
                + '}';
    }

    /**
     * flags is passed on only to the photo write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(practiceType);
        dest.writeString(qualificationNumber);
        dest.writeString(productModel);
        dest.writeString(educationLevel);
        dest.writeString(idNumber);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeParcelable(photo, flags);
        dest.writeString(birthday);
    }

    /**
     * Parcelable requires this exact name; it rebuilds an instance through the Parcel constructor.
     */
    public static final Creator<DriverInfo> CREATOR = new Creator<DriverInfo>() {
        @Override
        public DriverInfo createFromParcel(Parcel source) {
            return new DriverInfo(source);
        }

        @Override
        public DriverInfo[] newArray(int size) {
            return new DriverInfo[size];
        }
    };
}
