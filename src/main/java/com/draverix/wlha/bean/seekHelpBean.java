/*
 * Holds one help-request post, with its icon, place, content, release time and counters, all as
 * String fields described in the list below. Each field has a getter and a setter, and every
 * setter returns this so that calls can be chained.
 */
package com.draverix.wlha.bean;

public class seekHelpBean {
    /**
     * iconurl : 本条求助帖子图标url
     * address : 求助位置
     * thumbFlag : 当前用户是否对本条求助帖子点过赞标志
     * thumbCounts : 本条求助帖子点赞数量
     * shareCounts : 本条求助帖子分享数
     * title : 标题
     * releaseTime : 发布时间
     * content : 内容
     * id : 本条求助帖子ID
     * commentCounts : 本条求助帖子评论数量
     */
    private String iconurl;
    private String address;
    /**
     * A String flag, so checks on it compare text rather than a boolean; a post that never had it
     * set holds null.
     */
    private String thumbFlag;
    /**
     * Counts are text as well, e.g. "12", so they need parsing before any arithmetic, and null
     * means the value was never set.
     */
    private String thumbCounts;
    private String shareCounts;
    private String title;
    /**
     * Kept as text exactly as it was set; no date parsing happens here.
     */
    private String releaseTime;
    private String content;
    private String id;
    private String commentCounts;

    public String getIconurl() {
        return iconurl;
    }

    /**
     * Returns this, so new seekHelpBean().setTitle("t").setId("3") sets both fields on one object.
     */
    public seekHelpBean setIconurl(String iconurl) {
        this.iconurl = iconurl;
        return this;
    }

    public String getContent() {
        return content;
    }

    public seekHelpBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getId() {
        return id;
    }

    public seekHelpBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public seekHelpBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public seekHelpBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getCommentCounts() {
        return commentCounts;
    }

    public seekHelpBean setCommentCounts(String commentCounts) {
        this.commentCounts = commentCounts;
        return this;
    }

    public String getThumbFlag() {
        return thumbFlag;
    }

    public seekHelpBean setThumbFlag(String thumbFlag) {
        this.thumbFlag = thumbFlag;
        return this;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public seekHelpBean setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
        return this;
    }

    public String getShareCounts() {
        return shareCounts;
    }

    public seekHelpBean setShareCounts(String shareCounts) {
        this.shareCounts = shareCounts;
        return this;
    }

    public String getThumbCounts() {
        return thumbCounts;
    }

    public seekHelpBean setThumbCounts(String thumbCounts) {
        this.thumbCounts = thumbCounts;
        return this;
    }
}
