package com.draverix.wlha.bean.property;

/**
 * A property-management staff account as ServiceProcess.setPropertyFlag stores it; the fields are
 * filled by Gson from a reply.
 */
public class PropertyInfoBean {

    private String userID;
    private String loginName;
    private String password;
    private String trueName;
    private String tel;
    private String roleId;

    public String getUserID() {
        return userID;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getTel() {
        return tel;
    }

    public String getRoleId() {
        return roleId;
    }
}
