/*
 * Holds a pair of strings, xh and option, either left empty for the setters or filled at once by
 * the two-argument constructor. toString quotes both, e.g. OptionInfo{xh='1', option='A'}.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;

public class OptionInfo implements Serializable {
    private String xh;

    /**
     * Leaves both fields null until the setters run.
     */
    public OptionInfo() {
    }

    public OptionInfo(String xh, String option) {
        this.xh = xh;
        this.option = option;
    }

    private String option;

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    @Override
    public String toString() {
        return "OptionInfo{" +
                "xh='" + xh + '\'' +
                ", option='" + option + '\'' +
                '}';
    }
}
