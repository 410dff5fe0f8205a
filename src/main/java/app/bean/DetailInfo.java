/*
 * Holds every field of one document's full record as a Parcelable for passing between Android
 * components: numbering and titles, receipt details, leader and deputy reviews, handling and
 * closing, plus eight signature images. A caller can build an instance with the no-argument
 * constructor and the setters. writeToParcel flattens all fifty-five fields into a Parcel, and
 * CREATOR rebuilds an instance through the Parcel constructor, which reads them back in the same
 * sequence. The two Integer fields are framed by a presence byte, strings go through writeString
 * and images through writeParcelable, so a null in any field survives the round trip.
 */
package app.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件详细信息
 */
public class DetailInfo implements Parcelable {

    /**
    * 当前流水号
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
        * 来文单位类别
        */
    private String sendingUnitType;

    /**
        * 文件来源
        */
    private String documentSource;

    /**
        * 内部日期
        */
    private String internalDate;

    /**
        * 内部办理人
        */
    private String internalHandler;

    /**
        * 领导批阅意见
        */
    private String leaderComment;

    /**
        * 领导办理人
        */
    private String leaderHandler;

    /**
        * 领导批阅日期
        */
    private String leaderCommentDate;

    /**
        * 副局长批阅意见
        */
    private String deputyLeaderComment;

    /**
        * 副局长批阅日期
        */
    private String  deputyLeaderCommentDate;

    /**
        * 主办人
        */
    private String processor;


    /**
        * 主办人意见
        */
    private String processorOpinion;

    /**
        * 阅办情况
        */
    private String processingTerm;

    /**
        * 阅办人
        */
    private String processingPerson;

    /**
        * 阅办日期
        */
    private String processingDate;

    /**
        * 办结日期
        */
    private String replyDate;

    /**
        * 办结人
        */
    private String replier;

    /**
        * 录入人
        */
    private String enteredBy;

    /**
        * 录入日期
        */
    private String enteredDate;

    /**
        * 备注
        */
    private String remark;

    /**
        * 来文交办科室
        */
    private String transmitDepartment;

    /**
        * 来文交办人
        */
    private String transmitter;

    /**
     * 副局长1
     */
    private String deputyLeader1;

    /**
     * 副局长2
     */
    private String deputyLeader2;

    /**
     * 副局长3
     */
    private String deputyLeader3;

    /**
     * 副局长4
     */
    private String deputyLeader4;

    /**
     * 副局长5
     */
    private String deputyLeader5;

    /**
     * 副局长6
     */
    private String deputyLeader6;

    /**
     * 副局长1(意见)
     */
    private String deputyLeaderOpinion1;

    /**
     * 副局长2(意见)
     */
    private String deputyLeaderOpinion2;

    /**
     * 副局长3(意见)
     */
    private String deputyLeaderOpinion3;

    /**
     * 副局长4(意见)
     */
    private String deputyLeaderOpinion4;

    /**
     * 副局长5(意见)
     */
    private String deputyLeaderOpinion5;

    /**
     * 副局长6(意见)
     */
    private String deputyLeaderOpinion6;

    /**
     * 副局长1(签字)
     */
    private Bitmap deputyLeaderSignPic1;

    /**
     * 副局长2(签字)
     */
    private Bitmap deputyLeaderSignPic2;

    /**
     * 副局长3(签字)
     */
    private Bitmap deputyLeaderSignPic3;

    /**
     * 副局长4(签字)
     */
    private Bitmap deputyLeaderSignPic4;

    /**
     * 副局长5(签字)
     */
    private Bitmap deputyLeaderSignPic5;

    /**
     * 副局长6(签字)
     */
    private Bitmap deputyLeaderSignPic6;


    /**
     * 内部意见的签名图片
     */
    private Bitmap internalSignPic;


    /**
     * 领导批阅意见的签名图片
     */
    private Bitmap leaderSignPic;

    /**
     * 公文使用时间
     */
    private String usageTime;

    /**
     * Leaves all fifty-five fields null. writeToParcel accepts that state: it writes a 0 presence
     * byte for each Integer and null markers for each string and image.
     */
    public DetailInfo() {
    }

