/*
 * Gson model of one submitted case, holding the text before and after treatment, the selection
 * flag, the review status and the failure reason. Gson fills the fields by reflection, and code
 * reads them only through the getters.
 */
package com.dalderel.model;

/**
 * 案例
 */
public class AnLi {

    private String uuid;
    private String diseaseName;
    private String diseaseUuid;
    private String beforeCure;//调理前
    private String afterCure;//调理后
    private int ifSelected;//1 精选
    private int checkStatus;//2 审核失败
    private String failReason;

    public String getUuid() {
        return uuid;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getDiseaseUuid() {
        return diseaseUuid;
    }

    public String getBeforeCure() {
        return beforeCure;
    }

    public String getAfterCure() {
        return afterCure;
    }

    public int getIfSelected() {
        return ifSelected;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getFailReason() {
        return failReason;
    }
}
