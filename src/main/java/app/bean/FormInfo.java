/*
 * Carries thirty generic string slots, value1 to value30, and implements Android's Parcelable so a
 * filled form can be passed in a Parcel between components. writeToParcel writes the slots in
 * ascending index order. CREATOR passes the Parcel to the protected constructor, which reads them
 * back in the same order, so that order ties the two methods together. The class gives the slots
 * no meaning beyond their index and neither checks nor converts their content.
 */
package app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FormInfo implements Parcelable{

    /**
     * Each slot is an independent nullable string that starts as null; only the index identifies
     * it, so code that fills and code that reads a form must agree on which index holds which
     * value.
     */
    private String value1;
    private String value2;
    private String value3;
    private String value4;
    private String value5;
    private String value6;
    private String value7;
    private String value8;
    private String value9;
    private String value10;
    private String value11;
    private String value12;
    private String value13;
    private String value14;
    private String value15;
    private String value16;
    private String value17;
    private String value18;
    private String value19;
    private String value20;
    private String value21;
    private String value22;
    private String value23;
    private String value24;
    private String value25;
    private String value26;
    private String value27;
    private String value28;
    private String value29;
    private String value30;

    /**
     * Leaves all thirty slots null; writing such an instance to a Parcel and reading it back
     * restores thirty nulls.
     */
    public FormInfo() {
    }

    /**
     * Reads value1 through value30 strictly in ascending order to match writeToParcel. A Parcel
     * keeps no field names, so a mismatch shifts every later value. For example, if the read for
     * value5 were removed, value5 would receive what was written for value6, and each later slot
     * would also move down by one.
     */
    protected FormInfo(Parcel in) {
        value1 = in.readString();
        value2 = in.readString();
        value3 = in.readString();
        value4 = in.readString();
        value5 = in.readString();
        value6 = in.readString();
        value7 = in.readString();
        value8 = in.readString();
        value9 = in.readString();
        value10 = in.readString();
        value11 = in.readString();
        value12 = in.readString();
        value13 = in.readString();
        value14 = in.readString();
        value15 = in.readString();
        value16 = in.readString();
        value17 = in.readString();
        value18 = in.readString();
        value19 = in.readString();
        value20 = in.readString();
        value21 = in.readString();
        value22 = in.readString();
        value23 = in.readString();
        value24 = in.readString();
        value25 = in.readString();
        value26 = in.readString();
        value27 = in.readString();
        value28 = in.readString();
        value29 = in.readString();
        // value30 is the last read. The Parcel's position then sits just past this object's data,
        // where the next caller's value begins.
        value30 = in.readString();
    }

    /**
     * Getters and setters are declared in no index order, so locate a slot's accessor by its name
     * rather than by its position in the file.
     */
    public String getValue26() {
        return value26;
    }

    public String getValue10() {
        return value10;
    }

    public String getValue16() {
        return value16;
    }

    public String getValue17() {
        return value17;
    }

    public String getValue25() {
        return value25;
    }

    public String getValue30() {
        return value30;
    }

    public String getValue19() {
        return value19;
    }

    public String getValue22() {
        return value22;
    }

    public void setValue9(String value9) {
        this.value9 = value9;
    }

    public void setValue18(String value18) {
        this.value18 = value18;
    }

    public void setValue24(String value24) {
        this.value24 = value24;
    }

    public void setValue23(String value23) {
        this.value23 = value23;
    }

    public void setValue29(String value29) {
        this.value29 = value29;
    }

    public void setValue27(String value27) {
        this.value27 = value27;
    }

    public void setValue15(String value15) {
        this.value15 = value15;
    }

    public void setValue21(String value21) {
        this.value21 = value21;
    }

    public void setValue14(String value14) {
        this.value14 = value14;
    }

    public void setValue20(String value20) {
        this.value20 = value20;
    }

    public void setValue13(String value13) {
        this.value13 = value13;
    }

    public void setValue11(String value11) {
        this.value11 = value11;
    }

    public void setValue12(String value12) {
        this.value12 = value12;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public void setValue7(String value7) {
        this.value7 = value7;
    }

    public void setValue8(String value8) {
        this.value8 = value8;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue9() {
        return value9;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getValue18() {
        return value18;
    }

    public void setValue28(String value28) {
        this.value28 = value28;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
    }

    public void setValue26(String value26) {
        this.value26 = value26;
    }

    public void setValue10(String value10) {
        this.value10 = value10;
    }

    public void setValue16(String value16) {
        this.value16 = value16;
    }

    public void setValue17(String value17) {
        this.value17 = value17;
    }

    public String getValue24() {
        return value24;
    }

    public void setValue25(String value25) {
        this.value25 = value25;
    }

    public String getValue23() {
        return value23;
    }

    public String getValue29() {
        return value29;
    }

    public void setValue30(String value30) {
        this.value30 = value30;
    }

    public String getValue27() {
        return value27;
    }

    public void setValue19(String value19) {
        this.value19 = value19;
    }

    public String getValue15() {
        return value15;
    }

    public String getValue21() {
        return value21;
    }

    public String getValue14() {
        return value14;
    }

    public String getValue20() {
        return value20;
    }

    public String getValue13() {
        return value13;
    }

    public String getValue11() {
        return value11;
    }

    public String getValue12() {
        return value12;
    }

    public String getValue4() {
        return value4;
    }

    public String getValue7() {
        return value7;
    }

    public String getValue5() {
        return value5;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue3() {
        return value3;
    }

    public String getValue28() {
        return value28;
    }

    public String getValue6() {
        return value6;
    }

    /**
     * Returns 0 because every slot is a plain string and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all thirty slots in index order, value1 first. To add a slot, append its write after
     * value30 here and its read after value30 in the Parcel constructor, so earlier slots keep
     * their positions. writeString accepts null, so empty slots need no special case.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value1);
        dest.writeString(value2);
        dest.writeString(value3);
        dest.writeString(value4);
        dest.writeString(value5);
        dest.writeString(value6);
        dest.writeString(value7);
        dest.writeString(value8);
        dest.writeString(value9);
        dest.writeString(value10);
        dest.writeString(value11);
        dest.writeString(value12);
        dest.writeString(value13);
        dest.writeString(value14);
        dest.writeString(value15);
        dest.writeString(value16);
        dest.writeString(value17);
        dest.writeString(value18);
        dest.writeString(value19);
        dest.writeString(value20);
        dest.writeString(value21);
        dest.writeString(value22);
        dest.writeString(value23);
        dest.writeString(value24);
        dest.writeString(value25);
        dest.writeString(value26);
        dest.writeString(value27);
        dest.writeString(value28);
        dest.writeString(value29);
        dest.writeString(value30);
    }
    /**
     * The Parcelable framework looks this field up by the exact name CREATOR. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<FormInfo> CREATOR = new Creator<FormInfo>() {
        @Override
        public FormInfo createFromParcel(Parcel in) {
            return new FormInfo(in);
        }

        @Override
        public FormInfo[] newArray(int size) {
            return new FormInfo[size];
        }
    };

}
