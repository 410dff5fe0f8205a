/*
 * Describes the vehicle behind a road declaration: owner and contact details; main parameters such
 * as brand, model, weight, and axle and seat counts; engine data (stage, fuel, displacement,
 * emission level); VIN, production date, colour, status and cargo; plus a title, a photo and an
 * attachment list. Fields are filled through setters and stored as given. Only the colour and the
 * attachment list can be read back here. It is Serializable, so the whole detail, attachments
 * included, can be passed as one object.
 */
package app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoadDeclarationDetail implements Serializable {

    private String title;
    /**
     * Stored as the text passed to setPhoto; nothing here loads or decodes it.
     */
    private String photo;

    // 基本信息
    private String code;
    private String plate;         // 车牌号
    private String owner;         // 业主名称
    private String phone;         // 联系电话
    private String address;       // 联系地址
    private String unit;          // 车组/车队
    private String region;        // 行政区
    private String tax;           // 税号

    // 主要参数
    private String brand;         // 品牌
    private String name;          // 型号
    private String model;         // 车型
    private String weight;        // 总重
    /**
     * Primitive ints default to 0, so an axle or seat count that was never set cannot be told
     * apart from a real zero.
     */
    private int axleCount;        // 轴数
    private int seatCount;        // 座位数

    // 发动机参数
    private String stage;         // 阶段
    private String fuelType;      // 燃料类型
    private String engine;        // 排气量
    private String level;         // 排放

    private String vin;
    private String year;          // 生产日期
    private String color;         // 底盘颜色
    private String memo;          // 备注

    private String remark;
    private String grade;
    private String status;        // 状态
    private String cargo;         // 货物

    /**
     * Starts empty. setItems swaps in the caller's list by reference, so a null argument makes
     * getItems return null.
     */
    private List<FileInfo> items = new ArrayList<>();

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Setter parameter names follow short source abbreviations; the field written is always the
     * one on the left of the assignment.
     */
    public void setCargo(String bc) {
        this.cargo = bc;
    }

    public void setItems(List<FileInfo> items) {
        this.items = items;
    }

    public String getColor() {
        return color;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this detail's attachments.
     */
    public List<FileInfo> getItems() {
        return items;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setStage(String bs) {
        this.stage = bs;
    }

    public void setPhone(String lxdh) {
        this.phone = lxdh;
    }

    public void setModel(String lx) {
        this.model = lx;
    }

    public void setUnit(String orgName) {
        this.unit = orgName;
    }

    public void setEngine(String pql) {
        this.engine = pql;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLevel(String pwbz) {
        this.level = pwbz;
    }

    public void setPhoto(String pic) {
        this.photo = pic;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAxleCount(int zs) {
        this.axleCount = zs;
    }

    public void setWeight(String zzl) {
        this.weight = zzl;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setFuelType(String ranliao) {
        this.fuelType = ranliao;
    }

    public void setName(String vtName) {
        this.name = vtName;
    }

}
