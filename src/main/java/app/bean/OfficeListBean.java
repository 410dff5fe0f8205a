/*
 * Serializable holder for one list row made of code, date, title and status strings, all filled
 * through setters. Status has a setter but no getter, so outside this class it shows up only in
 * toString.
 */
package app.bean;

import java.io.Serializable;

public class OfficeListBean implements Serializable {
    private String code;
    private String date;
    private String title;
    private String status;
    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code ;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints code under the label Bh and status under Zt.
        return "OfficeListBean{" +
                "Bh='" + code + '\'' +
                ", date='" + date + '\'' +
                ", title='" + title + '\'' +
                ", Zt='" + status + '\'' +
                '}';
    }
}
