/*
 * Builds a vehicle and operator profile from a JSON record. The constructor reads many upper-case
 * keys (plate, permit numbers, owner, driver identity, route, dimensions, inspection dates,
 * management area and more) into string fields, and getters expose them. A no-argument constructor
 * and setters let code create or adjust an instance without JSON. The certificate number, date,
 * organisation and type fields are filled only through setters. Every value is stored as a String,
 * including counts and dimensions, so callers must parse them when they need numbers.
 */
package app.bean;

import java.io.Serializable;

import org.json.JSONObject;

import app.office.JsonUtil;

public class VehicleInfo implements Serializable {

    /**
     * Filled from MCERTID by the JSON constructor and also writable through setMCertId; getMCertId
     * returns whichever was stored last.
     */
    private String mCertId;
    private String vehicleId;	//机器编号
    private String certType;
    private String xtid;
    private String companyName;
    private String businessLicenseNo;	//运营号
    private String cCertId;
    /**
     * certNo, certDate, certOrg and certType are never read from JSON. They hold values only after
     * their setters are called, and are null otherwise.
     */
    private String certNo;
    private String certDate;
    private String certOrg;

    private String tel;	//联系方式信息
    private String outInfo;
    private String zipArea;
    private String name;	//司机名称
    private String idCard;	//身份证号
    private String ecertArea;
    private String grantZipArea;
    private String firstDate;
    private String endDate;
    private String ptAddr;
    private String ecertState;
    /**
     * Holds the PICTURE value as text; nothing in this class decodes or loads it.
     */
    private String picture;
    private String plate;	//车牌号
    private String transportPermitNo;	//道路运营证号
    private String vclIdColor;
    private String origAddr;
    private String destAddr;
    private String mainAddr;
    /**
     * Seat count, mileage and the dimension fields below are kept as text. Numeric use needs
     * parsing, with the caller handling any text that is not a number.
     */
    private String seat;
    private String routeMileage;

    private String vclType;
    private String routeName;
    private String ownerName;
    private String axisNum;
    private String vclLength;
    private String vclWidth;
    private String vclHeight;
    private String checkSeat;
    private String mType;
    private String engineId;
    private String chassisId;

    private String vclSort;	//运营类别
    private String vclState;
    private String curChkDate;
    private String nextChkDate;
    private String mgrArea;
    private String mgrSort;
    private String attachedBy;

    /**
     * Leaves every field null, for building a profile purely through setters.
     */
    public VehicleInfo() {
    }

