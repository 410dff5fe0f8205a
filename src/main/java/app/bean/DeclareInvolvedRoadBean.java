/*
 * Holds one road-use application as plain string fields (applicant and legal representative
 * identity, agent, contact details, request content, permit term, amount, recording data and
 * status), plus a list of attached file entries and a picture value. Callers fill it through
 * setters and read back a few fields through getters. No value is checked, converted or derived.
 * Because the class is Serializable, an instance and its file list can be passed as one object,
 * and toString renders every field as text.
 */
package app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Setter parameter names often differ from the field they fill, so go by the field on the left of
 * each assignment.
 */
public class DeclareInvolvedRoadBean implements Serializable {
    private String serialNo;
    private String applyReason;
    private String applyDate;
    private String applicant;
    private String applicantIdType;
    private String applicantIdNo;
    private String legalRep;
    private String legalRepIdType;
    private String legalRepIdNo;
    private String legalRepPhone;
    private String legalRepEmail;
    private String address;
    private String postcode;
    private String agent;
    private String agentPosition;
    private String certified;
    private String contactPhone;
    private String email;
    private String reason;
    private String content;
    private String site;
    private String permitTerm;
    private String remarks;
    private String amount;
    private String recorder;
    private String recordDate;
    /**
     * Kept as text even though it is named like an index; nothing here parses it or compares it.
     */
    private String statusIndex;
    /**
     * Starts as an empty list so getFileList returns a usable list before any setter call.
     * setFileList replaces it with the caller's list by reference, so passing null makes
     * getFileList return null.
     */
    private List<FileInfo> fileList = new ArrayList<>();
    private String picture;

    public void setApplyReason(String reason) {
        this.applyReason = reason;
    }

    public void setApplyDate(String date) {
        this.applyDate = date;
    }

    public void setApplicant(String name) {
        this.applicant = name;
    }

    public void setApplicantIdNo(String idNo) {
        this.applicantIdNo = idNo;
    }

    public void setApplicantIdType(String idType) {
        this.applicantIdType = idType;
    }

    public void setSerialNo(String no) {
        this.serialNo = no;
    }

    public void setPermitTerm(String term) {
        this.permitTerm = term;
    }

    public void setPostcode(String code) {
        this.postcode = code;
    }

    public void setStatusIndex(String index) {
        this.statusIndex = index;
    }

    public void setAgentPosition(String position) {
        this.agentPosition = position;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * this bean.
     */
    public void setFileList(List<FileInfo> list) {
        this.fileList = list;
    }

    public String getEmail() {
        return email;
    }

    public String getPicture() {
        return picture;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStatusIndex() {
        return statusIndex;
    }

    /**
     * Returns the stored list, not a copy, so a caller that adds or removes entries changes this
     * bean's attachments.
     */
    public List<FileInfo> getFileList() {
        return fileList;
    }
    
    public void setAddress(String address) {
		this.address = address;
	}

    public void setRemarks(String bzCs) {
		this.remarks = bzCs;
	}

    public void setContent(String content) {
		this.content = content;
	}

    public void setAmount(String csje) {
		this.amount = csje;
	}

    public void setAgent(String dlr) {
		this.agent = dlr;
	}

    public void setEmail(String email) {
		this.email = email;
	}

    public void setLegalRep(String frdbr) {
		this.legalRep = frdbr;
	}

    public void setLegalRepEmail(String frdbrEmail) {
		this.legalRepEmail = frdbrEmail;
	}

    public void setLegalRepPhone(String frdbrLxfs) {
		this.legalRepPhone = frdbrLxfs;
	}

    public void setLegalRepIdNo(String frdbrZjhm) {
		this.legalRepIdNo = frdbrZjhm;
	}

    public void setLegalRepIdType(String frdbrZjmc) {
		this.legalRepIdType = frdbrZjmc;
	}

    public void setRecordDate(String lrRq) {
		this.recordDate = lrRq;
	}

    public void setRecorder(String lrr) {
		this.recorder = lrr;
	}

    public void setContactPhone(String lxfs) {
		this.contactPhone = lxfs;
	}

    public void setReason(String reason) {
		this.reason = reason;
	}

    public void setCertified(String sfzh) {
		this.certified = sfzh;
	}

    public void setSite(String site) {
		this.site = site;
	}

	@Override
	public String toString() {
		// Labels are short abbreviated keys rather than the field names: serialNo prints as Xh,
		// statusIndex as ZtIdx, and applyDate as SqRq. Most values are wrapped in single quotes,
		// but SqReason, SqrZjMc and Pic are not. A field never set prints as null. The file list
		// prints through its own toString inside quotes, for example mFileList='[]' for the
		// default empty list.
		return "DeclareInvolvedRoadBean{" +
			" Xh='" + serialNo + '\'' +
			", SqReason=" + applyReason +
			", Sqr='" + applicant + '\'' +
			", SqrZjMc=" + applicantIdType +
			", SqrZjHm='" + applicantIdNo + '\'' +
			", FrDbr='" + legalRep + '\'' +
			", FrDbrZjMc='" + legalRepIdType + '\'' +
			", FrDbrZjHm='" + legalRepIdNo + '\'' +
			", FrDbrLxFs='" + legalRepPhone + '\'' +
			", FrDbrEmail='" + legalRepEmail + '\'' +
			", Address='" + address + '\'' +
			", YzBm='" + postcode + '\'' +
			", Dlr='" + agent + '\'' +
			", Zw='" + agentPosition + '\'' +
			", SfZh='" + certified + '\'' +
			", LxFs='" + contactPhone + '\'' +
			", Email='" + email + '\'' +
			", Reason='" + reason + '\'' +
			", Content='" + content + '\'' +
			", Site='" + site + '\'' +
			", XkQx='" + permitTerm + '\'' +
			", BzCs='" + remarks + '\'' +
			", CsJe='" + amount + '\'' +
			", SqRq='" + applyDate + '\'' +
			", Lrr='" + recorder + '\'' +
			", LrRq='" + recordDate + '\'' +
			", ZtIdx='" + statusIndex + '\'' +
			", mFileList='" + fileList + '\'' +
			", Pic=" + picture +
			'}';
	}

}
