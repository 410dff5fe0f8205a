/*
 * Holds one record as six strings, WjBt, WjLb, WebAddr, LrRq, LrSj and WebNr, with getters,
 * setters and a toString. It also publishes three Chinese category labels as constants.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;

/**
 * The three constants are static, so they belong to the class and are never written when an
 * instance is serialized. They can be read without an instance, for example News.notice.
 */
public class News implements Serializable {

    /**
     * 法律法规
     */
    public static final String laws = "法律法规";
    /**
     * 通知公告
     */
    public static final String notice = "通知公告";
    /**
     * 执法动态
     */
    public static final String news = "执法动态";
    private String WjBt;
    private String WjLb;
    private String WebAddr;
    private String LrRq;
    private String LrSj;
    private String WebNr;


    public String getWjBt() {
        return WjBt;
    }

    public void setWjBt(String wjBt) {
        WjBt = wjBt;
    }

    public String getWjLb() {
        return WjLb;
    }

    public void setWjLb(String wjLb) {
        WjLb = wjLb;
    }

    public String getWebAddr() {
        return WebAddr;
    }

    public void setWebAddr(String webAddr) {
        WebAddr = webAddr;
    }

    public String getLrRq() {
        return LrRq;
    }

    public void setLrRq(String lrRq) {
        LrRq = lrRq;
    }

    public String getLrSj() {
        return LrSj;
    }

    public void setLrSj(String lrSj) {
        LrSj = lrSj;
    }

    public String getWebNr() {
        return WebNr;
    }

    public void setWebNr(String webNr) {
        WebNr = webNr;
    }

    /**
     * Prints the six instance fields but none of the static labels.
     */
    @Override
    public String toString() {
        return "News{" +
                " WjBt='" + WjBt + '\'' +
                ", WjLb='" + WjLb + '\'' +
                ", WebAddr='" + WebAddr + '\'' +
                ", LrRq='" + LrRq + '\'' +
                ", LrSj='" + LrSj + '\'' +
                ", WebNr='" + WebNr + '\'' +
                '}';
    }
}
