/*
 * Holds one flat record of String fields and fills it from a JSONObject in a single constructor
 * pass, with a getter and setter for each field so callers can read or edit values afterwards. The
 * JSON constructor copies each value under the key that matches the field name, reading through
 * JsonUtil.getValue with an empty-string default and storing the toString result. The reads fall
 * into three sections whose key sets overlap, so keys such as XTID, CPH, FIRSTDATE and TEL are
 * read more than once and the last read wins. A few fields are never read from JSON and are filled
 * only through their setters. All fields are Strings, so Java serialization can write an instance
 * out whole.
 */
package app.bean;

import app.office.JsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 重点营运车管理信息 OUTINFO XTID CPH DLYSZH jyxkzh
 */

public class YzwBeans implements Serializable {
    /**
     * The JSON constructor does not read SFZH or XM, so after that constructor both stay null
     * until setSFZH or setXM is called.
     */
    private String SFZH;                //SFZH XM NAME IDCARD ECERTAREA FIRSTDATE ENDDATE PTADDR ECERTSTATE TEL PICTURE身份证信息
    private String XM;
    private String NAME;
    private String IDCARD;
    private String ECERTAREA;
    /**
     * FIRSTDATE carries the start date noted in all three constructor sections, but every read
     * uses the same key "FIRSTDATE", so the field holds one value from the JSON whichever
     * section's meaning a caller has in mind.
     */
    private String FIRSTDATE;
    private String ENDDATE;
    private String PTADDR;
    private String ECERTSTATE;
    /**
     * TEL is read twice from the same "TEL" key, in the first and third sections, so both reads
     * store the same text.
     */
    private String TEL;
    private String PICTURE;
    private String CPH;    //车牌号
    private String DLYSZH;    //道路运输证号
    private String XTID;
    private String OUTINFO;    //吊销情况
    private String VCLIDCOLOR;    //车牌颜色
    private String ORIGADDR;    //    始发地址
    private String DESTADDR;    //终到地址
    private String MAINADDR;//主营地
    private String SEAT;    //    核定载客数
    private String MCERTID;    //    经营证号
    private String ROUTEMILE;    //经营里程
    private String VEHICLEID;    //    车辆类型   VEHICLEID+VCLTYPE:2区域非定线旅游
    private String VCLTYPE;
    private String CCERTID;
    private String ROUTENAME;
    private String OWNERNAME;
    /**
     * AxisNum is the only mixed-case field, and the constructor reads it under exactly the key
     * "AxisNum".
     */
    private String AxisNum;
    private String VCLLENGTH;        //车身尺寸：车身长度，车身宽度，车身高度
    private String VCLWIDTH;
    private String VCLHEIGHT;
    private String CHECKSEAT;        //    核定乘员数
    private String MTYPE;            //承托类型：钢化，客车，货车
    private String ENGINEID;        //    发动机
    private String CHASSISID;   //车架号
    private String VCLSORT;        //    使用性质:1个体营运2个体3单位营运4单位；不用
    private String VCLSTATE;        //    状态1：正常 不用
    private String CURCHKDATE;
    private String NEXTCHKDATE;
    private String MGRAREA;
    private String MGRSORT;
    private String GRANTZIPAREA;
    private String ZIPAREA;
    private String ATTACHEDBY;

    /**
     * The JSON constructor fills JYXKZH and YHMC. It never reads ADDRESS, ORIGORGAN, CORPORATION
     * or MCERTSTATE, so those four stay null unless their setters are used.
     */
    private String JYXKZH;    //经营许可证号
    private String YHMC;    //用户名称
    private String ADDRESS;    //单位地址
    private String ORIGORGAN;    //发证机关 ORIGORGAN+FIRSTDATE
    private String CORPORATION;    //法定代表人
    private String MCERTSTATE;    //    经营状态（1：正常）

    /**
     * Leaves every field null, so getters on a fresh instance return null rather than the empty
     * string until the matching setters run.
     */
    public YzwBeans() {
    }

