/*
 * Holds one service order as a serializable bundle of patient, address, teacher, status, timing,
 * price and health-intake values, with no logic beyond storing and returning them. Every accessor
 * reads or writes its field directly, without checks, so null or empty values pass through
 * unchanged. The three filled constructors each cover a different subset of fields: the first
 * omits the price, the second omits the patient identity, and the third omits the teacher details
 * and the patient uuid. Whatever a constructor skips stays null until a setter fills it, and no
 * constructor sets userHeadImage. The no-argument constructor starts every field as null, so the
 * order is filled field by field.
 */
package com.dalderel.model;

import java.io.Serializable;

/**
 * Serialization works here because every field is a String, Integer or Float, and each of those
 * types is serializable.
 */
public class UserServiceOrder implements Serializable {


    /**
     * This is kept apart from serverOrderId, and nothing in this class links or compares the two
     * identifiers.
     */
    private String uuid;//订单uuid---

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    /**
     * No constructor assigns this field, so it reads back null on every constructed order until
     * setUserHeadImage is called.
     */
    private String userHeadImage;//患者头像

    private String userUuid;//下单患者uuid---

    private String userPhoneNum;//下单患者手机号---
    private String userName;//下单患者姓名---

    private String userAddressDetail;//地址简要---
    private String userAddressUuid;//地址uuid
    /**
     * Contact name and phone are carried in a single string, and this class never splits or
     * validates the two parts.
     */
    private String linkNamePhone;//联系人姓名-电话

    private String skillTeacherUuid;//技能老师uuid---
    private String skillTeacherName;//技能老师姓名---
    private String teacherPhoneNum;//技能老师电话---

    /**
     * The constructors fill this from their headImageUrl parameter, so that argument is the
     * teacher's image, not userHeadImage.
     */
    private String skillTeacherHead;//技能老师头像---
    private String skillTeacherGender;//技能老师性别---
    private String skillTeacherLevel;//技能老师职称---
    /**
     * The rate is stored as a String, so any format the caller supplies is kept as is and no range
     * is enforced.
     */
    private String skillTeacherGoodChance;//技能老师好评率---

    /**
     * A boxed Integer lets an order carry no status (null); the meaning of the status codes is not
     * defined in this class.
     */
    private Integer orderStatus;//订单状态---

    /**
     * The time is kept as text, and nothing here parses or checks its format; the same holds for
     * serviceTime below.
     */
    private String addOrderTime;//下单时间---
    /**
     * This is a boxed Float and stays null for an order built with the first filled constructor,
     * which takes no price; unboxing it to float then throws NullPointerException.
     */
    private Float totalPrice;//最终费用


    private String serviceTime;//预约服务时间---
    private String serverOrderId;//服务订单Id---
    private String otherInfo;//服务订单 其他信息

    /**
     * The five fields from here through accompany are filled by the three filled-in constructors
     * and by their setters.
     */
    private String serverBody;//服务身体状况
    private String diseaseHistory;//病史情况
    private String prePlace;//之前去过的地方
    private String thisPlace;//这次住在哪里
    private String accompany;//陪护人信息

    /**
     * Each getter and setter in the class returns or stores the reference exactly as given, with
     * no copy, trimming or validation.
     */
    public String getServerBody() {
        return serverBody;
    }

    public void setServerBody(String serverBody) {
        this.serverBody = serverBody;
    }

    public String getDiseaseHistory() {
        return diseaseHistory;
    }

    public void setDiseaseHistory(String diseaseHistory) {
        this.diseaseHistory = diseaseHistory;
    }

    public String getPrePlace() {
        return prePlace;
    }

    public void setPrePlace(String prePlace) {
        this.prePlace = prePlace;
    }

    public String getThisPlace() {
        return thisPlace;
    }

    public void setThisPlace(String thisPlace) {
        this.thisPlace = thisPlace;
    }

    public String getAccompany() {
        return accompany;
    }

    public void setAccompany(String accompany) {
        this.accompany = accompany;
    }

    public String getLinkNamePhone() {
        return linkNamePhone;
    }

