/*
 * Holds one record of a certificate listing, all as strings: serial number, person name, ID
 * number, phone, registration date, participant type and certificate number. The class has only
 * setters and toString, and toString is its only method that reads the values back.
 */
package app.bean;

import java.io.Serializable;

/**
 * 补换证信息
 */
public class ZgzBhListBean implements Serializable {

    /**
    * 流水号
    */
    private String serialNumber;
    /**
    * 姓名
    */
    private String personName;
    /**
    * 身份证号
    */
    private String idNumber;
    /**
    * 联系电话
    */
    private String phoneNumber;
    /**
    * 报名日期
    */
    private String registrationDate;
    /**
    * 从业类别
    */
    private String participantType;
    /**
    * 培训证号
    */
    private String certificateNumber;


    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setParticipantType(String participantType) {
        this.participantType = participantType;
    }

    /**
     * serialNumber is a String here, so leading zeros or non-numeric text are kept exactly as
     * given.
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    /**
     * Every value, serialNumber included, is single-quoted under a short key. With only personName
     * set to X, the output begins ZgzBhListBean{Lsh='null', SjName='X'.
     */
    @Override
    public String toString() {
        return "ZgzBhListBean{"
                + "Lsh='" + serialNumber + '\''
                + ", SjName='" + personName + '\''
                + ", SfZh='" + idNumber + '\''
                + ", LxDh='" + phoneNumber + '\''
                + ", BmRq='" + registrationDate + '\''
                + ", CyLb='" + participantType + '\''
                + ", PxZh='" + certificateNumber + '\''
                + '}';
    }
}
