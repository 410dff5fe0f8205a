/*
 * Collects one registration record: two FileInfo lists, string fields, three int codes and a valid
 * flag, all Serializable through Java object serialization. The constructor starts both lists
 * empty rather than null, so callers can add to getGFileList or getSFileList right away. No method
 * validates, converts or derives a value. toString prints every field except valid, for logging.
 */
package app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordRegisterBean implements Serializable {


    /**
     * The lists are shared by reference, not copied: getGFileList and getSFileList return the live
     * lists, so adding to a returned list changes this record, and the setters keep whatever list
     * the caller passes, including null.
     */
    private List<FileInfo> gFileList;
    private List<FileInfo> sFileList;
    private String pic;
    private String yhLb1;
    private String sqYy;
    private String yhLb2;
    private String yhLb3;
    private String ksRq;
    private String zzRq;
    /**
     * The field is named xh2, but its accessors are setXh and getXh and toString labels it Xh.
     * Code that maps by field name sees xh2, while code that maps by bean property sees xh.
     */
    private String xh2;
    /**
     * baLb, jyLb and sfLs are primitive ints that default to 0, so an unset code cannot be told
     * apart from an explicit 0.
     */
    private int baLb;
    private String qyMc;
    private String jyDz;
    private int jyLb;
    private String frDb;
    private String gsZh;
    private String xm;
    private String sfZh;
    private String lxDh;
    private String dzYx;
    private String qyXz;
    private String gb;
    private String jyLx;
    private String jyLxNr;
    private int sfLs;
    private String yhLx;
    private String ztIdx;
    private String xmZl1;
    private String xmZl2;
    private String xmZl3;
    private String sqr;
    private String sqRq;
    private String lrr;
    private String lrRq;
    /**
     * valid defaults to false and is changed only by setValid; it is the one field toString leaves
     * out, so logged records do not show it.
     */
    private boolean valid;

    public String getYhLb1() {
        return yhLb1;
    }

    public String getYhLb2() {
        return yhLb2;
    }

    public String getYhLb3() {
        return yhLb3;
    }

    public String getYhLx() {
        return yhLx;
    }

    public String getZtIdx() {
        return ztIdx;
    }

    public String getZzRq() {
        return zzRq;
    }

    /**
     * Because getGFileList starts with two capital letters after get, JavaBeans introspection
     * names the property GFileList and does not decapitalize it; getSFileList likewise becomes
     * SFileList.
     */
    public List<FileInfo> getGFileList() {
        return gFileList;
    }

    public List<FileInfo> getSFileList() {
        return sFileList;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Both lists start as new empty ArrayLists, so getGFileList and getSFileList return a non-null
     * list on a fresh instance until a setter replaces it.
     */
    public RecordRegisterBean() {
        gFileList = new ArrayList<>();
        sFileList = new ArrayList<>();
    }

    public void setBaLb(int baLb) {
        this.baLb = baLb;
    }

    public void setDzYx(String dzYx) {
        this.dzYx = dzYx;
    }

    public void setFrDb(String frDb) {
        this.frDb = frDb;
    }

    public void setGb(String gb) {
        this.gb = gb;
    }

    public void setGsZh(String gsZh) {
        this.gsZh = gsZh;
    }

    public void setJyDz(String jyDz) {
        this.jyDz = jyDz;
    }

    public void setJyLb(int jyLb) {
        this.jyLb = jyLb;
    }

    public void setJyLx(String jyLx) {
        this.jyLx = jyLx;
    }

    public void setJyLxNr(String jyLxNr) {
        this.jyLxNr = jyLxNr;
    }

    public void setKsRq(String ksRq) {
        this.ksRq = ksRq;
    }

    public void setLrRq(String lrRq) {
        this.lrRq = lrRq;
    }

    public void setLrr(String lrr) {
        this.lrr = lrr;
    }

    public void setLxDh(String lxDh) {
        this.lxDh = lxDh;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setQyMc(String qyMc) {
        this.qyMc = qyMc;
    }

    public void setQyXz(String qyXz) {
        this.qyXz = qyXz;
    }

    public int getBaLb() {
        return baLb;
    }

    public void setSfLs(int sfLs) {
        this.sfLs = sfLs;
    }

    public String getDzYx() {
        return dzYx;
    }

    public void setSfZh(String sfZh) {
        this.sfZh = sfZh;
    }

    public String getFrDb() {
        return frDb;
    }

    public void setSqRq(String sqRq) {
        this.sqRq = sqRq;
    }

    public void setSqYy(String sqYy) {
        this.sqYy = sqYy;
    }

    public void setSqr(String sqr) {
        this.sqr = sqr;
    }

    /**
     * Writes into the field xh2; the parameter and the property are both named xh.
     */
    public void setXh(String xh) {
        this.xh2 = xh;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXmZl1(String xmZl1) {
        this.xmZl1 = xmZl1;
    }

    public void setXmZl2(String xmZl2) {
        this.xmZl2 = xmZl2;
    }

    public void setXmZl3(String xmZl3) {
        this.xmZl3 = xmZl3;
    }

    public void setYhLb1(String yhLb1) {
        this.yhLb1 = yhLb1;
    }

    public void setYhLb2(String yhLb2) {
        this.yhLb2 = yhLb2;
    }

    public void setYhLb3(String yhLb3) {
        this.yhLb3 = yhLb3;
    }

    public void setYhLx(String yhLx) {
        this.yhLx = yhLx;
    }

    public void setZtIdx(String ztIdx) {
        this.ztIdx = ztIdx;
    }

    public void setZzRq(String zzRq) {
        this.zzRq = zzRq;
    }


    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up in
     * this record too.
     */
    public void setGFileList(List<FileInfo> gFileList) {
        this.gFileList = gFileList;
    }

    public void setSFileList(List<FileInfo> sFileList) {
        this.sFileList = sFileList;
    }

    public int getSfLs() {
        return sfLs;
    }

    public String getSfZh() {
        return sfZh;
    }

    public String getSqRq() {
        return sqRq;
    }

    public String getSqYy() {
        return sqYy;
    }

    public String getXh() {
        return xh2;
    }

    public String getXm() {
        return xm;
    }

    public String getXmZl1() {
        return xmZl1;
    }

    public String getXmZl2() {
        return xmZl2;
    }

    public String getXmZl3() {
        return xmZl3;
    }

    public int getJyLb() {
        return jyLb;
    }

    public String getJyLx() {
        return jyLx;
    }

    public String getJyLxNr() {
        return jyLxNr;
    }

    public String getKsRq() {
        return ksRq;
    }

    public String getLxDh() {
        return lxDh;
    }

    public String getPic() {
        return pic;
    }

    public String getQyMc() {
        return qyMc;
    }

    public String getQyXz() {
        return qyXz;
    }

    public String getGb() {
        return gb;
    }

    public String getGsZh() {
        return gsZh;
    }

    public String getJyDz() {
        return jyDz;
    }

    /**
     * Labels are capitalised forms of the field names, with xh2 shown as Xh. Each list is printed
     * through its own toString, which prints every element, so the output grows with the number of
     * files. Pic, SqYy, KsRq and ZzRq are printed without quotes, unlike the other strings.
     */
    @Override
    public String toString() {
        return "RecordRegisterBean{" +
                " Xh='" + xh2 + '\'' +
                ", BaLb=" + baLb +
                ", QyMc='" + qyMc + '\'' +
                ", JyDz='" + jyDz + '\'' +
                ", JyLb=" + jyLb +
                ", FrDb='" + frDb + '\'' +
                ", GsZh='" + gsZh + '\'' +
                ", Xm='" + xm + '\'' +
                ", SfZh='" + sfZh + '\'' +
                ", LxDh='" + lxDh + '\'' +
                ", DzYx='" + dzYx + '\'' +
                ", QyXz='" + qyXz + '\'' +
                ", Gb='" + gb + '\'' +
                ", JyLx='" + jyLx + '\'' +
                ", JyLxNr='" + jyLxNr + '\'' +
                ", SfLs=" + sfLs +
                ", YhLx='" + yhLx + '\'' +
                ", YhLb1='" + yhLb1 + '\'' +
                ", YhLb2='" + yhLb2 + '\'' +
                ", YhLb3='" + yhLb3 + '\'' +
                ", XmZl1='" + xmZl1 + '\'' +
                ", XmZl2='" + xmZl2 + '\'' +
                ", XmZl3='" + xmZl3 + '\'' +
                ", Sqr='" + sqr + '\'' +
                ", SqRq='" + sqRq + '\'' +
                ", Lrr='" + lrr + '\'' +
                ", LrRq='" + lrRq + '\'' +
                ", ZtIdx='" + ztIdx + '\'' +
                ", gFileList=" + gFileList +
                ", sFileList=" + sFileList +
                ", Pic=" + pic +
                ", SqYy=" + sqYy +
                ", KsRq=" + ksRq +
                ", ZzRq=" + zzRq +
                '}';
    }

}
