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

	public ParadeCarBean(JSONObject data) {

		if(data == null) return;

		//企业信息
		enterpriseName = JsonUtil.optValue(data, "QYMC", "").toString();
		enterprisePhone = JsonUtil.optValue(data, "QyLxDh", "").toString();
		enterpriseAddress = JsonUtil.optValue(data, "QyJyDz", "").toString();
		carModel = JsonUtil.optValue(data, "CX", "").toString();
		color = JsonUtil.optValue(data, "YS", "").toString();
		operationCertNo = JsonUtil.optValue(data, "JYQ_BH", "").toString();
		fuelType = JsonUtil.optValue(data, "RLLX", "").toString();
		registerDate = JsonUtil.optValue(data, "CLDJRQ", "").toString();
		issueDate = JsonUtil.optValue(data, "CLFZRQ", "").toString();
		engineNo = JsonUtil.optValue(data, "FDJH", "").toString();
		vin = JsonUtil.optValue(data, "CJH", "").toString();

		// 其他信息
		driverName = JsonUtil.optValue(data, "SJNAME", "").toString();
		gender = JsonUtil.optValue(data, "SEX", "").toString();
		practitionerType = JsonUtil.optValue(data, "CYLB", "").toString();
		employeeNo = JsonUtil.optValue(data, "ZGZH", "").toString();
		ethnicity = JsonUtil.optValue(data, "MZ", "").toString();
		education = JsonUtil.optValue(data, "WHCD", "").toString();
		idNumber = JsonUtil.optValue(data, "SFZH", "").toString();
		phone = JsonUtil.optValue(data, "LXDH", "").toString();

		//照片
		picture = JsonUtil.optValue(data, "pic", "").toString();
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
