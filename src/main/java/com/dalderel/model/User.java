/*
 * Gson model of a technician, with uuid, name and head image URL.
 */
package com.dalderel.model;

/**
 * 技师
 */
public class User {

    private String uuid;
    private String name;
    private String headImageUrl;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }
}
