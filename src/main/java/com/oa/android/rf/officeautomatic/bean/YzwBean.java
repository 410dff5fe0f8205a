/*
 * Holds one record of fifty text fields and moves it between a JSON response, plain getters and
 * setters, and an Android Parcel. Only seventeen of those fields are filled from JSON. The rest
 * stay null unless a setter assigns them or a Parcel read restores them. The Parcel constructor
 * and writeToParcel must visit the fields in the same fixed order, because a Parcel stores values
 * by position and not by name. CREATOR is the entry point Android uses to rebuild the object from
 * a Parcel.
 */
package com.oa.android.rf.officeautomatic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.oa.android.rf.officeautomatic.util.ToolsUtil;

import org.json.JSONObject;

/**
 * Implementing Parcelable lets instances be flattened into a Parcel, so they can travel in an
 * Intent or Bundle between Android components. This needs the CREATOR field, describeContents and
 * writeToParcel below.
 */
public class YzwBean  implements Parcelable{
    /**
     * Every field is a String, including size, count and date values such as SEAT, ROUTEMILE,
     * VCLLENGTH and NEXTCHKDATE. No parsing or validation happens here, so callers that need
     * numbers or dates must convert the text themselves.
     */
    private String XTID;
    private String OUTINFO;
    private String VEHICLEID;
    private String VCLTYPE;
    private String CCERTID;
    private String CPH;
    private String DLYSZH;
    private String VCLIDCOLOR;
    private String ORIGADDR;
    private String DESTADDR;
    private String MAINADDR;
    private String SEAT;
    private String MCERTID;
    private String ROUTEMILE;
    private String ROUTENAME;
    private String YHMC;
    private String JYXKZH;
    private String OWNERNAME;
    private String MGRAREA;
    private String MCERTSTATE;
    private String FIRSTDATE;
    private String MGRSORT;
    private String CORPORATION;
    private String ORIGORGAN;
    private String ADDRESS;
    private String TEL;
    /**
     * AxisNum is the only field not in all caps. Its accessors are getAxisNum and setAxisNum, and
     * it keeps this spelling in both Parcel methods.
     */
    private String AxisNum;
    private String VCLLENGTH;
    private String VCLWIDTH;
    private String VCLHEIGHT;
    private String CHECKSEAT;
    private String MTYPE;
    private String ENGINEID;
    private String CHASSISID;
    private String VCLSORT;
    private String VCLSTATE;
    private String CURCHKDATE;
    private String NEXTCHKDATE;
    private String GRANTZIPAREA;
    private String ZIPAREA;
    private String ATTACHEDBY;
    private String SFZH;
    private String XM;
    private String NAME;
    private String IDCARD;
    private String ECERTAREA;
    private String ENDDATE;
    private String PTADDR;
    private String ECERTSTATE;
    private String PICTURE;