    /**
     * CREATOR calls this. It consumes the parcel in exactly the order writeToParcel produces it,
     * and the parcel holds no field names or lengths to resynchronise on. Reordering, inserting or
     * dropping one read shifts every later value into the wrong field, or breaks the image reads
     * that expect a parcelable at that position.
     */
    protected DetailInfo(Parcel in) {
        // This is the presence byte for a nullable Integer: 0 means null with no int following,
        // and any other byte means one int follows. For a serialNumber of 42 the parcel holds byte
        // 1 then int 42. For null it holds only byte 0, so the next read starts directly at
        // statusIndex's byte.
        if (in.readByte() == 0) {
            serialNumber = null;
        } else {
            // This branch runs only after a non-zero flag, and the int is boxed back into an
            // Integer.
            serialNumber = in.readInt();
        }
        // statusIndex uses the same framing and always comes right after serialNumber's one or two
        // values.
        if (in.readByte() == 0) {
            statusIndex = null;
        } else {
            statusIndex = in.readInt();
        }
        // The thirty-two plain strings come next in declaration order, from documentNumber to
        // transmitter. readString returns null wherever writeString wrote null, so an absent value
        // stays null and does not become empty text.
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
        sendingUnitType = in.readString();
        documentSource = in.readString();
        internalDate = in.readString();
        internalHandler = in.readString();
        leaderComment = in.readString();
        leaderHandler = in.readString();
        leaderCommentDate = in.readString();
        deputyLeaderComment = in.readString();
        deputyLeaderCommentDate = in.readString();
        processor = in.readString();
        processorOpinion = in.readString();
        processingTerm = in.readString();
        processingPerson = in.readString();
        processingDate = in.readString();
        replyDate = in.readString();
        replier = in.readString();
        enteredBy = in.readString();
        enteredDate = in.readString();
        remark = in.readString();
        transmitDepartment = in.readString();
        transmitter = in.readString();
        // Six deputy leader names come first, then six deputy opinions, each block in ascending
        // slot number. Slot n of one block is matched to slot n of the other only by this shared
        // numbering.
        deputyLeader1 = in.readString();
        deputyLeader2 = in.readString();
        deputyLeader3 = in.readString();
        deputyLeader4 = in.readString();
        deputyLeader5 = in.readString();
        deputyLeader6 = in.readString();
        deputyLeaderOpinion1 = in.readString();
        deputyLeaderOpinion2 = in.readString();
        deputyLeaderOpinion3 = in.readString();
        deputyLeaderOpinion4 = in.readString();
        deputyLeaderOpinion5 = in.readString();
        deputyLeaderOpinion6 = in.readString();
        // Eight images follow the strings: deputy signatures one to six, then the internal
        // signature and the leader signature. Bitmap's class loader is passed so the Bitmap type
        // can be resolved, and a null written by writeParcelable comes back as null.
        deputyLeaderSignPic1 = in.readParcelable(Bitmap.class.getClassLoader());
        deputyLeaderSignPic2 = in.readParcelable(Bitmap.class.getClassLoader());
        deputyLeaderSignPic3 = in.readParcelable(Bitmap.class.getClassLoader());
        deputyLeaderSignPic4 = in.readParcelable(Bitmap.class.getClassLoader());
        deputyLeaderSignPic5 = in.readParcelable(Bitmap.class.getClassLoader());
        deputyLeaderSignPic6 = in.readParcelable(Bitmap.class.getClassLoader());
        internalSignPic = in.readParcelable(Bitmap.class.getClassLoader());
        leaderSignPic = in.readParcelable(Bitmap.class.getClassLoader());
        // usageTime is the final value, after the images, which is the position writeToParcel
        // writes it in. A new field is simplest to add at the end of both methods together.
        usageTime = in.readString();
    }

    /**
     * Each deputy slot setter stores the value as given. Nothing validates it or keeps the name in
     * a slot consistent with the opinion in the same slot.
     */
    public void setDeputyLeader1(String deputyLeader1) {
        this.deputyLeader1 = deputyLeader1;
    }

