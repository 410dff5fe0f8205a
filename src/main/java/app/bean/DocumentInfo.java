/*
 * Carries the summary fields of one document as a Parcelable for passing between Android
 * components: numbering, status index, title, urgency and confidentiality, sender, key dates,
 * source and category. An instance can be filled with setters after the no-argument constructor.
 * writeToParcel flattens it, and CREATOR rebuilds it through the Parcel constructor, which must
 * read the fifteen fields in the order they are written. The parcel layout matches DetailInfo's
 * only up to undertakingDate; after that, this class writes documentSource and category, so one
 * class's CREATOR cannot read the other's data.
 */
package app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件信息
 */
public class DocumentInfo implements Parcelable {

    /**
    * 流水号
    */
    private Integer serialNumber;

    /**
     * 状态下标
     */
    private Integer statusIndex;

    /**
        * 文件编号
        */
    private String documentNumber;

    /**
     * 原文件编号
     */
    private String oldDocumentNumber;
    /**
        * 主题
        */
    private String subject;

    /**
        * 内部意见
        */
    private String internalOpinion;

    /**
        * 文件标题
        */
    private String documentTitle;


    /**
        * 文件急缓程度
        */
    private String urgencyLevel;

    /**
        * 文件保密级别
        */
    private String confidentialityLevel;

    /**
        * 来文单位
        */
    private String sendingUnit;

    /**
        * 收文日期
        */
    private String receivedDate;

    /**
        * 办理截止日期
        */
    private String handlingDeadline;

    /**
        * 承办日期
        */
    private String undertakingDate;


    /**
        * 文件来源
        */
    private String documentSource;


    /**
     * 类别
     */
    private String category;


    /**
     * All fields start null. Such an instance still parcels, because both Integers fall back to a
     * 0 presence byte.
     */
    public DocumentInfo() {
    }

    /**
     * Reads in writeToParcel's order with no field markers, so the two methods must always change
     * together.
     */
    protected DocumentInfo(Parcel in) {
        // A byte of 0 means null with no int following; any other byte means one int follows. For
        // example, a statusIndex of 3 is stored as byte 1 followed by int 3.
        if (in.readByte() == 0) {
            serialNumber = null;
        } else {
            serialNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            statusIndex = null;
        } else {
            statusIndex = in.readInt();
        }
        // Thirteen strings follow, from documentNumber through category, and nulls come back as
        // null.
        documentNumber = in.readString();
        oldDocumentNumber = in.readString();
        subject = in.readString();
        internalOpinion = in.readString();
        documentTitle = in.readString();
        urgencyLevel = in.readString();
        confidentialityLevel = in.readString();
        sendingUnit = in.readString();
        receivedDate = in.readString();
        handlingDeadline = in.readString();
        undertakingDate = in.readString();
        documentSource = in.readString();
        category = in.readString();
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public void setUrgencyLevel(String urgencyLevel) {
        this.urgencyLevel = urgencyLevel;
    }

    public void setDocumentSource(String documentSource) {
        this.documentSource = documentSource;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * statusIndex accepts null, and the presence byte carries that null through the parcel.
     */
    public void setStatusIndex(Integer statusIndex) {
        this.statusIndex = statusIndex;
    }

    public String getHandlingDeadline() {
        return handlingDeadline;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSendingUnit() {
        return sendingUnit;
    }


    public String getInternalOpinion() {
        return internalOpinion;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getOldDocumentNumber() {
        return oldDocumentNumber;
    }

    public String getConfidentialityLevel() {
        return confidentialityLevel;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public String getUrgencyLevel() {
        return urgencyLevel;
    }

    public String getDocumentSource() {
        return documentSource;
    }

    public void setHandlingDeadline(String handlingDeadline) {
        this.handlingDeadline = handlingDeadline;
    }

    public void setUndertakingDate(String undertakingDate) {
        this.undertakingDate = undertakingDate;
    }


    public void setCategory(String category) {
        this.category = category;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSendingUnit(String sendingUnit) {
        this.sendingUnit = sendingUnit;
    }

    public void setInternalOpinion(String internalOpinion) {
        this.internalOpinion = internalOpinion;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }


    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setOldDocumentNumber(String oldDocumentNumber) {
        this.oldDocumentNumber = oldDocumentNumber;
    }

    public void setConfidentialityLevel(String confidentialityLevel) {
        this.confidentialityLevel = confidentialityLevel;
    }

    /**
     * Labels are short keys, not field names. Strings are single-quoted and the two Integers are
     * not, so a missing serialNumber prints as Lsh=null while a missing title prints as
     * WjBt='null'.
     */
    @Override
    public String toString() {
        return "DocumentInfo{"
                + "Lsh=" + serialNumber
                + ", ZtIdx=" + statusIndex
                + ", WjBh='" + documentNumber + '\''
                + ", WjBhOld='" + oldDocumentNumber + '\''
                + ", Zt='" + subject + '\''
                + ", NbYj='" + internalOpinion + '\''
                + ", WjBt='" + documentTitle + '\''
                + ", WjJjCd='" + urgencyLevel + '\''
                + ", WjBmJb='" + confidentialityLevel + '\''
                + ", LwDw='" + sendingUnit + '\''
                + ", SwRq='" + receivedDate + '\''
                + ", BlJzRq='" + handlingDeadline + '\''
                + ", CbRq='" + undertakingDate + '\''
                + ", WjLy='" + documentSource + '\''
                + ", Lb='" + category + '\''
                + '}';
    }

    /**
     * The order here defines the layout that the Parcel constructor replays. flags is not used,
     * because every value is an int, a byte or a string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the presence byte before the int means a null value never reaches the unboxing
        // in writeInt.
        if (serialNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(serialNumber);
        }
        if (statusIndex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(statusIndex);
        }
        // writeString records null distinctly, and readString returns it as null.
        dest.writeString(documentNumber);
        dest.writeString(oldDocumentNumber);
        dest.writeString(subject);
        dest.writeString(internalOpinion);
        dest.writeString(documentTitle);
        dest.writeString(urgencyLevel);
        dest.writeString(confidentialityLevel);
        dest.writeString(sendingUnit);
        dest.writeString(receivedDate);
        dest.writeString(handlingDeadline);
        dest.writeString(undertakingDate);
        dest.writeString(documentSource);
        // category is the last value. It must stay last in both methods, or be moved in both.
        dest.writeString(category);
    }

    /**
     * The Android framework looks this field up by name when it unparcels a DocumentInfo; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<DocumentInfo> CREATOR = new Creator<DocumentInfo>() {
        @Override
        public DocumentInfo createFromParcel(Parcel source) {
            return new DocumentInfo(source);
        }

        @Override
        public DocumentInfo[] newArray(int size) {
            return new DocumentInfo[size];
        }
    };
}
