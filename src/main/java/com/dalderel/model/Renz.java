/*
 * Gson model of a certification request for a project: its auth type, the interviewer or video,
 * the teacher and any failure reason. Gson sets the values by reflection from the server's JSON.
 */
package com.dalderel.model;

/**
 * 项目认证申请
 */
public class Renz {

    private String uuid;
    private String diseaseName;
    private String diseaseIcon;
    private int authType;//1 当面认证 2 远程认证
    private String interviewer;
    private String videoName;
    private String teacherName;
    private String failReason;

    public String getUuid() {
        return uuid;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getDiseaseIcon() {
        return diseaseIcon;
    }

    public int getAuthType() {
        return authType;
    }

    public String getInterviewer() {
        return interviewer;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getFailReason() {
        return failReason;
    }
}
