/*
 * Serializable data holder with twelve String fields and one int field, each read and written only
 * through its own getter and setter pair, which store and return values without checks or
 * conversion.
 */
package app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing fields stops older serialized instances from being read back.
 */
public class PhoneBookBean implements Serializable {

    private String NxDh;
    /**
     * As a primitive int this defaults to 0 before setLsh is called, so 0 cannot be told apart
     * from unset.
     */
    private int Lsh;
    private String Xh;
    private String Lb;
    private String Dw;
    private String Xm;
    private String Bm;
    private String Zw;
    private String BgDh;
    private String Sj;
    private String Qt;
    private String Addr;
    private String Pic;

    /**
     * Bean tools name properties from accessor names, so this is exposed as nxDh, not NxDh.
     */
    public String getNxDh() {
        return NxDh;
    }

    /**
     * Setters keep the argument as given, including null or empty strings, with no trimming or
     * validation.
     */
    public void setNxDh(String NxDh) {
        this.NxDh = NxDh;
    }

    public int getLsh() {
        return Lsh;
    }

    public void setLsh(int Lsh) {
        this.Lsh = Lsh;
    }

    public String getXh() {
        return Xh;
    }

    public void setXh(String Xh) {
        this.Xh = Xh;
    }

    public String getLb() {
        return Lb;
    }

    public void setLb(String Lb) {
        this.Lb = Lb;
    }

    public String getDw() {
        return Dw;
    }

    public void setDw(String Dw) {
        this.Dw = Dw;
    }

    public String getXm() {
        return Xm;
    }

    public void setXm(String Xm) {
        this.Xm = Xm;
    }

    public String getBm() {
        return Bm;
    }

    public void setBm(String Bm) {
        this.Bm = Bm;
    }

    public String getZw() {
        return Zw;
    }

    public void setZw(String Zw) {
        this.Zw = Zw;
    }

    public String getBgDh() {
        return BgDh;
    }

    public void setBgDh(String BgDh) {
        this.BgDh = BgDh;
    }

    public String getSj() {
        return Sj;
    }

    public void setSj(String Sj) {
        this.Sj = Sj;
    }

    public String getQt() {
        return Qt;
    }

    public void setQt(String Qt) {
        this.Qt = Qt;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String Addr) {
        this.Addr = Addr;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }
}
