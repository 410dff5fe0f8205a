/*
 * Serializable holder for three strings plus an isCheck flag that starts false, so a new instance
 * reads as unchecked until setCheck(true) is called.
 */
package app.bean;

import java.io.Serializable;

public class CysqBean implements Serializable {


    private String lb;
    private String cs1;
    private String cs3;
    private boolean isCheck;

    public CysqBean() {
    }

    public String getCs1() {
        return cs1;
    }

    public String getCs3() {
        return cs3;
    }

    public String getLb() {
        return lb;
    }

    /**
     * The accessors isCheck and setCheck follow JavaBeans naming for a boolean property called
     * check, so bean-property tools see the name check even though the field is isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCs1(String cs1) {
        this.cs1 = cs1;
    }

    public void setCs3(String cs3) {
        this.cs3 = cs3;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    @Override
    public String toString() {
        return "CysqBean{" +
                "lb='" + lb + '\'' +
                ", cs1='" + cs1 + '\'' +
                ", cs3='" + cs3 + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