    /**
     * Copies values into fields by matching key names. Each read passes JsonUtil.getValue an
     * empty-string default and keeps the toString form of what comes back, so a value that arrives
     * as the number 45 is stored as the text "45".
     */
    public YzwBeans(JSONObject object) {
        // A null object returns at once and leaves the instance like one from the no-argument
        // constructor, with every field null.
        if (object == null) return;
        // XTID and OUTINFO are read here and again in both later sections from the same keys. The
        // last assignment in the third section decides them, and for an unchanged object every
        // read gives the same text.
        XTID = JsonUtil.getValue(object, "XTID", "").toString();
        YHMC = JsonUtil.getValue(object, "YHMC", "").toString();
        JYXKZH = JsonUtil.getValue(object, "JYXKZH", "").toString();
        OUTINFO = JsonUtil.getValue(object, "OUTINFO", "").toString();

        /**-----------------------------------身份证部分开始-----------------------------*/
        NAME = JsonUtil.getValue(object, "NAME", "").toString();
        // The first section fills NAME, IDCARD and the fields that follow. SFZH and XM are not
        // among them.
        IDCARD = JsonUtil.getValue(object, "IDCARD", "").toString();
        ECERTAREA = JsonUtil.getValue(object, "ECERTAREA", "").toString();
        FIRSTDATE = JsonUtil.getValue(object, "FIRSTDATE", "").toString();//机务员开始日期
        ENDDATE = JsonUtil.getValue(object, "ENDDATE", "").toString();    //    机务员结束日期
        PTADDR = JsonUtil.getValue(object, "PTADDR", "").toString();
        ECERTSTATE = JsonUtil.getValue(object, "ECERTSTATE", "").toString();
        TEL = JsonUtil.getValue(object, "TEL", "").toString();
        PICTURE = JsonUtil.getValue(object, "PICTURE", "").toString();

        /** -------------------------------------------------------- 道路运输证 -----------------------------------------------------*/
        XTID = JsonUtil.getValue(object, "XTID", "").toString();
        CPH = JsonUtil.getValue(object, "CPH", "").toString();
        DLYSZH = JsonUtil.getValue(object, "DLYSZH", "").toString();
        OUTINFO = JsonUtil.getValue(object, "OUTINFO", "").toString();
        VCLIDCOLOR = JsonUtil.getValue(object, "VCLIDCOLOR", "").toString();
        ORIGADDR = JsonUtil.getValue(object, "ORIGADDR", "").toString();
        DESTADDR = JsonUtil.getValue(object, "DESTADDR", "").toString();
        MAINADDR = JsonUtil.getValue(object, "MAINADDR", "").toString();
        SEAT = JsonUtil.getValue(object, "SEAT", "").toString();
        MCERTID = JsonUtil.getValue(object, "MCERTID", "").toString();
        ROUTEMILE = JsonUtil.getValue(object, "ROUTEMILE", "").toString();
        VEHICLEID = JsonUtil.getValue(object, "VEHICLEID", "").toString();
        VCLTYPE = JsonUtil.getValue(object, "VCLTYPE", "").toString();
        CCERTID = JsonUtil.getValue(object, "CCERTID", "").toString();
        ROUTENAME = JsonUtil.getValue(object, "ROUTENAME", "").toString();
        // Reassigns FIRSTDATE from the same key the first section used, so the stored value does
        // not change here.
        FIRSTDATE = JsonUtil.getValue(object, "FIRSTDATE", "").toString();    //    运输证开始日期
        OWNERNAME = JsonUtil.getValue(object, "OWNERNAME", "").toString();

        /** -------------------------------------------------------- 机动车登记 -----------------------------------------------------*/
        XTID = JsonUtil.getValue(object, "XTID", "").toString();
        // The third section reads CPH, DLYSZH, OUTINFO, VEHICLEID, VCLTYPE, VCLIDCOLOR, CCERTID,
        // OWNERNAME and FIRSTDATE again. Dropping these repeats would not change the result.
        // Dropping a read whose key appears only in this section, such as CURCHKDATE, MGRSORT or
        // ATTACHEDBY, would leave that field null.
        CPH = JsonUtil.getValue(object, "CPH", "").toString();
        DLYSZH = JsonUtil.getValue(object, "DLYSZH", "").toString();
        OUTINFO = JsonUtil.getValue(object, "OUTINFO", "").toString();
        VEHICLEID = JsonUtil.getValue(object, "VEHICLEID", "").toString();
        VCLTYPE = JsonUtil.getValue(object, "VCLTYPE", "").toString();
        VCLIDCOLOR = JsonUtil.getValue(object, "VCLIDCOLOR", "").toString();
        AxisNum = JsonUtil.getValue(object, "AxisNum", "").toString();    //    轴数
        VCLLENGTH = JsonUtil.getValue(object, "VCLLENGTH", "").toString();    //    车身长度
        VCLWIDTH = JsonUtil.getValue(object, "VCLWIDTH", "").toString();    //    车身宽度
        VCLHEIGHT = JsonUtil.getValue(object, "VCLHEIGHT", "").toString();    //    车身高度
        CHECKSEAT = JsonUtil.getValue(object, "CHECKSEAT", "").toString();    //    核定载人数
        MTYPE = JsonUtil.getValue(object, "MTYPE", "").toString();    //承托类型：钢化，客车，货车
        ENGINEID = JsonUtil.getValue(object, "ENGINEID", "").toString();    //    发动机号
        CHASSISID = JsonUtil.getValue(object, "CHASSISID", "").toString();    //    车架号
        VCLSORT = JsonUtil.getValue(object, "VCLSORT", "").toString();    //    使用性质:1个体营运2个体3单位营运4单位；不用
        VCLSTATE = JsonUtil.getValue(object, "VCLSTATE", "").toString();    //    状态1：正常 不用
        FIRSTDATE = JsonUtil.getValue(object, "FIRSTDATE", "").toString();    //    运输证的开始日期
        CURCHKDATE = JsonUtil.getValue(object, "CURCHKDATE", "").toString();
        NEXTCHKDATE = JsonUtil.getValue(object, "NEXTCHKDATE", "").toString();    //营运车-NEXTCHKDATE数据过期报废日期
        MGRAREA = JsonUtil.getValue(object, "MGRAREA", "").toString();
        MGRSORT = JsonUtil.getValue(object, "MGRSORT", "").toString();
        CCERTID = JsonUtil.getValue(object, "CCERTID", "").toString();
        GRANTZIPAREA = JsonUtil.getValue(object, "GRANTZIPAREA", "").toString();
        OWNERNAME = JsonUtil.getValue(object, "OWNERNAME", "").toString();
        ZIPAREA = JsonUtil.getValue(object, "ZIPAREA", "").toString();
        ATTACHEDBY = JsonUtil.getValue(object, "ATTACHEDBY", "").toString();
        // Reads TEL again from the key the first section used, so the phone value stored earlier
        // is rewritten with the same text.
        TEL = JsonUtil.getValue(object, "TEL", "").toString();


    }

