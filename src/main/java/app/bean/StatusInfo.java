/*
 * Serializable bag of ten strings and one int level, written through setters. Only label, region,
 * value, note and remark have getters; name, code, kind, tag, extra and level can be set but are
 * never read within this class.
 */
package app.bean;

import java.io.Serializable;

public class StatusInfo implements Serializable {
	/**
	 * An int, so an unset level reads as 0 rather than null, and an unset level cannot be told
	 * apart from an explicit 0.
	 */
	private int level;
	private String name;
	private String code;
	private String value;
	private String remark;
	private String region;
	private String kind;
	private String label;
	private String note;
	private String tag;
	private String extra;

	public String getLabel(){
		return label;
	}
	public String getRegion() {
		return region;
	}

	public String getValue() {
		return value;
	}

	public String getNote() {
		return note;
	}

	public String getRemark() {
		return remark;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}
}
