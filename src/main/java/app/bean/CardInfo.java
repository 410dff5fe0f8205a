/*
 * Pairs a string num with an int color as a Serializable value object; both are set only through
 * the two-argument constructor, so a no-argument instance keeps num null and color 0.
 */
package app.bean;

import java.io.Serializable;

public class CardInfo implements Serializable {

    private int color;
    private String num;

    public CardInfo(){

    }
    public CardInfo(String num, int color) {
        this.num = num;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getNum() {
        return num;
    }

    @Override
    public String toString() {
        return "CardInfo{" +
                "num='" + num + '\'' +
                ", color='" + color + '\'' +
                '}';
    }
}
