/*
 * Read-only, serializable record of one vehicle's enterprise, vehicle, terminal, driver and
 * operator details, filled once from a JSONObject in the constructor. Every field is copied from
 * its own key through JsonUtil.getValue with "" as the third argument, and the result is converted
 * with toString(). No setters exist, so an instance stays as built, and the getters just return
 * the stored strings. ParadeCarBean reads a similar record but spells several shared keys
 * differently, so key mappings can't be copied between the two classes.
 */
package app.bean;

import java.io.Serializable;

import org.json.JSONObject;

import app.office.JsonUtil;

public class OnlineCarInfo implements Serializable {
    private String enterpriseName;       // 企业名称
    private String enterprisePhone;      // 企业联系电话
    private String enterpriseAddress;    // 企业地址
    private String carModel;             // 车型
    private String color;                // 颜色
    private String operationCertNo;      // 营运证号
    private String fuelType;             // 燃料类型
    private String registerDate;         // 车辆登记日期
    private String issueDate;            // 车辆发证日期
    private String engineNo;             // 发动机号
    private String vin;                  // 车架号（VIN码）

    // 终端信息
    private String terminalNo;           // 终端型号
    private String terminalId;           // 终端编号

    // 驾驶员信息
    private String driverName;           // 驾驶员姓名
    private String gender;               // 性别
    private String birthDate;            // 出生日期
    private String employeeNo;           // 驾驶员工号
    private String ethnicity;            // 民族
    private String education;            // 文化程度
    private String idNumber;             // 身份证号
    private String phone;                // 联系电话

    // 操作人信息
    private String operatorName;         // 操作人姓名
    private String operatorType;         // 操作人类别
    private String operatorEmployeeNo;   // 操作人员工号
    private String operatorPhone;        // 操作人电话
    private String operatorIdNumber;     // 操作人身份证号
    private String operatorAddress;      // 操作人地址

    /**
     * Each assignment reads one key and sets one field, independent of the others, so the order of
     * the lines does not matter and a single key can be changed without touching the rest.
     */
    public OnlineCarInfo(JSONObject data) {

        // A null data object ends construction before any lookup, leaving every field null, so the
        // getters then return null instead of the text the lookups below would have produced.
        if(data == null) return;

        // 企业信息
        enterpriseName = JsonUtil.getValue(data, "PtQYMC", "").toString();
        // Enterprise phone and address use all-capital keys here, whereas ParadeCarBean reads them
        // as QyLxDh and QyJyDz; the enterprise name likewise uses PtQYMC, not QYMC.
        enterprisePhone = JsonUtil.getValue(data, "QYLXDH", "").toString();
        enterpriseAddress = JsonUtil.getValue(data, "QYJYDZ", "").toString();
        carModel = JsonUtil.getValue(data, "CX", "").toString();
        color = JsonUtil.getValue(data, "YS", "").toString();
        // Operation certificate number is read from YyZh and fuel type from RlLx, spellings that
        // differ from the JYQ_BH and RLLX keys used in ParadeCarBean.
        operationCertNo = JsonUtil.getValue(data, "YyZh", "").toString();
        fuelType = JsonUtil.getValue(data, "RlLx", "").toString();
        registerDate = JsonUtil.getValue(data, "CLDJRQ", "").toString();
        issueDate = JsonUtil.getValue(data, "CLFZRQ", "").toString();
        engineNo = JsonUtil.getValue(data, "FDJH", "").toString();
        vin = JsonUtil.getValue(data, "CJH", "").toString();

        // 终端信息
        terminalNo = JsonUtil.getValue(data, "ZdXh", "").toString();
        // Terminal model and terminal ID come from ZdXh and ZdBh; ParadeCarBean has no terminal
        // fields at all.
        terminalId = JsonUtil.getValue(data, "ZdBh", "").toString();

        // 驾驶员信息
        driverName = JsonUtil.getValue(data, "SJNAME", "").toString();
        // Driver keys SJNAME, SEX, ZGZH, MZ, WHCD, SFZH and LXDH match those in ParadeCarBean;
        // birth date from BIRDATE exists only in this class.
        gender = JsonUtil.getValue(data, "SEX", "").toString();
        birthDate = JsonUtil.getValue(data, "BIRDATE", "").toString();
        employeeNo = JsonUtil.getValue(data, "ZGZH", "").toString();
        ethnicity = JsonUtil.getValue(data, "MZ", "").toString();
        education = JsonUtil.getValue(data, "WHCD", "").toString();
        idNumber = JsonUtil.getValue(data, "SFZH", "").toString();
        phone = JsonUtil.getValue(data, "LXDH", "").toString();

        // 操作人信息
        operatorName = JsonUtil.getValue(data, "CZNAME", "").toString();
        // Operator type and operator employee number come from CZLB and CzZgZh; no operator fields
        // exist in ParadeCarBean.
        operatorType = JsonUtil.getValue(data, "CZLB", "").toString();
        operatorEmployeeNo = JsonUtil.getValue(data, "CzZgZh", "").toString();
        operatorPhone = JsonUtil.getValue(data, "CZDH", "").toString();
        operatorIdNumber = JsonUtil.getValue(data, "CZSFZH", "").toString();
        operatorAddress = JsonUtil.getValue(data, "CZADDR", "").toString();
    }

    // 企业信息
    public String getEnterpriseName() {
        // Getters are plain reads of the values set in the constructor; none of them substitutes a
        // default when the constructor returned early on null data.
        return enterpriseName;
    }

    public String getEnterprisePhone() {
        return enterprisePhone;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getColor() {
        return color;
    }

    public String getOperationCertNo() {
        return operationCertNo;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getVin() {
        return vin;
    }

    // 终端信息
    public String getTerminalNo() {
        return terminalNo;
    }

    public String getTerminalId() {
        return terminalId;
    }

    // 驾驶员信息
    public String getDriverName() {
        return driverName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getEducation() {
        return education;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getPhone() {
        return phone;
    }

    // 操作人信息
    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public String getOperatorEmployeeNo() {
        return operatorEmployeeNo;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public String getOperatorIdNumber() {
        return operatorIdNumber;
    }

    public String getOperatorAddress() {
        return operatorAddress;
    }
}
