/*
 * Holds the profile of one user, all as String fields, with a getter and a setter for each. Every
 * setter returns this, so calls can be chained: new UserBeanInfo().setId("7").setNickname("x")
 * sets both fields and yields that same object.
 */
package com.draverix.wlha.bean;

public class UserBeanInfo {

    private String id;
    private String loginName;
    private String password;
    private String nickname;
    /**
     * Kept as text, so it must be parsed before any arithmetic; null means it was never set.
     */
    private String score;
    private String community;
    private String communitys;
    private String communitysName;
    private String address;
    private String header_url;
    private String activeCount;//动态关注信息数
    private String idNumber;

    public String getIdNumber() {
        return idNumber;
    }

    /**
     * Returns this rather than void, which is what allows setters to be chained on one object.
     */
    public UserBeanInfo setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;

    }

    public String getLoginName() {
        return loginName;
    }

    public UserBeanInfo setLoginName(String loginName) {
        this.loginName = loginName;
        return this;

    }

    public String getId() {
        return id;
    }

    public UserBeanInfo setId(String id) {
        this.id = id;
        return this;

    }

    public String getHeader_url() {
        return header_url;
    }

    public UserBeanInfo setHeader_url(String header_url) {
        this.header_url = header_url;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public UserBeanInfo setPassword(String password) {
        this.password = password;
        return this;

    }

    public String getNickname() {
        return nickname;
    }

    public UserBeanInfo setNickname(String nickname) {
        this.nickname = nickname;
        return this;

    }

    public String getScore() {
        return score;
    }

    public UserBeanInfo setScore(String score) {
        this.score = score;
        return this;
    }

    public String getCommunity() {
        return community;
    }

    public UserBeanInfo setCommunity(String community) {
        this.community = community;
        return this;

    }

    public String getCommunitys() {
        return communitys;
    }

    public UserBeanInfo setCommunitys(String communitys) {
        this.communitys = communitys;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public UserBeanInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getCommunitysName() {
        return communitysName;
    }

    public UserBeanInfo setCommunitysName(String communitysName) {
        this.communitysName = communitysName;
        return this;
    }

    public String getActiveCount() {
        return activeCount;
    }

    /**
     * Like score, this count is stored exactly as the text it is given.
     */
    public UserBeanInfo setActiveCount(String activeCount) {
        this.activeCount = activeCount;
        return this;
    }
}
