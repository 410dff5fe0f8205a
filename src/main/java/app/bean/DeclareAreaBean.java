/*
 * Serializable holder for an area entry with id, name, level type and remark strings and a
 * selection flag; levelType and remark are set here but only toString reads them back.
 */
package app.bean;

import java.io.Serializable;

public class DeclareAreaBean implements Serializable {

    private String dtId;
    private String dtName;
    private String levelType;
    private String remark;
    /**
     * checked is public with no accessor, so callers set it directly; it defaults to false, and
     * toString prints it under the label isCheck.
     */
    public boolean checked;

    public String getDtId() {
        return dtId;
    }

    public String getDtName() {
        return dtName;
    }

    public void setDtId(String dtId) {
        this.dtId = dtId;
    }

    public void setDtName(String dtName) {
        this.dtName = dtName;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    @Override
    public String toString() {
        return "DeclareAreaBean{" +
                "dtId='" + dtId + '\'' +
                ", dtName='" + dtName + '\'' +
                ", levelType='" + levelType + '\'' +
                ", isCheck='" + checked + '\'' +
                '}';
    }

}
