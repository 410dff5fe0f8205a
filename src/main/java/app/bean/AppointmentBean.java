/*
 * Holds one appointment record as plain mutable fields behind getters and setters, with no
 * validation, parsing or derived values. The class implements Serializable, so an instance can
 * travel through Java object serialization as a whole. toString is the one method that reads every
 * field together, for logging.
 */
package app.bean;

import java.io.Serializable;

public class AppointmentBean implements Serializable {

    public AppointmentBean() {
    }

    private String areaCode;
    private String phone;
    private String studentName;
    private String grade;
    private String caseNo;
    private String planNo;
    private String planNum;
    private String subject;
    private String extraNote;
    /**
     * Times are kept as raw strings; nothing here parses them or checks that startTime comes
     * before endTime, so any format the caller supplies is stored unchanged.
     */
    private String startTime;
    private String endTime;
    private String ksOrder;
    /**
     * appointmentTime is a separate string from startTime and endTime; no method here relates or
     * compares the three.
     */
    private String appointmentTime;
    /**
     * ksCount and yyCount are primitive ints that default to 0, so an instance whose setters were
     * never called reads 0 and cannot be told apart from an explicit zero count.
     */
    private int ksCount;
    private int yyCount;
    private String ksAddress;
    private String serialNo;


    public void setYyCount(int yyCount) {
        this.yyCount = yyCount;
    }


    public String getEndTime() {
        return endTime;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getKsAddress() {
        return ksAddress;
    }

    public String getKsOrder() {
        return ksOrder;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public int getKsCount() {
        return ksCount;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getPlanNo() {
        return planNo;
    }

    public String getPlanNum() {
        return planNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubject() {
        return subject;
    }

    public int getYyCount() {
        return yyCount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setKsAddress(String ksAddress) {
        this.ksAddress = ksAddress;
    }

    public void setKsOrder(String ksOrder) {
        this.ksOrder = ksOrder;
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    /**
     * Several labels in this output differ from the field names: startTime prints as StTime,
     * endTime as EdTime, ksOrder as KsOrder, appointmentTime as JzYySj, ksCount as KsRs, yyCount
     * as YyRs, ksAddress as KsDd and serialNo as Lsh. Search logs by these labels, not by the
     * field names.
     */
    @Override
    public String toString() {
        return "AppointmentBean{" +
                "areaCode='" + areaCode +
                "'phone='" + phone +
                "'studentName='" + studentName +
                "'grade='" + grade +
                "'caseNo='" + caseNo +
                "'planNo='" + planNo +
                "'planNum='" + planNum +
                "'subject='" + subject + '\'' +
                ", StTime='" + startTime + '\'' +
                ", EdTime='" + endTime + '\'' +
                ", KsOrder='" + ksOrder + '\'' +
                ", JzYySj='" + appointmentTime + '\'' +
                ", KsRs=" + ksCount +
                ", YyRs=" + yyCount +
                ", KsDd='" + ksAddress + '\'' +
                ", Lsh='" + serialNo + '\'' +
                '}';
    }

    public void setKsCount(int ksCount) {
        this.ksCount = ksCount;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setPlanNo(String planNo) {
        this.planNo = planNo;
    }

    public void setPlanNum(String planNum) {
        this.planNum = planNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public void setSubject(String subject) {
        this.subject = subject;
    }
}
