/*
 * Holds a user account record as a Serializable bean, with a getter and setter per field. The
 * record covers an id, names, an account, a password, several authority strings, a status and
 * further settings. The authority values are kept as opaque text, and nothing here splits, merges
 * or checks them. toString masks the password, while getPassword returns the stored value
 * unchanged.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;

public class TUserInfo implements Serializable {
    /**
     * Integer rather than int, so an unset id is null. Unboxing it into an int throws
     * NullPointerException.
     */
    private Integer id;
    private String userName;
    private String account;
    private String SsKs;
    private String authority;
    private String sysName;
    /**
     * Stored exactly as given and returned unmasked by getPassword. Only toString replaces it with
     * asterisks.
     */
    private String password;
    /**
     * mainAuthority, itemAuthority and btnAuthority are separate strings, each set and read on its
     * own. No method here combines them with authority.
     */
    private String mainAuthority;
    private String itemAuthority;
    private String btnAuthority;
    private String status;
    private String GlKs;
    private String zwjb;
    private String QxSjSg;
    private String QxDc;
    private String TelId;
    private String gesture;
    private String name;
    private String yhlx;
    private String qxqt;

    @Override
    public String toString() {
        // Writes a fixed '****' in place of the password, so this method never puts the real value
        // into logs. Every other field prints as it is, and the id is left unquoted.
        return "TUserInfo{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", account='" + account + '\'' +
                ", SsKs='" + SsKs + '\'' +
                ", authority='" + authority + '\'' +
                ", sysName='" + sysName + '\'' +
                ", password='****'" +
                ", mainAuthority='" + mainAuthority + '\'' +
                ", itemAuthority='" + itemAuthority + '\'' +
                ", btnAuthority='" + btnAuthority + '\'' +
                ", status='" + status + '\'' +
                ", GlKs='" + GlKs + '\'' +
                ", zwjb='" + zwjb + '\'' +
                ", QxSjSg='" + QxSjSg + '\'' +
                ", QxDc='" + QxDc + '\'' +
                ", TelId='" + TelId + '\'' +
                ", gesture='" + gesture + '\'' +
                ", name='" + name + '\'' +
                ", yhlx='" + yhlx + '\'' +
                ", qxqt='" + qxqt + '\'' +
                '}';
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSsKs() {
        return SsKs;
    }

    /**
     * The parameter shares the field's capitalised name, so "this." is needed to reach the field.
     * setGlKs, setQxSjSg, setQxDc and setTelId work the same way.
     */
    public void setSsKs(String SsKs) {
        this.SsKs = SsKs;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * No hashing or trimming happens here. Whatever string the caller passes is what getPassword
     * later returns, and null is accepted.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getMainAuthority() {
        return mainAuthority;
    }

    public void setMainAuthority(String mainAuthority) {
        this.mainAuthority = mainAuthority;
    }

    public String getItemAuthority() {
        return itemAuthority;
    }

    public void setItemAuthority(String itemAuthority) {
        this.itemAuthority = itemAuthority;
    }

    public String getBtnAuthority() {
        return btnAuthority;
    }

    public void setBtnAuthority(String btnAuthority) {
        this.btnAuthority = btnAuthority;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGlKs() {
        return GlKs;
    }

    public void setGlKs(String GlKs) {
        this.GlKs = GlKs;
    }

    public String getZwjb() {
        return zwjb;
    }

    public void setZwjb(String zwjb) {
        this.zwjb = zwjb;
    }

    public String getQxSjSg() {
        return QxSjSg;
    }

    public void setQxSjSg(String QxSjSg) {
        this.QxSjSg = QxSjSg;
    }

    public String getQxDc() {
        return QxDc;
    }

    public void setQxDc(String QxDc) {
        this.QxDc = QxDc;
    }

    public String getTelId() {
        return TelId;
    }

    public void setTelId(String TelId) {
        this.TelId = TelId;
    }

    public String getGesture() {
        return gesture;
    }

    public void setGesture(String gesture) {
        this.gesture = gesture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYhlx() {
        return yhlx;
    }

    public void setYhlx(String yhlx) {
        this.yhlx = yhlx;
    }

    public String getQxqt() {
        return qxqt;
    }

    /**
     * Like every setter in this class, it accepts null and checks nothing.
     */
    public void setQxqt(String qxqt) {
        this.qxqt = qxqt;
    }
}
