/*
 * Serializable payment record with amount, type, training category and account, payment date and
 * time, payer, record number, ID number and person name, all filled through setters and read
 * through getters. Only the amount is numeric; every other value is kept as a string.
 */
package app.bean;

import java.io.Serializable;

public class PayInfo implements Serializable {
    /**
     * Boxed Float, so an amount that was never set stays null rather than 0; unboxing it into a
     * float without a null check throws NullPointerException.
     */
    private Float amount;             // 缴费金额
    private String type;                // 缴费类型
    private String trainingType;        // 培训类别
    private String trainingAccount;     // 培训单位账号
    /**
     * Payment date and payment time are stored as separate strings, with no format or consistency
     * between them enforced here.
     */
    private String payDate;             // 缴费日期
    private String payer;               // 付款人
    private String payTime;             // 缴费时间
    private String payRecordNo;         // 缴费记录编号
    private String idNumber;            // 身份证号
    private String personName;          // 从业人员姓名

    public Float getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getTrainingType() {
        return trainingType;
    }

    public String getTrainingAccount() {
        return trainingAccount;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayer() {
        return payer;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayRecordNo() {
        return payRecordNo;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getPersonName() {
        return personName;
    }


    /**
     * Accepts null, which clears the amount.
     */
    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTrainingType(String trainingType) {
        this.trainingType = trainingType;
    }

    public void setTrainingAccount(String trainingAccount) {
        this.trainingAccount = trainingAccount;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayRecordNo(String payRecordNo) {
        this.payRecordNo = payRecordNo;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    @Override
    public String toString() {
        // Labels use short codes instead of field names, and the amount is quoted like the
        // strings, so an unset amount prints as Je='null' and 12.5 prints as Je='12.5'.
        return "PayInfo{" +
                "pxzh='" + trainingAccount + '\'' +
                ", SjName='" + personName + '\'' +
                ", Lx='" + type + '\'' +
                ", Je='" + amount + '\'' +
                ", Sfr='" + payer + '\'' +
                ", SfRq='" + payDate + '\'' +
                ", PxLb='" + trainingType + '\'' +
                ", sfzh='" + idNumber + '\'' +
                ", sfsjbh='" + payRecordNo + '\'' +
                ", sfsj='" + payTime + '\'' +
                '}';
    }
}
