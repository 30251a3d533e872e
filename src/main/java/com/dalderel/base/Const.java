/*
 * Holds the base hosts and the full request URLs built from them, all as public static strings.
 * Each endpoint is made by joining a host with a path when the class is initialised. Because of
 * this, reassigning a host field at runtime does not change endpoints that were already built.
 */
package com.dalderel.base;

public class Const {
    /**
     * Unlike teacherhost and orderhost, imghost and videohost end with '/'. No endpoint in this
     * class is built from them.
     */
    public static String imghost="http://images.example/";
     public static String videohost = "http://media.example/";
    public static String teacherhost = "http://staff.example";
    /**
     * Order endpoints use orderhost: the order lookup, the pay success and failure callbacks, and
     * start and end of service. Every other endpoint uses teacherhost, apart from getRenZCode.
     */
    public static String orderhost = "http://billing.example";

    /**
     * cityhost is used only by getRenZCode, near the end of the class.
     */
    public static String cityhost = "http://region.example/";
    /**
     * Paths start with '/' because teacherhost has no trailing slash. For example, login is
     * teacherhost followed by /skillTeacher/teacherCheck.html.
     */
    public static String login = teacherhost + "/skillTeacher/teacherCheck.html";
    public static String getVerifyCode = teacherhost + "/skillTeacher/teacherSendCheckNum.html";
    public static String updateLocation = teacherhost + "/skillTeacher/updateLocation.html";
    public static String getTeacherOrder = orderhost + "/userServiceOrder/findByTeacherUuid.html";
    // 专科病例返回个人案例
    public static String getskillFindCase = teacherhost + "/skillTeacherCase/findCase.html";

    //专科病例上传中的案例
    public static String getskillFindLoadingCase = teacherhost + "/skillTeacherCase/findLoadingCase.html";
//专科病例上传失败的案例

    public static String getskillFindFailCase = teacherhost + "/skillTeacherCase/findFailCase.html";
    // 增加专科病例案例
    public static String getskillAddCase = teacherhost + "/skillTeacherCase/addCase.html";
    // 修改专科病例案例
    public static String getSkillUpdateCase = teacherhost + "/skillTeacherCase/updateCase.html";


    //    定质服务
    // 更新医师在线状态
    public static String getupDateOnLine = teacherhost + "/skillTeacher/updateOnline.html";

    //  根据订单id获取定质服务录像视频列表
    public static String getfindByOrderUuid = teacherhost + "/disease/findByOrderUuid.html";
    // 根据订单id获取定质服务录像视频列表
    public static String getDiseaseByOrderUuid = teacherhost + "/disease/findByOrderUuid.html";

    //论证服务：根据讲师uuid获取讲师审核通过录像视频列表
    public static String getDiseaseFindAuthDisease = teacherhost + "/disease/findAuthDisease.html";
    //论证服务：根据讲师uuid获取讲师申请论证录像视频列表审核中
    public static String getDiseaseFindLodingAuth = teacherhost + "/diseaseAuth/findLodingAuth.html";
    //论证服务：根据讲师uuid获取讲师申请论证录像视频列表审核失败
    public static String getDiseaseFindFailAuth = teacherhost + "/diseaseAuth/findFailAuth.html";
    //论证服务：根据讲师uuid获取讲师待申请论证录像视频列表
    public static String getDiseaseFindNoAuthDisease = teacherhost + "/disease/findNoAuthDisease.html";
    //付款成功的回调接口

    public static String getFukuanOk = orderhost + "/userServiceOrder/paySuccess.html";
    //付款失败的回调接口
    public static String getFukuanFail = orderhost + "/userServiceOrder/payError.html";
    //论证服务：讲师提交申请，添加论证记录
    public static String getDiseaseAddDiseaseAuth = teacherhost + "/diseaseAuth/addDiseaseAuth.html";
    //论证服务：讲师修改提交审核申请信息
    public static String getUpdateDiseaseAuth = teacherhost + "/diseaseAuth/updateDiseaseAuth.html";
    //已接单时，忙碌接单按钮，忙碌时不会在线
    public static String getUpdateBusy = teacherhost + "/skillTeacher/updateBusy.html";
    //开始服务
    public static String getStartService = orderhost + "/userServiceOrder/startService.html";
    //  结束服务
    public static String getEndService = orderhost + "/userServiceOrder/endService.html";

    //     分享成功回调
    public static String getShareCallBack = teacherhost + "/skillTeacherCase/shareCaseSuccess.html";

    // 医生注册获得认证码
    public static String getRenZCode = cityhost + "/authCode/findByCode.html";
    // 医生设置密码
    public static String setPassWord = teacherhost + "/skillTeacher/setInfo.html";
    // 医生登陆 密  码登陆界面
    public static String loginByPW = teacherhost + "/skillTeacher/login.html";

}
