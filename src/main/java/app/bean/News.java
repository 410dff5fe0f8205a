/*
 * Holds one message entry as a Serializable object with accessors and a toString dump: web
 * address, title, type, entry date and time, and web content.
 */
package app.bean;

import java.io.Serializable;

public class News implements Serializable {

    /**
    * web 当前 URL
    */
    private String webAddress;

    /**
    * 文件标题
    */
    private String title;

    /**
     * 消息类型
     */
    private String type;


    /**
    * 录入日期
    */
   private String entryDate;

    /**
    * 录入时间
    */
    private String entryTime;

    /**
    * web 内容
    */
    private String webContent;

    /**
     * Every field starts null until its setter is called.
     */
    public News() {
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getWebAddress() {
        return webAddress;
    }

    public String getTitle() {
        return title;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    /**
     * Entry date and entry time are two independent strings; nothing here combines or checks them.
     */
    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setWebAddress(String webAddress) {
        this.webAddress = webAddress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Labels are short keys and every value is single-quoted, so unset fields print as 'null'. The
     * output has a space right after the opening brace.
     */
    @Override
    public String toString() {
        return "News{"
                +" WjBt='" + title + '\''
                + ", WjLb='" + type + '\''
                + ", WebAddr='" + webAddress + '\''
                + ", LrRq='" + entryDate + '\''
                + ", LrSj='" + entryTime + '\''
                + ", WebNr='" + webContent + '\''
                + '}';
    }
}
