/*
 * Groups a list of News items under a Name, as a Serializable holder with a two-argument
 * constructor, getters, setters and a toString.
 */
package com.oa.android.rf.officeautomatic.bean;

import java.io.Serializable;
import app.bean.News;

import java.util.List;

public class NewsMainBean implements Serializable{
    private String Name;
    /**
     * News here is app.bean.News from the import, not the News class in this package, because a
     * single-type import shadows a same-package class of that name. getInfo returns this same list
     * reference.
     */
    public List<News> Info;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<News> getInfo() {
        return Info;
    }

    public void setInfo(List<News> info) {
        Info = info;
    }

    public NewsMainBean(String name, List<News> info) {
        Name = name;
        Info = info;
    }

    @Override
    public String toString() {
        return "NewsMainBean{" +
                "Name='" + Name + '\'' +
                ", Info=" + Info +
                '}';
    }
}
