/*
 * Holds a user account record, one Integer id and twenty-one strings, as a Serializable bean with
 * getters and setters and no validation. Authority-related values such as authority, itemAuthority
 * and btnAuthority are kept as opaque strings; nothing here parses them or checks a permission.
 * toString builds the logging view and replaces the password with a fixed mask.
 */
package app.bean;

import java.io.Serializable;

public class TUserInfo implements Serializable {

    /**
     * userId is a boxed Integer, so it stays null until setUserId is called; its setter names the
     * parameter id, and toString labels it id.
     */
    private Integer userId;
    private String userName;
    private String ssKs;
    private String account;
    private String authority;
    private String name;
    private String yhlx;
    private String zwjb;
    private String telId;
    private String gesture;
    private String qxqt;
    private String itemAuthority;
    private String btnAuthority;
    private String qxSjSg;
    private String qxDc;


    /**
     * password is stored as an ordinary String with a getter and setter; the only special handling
     * in this class is in toString.
     */
    private String password;
    private String sysName;
    private String mainAuthority;
    private String status;
    private String glKs;
    private String xh;
    private String gcmc;

    public void setZwjb(String zwjb) {
        this.zwjb = zwjb;
    }

    public String getAccount() {
        return account;
    }

    public String getBtnAuthority() {
        return btnAuthority;
    }

    public String getGesture() {
        return gesture;
    }

    public String getItemAuthority() {
        return itemAuthority;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getQxqt() {
        return qxqt;
    }

    public String getSsKs() {
        return ssKs;
    }

    public String getTelId() {
        return telId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setBtnAuthority(String btnAuthority) {
        this.btnAuthority = btnAuthority;
    }

    public void setGesture(String gesture) {
        this.gesture = gesture;
    }

    /**
     * The setter for userId takes a parameter named id, so searches for setId or a field named id
     * will not find it.
     */
    public void setUserId(Integer id) {
        this.userId = id;
    }

    public void setItemAuthority(String itemAuthority) {
        this.itemAuthority = itemAuthority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSsKs(String ssKs) {
        this.ssKs = ssKs;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public void setTelId(String telId) {
        this.telId = telId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYhlx(String yhlx) {
        this.yhlx = yhlx;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setGcmc(String gcmc) {
        this.gcmc = gcmc;
    }

    /**
     * password is printed as the constant '****' whatever its value, including null, so logged
     * output never contains it. Every other field is printed except xh and gcmc. Several labels
     * are capitalised, such as SsKs, GlKs, QxSjSg, QxDc and TelId.
     */
    @Override
    public String toString() {
        return "TUserInfo{" +
                "id=" + userId +
                ", userName='" + userName + '\'' +
                ", account='" + account + '\'' +
                ", SsKs='" + ssKs + '\'' +
                ", authority='" + authority + '\'' +
                ", sysName='" + sysName + '\'' +
                ", password='****'" +
                ", mainAuthority='" + mainAuthority + '\'' +
                ", itemAuthority='" + itemAuthority + '\'' +
                ", btnAuthority='" + btnAuthority + '\'' +
                ", status='" + status + '\'' +
                ", GlKs='" + glKs + '\'' +
                ", zwjb='" + zwjb + '\'' +
                ", QxSjSg='" + qxSjSg + '\'' +
                ", QxDc='" + qxDc + '\'' +
                ", TelId='" + telId + '\'' +
                ", gesture='" + gesture + '\'' +
                ", name='" + name + '\'' +
                ", yhlx='" + yhlx + '\'' +
                ", qxqt='" + qxqt + '\'' +
                '}';
    }
}
