/*
 * Read-only, serializable record of a vehicle's enterprise, vehicle and driver details plus a
 * picture string, built once from a JSONObject. The constructor copies each field from one key via
 * JsonUtil.getValue with "" as the third argument and calls toString() on the result; there are no
 * setters. Compared with OnlineCarInfo it adds practitioner type and picture but has no birth
 * date, terminal or operator fields, and it reads several shared items under other keys.
 */
package app.bean;

import java.io.Serializable;

import org.json.JSONObject;

import app.office.JsonUtil;

public class ParadeCarBean implements Serializable {
	private String enterpriseName; //企业名称
	private String enterprisePhone; //企业联系电话
	private String enterpriseAddress; //企业地址
	private String carModel;            //车型
	private String color;             //颜色
	private String operationCertNo;  //营运证号
	private String fuelType;          //燃料类型
	private String registerDate;        //车辆登记日期
	private String issueDate;           //车辆发证日期
	private String engineNo;            //发动机号
	private String vin;                 //车架号（VIN码）

	// 驾驶员信息
	private String driverName;          //驾驶员姓名
	private String gender;              //性别
	private String practitionerType;    //从业类别
	private String employeeNo;          //驾驶员工号
	private String ethnicity;           //民族
	private String education;           //文化程度
	private String idNumber;           //身份证号
	private String phone;           //联系电话

	//照片
	private String picture;

	/**
	 * Each field comes from its own key, so the assignments are independent and can be reordered.
	 * The toString labels below repeat these keys, so renaming a key means updating both places
	 * for the log output to match.
	 */
	public ParadeCarBean(JSONObject data) {

		// With null data the constructor returns before any lookup, so all fields, including
		// picture, remain null.
		if(data == null) return;

		//企业信息
		enterpriseName = JsonUtil.getValue(data, "QYMC", "").toString();
		// Enterprise phone and address keys here are QyLxDh and QyJyDz, whereas OnlineCarInfo uses
		// QYLXDH and QYJYDZ.
		enterprisePhone = JsonUtil.getValue(data, "QyLxDh", "").toString();
		enterpriseAddress = JsonUtil.getValue(data, "QyJyDz", "").toString();
		carModel = JsonUtil.getValue(data, "CX", "").toString();
		color = JsonUtil.getValue(data, "YS", "").toString();
		// Operation certificate number is read from JYQ_BH here, not YyZh as in OnlineCarInfo.
		operationCertNo = JsonUtil.getValue(data, "JYQ_BH", "").toString();
		fuelType = JsonUtil.getValue(data, "RLLX", "").toString();
		registerDate = JsonUtil.getValue(data, "CLDJRQ", "").toString();
		issueDate = JsonUtil.getValue(data, "CLFZRQ", "").toString();
		engineNo = JsonUtil.getValue(data, "FDJH", "").toString();
		vin = JsonUtil.getValue(data, "CJH", "").toString();

		// 其他信息
		driverName = JsonUtil.getValue(data, "SJNAME", "").toString();
		// Driver keys SEX, ZGZH, MZ, WHCD, SFZH and LXDH are the same as in OnlineCarInfo; CYLB,
		// for practitioner type, appears only here.
		gender = JsonUtil.getValue(data, "SEX", "").toString();
		practitionerType = JsonUtil.getValue(data, "CYLB", "").toString();
		employeeNo = JsonUtil.getValue(data, "ZGZH", "").toString();
		ethnicity = JsonUtil.getValue(data, "MZ", "").toString();
		education = JsonUtil.getValue(data, "WHCD", "").toString();
		idNumber = JsonUtil.getValue(data, "SFZH", "").toString();
		phone = JsonUtil.getValue(data, "LXDH", "").toString();

		//照片
		picture = JsonUtil.getValue(data, "pic", "").toString();
	}

	public String getVin() {
		return vin;
	}

	public String getRegisterDate() {
		return registerDate;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public String getCarModel() {
		return carModel;
	}

	public String getPractitionerType() {
		return practitionerType;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public String getOperationCertNo() {
		return operationCertNo;
	}

	public String getPhone() {
		return phone;
	}

	public String getEthnicity() {
		return ethnicity;
	}

	/**
	 * Returns whatever string the pic key yielded; nothing in this class decodes or checks it.
	 */
	public String getPicture() {
		return picture;
	}



	public String getEnterpriseName() {
		return enterpriseName;
	}

	public String getEnterprisePhone() {
		return enterprisePhone;
	}

	public String getEnterpriseAddress() {
		return enterpriseAddress;
	}

	public String getFuelType() {
		return fuelType;
	}

	public String getGender() {
		return gender;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getEducation() {
		return education;
	}

	public String getColor() {
		return color;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	@Override
	public String toString() {
		// Labels each value with its JSON key rather than its field name; picture is left out of
		// the output.
		return "ParadeCarBean{" +
				"QYMC='" + enterpriseName + '\'' +
				", QyLxDh='" + enterprisePhone + '\'' +
				", QyJyDz='" + enterpriseAddress + '\'' +
				", CX='" + carModel + '\'' +
				", YS='" + color + '\'' +
				", JYQ_BH='" + operationCertNo + '\'' +
				", RLLX='" + fuelType + '\'' +
				", CLDJRQ='" + registerDate + '\'' +
				", CLFZRQ='" + issueDate + '\'' +
				", FDJH='" + engineNo + '\'' +
				", CJH='" + vin + '\'' +
				", SJNAME='" + driverName + '\'' +
				", SEX='" + gender + '\'' +
				", CYLB='" + practitionerType + '\'' +
				", ZGZH='" + employeeNo + '\'' +
				", MZ='" + ethnicity + '\'' +
				", WHCD='" + education + '\'' +
				", SFZH='" + idNumber + '\'' +
				", LXDH='" + phone + '\'' +
				'}';
	}
}
