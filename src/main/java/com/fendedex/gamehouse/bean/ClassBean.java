/*
 * Models a category holding an int id, a name and a list of sub-entries, each with its own string
 * id, name and image address.
 */
package com.fendedex.gamehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分类实体
 */
public class ClassBean implements Serializable {
    int id;
    String nameString;
    List<ClassTwoBean> classTwoBeans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameString() {
        return nameString;
    }

    public void setNameString(String nameString) {
        this.nameString = nameString;
    }

    public List<ClassTwoBean> getClassTwoBeans() {
        return classTwoBeans;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list or to the getter's
     * result change this bean; it stays null until set.
     */
    public void setClassTwoBeans(List<ClassTwoBean> classTwoBeans) {
        this.classTwoBeans = classTwoBeans;
    }

    /**
     * Static and Serializable, so entries exist without an outer instance and can be serialized as
     * elements of the parent's list.
     */
    public static class ClassTwoBean implements Serializable {
        String catIdString;
        String nameString;
        String imgurlString;

        public String getCatIdString() {
            return catIdString;
        }

        public void setCatIdString(String catIdString) {
            this.catIdString = catIdString;
        }

        public String getNameString() {
            return nameString;
        }

        public void setNameString(String nameString) {
            this.nameString = nameString;
        }

        public String getImgurlString() {
            return imgurlString;
        }

        public void setImgurlString(String imgurlString) {
            this.imgurlString = imgurlString;
        }
    }
}