    public String getXTID() {
        return XTID;
    }

    public void setXTID(String XTID) {
        this.XTID = XTID;
    }

    public String getOUTINFO() {
        return OUTINFO;
    }

    public void setOUTINFO(String OUTINFO) {
        this.OUTINFO = OUTINFO;
    }

    public String getCPH() {
        return CPH;
    }

    public void setCPH(String CPH) {
        this.CPH = CPH;
    }

    public String getDLYSZH() {
        return DLYSZH;
    }

    public void setDLYSZH(String DLYSZH) {
        this.DLYSZH = DLYSZH;
    }

    public String getVCLIDCOLOR() {
        return VCLIDCOLOR;
    }

    public void setVCLIDCOLOR(String VCLIDCOLOR) {
        this.VCLIDCOLOR = VCLIDCOLOR;
    }

    public String getORIGADDR() {
        return ORIGADDR;
    }

    public void setORIGADDR(String ORIGADDR) {
        this.ORIGADDR = ORIGADDR;
    }

    public String getDESTADDR() {
        return DESTADDR;
    }

    public void setDESTADDR(String DESTADDR) {
        this.DESTADDR = DESTADDR;
    }

    public String getMAINADDR() {
        return MAINADDR;
    }

    public void setMAINADDR(String MAINADDR) {
        this.MAINADDR = MAINADDR;
    }

