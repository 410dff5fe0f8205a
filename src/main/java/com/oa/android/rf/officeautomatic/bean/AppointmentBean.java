/*
 * Holds one appointment record as a flat set of text fields plus two int counts, with a getter and
 * setter per field and no logic linking them. Every setter overwrites its field without any check,
 * so null or empty text is kept exactly as given, and the two int counts read 0 until they are
 * set. Because it implements Serializable, an instance can pass through Java serialization as a
 * whole object, and toString prints every field for logging.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every text field
 * null and both counts at 0, and it is filled through the setters one by one.
 */
public class AppointmentBean implements Serializable {

    /**
     * 区域代码
     */
    private String areaCode;
    /**
     * 申请人手机号
     */
    private String phone;
    /**
     * 申请人姓名
     */
    private String studentName;
    /**
     * 申请学科名称（对应班别种类名称）
     */
    private String grade;
    //案件编号
    private String caseNo;
    /**
     * 班期
     */
    private String planNo;
    /**
     * 班别编号（对应班别种类名称）
     */
    private String planNum;
    /**
     * 申请科目组
     */
    private String subject;


    /**
     * 学习开始结束时间
     */
    private String StTime, EdTime;
    /**
     * 顺序号
     */
    private String KsOrder;
    /**
     * Has no description of its own; like the other text fields it is stored and returned exactly
     * as set, and toString prints it.
     */
    private String JzYySj;
    /**
     * 学时数
     */
    private int KsRs;
    /**
     * 已经预约人数
     */
    private int YyRs;


    /**
     * 房间号，也就拼接的天科目的顺序号，
     */
    private String KsDd;
    /**
     * 排队号
     */
    private String Lsh;

    /**
     * 开班日期
     */
    private String KsRq;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public String getPlanNo() {
        return planNo;
    }

    public void setPlanNo(String planNo) {
        this.planNo = planNo;
    }

    public String getPlanNum() {
        return planNum;
    }

    public void setPlanNum(String planNum) {
        this.planNum = planNum;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * The date and the start and end times are plain strings, so no format is parsed or validated
     * here; callers that write and read them must agree on one format.
     */
    public String getKsRq() {
        return KsRq;
    }

    public void setKsRq(String ksRq) {
        KsRq = ksRq;
    }

    public String getStTime() {
        return StTime;
    }

    public void setStTime(String stTime) {
        StTime = stTime;
    }

    public String getEdTime() {
        return EdTime;
    }

    public void setEdTime(String edTime) {
        EdTime = edTime;
    }

    public String getKsOrder() {
        return KsOrder;
    }

    public void setKsOrder(String ksOrder) {
        KsOrder = ksOrder;
    }

    public String getJzYySj() {
        return JzYySj;
    }

    public void setJzYySj(String jzYySj) {
        JzYySj = jzYySj;
    }

    /**
     * Returns 0 when setKsRs was never called, because an int field defaults to zero, so a caller
     * cannot tell an unset count from a real zero.
     */
    public int getKsRs() {
        return KsRs;
    }

    public void setKsRs(int ksRs) {
        KsRs = ksRs;
    }

    /**
     * The same default of 0 applies here, and no relation between this count and the one from
     * getKsRs is enforced by the class.
     */
    public int getYyRs() {
        return YyRs;
    }

    public void setYyRs(int yyRs) {
        YyRs = yyRs;
    }

    public String getKsDd() {
        return KsDd;
    }

    public void setKsDd(String ksDd) {
        KsDd = ksDd;
    }

    public String getLsh() {
        return Lsh;
    }

    public void setLsh(String lsh) {
        Lsh = lsh;
    }

    /**
     * Built by plain concatenation, so a field that was never set prints as the word null inside
     * its quotes; for example, an unset phone shows as phone='null'.
     */
    @Override
    public String toString() {
        return "AppointmentBean{" +
                "areaCode='" + areaCode + '\'' +
                "phone='" + phone + '\'' +
                "studentName='" + studentName + '\'' +
                "grade='" + grade + '\'' +
                "caseNo='" + caseNo + '\'' +
                "planNo='" + planNo + '\'' +
                "planNum='" + planNum + '\'' +
                "subject='" + subject + '\'' +
                ", StTime='" + StTime + '\'' +
                ", EdTime='" + EdTime + '\'' +
                ", KsOrder='" + KsOrder + '\'' +
                ", JzYySj='" + JzYySj + '\'' +
                ", KsRs=" + KsRs +
                ", YyRs=" + YyRs +
                ", KsDd='" + KsDd + '\'' +
                ", Lsh='" + Lsh + '\'' +
                '}';
    }
}
