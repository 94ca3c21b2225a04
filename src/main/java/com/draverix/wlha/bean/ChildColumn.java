/*
 * Holds one column or directory entry, with its dictionary ids, display data and flags all kept as
 * Strings. It nests further entries through childs to form a tree. It is Serializable, so a whole
 * subtree is written out with it, which works only if the List objects placed in childs are
 * serializable themselves. Every field has a getter, but only isSafetyQuestion has a setter, so
 * the other values cannot be changed through this class's methods.
 */
package com.draverix.wlha.bean;

import java.io.Serializable;
import java.util.List;

public class ChildColumn implements Serializable {
    private String id;
    private String name;
    private String remark; // 备注
    private String createtime;
    private String isfixed; // 是否固定
    private String parentid; // 父ID 字典表父ID
    private String communityid; // 小区字典表ID
    private String addr;
    private String code; // 编码
    private String cdvalue; // 目录值
    private String img; // 图片路径
    private String sayok; // 是否可评论
    private String isSafetyQuestion; // 是否是安全隐患
    private String type; // 类型
    private String layout; // 布局
    private String style;  // 风格
    private String isDefine; // 是否自定义
    private String levle; // 层次
    private List<ChildColumn> childs; // 子目录

    /**
     * Returns the stored list itself, so changes made by the caller alter this node's children; it
     * is null when no children were set.
     */
    public List<ChildColumn> getChilds() {
        return childs;
    }

    public String getCommunityid() {
        return communityid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIsfixed() {
        return isfixed;
    }

    public String getLevle() {
        return levle;
    }

    public String getName() {
        return name;
    }

    public String getParentid() {
        return parentid;
    }

    public String getType() {
        return type;
    }

    public String getSayok() {
        return sayok;
    }

    public String getAddr() {
        return addr;
    }

    public String getCode() {
        return code;
    }

    public String getCdvalue() {
        return cdvalue;
    }

    public String getIsDefine() {
        return isDefine;
    }

    public String getLayout() {
        return layout;
    }

    public String getRemark() {
        return remark;
    }

    public String getStyle() {
        return style;
    }

    public String getIsSafetyQuestion() {
        return isSafetyQuestion;
    }

    public void setIsSafetyQuestion(String isSafetyQuestion) {
        this.isSafetyQuestion = isSafetyQuestion;
    }
}
