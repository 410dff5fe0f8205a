/*
 * Holds one system parameter row: lb, cs1 and lbZw plus five sq-prefixed strings, as plain fields
 * with getters and setters and no serialization interface or validation. toString prints all eight
 * fields for logging.
 */
package app.bean;

public class SysParamInfo {
    private String lb;
    private String cs1;
    private String lbZw;

    public String getCs1() {
        return cs1;
    }

    public String getLb() {
        return lb;
    }

    /**
     * Returns a field declared further down; Java resolves fields by name within the class
     * regardless of where they are declared.
     */
    public String getSqcl() {
        return sqcl;
    }

    public String getSqclbt() {
        return sqclbt;
    }

    public String getSqtj() {
        return sqtj;
    }

    public String getSqtjbt() {
        return sqtjbt;
    }

    public String getSqxz() {
        return sqxz;
    }

    public void setCs1(String cs1) {
        this.cs1 = cs1;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    /**
     * lbZw is set here but read back only by toString, where it appears under the label LbZw.
     */
    public void setLbZw(String lbZw) {
        this.lbZw = lbZw;
    }

    public void setSqcl(String sqcl) {
        this.sqcl = sqcl;
    }

    public void setSqclbt(String sqclbt) {
        this.sqclbt = sqclbt;
    }

    public void setSqtj(String sqtj) {
        this.sqtj = sqtj;
    }

    public void setSqtjbt(String sqtjbt) {
        this.sqtjbt = sqtjbt;
    }

    public void setSqxz(String sqxz) {
        this.sqxz = sqxz;
    }

    /**
     * These five fields are declared after the methods that use them, which Java allows because
     * field declarations are class members independent of position; each starts as null.
     */
    private String sqtjbt;
    private String sqtj;
    private String sqclbt;
    private String sqcl;
    private String sqxz;

    @Override
    public String toString() {
        return "SysParamInfo{" +
                "lb='" + lb + '\'' +
                ", cs1='" + cs1 + '\'' +
                ", LbZw='" + lbZw + '\'' +
                ", sqtjbt='" + sqtjbt + '\'' +
                ", sqtj='" + sqtj + '\'' +
                ", sqclbt='" + sqclbt + '\'' +
                ", sqcl='" + sqcl + '\'' +
                ", sqxz='" + sqxz + '\'' +
                '}';
    }
}
