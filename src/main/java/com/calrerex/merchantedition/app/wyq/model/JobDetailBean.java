package com.calrerex.merchantedition.app.wyq.model;

import java.io.Serializable;

/**
 * One job. Travels in a Bundle, so it stays Serializable.
 */
public class JobDetailBean implements Serializable {
    private String id;
    private String jobName;
    private String salaryMsg;
    private String content;
    private String address;
    private String nickName;
    private String userId;
    private String phone;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getSalaryMsg() {
        return salaryMsg;
    }

    public void setSalaryMsg(String salaryMsg) {
        this.salaryMsg = salaryMsg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