    public VehicleInfo(JSONObject object) {
        // A null object gives the same all-null state as the no-argument constructor instead of
        // throwing.
        if (object == null) {
            return;
        }

        // Each field is read with JsonUtil.getValue under its source key with a fallback argument,
        // and toString is called on the result at once, so this code counts on getValue returning
        // a non-null object. If the stored value is a number such as 45, toString turns it into
        // the text 45.
        xtid = JsonUtil.getValue(object, "XTID", "").toString();                          // 系统ID
        companyName = JsonUtil.getValue(object, "YHMC", "").toString();                          // 用户名称
        businessLicenseNo = JsonUtil.getValue(object, "JYXKZH", "").toString();                          // 经营许可证号
        outInfo = JsonUtil.getValue(object, "OUTINFO", "").toString();                          // 机构信息
        name = JsonUtil.getValue(object, "NAME", "").toString();                          // 姓名
        idCard = JsonUtil.getValue(object, "IDCARD", "").toString();                          // 身份证号
        ecertArea = JsonUtil.getValue(object, "ECERTAREA", "").toString();                          // 行政区划
        firstDate = JsonUtil.getValue(object, "FIRSTDATE", "").toString();                          // 有效期开始时间
        endDate = JsonUtil.getValue(object, "ENDDATE", "").toString();                          // 有效期结束时间
        ptAddr = JsonUtil.getValue(object, "PTADDR", "").toString();                          // PT地址
        ecertState = JsonUtil.getValue(object, "ECERTSTATE", "").toString();                          // 状态标志
        tel = JsonUtil.getValue(object, "TEL", "").toString();                          // 电话
        picture = JsonUtil.getValue(object, "PICTURE", "").toString();                          // 头像

        // From here the keys describe the vehicle, route and operating card. A later assignment to
        // a field overwrites any earlier one, so when a field is set in more than one block, the
        // last read decides its value.
        xtid = JsonUtil.getValue(object, "XTID", "").toString();                          // 系统ID
        plate = JsonUtil.getValue(object, "CPH", "").toString();                          // 车牌号
        transportPermitNo = JsonUtil.getValue(object, "DLYSZH", "").toString();                          // 道路运输证号
        outInfo = JsonUtil.getValue(object, "OUTINFO", "").toString();                          // 机构信息
        vclIdColor = JsonUtil.getValue(object, "VCLIDCOLOR", "").toString();                          // 车牌颜色
        origAddr = JsonUtil.getValue(object, "ORIGADDR", "").toString();                          // 起点地址
        destAddr = JsonUtil.getValue(object, "DESTADDR", "").toString();                          // 终点地址
        mainAddr = JsonUtil.getValue(object, "MAINADDR", "").toString();                          // 途径地址
        seat = JsonUtil.getValue(object, "SEAT", "").toString();                          // 坐位数
        mCertId = JsonUtil.getValue(object, "MCERTID", "").toString();                          // 经营卡号
        routeMileage = JsonUtil.getValue(object, "ROUTEMILE", "").toString();                          // 运营里程
        vehicleId = JsonUtil.getValue(object, "VEHICLEID", "").toString();                          // 终端编号
        vclType = JsonUtil.getValue(object, "VCLTYPE", "").toString();                          // 车辆类别
        cCertId = JsonUtil.getValue(object, "CCERTID", "").toString();                          // 从业资格证号
        routeName = JsonUtil.getValue(object, "ROUTENAME", "").toString();                          // 线路名称
        firstDate = JsonUtil.getValue(object, "FIRSTDATE", "").toString();                          // 有效期开始时间
        ownerName = JsonUtil.getValue(object, "OWNERNAME", "").toString();                          // 业主

        // This block reads vehicle body data: plate colour, axle count, length, width, height,
        // approved seats, model, and engine and chassis numbers.
        xtid = JsonUtil.getValue(object, "XTID", "").toString();                          // 系统ID
        plate = JsonUtil.getValue(object, "CPH", "").toString();                          // 车牌号
        transportPermitNo = JsonUtil.getValue(object, "DLYSZH", "").toString();                          // 道路运输证号
        outInfo = JsonUtil.getValue(object, "OUTINFO", "").toString();                          // 机构信息
        vehicleId = JsonUtil.getValue(object, "VEHICLEID", "").toString();                          // 终端编号
        vclType = JsonUtil.getValue(object, "VCLTYPE", "").toString();                          // 车辆类别
        vclIdColor = JsonUtil.getValue(object, "VCLIDCOLOR", "").toString();                          // 车牌颜色
        // org.json key lookup is case-sensitive. This mixed-case AxisNum key must therefore match
        // the record's spelling exactly, unlike the upper-case keys around it.
        axisNum = JsonUtil.getValue(object, "AxisNum", "").toString();                          // 轴数
        vclLength = JsonUtil.getValue(object, "VCLLENGTH", "").toString();                          // 车辆长度
        vclWidth = JsonUtil.getValue(object, "VCLWIDTH", "").toString();                          // 车辆宽度
        vclHeight = JsonUtil.getValue(object, "VCLHEIGHT", "").toString();                          // 车辆高度
        checkSeat = JsonUtil.getValue(object, "CHECKSEAT", "").toString();                          // 核定载人数
        mType = JsonUtil.getValue(object, "MTYPE", "").toString();                          // 型号
        engineId = JsonUtil.getValue(object, "ENGINEID", "").toString();                          // 发动机编号
        chassisId = JsonUtil.getValue(object, "CHASSISID", "").toString();                          // 车辆识别号/车架号

        // This block reads classification, inspection dates, supervision area and level, issuing
        // office, postal area, owner and attachment data.
        vclSort = JsonUtil.getValue(object, "VCLSORT", "").toString();                          // 车辆种类
        vclState = JsonUtil.getValue(object, "VCLSTATE", "").toString();                          // 车辆状态
        firstDate = JsonUtil.getValue(object, "FIRSTDATE", "").toString();                          // 有效期开始时间
        // curChkDate and nextChkDate stay as raw text. No date parsing happens here, so their
        // format is whatever the JSON record holds.
        curChkDate = JsonUtil.getValue(object, "CURCHKDATE", "").toString();
        nextChkDate = JsonUtil.getValue(object, "NEXTCHKDATE", "").toString();                          // 下年检测日期
        mgrArea = JsonUtil.getValue(object, "MGRAREA", "").toString();                          // 监管区域
        mgrSort = JsonUtil.getValue(object, "MGRSORT", "").toString();                          // 管理级别
        cCertId = JsonUtil.getValue(object, "CCERTID", "").toString();                          // 从业资格证号
        grantZipArea = JsonUtil.getValue(object, "GRANTZIPAREA", "").toString();                          // 发证机关
        ownerName = JsonUtil.getValue(object, "OWNERNAME", "").toString();                          // 业户名称
        zipArea = JsonUtil.getValue(object, "ZIPAREA", "").toString();                          // 邮政区划代码
        // attachedBy is set only here and is read through getAttachedBy; it has no setter.
        attachedBy = JsonUtil.getValue(object, "ATTACHEDBY", "").toString();
        tel = JsonUtil.getValue(object, "TEL", "").toString();                          // 手机号码
    }

