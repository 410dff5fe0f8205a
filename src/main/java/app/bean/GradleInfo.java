/*
 * Holds one exam result record for a person, all as strings: training and ID numbers, practice
 * type, subject and subject type, several scores, a pass flag, dates and the result. It is a
 * Serializable value holder with setters, getters and a toString dump. No score is parsed or
 * compared here, so any numeric check or pass decision has to work on the raw strings. No
 * serialVersionUID is declared, so the JVM derives one from the class structure, and a change to
 * the fields alters it.
 */
package app.bean;

import java.io.Serializable;

/**
 * 成绩信息
 */
public class GradleInfo implements Serializable {

    /**
     * 培训证号
     */
    private String trainingNumber;

    /**
     * 考试日期
     */
    private String examDate;

    /**
     * 考试科目
     */
    private String examSubject;

    /**
     * 公共课成绩
     */
    private String publicSubjectScore;

    /**
     * 专业课成绩
     */
    private String specialSubjectScore;

    /**
     * 从业类别
     */
    private String practiceType;

    /**
     * 身份证号
     */
    private String idNumber;

    /**
     * 考试成绩
     */
    private String examScore;

    /**
     * 成绩是否合格
     */
    private String scoreQualified;


    /**
     * 理论成绩
     */
    private String theoryScore;

    /**
     * 实操成绩
     */
    private String practiceScore;

    /**
     * 理论考试日期
     */
    private String theoryExamDate;

    /**
     * 实操考试日期
     */
    private String practiceExamDate;

    /**
     * 考试日期
     */
    private String examDay;

    /**
     * 考试结果
     */

    private String examResult;

    /**
     * 科目类型
     */
    private String subjectType;


    /**
     * Scores and dates are stored exactly as given, including null or empty text.
     */
    public void setExamSubject(String examSubject) {
        this.examSubject = examSubject;
    }

    public void setTheoryScore(String theoryScore) {
        this.theoryScore = theoryScore;
    }

    public void setTheoryExamDate(String theoryExamDate) {
        this.theoryExamDate = theoryExamDate;
    }

    public void setTrainingNumber(String trainingNumber) {
        this.trainingNumber = trainingNumber;
    }

    public void setSpecialSubjectScore(String specialSubjectScore) {
        this.specialSubjectScore = specialSubjectScore;
    }

    public void setPracticeScore(String practiceScore) {
        this.practiceScore = practiceScore;
    }

    public void setPracticeExamDate(String practiceExamDate) {
        this.practiceExamDate = practiceExamDate;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * Getters return the stored strings unchanged, so a score such as 85 arrives as text and must
     * be parsed before any arithmetic.
     */
    public String getTrainingNumber() {
        return trainingNumber;
    }

    public String getPracticeType() {
        return practiceType;
    }

    public String getPublicSubjectScore() {
        return publicSubjectScore;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getExamResult() {
        return examResult;
    }

    public String getExamDate() {
        return examDate;
    }

    public String getExamScore() {
        return examScore;
    }

    public String getExamSubject() {
        return examSubject;
    }

    public String getTheoryScore() {
        return theoryScore;
    }

    public String getTheoryExamDate() {
        return theoryExamDate;
    }

    /**
     * scoreQualified is a string, so testing it means comparing strings against whatever values
     * the data source uses.
     */
    public String getScoreQualified() {
        return scoreQualified;
    }

    public String getSpecialSubjectScore() {
        return specialSubjectScore;
    }

    public String getPracticeScore() {
        return practiceScore;
    }

    public String getPracticeExamDate() {
        return practiceExamDate;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setScoreQualified(String scoreQualified) {
        this.scoreQualified = scoreQualified;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    public void setPublicSubjectScore(String publicSubjectScore) {
        this.publicSubjectScore = publicSubjectScore;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public void setExamResult(String examResult) {
        this.examResult = examResult;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    /**
     * examDay is kept separate from examDate and is printed under its own label in toString.
     */
    public void setExamDay(String examDay) {
        this.examDay = examDay;
    }

    public void setExamScore(String examScore) {
        this.examScore = examScore;
    }

    /**
     * Keys mix lowercase and capitalised short forms, and every value is single-quoted, so a null
     * field prints as 'null'. With only trainingNumber set to P1, the output starts
     * GradleInfo{pxzh='P1', ksDate='null'.
     */
    @Override
    public String toString() {
        return "GradleInfo{"
                + "pxzh='" + trainingNumber + '\''
                + ", ksDate='" + examDate + '\''
                + ", kskm='" + examSubject + '\''
                + ", ggkmScore='" + publicSubjectScore + '\''
                + ", qykmScore='" + specialSubjectScore + '\''
                + ", cylb='" + practiceType + '\''
                + ", sfzh='" + idNumber + '\''
                + ", kscj='" + examScore + '\''
                + ", CjSfHg='" + scoreQualified + '\''
                + ", LlCj='" + theoryScore + '\''
                + ", ScCj='" + practiceScore + '\''
                + ", LlKsRq='" + theoryExamDate + '\''
                + ", ScKsRq='" + practiceExamDate + '\''
                + ", KsRq='" + examDay + '\''
                + ", KsCj='" + examResult + '\''
                + ", KmLx='" + subjectType + '\''
                + '}';
    }
}