    public void setDeputyLeader2(String deputyLeader2) {
        this.deputyLeader2 = deputyLeader2;
    }

    public void setDeputyLeader3(String deputyLeader3) {
        this.deputyLeader3 = deputyLeader3;
    }

    public void setDeputyLeader4(String deputyLeader4) {
        this.deputyLeader4 = deputyLeader4;
    }

    public void setDeputyLeader5(String deputyLeader5) {
        this.deputyLeader5 = deputyLeader5;
    }

    public void setDeputyLeader6(String deputyLeader6) {
        this.deputyLeader6 = deputyLeader6;
    }

    /**
     * The single deputyLeaderComment and its date are separate from the six numbered deputy slots.
     * In the parcel they sit between leaderCommentDate and processor.
     */
    public void setDeputyLeaderCommentDate(String deputyLeaderCommentDate) {
        this.deputyLeaderCommentDate = deputyLeaderCommentDate;
    }

    public void setDeputyLeaderComment(String deputyLeaderComment) {
        this.deputyLeaderComment = deputyLeaderComment;
    }

    /**
     * Opinion slots correspond to deputyLeader1 through deputyLeader6 by number only.
     */
    public void setDeputyLeaderOpinion1(String deputyLeaderOpinion1) {
        this.deputyLeaderOpinion1 = deputyLeaderOpinion1;
    }

    public void setDeputyLeaderOpinion2(String deputyLeaderOpinion2) {
        this.deputyLeaderOpinion2 = deputyLeaderOpinion2;
    }

    public void setDeputyLeaderOpinion3(String deputyLeaderOpinion3) {
        this.deputyLeaderOpinion3 = deputyLeaderOpinion3;
    }

    public void setDeputyLeaderOpinion4(String deputyLeaderOpinion4) {
        this.deputyLeaderOpinion4 = deputyLeaderOpinion4;
    }

    public void setDeputyLeaderOpinion5(String deputyLeaderOpinion5) {
        this.deputyLeaderOpinion5 = deputyLeaderOpinion5;
    }

    public void setDeputyLeaderOpinion6(String deputyLeaderOpinion6) {
        this.deputyLeaderOpinion6 = deputyLeaderOpinion6;
    }

