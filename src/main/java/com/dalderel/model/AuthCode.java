/*
 * Gson model that holds only the name of the person an interview auth code belongs to.
 */
package com.dalderel.model;

/**
 * 面试认证码
 */
public class AuthCode {

    private String ownerName;//认证码所属面试人

    public String getOwnerName() {
        return ownerName;
    }
}
