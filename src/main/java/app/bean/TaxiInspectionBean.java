/*
 * Records one taxi inspection as text. It holds a serial number, the outgoing and incoming plates,
 * the inspector and company, the new model and colour, the reason, the driver and vehicle
 * identity, the company abbreviation, pass and use flags, the use start date and the operating
 * permit. It also holds a serial number, seal number and date for each of three devices whose
 * fields are prefixed jjq, dt and dd. Values go in and out through setters and getters without
 * checks, and toString prints every field under short source-style labels.
 */
package app.bean;

import java.io.Serializable;

public class TaxiInspectionBean implements Serializable {
    
    private String serialNo; // 流水号
    private String oldPlate; // 调出车牌
    private String newPlate; // 调入车牌
    private String inspectorNo; // 检验员编号/代码
    private String companyName; // 企业名称
    private String inspectionDate;
    private String newModel; // 车型新
    private String rectifyReason; // 验车原因
    private String newColor; // 颜色  新
    /**
     * The three device groups share one naming pattern. setXxXh and getXxXh handle the serial
     * field, setXxBh and getXxBh the seal field, and setXxRq and getXxRq the date field, where Xx
     * is Jjq, Dt or Dd.
     */
    private String jjqSerial; // 计价器流水线号
    private String jjqBh; // 铅封 - 计价器
    private String jjqDate; // 日期 - 计价器
    private String dtSerial; // 导体流水线号
    private String dtBh; // 铅封 - 导体
    private String dtDate; // 日期 - 导体
    private String ddSerial; // 顶灯流水线号
    private String ddBh; // 铅封 - 顶灯
    private String ddDate; // 日期 - 顶灯
    private String czName; // 司机/中文名称
    private String cjh; // 车架号
    private String plate; // 车牌号
    private String vehicleModel; // 车型
    private String vehicleUse; // 车辆用途
    private String czType; // 子类型/从业类别
    private String qyAbbr; // 企业简称
    /**
     * Held as free text; nothing in this class compares it, so the allowed values are decided by
     * the code that sets and reads it.
     */
    private String passFlag;
    private String useFlag; // 车辆使用标志
    private String useDate; // 开始时间
    private String operatingPermit; // 运营证号

    public String getNewColor() {
        return newColor;
    }

    public String getOperatingPermit() {
        return operatingPermit;
    }

    public void setCjh(String cjh) {
        this.cjh = cjh;
    }

    public void setRectifyReason(String rectifyReason) {
        this.rectifyReason = rectifyReason;
    }

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setNewPlate(String newPlate) {
        this.newPlate = newPlate;
    }

    public void setOldPlate(String oldPlate) {
        this.oldPlate = oldPlate;
    }

    public void setNewModel(String newModel) {
        this.newModel = newModel;
    }

    public void setCzName(String czName) {
        this.czName = czName;
    }

    public void setDdBh(String ddBh) {
        this.ddBh = ddBh;
    }

    /**
     * The Rq-named setter writes ddDate and getDdRq reads the same field. If either side is
     * renamed, the pair must still point at one field.
     */
    public void setDdRq(String ddDate) {
        this.ddDate = ddDate;
    }

    /**
     * The Xh-named setter fills ddSerial, so the accessor names do not match the field names.
     */
    public void setDdXh(String ddXh) {
        this.ddSerial = ddXh;
    }

    public void setDtBh(String dtBh) {
        this.dtBh = dtBh;
    }

    public void setDtRq(String dtDate) {
        this.dtDate = dtDate;
    }

    public void setDtXh(String dtXh) {
        this.dtSerial = dtXh;
    }

    public void setJjqBh(String jjqBh) {
        this.jjqBh = jjqBh;
    }

    public void setJjqRq(String jjqDate) {
        this.jjqDate = jjqDate;
    }

    public void setJjqXh(String jjqXh) {
        this.jjqSerial = jjqXh;
    }

    public void setInspectorNo(String inspectorNo) {
        this.inspectorNo = inspectorNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setQyAbbr(String qyAbbr) {
        this.qyAbbr = qyAbbr;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setPassFlag(String passFlag) {
        this.passFlag = passFlag;
    }

    public void setVehicleUse(String vehicleUse) {
        this.vehicleUse = vehicleUse;
    }

    public String getCjh() {
        return cjh;
    }

    public void setNewColor(String newColor) {
        this.newColor = newColor;
    }

    public String getRectifyReason() {
        return rectifyReason;
    }

    /**
     * Both getter and setter exist, so the permit number can round-trip unchanged through this
     * bean.
     */
    public void setOperatingPermit(String operatingPermit) {
        this.operatingPermit = operatingPermit;
    }

    public String getUseFlag() {
        return useFlag;
    }

    public String getUseDate() {
        return useDate;
    }

    public String getPlate() {
        return plate;
    }

    public String getNewPlate() {
        return newPlate;
    }

    public String getOldPlate() {
        return oldPlate;
    }

    public String getNewModel() {
        return newModel;
    }

    public String getCzName() {
        return czName;
    }

    public String getDdBh() {
        return ddBh;
    }

    public String getDdRq() {
        return ddDate;
    }

    public String getDdXh() {
        return ddSerial;
    }

    public String getDtBh() {
        return dtBh;
    }

    public String getDtRq() {
        return dtDate;
    }

    public String getDtXh() {
        return dtSerial;
    }

    public String getJjqBh() {
        return jjqBh;
    }

    public String getJjqRq() {
        return jjqDate;
    }

    public String getJjqXh() {
        return jjqSerial;
    }

    public String getInspectorNo() {
        return inspectorNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getQyAbbr() {
        return qyAbbr;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPassFlag() {
        return passFlag;
    }
    
	@Override
	public String toString() {
		// Labels are abbreviated source keys rather than field names: serialNo prints as Lsh,
		// plate as Cph, and inspectorNo as Jyq_Bh. Every value is wrapped in single quotes, so a
		// field never set prints as 'null'.
		return "TaxiInspectionListBean{" +
			"Lsh='" + serialNo + '\'' +
			", CphOld='" + oldPlate + '\'' +
			", CphNew='" + newPlate + '\'' +
			", Jyq_Bh='" + inspectorNo + '\'' +
			", QyMc='" + companyName + '\'' +
			", TjRq='" + inspectionDate + '\'' +
			", CxNew='" + newModel + '\'' +
			", ClGxYy='" + rectifyReason + '\'' +
			", YsNew='" + newColor + '\'' +
			", JjqXh='" + jjqSerial + '\'' +
			", JjqBh='" + jjqBh + '\'' +
			", JjqRq='" + jjqDate + '\'' +
			", DtXh='" + dtSerial + '\'' +
			", DtBh='" + dtBh + '\'' +
			", DtRq='" + dtDate + '\'' +
			", DdXh='" + ddSerial + '\'' +
			", DdBh='" + ddBh + '\'' +
			", DdRq='" + ddDate + '\'' +
			", CzName='" + czName + '\'' +
			", Cjh='" + cjh + '\'' +
			", Cph='" + plate + '\'' +
			", Cx='" + vehicleModel + '\'' +
			", Ys='" + vehicleUse + '\'' +
			", CzLb='" + czType + '\'' +
			", QyJc='" + qyAbbr + '\'' +
			", SfBzt='" + passFlag + '\'' +
			", ClSyBz='" + useFlag + '\'' +
			", ClSyRq='" + useDate + '\'' +
			", YyZh='" + operatingPermit + '\'' +
			'}';
	}

}