    public String getNextChkDate() {
		return nextChkDate;
	}

    public String getOrigAddr() {
		return origAddr;
	}

    public String getCertDate() {
		return certDate;
	}

    public String getOwnerName() {
		return ownerName;
	}

    public String getPicture() {
		return picture;
	}

    public String getPtAddr() {
		return ptAddr;
	}

    public String getRouteMileage() {
		return routeMileage;
	}

    public String getRouteName() {
		return routeName;
	}

    public String getSeat() {
		return seat;
	}

    public String getTel() {
		return tel;
	}

    public String getVclHeight() {
		return vclHeight;
	}

    public String getVclIdColor() {
		return vclIdColor;
	}

    public String getVclLength() {
		return vclLength;
	}

    public String getVclSort() {
		return vclSort;
	}

    public String getVclState() {
		return vclState;
	}

    public String getVclType() {
		return vclType;
	}

    public String getVclWidth() {
		return vclWidth;
	}

    public String getVehicleId() {
		return vehicleId;
	}

    public String getZipArea() {
		return zipArea;
	}

    public void setCertOrg(String certOrg) {
		this.certOrg = certOrg;
	}

    public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

    public void setFirstDate(String firstDate) {
		this.firstDate = firstDate;
	}

    public void setBusinessLicenseNo(String businessLicenseNo) {
		this.businessLicenseNo = businessLicenseNo;
	}

    /**
     * The setter for the MCERTID-backed field, letting callers fill or replace it without JSON.
     */
    public void setMCertId(String mCertId) {
		this.mCertId = mCertId;
	}

    public void setCertType(String certType) {
		this.certType = certType;
	}

    public void setMgrArea(String mgrArea) {
		this.mgrArea = mgrArea;
	}

    public String getCertOrg() {
		return certOrg;
	}

    public void setMgrSort(String mgrSort) {
		this.mgrSort = mgrSort;
	}

    public String getAttachedBy() {
		return attachedBy;
	}

    public void setCertDate(String certDate) {
		this.certDate = certDate;
	}

    public String getAxisNum() {
		return axisNum;
	}

    public void setOutInfo(String outInfo) {
		this.outInfo = outInfo;
	}

    public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

    public void setTel(String tel) {
		this.tel = tel;
	}

    public void setXtid(String xtid) {
		this.xtid = xtid;
	}

    public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

    public String getCCertId() {
		return cCertId;
	}

    public String getChassisId() {
		return chassisId;
	}

    public String getCheckSeat() {
		return checkSeat;
	}

    public String getCertNo() {
		return certNo;
	}

    public String getCurChkDate() {
		return curChkDate;
	}

    public String getDestAddr() {
		return destAddr;
	}

    public String getEcertArea() {
		return ecertArea;
	}

    public String getEcertState() {
		return ecertState;
	}

    public String getEndDate() {
		return endDate;
	}

    public String getEngineId() {
		return engineId;
	}

    public String getFirstDate() {
		return firstDate;
	}

    public String getGrantZipArea() {
		return grantZipArea;
	}

    public String getIdCard() {
		return idCard;
	}

    public String getMainAddr() {
		return mainAddr;
	}

    public String getMCertId() {
		return mCertId;
	}

    public String getCertType() {
		return certType;
	}

    public String getMgrArea() {
		return mgrArea;
	}

    public String getMgrSort() {
		return mgrSort;
	}

    public String getMType() {
		return mType;
	}

	/**
	 * Getters return stored values unchanged. They return null for any field on an instance built
	 * with the no-argument constructor whose setter was never called.
	 */
	public String getName() {
		return name;
	}

	public String getPlate() {
		return plate;
	}

}
