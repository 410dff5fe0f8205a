/*
 * Holds one inspection entry: plate, owner, contact, name, type, date, status, address, route,
 * ticket, note and remark strings, plus a validity flag. It is a plain carrier with no logic. Most
 * fields have both accessors, while owner and contact can only be set here.
 */
package app.bean;

import java.io.Serializable;

public class InspectionRecord implements Serializable {

    private String plate;
    private String owner;
    private String contact;
    private String remark;

    private String name;
    private String type;
    private String date;
    private String note;
    private String ticket;

    private String status;
    private String address;
    private String route;

    /**
     * Public as well as wrapped by isValid and setValid, so any caller can change it directly
     * without the setter. As a primitive boolean it defaults to false until set.
     */
    public boolean valid;

    public void setContact(String contact) {
		this.contact = contact;
	}

    public String getNote() {
        return note;
    }

    public String getPlate() {
        return plate;
    }

    public String getRemark() {
        return remark;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getRoute() {
        return route;
    }

    public String getAddress() {
        return address;
    }

    public String getTicket() {
        return ticket;
    }

    public boolean isValid() {
        return valid;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOwner(String owner) {
		this.owner = owner;

    }

    public void setTicket(String ticket) {
		this.ticket = ticket;
	}
}