    /**
     * The processor fields are plain assignments, so any string is kept as is, including null or
     * empty text.
     */
    public void setProcessorOpinion(String processorOpinion) {
        this.processorOpinion = processorOpinion;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    public void setProcessingTerm(String processingTerm) {
        this.processingTerm = processingTerm;
    }

    /**
     * Dates in this class are strings with no parsing or format check, so their format is whatever
     * the caller supplies.
     */
    public void setProcessingDate(String processingDate) {
        this.processingDate = processingDate;
    }

    public void setProcessingPerson(String processingPerson) {
        this.processingPerson = processingPerson;
    }

    public void setLeaderHandler(String leaderHandler) {
        this.leaderHandler = leaderHandler;
    }

    public void setLeaderCommentDate(String leaderCommentDate) {
        this.leaderCommentDate = leaderCommentDate;
    }

    public void setLeaderComment(String leaderComment) {
        this.leaderComment = leaderComment;
    }

    /**
     * Keeps the caller's Bitmap object itself rather than a copy. Later changes to that bitmap
     * therefore show up here, and in any parcel written from this object afterwards.
     */
    public void setLeaderSignPic(Bitmap leaderSignPic) {
        this.leaderSignPic = leaderSignPic;
    }

    public void setEnteredDate(String enteredDate) {
        this.enteredDate = enteredDate;
    }

    public void setEnteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    /**
     * Null is allowed and is carried through the parcel by the presence byte in writeToParcel.
     */
    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSendingUnit(String sendingUnit) {
        this.sendingUnit = sendingUnit;
    }

    /**
     * Getters return the stored reference directly, null included.
     */
    public String getHandlingDeadline() {
        return handlingDeadline;
    }

    public void setSendingUnitType(String sendingUnitType) {
        this.sendingUnitType = sendingUnitType;
    }

    public String getDeputyLeaderComment() {
        return deputyLeaderComment;
    }

    public void setTransmitDepartment(String transmitDepartment) {
        this.transmitDepartment = transmitDepartment;
    }

    public void setTransmitter(String transmitter) {
        this.transmitter = transmitter;
    }

    /**
     * Returns 0, so no CONTENTS_FILE_DESCRIPTOR bit is reported for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setInternalHandler(String internalHandler) {
        this.internalHandler = internalHandler;
    }

    public void setInternalDate(String internalDate) {
        this.internalDate = internalDate;
    }

    public void setInternalOpinion(String internalOpinion) {
        this.internalOpinion = internalOpinion;
    }

    public String getProcessorOpinion() {
        return processorOpinion;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getProcessingTerm() {
        return processingTerm;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getLeaderComment() {
        return leaderComment;
    }

    public void setOldDocumentNumber(String oldDocumentNumber) {
        this.oldDocumentNumber = oldDocumentNumber;
    }

    /**
     * Returns the same Bitmap instance held in the field.
     */
    public Bitmap getLeaderSignPic() {
        return leaderSignPic;
    }

    public void setConfidentialityLevel(String confidentialityLevel) {
        this.confidentialityLevel = confidentialityLevel;
    }

    public String getSendingUnit() {
        return sendingUnit;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public String getSendingUnitType() {
        return sendingUnitType;
    }

    public void setUrgencyLevel(String urgencyLevel) {
        this.urgencyLevel = urgencyLevel;
    }

    public String getInternalOpinion() {
        return internalOpinion;
    }

    public void setDocumentSource(String documentSource) {
        this.documentSource = documentSource;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public String getSubject() {
        return subject;
    }

    public void setReplyDate(String replyDate) {
        this.replyDate = replyDate;
    }

    public void setHandlingDeadline(String handlingDeadline) {
        this.handlingDeadline = handlingDeadline;
    }

    public void setUsageTime(String usageTime) {
        this.usageTime = usageTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Builds a one-line dump in the parcel's field order, using short keys as labels instead of
     * the Java field names. Strings are wrapped in single quotes; the Integers and Bitmaps are
     * not, and a Bitmap appears as whatever its toString returns rather than its pixels. With only
     * documentNumber set to A1, the output begins DetailInfo{Lsh=null, ZtIdx=null, WjBh='A1',
     * WjBhOld='null'.
     */
    @Override
    public String toString() {
        return "DetailInfo{"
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
                + ", LwDwLb='" + sendingUnitType + '\''
                + ", WjLy='" + documentSource + '\''
                + ", NbRq='" + internalDate + '\''
                + ", NbR='" + internalHandler + '\''
                + ", LdPyYj='" + leaderComment + '\''
                + ", LdPyR='" + leaderHandler + '\''
                + ", LdPyRq='" + leaderCommentDate + '\''
                + ", FgLdPyYj='" + deputyLeaderComment + '\''
                + ", FgLdPyRq='" + deputyLeaderCommentDate + '\''
                + ", KsBlr='" + processor + '\''
                + ", KsBlYj='" + processorOpinion + '\''
                + ", KyBlQk='" + processingTerm + '\''
                + ", KyBlr='" + processingPerson + '\''
                + ", KyBlRq='" + processingDate + '\''
                + ", BjRq='" + replyDate + '\''
                + ", Bjr='" + replier + '\''
                + ", Lrr='" + enteredBy + '\''
                + ", LrRq='" + enteredDate + '\''
                + ", Bz='" + remark + '\''
                + ", LwJbKs='" + transmitDepartment + '\''
                + ", LwJbr='" + transmitter + '\''
                + ", FgLd1='" + deputyLeader1 + '\''
                + ", FgLd2='" + deputyLeader2 + '\''
                + ", FgLd3='" + deputyLeader3 + '\''
                + ", FgLd4='" + deputyLeader4 + '\''
                + ", FgLd5='" + deputyLeader5 + '\''
                + ", FgLd6='" + deputyLeader6 + '\''
                + ", FgLdYj1='" + deputyLeaderOpinion1 + '\''
                + ", FgLdYj2='" + deputyLeaderOpinion2 + '\''
                + ", FgLdYj3='" + deputyLeaderOpinion3 + '\''
                + ", FgLdYj4='" + deputyLeaderOpinion4 + '\''
                + ", FgLdYj5='" + deputyLeaderOpinion5 + '\''
                + ", FgLdYj6='" + deputyLeaderOpinion6 + '\''
                + ", FgLdQm1pic=" + deputyLeaderSignPic1
                + ", FgLdQm2pic=" + deputyLeaderSignPic2
                + ", FgLdQm3pic=" + deputyLeaderSignPic3
                + ", FgLdQm4pic=" + deputyLeaderSignPic4
                + ", FgLdQm5pic=" + deputyLeaderSignPic5
                + ", FgLdQm6pic=" + deputyLeaderSignPic6
                + ", NbrQmpic=" + internalSignPic
                + ", LdQmpic=" + leaderSignPic
                + ", BlSySj='" + usageTime + '\''
                + '}';
    }

    /**
     * Writes all fifty-five fields in the order the Parcel constructor reads them. flags is passed
     * on only to the eight image writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Integer is written as the single byte 0. A non-null one is written as byte 1
        // followed by the int.
        if (serialNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Unboxing happens only in this branch, where serialNumber is known to be non-null.
            dest.writeInt(serialNumber);
        }
        if (statusIndex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(statusIndex);
        }
        // writeString accepts null and records it, so readString can return null. The strings go
        // out in declaration order.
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
        dest.writeString(sendingUnitType);
        dest.writeString(documentSource);
        dest.writeString(internalDate);
        dest.writeString(internalHandler);
        dest.writeString(leaderComment);
        dest.writeString(leaderHandler);
        dest.writeString(leaderCommentDate);
        dest.writeString(deputyLeaderComment);
        dest.writeString(deputyLeaderCommentDate);
        dest.writeString(processor);
        dest.writeString(processorOpinion);
        dest.writeString(processingTerm);
        dest.writeString(processingPerson);
        dest.writeString(processingDate);
        dest.writeString(replyDate);
        dest.writeString(replier);
        dest.writeString(enteredBy);
        dest.writeString(enteredDate);
        dest.writeString(remark);
        dest.writeString(transmitDepartment);
        dest.writeString(transmitter);
        // Names go first, then opinions, each from slot 1 to slot 6, matching the reads.
        dest.writeString(deputyLeader1);
        dest.writeString(deputyLeader2);
        dest.writeString(deputyLeader3);
        dest.writeString(deputyLeader4);
        dest.writeString(deputyLeader5);
        dest.writeString(deputyLeader6);
        dest.writeString(deputyLeaderOpinion1);
        dest.writeString(deputyLeaderOpinion2);
        dest.writeString(deputyLeaderOpinion3);
        dest.writeString(deputyLeaderOpinion4);
        dest.writeString(deputyLeaderOpinion5);
        dest.writeString(deputyLeaderOpinion6);
        // writeParcelable writes a null marker for a missing image and otherwise the Bitmap's own
        // flattened form. Each image present adds its data to the parcel.
        dest.writeParcelable(deputyLeaderSignPic1, flags);
        dest.writeParcelable(deputyLeaderSignPic2, flags);
        dest.writeParcelable(deputyLeaderSignPic3, flags);
        dest.writeParcelable(deputyLeaderSignPic4, flags);
        dest.writeParcelable(deputyLeaderSignPic5, flags);
        dest.writeParcelable(deputyLeaderSignPic6, flags);
        dest.writeParcelable(internalSignPic, flags);
        dest.writeParcelable(leaderSignPic, flags);
        // usageTime stays last, after the images, to match the final read.
        dest.writeString(usageTime);
    }

    /**
     * The framework finds this field by the name CREATOR when it unparcels a DetailInfo, so the
     * field must stay public, static and final under that name.
     */
    public static final Creator<DetailInfo> CREATOR = new Creator<DetailInfo>() {
        @Override
        public DetailInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which does all of the field reading.
            return new DetailInfo(source);
        }

        @Override
        public DetailInfo[] newArray(int size) {
            // Supports unparceling into a typed array; every slot starts null.
            return new DetailInfo[size];
        }
    };
}