    public String getSEAT() {
        return SEAT;
    }

    public void setSEAT(String SEAT) {
        this.SEAT = SEAT;
    }

    public String getROUTEMILE() {
        return ROUTEMILE;
    }

    public void setROUTEMILE(String ROUTEMILE) {
        this.ROUTEMILE = ROUTEMILE;
    }

    public String getVEHICLEID() {
        return VEHICLEID;
    }

    public void setVEHICLEID(String VEHICLEID) {
        this.VEHICLEID = VEHICLEID;
    }

    public String getVCLTYPE() {
        return VCLTYPE;
    }

    public void setVCLTYPE(String VCLTYPE) {
        this.VCLTYPE = VCLTYPE;
    }

    public String getCCERTID() {
        return CCERTID;
    }

    public void setCCERTID(String CCERTID) {
        this.CCERTID = CCERTID;
    }

    public String getROUTENAME() {
        return ROUTENAME;
    }

    public void setROUTENAME(String ROUTENAME) {
        this.ROUTENAME = ROUTENAME;
    }

    public String getYHMC() {
        return YHMC;
    }

    public void setYHMC(String YHMC) {
        this.YHMC = YHMC;
    }

    public String getJYXKZH() {
        return JYXKZH;
    }

    public void setJYXKZH(String JYXKZH) {
        this.JYXKZH = JYXKZH;
    }

    public String getOWNERNAME() {
        return OWNERNAME;
    }

    public void setOWNERNAME(String OWNERNAME) {
        this.OWNERNAME = OWNERNAME;
    }

    public String getMGRAREA() {
        return MGRAREA;
    }

    public void setMGRAREA(String MGRAREA) {
        this.MGRAREA = MGRAREA;
    }

    /**
     * MCERTSTATE has no JSON read, so this returns null on a JSON-built instance until
     * setMCERTSTATE is called.
     */
    public String getMCERTSTATE() {
        return MCERTSTATE;
    }

    public void setMCERTSTATE(String MCERTSTATE) {
        this.MCERTSTATE = MCERTSTATE;
    }

    /**
     * Returns the single FIRSTDATE value that all three constructor sections share. Changing it
     * through setFIRSTDATE changes it for every one of those meanings at once.
     */
    public String getFIRSTDATE() {
        return FIRSTDATE;
    }

    public void setFIRSTDATE(String FIRSTDATE) {
        this.FIRSTDATE = FIRSTDATE;
    }

    public String getMGRSORT() {
        return MGRSORT;
    }

    public void setMGRSORT(String MGRSORT) {
        this.MGRSORT = MGRSORT;
    }

    public String getMCERTID() {
        return MCERTID;
    }

    public void setMCERTID(String MCERTID) {
        this.MCERTID = MCERTID;
    }

    /**
     * CORPORATION is never read from JSON, so this returns null unless setCORPORATION has run.
     */
    public String getCORPORATION() {
        return CORPORATION;
    }

    public void setCORPORATION(String CORPORATION) {
        this.CORPORATION = CORPORATION;
    }

    /**
     * ORIGORGAN is filled only through setORIGORGAN, because the constructor reads no key for it.
     */
    public String getORIGORGAN() {
        return ORIGORGAN;
    }

    public void setORIGORGAN(String ORIGORGAN) {
        this.ORIGORGAN = ORIGORGAN;
    }

    /**
     * ADDRESS has no JSON read, so this stays null on a JSON-built instance until setADDRESS
     * assigns it.
     */
    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    public String getAxisNum() {
        return AxisNum;
    }

    /**
     * The assignment needs no this prefix because the parameter is spelled axisNum, which differs
     * in case from the field AxisNum.
     */
    public void setAxisNum(String axisNum) {
        AxisNum = axisNum;
    }

    public String getVCLLENGTH() {
        return VCLLENGTH;
    }

