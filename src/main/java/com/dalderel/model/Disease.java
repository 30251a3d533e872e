/*
 * Gson model of a service project; CaseProjectActivity passes its name and uuid on to
 * SubmitCaseActivity.
 */
package com.dalderel.model;

/**
 * 服务项目
 */
public class Disease {

    private String uuid;
    private String diseaseName;
    private String diseaseIconUrl;
    private float servicePrice;

    public String getUuid() {
        return uuid;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getDiseaseIconUrl() {
        return diseaseIconUrl;
    }

    public float getServicePrice() {
        return servicePrice;
    }
}
