/*
 * Holds one user's identity and score values as strings that default to "". uid, sid and userName
 * have setters so they can be filled outside parsing, while score and score_use have getters only.
 */
package com.sytezo.qiantuhao.bean;

/**
 * The App/myinfo item; uid, sid and userName are also filled from the preferences by
 * PreferencesUtils.getLoginMsg.
 */
public class UserBean {
    private String uid = "";
    private String sid = "";
    private String userName = "";
    /**
     * Getter only: this value and score_use are set only when the bean is parsed from a reply, and
     * otherwise stay "".
     */
    private String score = "";
    private String score_use = "";

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getScore() {
        return score;
    }

    public String getScore_use() {
        return score_use;
    }
}
