/*
 * Carries one menu entry as a Serializable value so it can be stored or handed on in serialized
 * form. The entry holds a caption, an action, an icon path, an int key and an unread count. Each
 * field is set on its own through a setter, and no setter checks its input.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;

public class ProjectBean implements Serializable{
    /**
     * 菜单名称
     */
    private String menuCaption;
    /**
     * action
     */
    private String mactionApp;
    /**
     * 图标路径
     */
    private String iconApp;
    /**
     * 菜单编号
     */
    private int menuKey;
    /**
     * 未读数量
     */
    private String unReadNum;

    public String getMenuCaption() {
        return menuCaption;
    }

    public void setMenuCaption(String menuCaption) {
        this.menuCaption = menuCaption;
    }

    public String getIconApp() {
        return iconApp;
    }

    public void setIconApp(String iconApp) {
        this.iconApp = iconApp;
    }

    public String getMactionApp() {
        return mactionApp;
    }

    public void setMactionApp(String mactionApp) {
        this.mactionApp = mactionApp;
    }

    public int getMenuKey() {
        return menuKey;
    }

    public void setMenuKey(int menuKey) {
        this.menuKey = menuKey;
    }

    /**
     * The unread count is kept as text, so callers must parse it before doing arithmetic. It is
     * null if it was never set.
     */
    public String getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(String unReadNum) {
        this.unReadNum = unReadNum;
    }

    @Override
    public String toString() {
        // Only the caption is quoted. The other values print raw, and a null shows as null.
        return "ProjectBean{" +
                "menuCaption='" + menuCaption + '\'' +
                ", iconApp=" + iconApp +
                ", mactionApp=" + mactionApp +
                ", menuKey=" + menuKey +
                ", unReadNum=" + unReadNum +
                '}';
    }
}
