/*
 * Holds seven string fields for a list item, with no serialization interface. Several accessors
 * are named differently from the fields they touch: getStatusColor/setStatusColor use level,
 * getState/setState use title, getTime/setTime use subject, getResult/setResult use grade, and
 * getNumber/setNumber use code. A search by field name therefore misses those call sites, and
 * bean-property tools see the accessor names instead.
 */
package app.bean;

public class ItemInfo  {

    private String code;
    private String name;
    private String title;
    private String level;
    private String grade;
    private String subject;
    private String remark;


    public String getRemark() {
        return remark;
    }

    public String getName() {
        return name;
    }

    public String getStatusColor() {
        return level;
    }

    public String getState() {
        return title;
    }

    public String getTime() {
        return subject;
    }

    public String getResult() {
        return grade;
    }

    public String getNumber() {
        return code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatusColor(String level) {
        this.level = level;
    }

    public void setState(String title) {
        this.title = title;
    }

    public void setTime(String subject) {
        this.subject = subject;
    }

    public void setResult(String grade) {
        this.grade = grade;
    }

    public void setNumber(String code) {
        this.code = code;
    }
}
