/*
 * Carries one declared vehicle record as string fields (plate, VIN, brand, model, colour, weight,
 * owner, contact and address data, codes, dates and several free-text notes), together with a list
 * of file attachments. Values arrive through setters and are held as given, with no checks or
 * conversion. Only the score and the attachment list can be read back here. Being Serializable,
 * the record and its attachment list can be passed as one object.
 */
package app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeclareRecord implements Serializable {

    private String serialNo;
    private String label;
    private String date;
    private String code;
    private String type;
    private String number;
    private String tag;
    private String plate;
    private String value;
    private String status;
    private String weight;        // 总重
    private String brand;
    private String title;
    private String model;
    private String color;
    private String stage;
    private String level;
    private String unit;
    private String grade;
    private String owner;
    private String phone;
    private String address;
    private String vin;
    private String score;
    private String remark;
    private String memo;
    private String route;
    private String note;
    private String ticket;
    private String image;

    /**
     * Defaults to an empty list. setItems stores the given list by reference, so a null argument
     * leaves getItems returning null, and later edits to the caller's list show here.
     */
    private List<FileInfo> items = new ArrayList<>();           // 附件

    /**
     * Parameter names here often differ from the field they fill. Go by the field on the left of
     * each assignment, not by the setter or parameter name.
     */
    public void setBrand(String pinpai) {
        this.brand = pinpai;
    }

    public void setPlate(String cph) {
        this.plate = cph;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWeight(String zzl) {
        this.weight = zzl;
    }

    public void setImage(String apply) {
        this.image = apply;
    }

    public void setTitle(String company) {
        this.title = company;
    }

    public void setLabel(String hj) {
        this.tag = hj;
    }

    public void setModel(String lx) {
        this.model = lx;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setItems(List<FileInfo> items) {
        this.items = items;
    }

    public String getScore() {
        return score;
    }

    /**
     * Returns the live list rather than a copy, so edits by the caller change this record's
     * attachments.
     */
    public List<FileInfo> getItems() {
        return items;
    }

    public void setNumber(String cph) {
        this.number = cph;
    }

    /**
     * The parameter name suggests an organisation code, but the value is stored in score, and that
     * is what getScore returns.
     */
    public void setScore(String orgCode) {
        this.score = orgCode;
    }

    public void setGrade(String orgName) {
        this.grade = orgName;
    }

    public void setStatus(String lrr) {
        this.status = lrr;
    }

    public void setType(String xh) {
        this.type = xh;
    }

    public void setName(String label) {
        this.label = label;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStage(String xl) {
        this.stage = xl;
    }

    /**
     * The address-named argument is stored in unit; setAddress writes the separate address field.
     */
    public void setUnit(String address) {
        this.unit = address;
    }

    public void setOwner(String memo) {
        this.owner = memo;
    }

    public void setAddress(String submit) {
        this.address = submit;
    }

    public void setPhone(String zzl) {
        this.phone = zzl;
    }

    public void setLevel(String zzs) {
        this.level = zzs;
    }

    public void setCode(String kh) {
        this.code = kh;
    }

    public void setTag(String lpbh) {
        this.value = lpbh;
    }

    public void setDate(String lpRq) {
        this.date = lpRq;
    }

    public void setTicket(String ppxh) {
        this.ticket = ppxh;
    }

    public void setNote(String rzsj) {
        this.note = rzsj;
    }

    public void setRoute(String submit1) {
        this.route = submit1;
    }

}