    public void setLinkNamePhone(String linkNamePhone) {
        this.linkNamePhone = linkNamePhone;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getUserPhoneNum() {
        return userPhoneNum;
    }

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAddressDetail() {
        return userAddressDetail;
    }

    public void setUserAddressDetail(String userAddressDetail) {
        this.userAddressDetail = userAddressDetail;
    }

    public String getUserAddressUuid() {
        return userAddressUuid;
    }

    public void setUserAddressUuid(String userAddressUuid) {
        this.userAddressUuid = userAddressUuid;
    }

    public String getSkillTeacherUuid() {
        return skillTeacherUuid;
    }

    public void setSkillTeacherUuid(String skillTeacherUuid) {
        this.skillTeacherUuid = skillTeacherUuid;
    }

    public String getSkillTeacherName() {
        return skillTeacherName;
    }

    public void setSkillTeacherName(String skillTeacherName) {
        this.skillTeacherName = skillTeacherName;
    }

    public String getTeacherPhoneNum() {
        return teacherPhoneNum;
    }

    public void setTeacherPhoneNum(String teacherPhoneNum) {
        this.teacherPhoneNum = teacherPhoneNum;
    }

    public String getSkillTeacherHead() {
        return skillTeacherHead;
    }

    public void setSkillTeacherHead(String skillTeacherHead) {
        this.skillTeacherHead = skillTeacherHead;
    }

    public String getSkillTeacherGender() {
        return skillTeacherGender;
    }

    public void setSkillTeacherGender(String skillTeacherGender) {
        this.skillTeacherGender = skillTeacherGender;
    }

    public String getSkillTeacherLevel() {
        return skillTeacherLevel;
    }

    public void setSkillTeacherLevel(String skillTeacherLevel) {
        this.skillTeacherLevel = skillTeacherLevel;
    }

    public String getSkillTeacherGoodChance() {
        return skillTeacherGoodChance;
    }

    public void setSkillTeacherGoodChance(String skillTeacherGoodChance) {
        this.skillTeacherGoodChance = skillTeacherGoodChance;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getAddOrderTime() {
        return addOrderTime;
    }

    public void setAddOrderTime(String addOrderTime) {
        this.addOrderTime = addOrderTime;
    }

    public Float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getServerOrderId() {
        return serverOrderId;
    }

    public void setServerOrderId(String serverOrderId) {
        this.serverOrderId = serverOrderId;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * This sets every field except totalPrice and userHeadImage. Nearly all parameters are
     * Strings, so two arguments passed in the wrong order still compile and land in the wrong
     * fields; keep callers in step with the assignment order below.
     */
    public UserServiceOrder(String uuid, String userUuid, String userPhoneNum, String userName, String userAddressDetail,
                            String userAddressUuid, String linkNamePhone, String skillTeacherUuid, String skillTeacherName,
                            String teacherPhoneNum, String headImageUrl, String skillTeacherGender,
                            String skillTeacherLevel, String skillTeacherGoodChance, Integer orderStatus,
                            String addOrderTime, String serviceTime, String serverOrderId, String otherInfo,
                            String serverBody,String diseaseHistory,String prePlace,String thisPlace,String accompany) {
        this.uuid = uuid;
        this.userUuid = userUuid;
        this.userPhoneNum = userPhoneNum;
        this.userName = userName;
        this.userAddressDetail = userAddressDetail;
        this.userAddressUuid = userAddressUuid;
        this.linkNamePhone = linkNamePhone;
        this.skillTeacherUuid = skillTeacherUuid;
        this.skillTeacherName = skillTeacherName;
        this.teacherPhoneNum = teacherPhoneNum;
        this.skillTeacherHead = headImageUrl;
        this.skillTeacherGender = skillTeacherGender;
        this.skillTeacherLevel = skillTeacherLevel;
        this.skillTeacherGoodChance = skillTeacherGoodChance;
        this.orderStatus = orderStatus;
        this.addOrderTime = addOrderTime;
        this.serviceTime = serviceTime;
        this.serverOrderId = serverOrderId;
        this.otherInfo = otherInfo;
        this.serverBody = serverBody;
        this.diseaseHistory = diseaseHistory;
        this.prePlace = prePlace;
        this.thisPlace = thisPlace;
        this.accompany = accompany;
    }

    /**
     * Every field starts null here; callers then fill the order one field at a time through the
     * setters.
     */
    public UserServiceOrder() {

    }

    /**
     * This sets the price and all seven teacher fields but not userUuid, userPhoneNum, userName or
     * userHeadImage, which read back null. Its parameter list has no patient identity values and
     * puts totalPrice between addOrderTime and serviceTime, so it cannot be called with the first
     * constructor's argument order.
     */
    public UserServiceOrder(String uuid, String userAddressDetail, String userAddressUuid, String linkNamePhone, String skillTeacherUuid, String skillTeacherName, String teacherPhoneNum, String headImageUrl, String skillTeacherGender, String skillTeacherLevel, String skillTeacherGoodChance, Integer orderStatus, String addOrderTime, Float totalPrice, String serviceTime, String serverOrderId, String otherInfo,
                            String serverBody,String diseaseHistory,String prePlace,String thisPlace,String accompany) {
        this.uuid = uuid;
        this.userAddressDetail = userAddressDetail;
        this.userAddressUuid = userAddressUuid;
        this.linkNamePhone = linkNamePhone;
        this.skillTeacherUuid = skillTeacherUuid;
        this.skillTeacherName = skillTeacherName;
        this.teacherPhoneNum = teacherPhoneNum;
        this.skillTeacherHead = headImageUrl;
        this.skillTeacherGender = skillTeacherGender;
        this.skillTeacherLevel = skillTeacherLevel;
        this.skillTeacherGoodChance = skillTeacherGoodChance;
        this.orderStatus = orderStatus;
        this.addOrderTime = addOrderTime;
        this.totalPrice = totalPrice;
        this.serviceTime = serviceTime;
        this.serverOrderId = serverOrderId;
        this.otherInfo = otherInfo;
        this.serverBody = serverBody;
        this.diseaseHistory = diseaseHistory;
        this.prePlace = prePlace;
        this.thisPlace = thisPlace;
        this.accompany = accompany;
    }

    /**
     * This sets the patient's phone and name, the price and the five health fields. It sets none
     * of the seven teacher fields and neither userUuid nor userHeadImage, so an order built this
     * way returns null for every teacher getter.
     */
    public UserServiceOrder(String uuid, String userPhoneNum, String userName, String userAddressDetail, String userAddressUuid, String linkNamePhone, Integer orderStatus, String addOrderTime, Float totalPrice,
                            String serviceTime, String serverOrderId, String otherInfo,
                            String serverBody,String diseaseHistory,String prePlace,String thisPlace,String accompany) {
        this.uuid = uuid;
        this.userPhoneNum = userPhoneNum;
        this.userName = userName;
        this.userAddressDetail = userAddressDetail;
        this.userAddressUuid = userAddressUuid;
        this.linkNamePhone = linkNamePhone;
        this.orderStatus = orderStatus;
        this.addOrderTime = addOrderTime;
        this.totalPrice = totalPrice;
        this.serviceTime = serviceTime;
        this.serverOrderId = serverOrderId;
        this.otherInfo = otherInfo;
        this.serverBody = serverBody;
        this.diseaseHistory = diseaseHistory;
        this.prePlace = prePlace;
        this.thisPlace = thisPlace;
        this.accompany = accompany;
    }
}
