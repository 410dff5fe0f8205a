/*
 * Serializable pair of a question's serial number and its chosen option; only the option has a
 * getter, and toString prints the serial number under the label xh.
 */
package app.bean;

import java.io.Serializable;

public class OptionInfo implements Serializable {
    private String serialNo;// 选择题序号，如 1
    private String option;  // 选择题答案

    public OptionInfo() {}

    public OptionInfo(String serialNo, String option) {
        this.serialNo = serialNo;
        this.option = option;
    }
    public String getOption() {
        return option;
    }

    @Override
    public String toString() {
        return "OptionInfo{" +
                "xh='" + serialNo + '\'' +
                ", option='" + option + '\'' +
                '}';
    }
}