    /**
     * Leaves every field null. Callers fill it through the setters, or use it where an empty
     * record is acceptable.
     */
    public YzwBean(){

    }
    /**
     * Copies only the seventeen keys listed below. Every other field, such as YHMC, TEL, ENGINEID
     * or PICTURE, stays null after this constructor.
     */
    public YzwBean(JSONObject jsonObject){
        // A null JSONObject yields an object whose fields are all null, the same as the no-arg
        // constructor. It does not throw.
        if(jsonObject==null){
            return;
        }
        // Each key is read through ToolsUtil.getJSONValue with an empty string as the fallback
        // argument, then converted with toString so the field always holds text. For example, if
        // the value comes back as the Integer 45, toString stores "45".
        this.XTID=ToolsUtil.getJSONValue(jsonObject,"XTID","").toString();
        this.CPH=ToolsUtil.getJSONValue(jsonObject,"CPH","").toString();
        this.DLYSZH=ToolsUtil.getJSONValue(jsonObject,"DLYSZH","").toString();
        this.OUTINFO=ToolsUtil.getJSONValue(jsonObject,"OUTINFO","").toString();
        this.VCLIDCOLOR=ToolsUtil.getJSONValue(jsonObject,"VCLIDCOLOR","").toString();
        this.ORIGADDR=ToolsUtil.getJSONValue(jsonObject,"ORIGADDR","").toString();
        this.DESTADDR=ToolsUtil.getJSONValue(jsonObject,"DESTADDR","").toString();
        this.MAINADDR=ToolsUtil.getJSONValue(jsonObject,"MAINADDR","").toString();
        this.SEAT=ToolsUtil.getJSONValue(jsonObject,"SEAT","").toString();
        this.MCERTID=ToolsUtil.getJSONValue(jsonObject,"MCERTID","").toString();
        this.ROUTEMILE=ToolsUtil.getJSONValue(jsonObject,"ROUTEMILE","").toString();
        // The assignment order here does not matter, because each key is looked up independently.
        // It does not need to match the Parcel order, unlike the two Parcel methods.
        this.VEHICLEID=ToolsUtil.getJSONValue(jsonObject,"VEHICLEID","").toString();
        this.VCLTYPE=ToolsUtil.getJSONValue(jsonObject,"VCLTYPE","").toString();
        this.CCERTID=ToolsUtil.getJSONValue(jsonObject,"CCERTID","").toString();
        this.ROUTENAME=ToolsUtil.getJSONValue(jsonObject,"ROUTENAME","").toString();
        this.FIRSTDATE=ToolsUtil.getJSONValue(jsonObject,"FIRSTDATE","").toString();
        this.OWNERNAME=ToolsUtil.getJSONValue(jsonObject,"OWNERNAME","").toString();
    }

    /**
     * The getters and setters only read and assign. They never trim, convert, copy or check for
     * null, so a setter can store null or any text.
     */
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

    public String getMCERTSTATE() {
        return MCERTSTATE;
    }

    public void setMCERTSTATE(String MCERTSTATE) {
        this.MCERTSTATE = MCERTSTATE;
    }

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

    public String getCORPORATION() {
        return CORPORATION;
    }

    public void setCORPORATION(String CORPORATION) {
        this.CORPORATION = CORPORATION;
    }

    public String getORIGORGAN() {
        return ORIGORGAN;
    }

    public void setORIGORGAN(String ORIGORGAN) {
        this.ORIGORGAN = ORIGORGAN;
    }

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

    /**
     * The parameter is lower-case axisNum, so the plain assignment in setAxisNum reaches the field
     * without needing this.
     */
    public String getAxisNum() {
        return AxisNum;
    }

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

    public String getSFZH() {
        return SFZH;
    }

