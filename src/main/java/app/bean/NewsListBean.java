/*
 * Holds one entry of a message list as a Serializable object with accessors and a toString dump:
 * creation date, title, type, content, creator and serial number.
 */
package app.bean;

import java.io.Serializable;

/**
 * 消息列表的详情
 */
public class NewsListBean implements Serializable {

    /**
     * 创建时间
     */
    private String createDate;

    /**
     * 标题
     */
    private String title;

    /**
     * 类型
     */
    private String type;

    /**
     * 内容
     */
    private String content;

    /**
     * 创建人
     */
    private String creator;

    /**
     * 流水号
     */
    private int serialNumber;


    /**
     * The strings start null, but the primitive serialNumber starts at 0, so an unset serial
     * number cannot be told apart from 0.
     */
    public NewsListBean() {
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Takes a primitive int, so passing a null Integer throws NullPointerException when it is
     * unboxed at the call.
     */
    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Strings are single-quoted and the serial number is not. It prints under the key Lsh, so an
     * unset entry shows Lsh=0.
     */
    @Override
    public String toString() {
        return "NewsListBean{"
                + "createDate='" + createDate + '\''
                + ", title='" + title + '\''
                + ", type='" + type + '\''
                + ", content='" + content + '\''
                + ", creator='" + creator + '\''
                + ", Lsh=" + serialNumber
                + '}';
    }
}
