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

    public String getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public String getGrade() {
        return grade;
    }

    public String getCode() {
        return code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
