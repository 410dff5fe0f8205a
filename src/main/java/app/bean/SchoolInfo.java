/*
 * Plain holder for a school entry with a boxed Integer lsh and eight strings. It implements no
 * serialization interface, has no validation, and its toString prints every field for logging.
 */
package app.bean;

public class SchoolInfo {
    /**
     * lsh is an Integer rather than an int, so it stays null until setLsh is called, setLsh
     * accepts null, and toString then prints Lsh='null'.
     */
    private Integer lsh;
    private String xh;
    private String lb;
    private String pxDw;
    private String addr;
    private String tel;
    private String jyFw;
    /**
     * jhRs and bmRs are stored as strings; nothing here parses or compares them, so any numeric
     * use needs the caller to parse them and handle non-numeric text.
     */
    private String jhRs;
    private String bmRs;

    public String getAddr() {
        return addr;
    }

    public String getPxDw() {
        return pxDw;
    }

    public String getTel() {
        return tel;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBmRs(String bmRs) {
        this.bmRs = bmRs;
    }

    public void setJhRs(String jhRs) {
        this.jhRs = jhRs;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public void setLsh(Integer lsh) {
        this.lsh = lsh;
    }

    public void setPxDw(String pxDw) {
        this.pxDw = pxDw;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }


    /**
     * lsh is printed inside quotes like the string fields, and jyFw appears under the label JYFw.
     */
    @Override
    public String toString() {
        return "SchoolInfo{" +
                "Lsh='" + lsh + '\'' +
                ", Xh='" + xh + '\'' +
                ", Lb='" + lb + '\'' +
                ", PxDw='" + pxDw + '\'' +
                ", Addr='" + addr + '\'' +
                ", Tel='" + tel + '\'' +
                ", JYFw='" + jyFw + '\'' +
                ", JhRs='" + jhRs + '\'' +
                ", BmRs='" + bmRs + '\'' +
                '}';
    }

}
