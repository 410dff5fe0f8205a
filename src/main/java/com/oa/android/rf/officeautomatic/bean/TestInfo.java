/*
 * Holds a serializable record made of int ids, several String properties, a boxed Double, a list
 * of OptionInfo objects and six answer strings. Each getter returns the stored value and each
 * setter replaces it, with no validation. setDaList keeps the caller's own list reference, so
 * later changes to that list show through getDaList. toString concatenates every field, including
 * the list's own text form.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes daList, so it succeeds only when the list and its
 * OptionInfo elements are serializable as well.
 */
public class TestInfo implements Serializable {
    /**
     * The int fields id, paperId, Dasl and quesId start at 0, so a stored 0 looks the same as a
     * value that was never set.
     */
    private int id;
    private String Kmlx;
    private String Tm;
    private int paperId;
    private String quesType;
    private int Dasl;
    /**
     * This Double is boxed, so it stays null until set and getScoreItem can return null; unboxing
     * that result into a double would throw NullPointerException.
     */
    private Double scoreItem;
    private String ImageView;
    /**
     * This field starts null, and getDaList hands back the stored list itself rather than a copy.
     */
    private List<OptionInfo> daList;
    private int quesId;

    /**
     * answer1 through answer5 and answer are separate fields; nothing in this class links them to
     * each other or to Dasl.
     */
    private String answer1;
    private String answer2;
    private String answer3;
    private String answer4;
    private String answer5;
    private String answer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKmlx() {
        return Kmlx;
    }

    public void setKmlx(String kmlx) {
        Kmlx = kmlx;
    }

    public String getTm() {
        return Tm;
    }

    public void setTm(String tm) {
        Tm = tm;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public String getQuesType() {
        return quesType;
    }

    public void setQuesType(String quesType) {
        this.quesType = quesType;
    }

    public int getDasl() {
        return Dasl;
    }

    public void setDasl(int dasl) {
        Dasl = dasl;
    }

    public Double getScoreItem() {
        return scoreItem;
    }

    public void setScoreItem(Double scoreItem) {
        this.scoreItem = scoreItem;
    }

    public String getImageView() {
        return ImageView;
    }

    public void setImageView(String imageView) {
        ImageView = imageView;
    }

    public List<OptionInfo> getDaList() {
        return daList;
    }

    public void setDaList(List<OptionInfo> daList) {
        this.daList = daList;
    }

    public int getQuesId() {
        return quesId;
    }

    public void setQuesId(int quesId) {
        this.quesId = quesId;
    }

    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public void setAnswer3(String answer3) {
        this.answer3 = answer3;
    }

    public String getAnswer4() {
        return answer4;
    }

    public void setAnswer4(String answer4) {
        this.answer4 = answer4;
    }

    public String getAnswer5() {
        return answer5;
    }

    public void setAnswer5(String answer5) {
        this.answer5 = answer5;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public String toString() {
        // daList is printed through its own toString, so how each OptionInfo appears depends on
        // that class, and a null list prints as null.
        return "TestInfo{" +
                "id=" + id +
                ", Kmlx='" + Kmlx + '\'' +
                ", Tm='" + Tm + '\'' +
                ", paperId=" + paperId +
                ", quesType='" + quesType + '\'' +
                ", Dasl=" + Dasl +
                ", scoreItem=" + scoreItem +
                ", ImageView='" + ImageView + '\'' +
                ", daList=" + daList +
                ", quesId=" + quesId +
                ", answer1='" + answer1 + '\'' +
                ", answer2='" + answer2 + '\'' +
                ", answer3='" + answer3 + '\'' +
                ", answer4='" + answer4 + '\'' +
                ", answer5='" + answer5 + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }
}
