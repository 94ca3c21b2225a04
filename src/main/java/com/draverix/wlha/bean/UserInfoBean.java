package com.draverix.wlha.bean;

/**
 * A resident's account as ServiceProcess.setUserFlag stores it. It is a UserBeanInfo (the login
 * profile Tools.setUserFlag stores): loginName, password and address are that bean's, and
 * getUserID() is its id. The other fields belong to this older form of the account and are filled
 * by Gson from a reply.
 */
public class UserInfoBean extends UserBeanInfo {

    private String trueName;
    private String tel;
    private String prtyId;
    private String prtyName;
    private String houseID;
    private String managerTel;
    private String isMember;

    public String getUserID() {
        return getId();
    }

    public String getTrueName() {
        return trueName;
    }

    public String getTel() {
        return tel;
    }

    public String getPrtyId() {
        return prtyId;
    }

    public String getPrtyName() {
        return prtyName;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getManagerTel() {
        return managerTel;
    }

    public String getIsMember() {
        return isMember;
    }
}