    public void setVCLLENGTH(String VCLLENGTH) {
        this.VCLLENGTH = VCLLENGTH;
    }

    public String getVCLWIDTH() {
        return VCLWIDTH;
    }

    public void setVCLWIDTH(String VCLWIDTH) {
        this.VCLWIDTH = VCLWIDTH;
    }

    public String getVCLHEIGHT() {
        return VCLHEIGHT;
    }

    public void setVCLHEIGHT(String VCLHEIGHT) {
        this.VCLHEIGHT = VCLHEIGHT;
    }

    public String getCHECKSEAT() {
        return CHECKSEAT;
    }

    public void setCHECKSEAT(String CHECKSEAT) {
        this.CHECKSEAT = CHECKSEAT;
    }

    public String getMTYPE() {
        return MTYPE;
    }

    public void setMTYPE(String MTYPE) {
        this.MTYPE = MTYPE;
    }

    public String getENGINEID() {
        return ENGINEID;
    }

    public void setENGINEID(String ENGINEID) {
        this.ENGINEID = ENGINEID;
    }

    public String getCHASSISID() {
        return CHASSISID;
    }

    public void setCHASSISID(String CHASSISID) {
        this.CHASSISID = CHASSISID;
    }

    public String getVCLSORT() {
        return VCLSORT;
    }

    public void setVCLSORT(String VCLSORT) {
        this.VCLSORT = VCLSORT;
    }

    public String getVCLSTATE() {
        return VCLSTATE;
    }

    public void setVCLSTATE(String VCLSTATE) {
        this.VCLSTATE = VCLSTATE;
    }

    public String getCURCHKDATE() {
        return CURCHKDATE;
    }

    public void setCURCHKDATE(String CURCHKDATE) {
        this.CURCHKDATE = CURCHKDATE;
    }

    public String getNEXTCHKDATE() {
        return NEXTCHKDATE;
    }

    public void setNEXTCHKDATE(String NEXTCHKDATE) {
        this.NEXTCHKDATE = NEXTCHKDATE;
    }

    public String getGRANTZIPAREA() {
        return GRANTZIPAREA;
    }

    public void setGRANTZIPAREA(String GRANTZIPAREA) {
        this.GRANTZIPAREA = GRANTZIPAREA;
    }

    public String getZIPAREA() {
        return ZIPAREA;
    }

    public void setZIPAREA(String ZIPAREA) {
        this.ZIPAREA = ZIPAREA;
    }

    public String getATTACHEDBY() {
        return ATTACHEDBY;
    }

    public void setATTACHEDBY(String ATTACHEDBY) {
        this.ATTACHEDBY = ATTACHEDBY;
    }

    /**
     * Returns null on an instance built from JSON unless setSFZH has run, since the constructor
     * does not read this key.
     */
    public String getSFZH() {
        return SFZH;
    }

    public void setSFZH(String SFZH) {
        this.SFZH = SFZH;
    }

    /**
     * XM, like SFZH, is set only through its setter, so this returns null for any instance whose
     * setter has not been called.
     */
    public String getXM() {
        return XM;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getIDCARD() {
        return IDCARD;
    }

    public void setIDCARD(String IDCARD) {
        this.IDCARD = IDCARD;
    }

    public String getECERTAREA() {
        return ECERTAREA;
    }

    public void setECERTAREA(String ECERTAREA) {
        this.ECERTAREA = ECERTAREA;
    }

    public String getENDDATE() {
        return ENDDATE;
    }

    public void setENDDATE(String ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    public String getPTADDR() {
        return PTADDR;
    }

    public void setPTADDR(String PTADDR) {
        this.PTADDR = PTADDR;
    }

    public String getECERTSTATE() {
        return ECERTSTATE;
    }

    public void setECERTSTATE(String ECERTSTATE) {
        this.ECERTSTATE = ECERTSTATE;
    }

    public String getPICTURE() {
        return PICTURE;
    }

    public void setPICTURE(String PICTURE) {
        this.PICTURE = PICTURE;
    }


    /**
     * Returns the constant 0 regardless of which fields are set.
     */
    public int describeContents() {
        return 0;
    }
}