    public void setSFZH(String SFZH) {
        this.SFZH = SFZH;
    }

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
     * Returns the same static CREATOR instance each time. It adds no behaviour beyond direct
     * access to the field.
     */
    public static Creator<YzwBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android finds this public static final field by its exact name CREATOR when it unparcels a
     * YzwBean. Renaming or removing it breaks reading from Intents and Bundles.
     */
    public static final Creator<YzwBean> CREATOR = new Creator<YzwBean>() {
        @Override
        public YzwBean createFromParcel(Parcel in) {
            // Hands the Parcel to the protected constructor, which does all of the field reading.
            return new YzwBean(in);
        }

        @Override
        public YzwBean[] newArray(int size) {
            return new YzwBean[size];
        }
    };
    /**
     * Reads the fields in exactly the order writeToParcel writes them: XTID first, PICTURE last.
     * Parcel values carry no names, so swapping two lines or adding a field on one side only
     * shifts every later value. Each field would then receive its neighbour's text, or the read
     * would run past the data.
     */
    protected YzwBean(Parcel in) {
        // readString returns null when writeString wrote null, so fields left empty by the JSON
        // constructor come back as null, not as empty strings.
        XTID = in.readString();
        OUTINFO = in.readString();
        VEHICLEID = in.readString();
        VCLTYPE = in.readString();
        CCERTID = in.readString();
        CPH = in.readString();
        DLYSZH = in.readString();
        VCLIDCOLOR = in.readString();
        ORIGADDR = in.readString();
        DESTADDR = in.readString();
        MAINADDR = in.readString();
        SEAT = in.readString();
        MCERTID = in.readString();
        ROUTEMILE = in.readString();
        ROUTENAME = in.readString();
        // YHMC and JYXKZH sit between ROUTENAME and OWNERNAME here and in writeToParcel. A new
        // field must be inserted at the same position in both methods.
        YHMC = in.readString();
        JYXKZH = in.readString();
        OWNERNAME = in.readString();
        MGRAREA = in.readString();
        MCERTSTATE = in.readString();
        FIRSTDATE = in.readString();
        MGRSORT = in.readString();
        CORPORATION = in.readString();
        ORIGORGAN = in.readString();
        ADDRESS = in.readString();
        TEL = in.readString();
        AxisNum = in.readString();
        VCLLENGTH = in.readString();
        VCLWIDTH = in.readString();
        VCLHEIGHT = in.readString();
        CHECKSEAT = in.readString();
        MTYPE = in.readString();
        ENGINEID = in.readString();
        CHASSISID = in.readString();
        VCLSORT = in.readString();
        VCLSTATE = in.readString();
        CURCHKDATE = in.readString();
        NEXTCHKDATE = in.readString();
        GRANTZIPAREA = in.readString();
        ZIPAREA = in.readString();
        ATTACHEDBY = in.readString();
        SFZH = in.readString();
        XM = in.readString();
        NAME = in.readString();
        IDCARD = in.readString();
        ECERTAREA = in.readString();
        ENDDATE = in.readString();
        PTADDR = in.readString();
        ECERTSTATE = in.readString();
        // PICTURE is read last and is written last. Any data written to the same Parcel after this
        // object starts right after it.
        PICTURE = in.readString();
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors. Android uses this
     * return value to see whether a Parcel carries special objects such as descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This first write pairs with the first read in the Parcel constructor. Each following
        // line must stay in step with the read at the same position.
        dest.writeString(XTID);
        dest.writeString(OUTINFO);
        dest.writeString(VEHICLEID);
        dest.writeString(VCLTYPE);
        dest.writeString(CCERTID);
        dest.writeString(CPH);
        dest.writeString(DLYSZH);
        dest.writeString(VCLIDCOLOR);
        dest.writeString(ORIGADDR);
        dest.writeString(DESTADDR);
        dest.writeString(MAINADDR);
        dest.writeString(SEAT);
        dest.writeString(MCERTID);
        dest.writeString(ROUTEMILE);
        dest.writeString(ROUTENAME);
        dest.writeString(YHMC);
        dest.writeString(JYXKZH);
        dest.writeString(OWNERNAME);
        dest.writeString(MGRAREA);
        dest.writeString(MCERTSTATE);
        dest.writeString(FIRSTDATE);
        dest.writeString(MGRSORT);
        dest.writeString(CORPORATION);
        dest.writeString(ORIGORGAN);
        dest.writeString(ADDRESS);
        dest.writeString(TEL);
        // AxisNum is written between TEL and VCLLENGTH, the same place it is read. Keep the pair
        // together when reordering.
        dest.writeString(AxisNum);
        dest.writeString(VCLLENGTH);
        dest.writeString(VCLWIDTH);
        dest.writeString(VCLHEIGHT);
        dest.writeString(CHECKSEAT);
        dest.writeString(MTYPE);
        dest.writeString(ENGINEID);
        dest.writeString(CHASSISID);
        dest.writeString(VCLSORT);
        dest.writeString(VCLSTATE);
        dest.writeString(CURCHKDATE);
        dest.writeString(NEXTCHKDATE);
        dest.writeString(GRANTZIPAREA);
        dest.writeString(ZIPAREA);
        dest.writeString(ATTACHEDBY);
        dest.writeString(SFZH);
        dest.writeString(XM);
        dest.writeString(NAME);
        dest.writeString(IDCARD);
        dest.writeString(ECERTAREA);
        dest.writeString(ENDDATE);
        dest.writeString(PTADDR);
        dest.writeString(ECERTSTATE);
        // PICTURE is the last of the fifty writes and matches the last read. Appending a new field
        // means adding it after this line and after the PICTURE read.
        dest.writeString(PICTURE);
    }
}
