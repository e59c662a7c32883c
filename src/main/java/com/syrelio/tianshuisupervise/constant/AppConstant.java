/*
 * Holds app-wide string keys, the server base address with the URLs built from it, and numeric
 * codes for message event types. SERVER is read once from the system property when the class first
 * loads, and urlStr and urlStrImg are fixed from it at that moment.
 */
package com.syrelio.tianshuisupervise.constant;

public class AppConstant {
    public static final String TOKEN = "token";
    public static final String USER = "user";
    //校验登录
    public static final String USERID = "userid";
    public static final String ISLOGIN = "islogin";

    // 服务器地址，系统属性 tianshui.server 可指向其他主机，如 http://127.0.0.1:8080/
    public static final String SERVER = System.getProperty("tianshui.server", "http://203.0.113.4:81/");
    public static final String urlStr = SERVER + "taxi/";
    public static final String urlStrImg = SERVER + "fileUpload/";

    //上下班
    public static final Integer MSGEVENT_1 = 1;
    //车辆维修
    public static final Integer MSGEVENT_2 = 2;
    //车辆事故
    public static final Integer MSGEVENT_3 = 3;
    //交接班管理
    public static final Integer MSGEVENT_4 = 4;
    //服务规范管理
    public static final Integer MSGEVENT_5 = 5;
    //乘降服务
    public static final Integer MSGEVENT_6 = 6;
    //出勤状况
    public static final Integer MSGEVENT_7 = 7;
    //从业人员
    public static final Integer MSGEVENT_8 = 8;
    //运营车辆
    public static final Integer MSGEVENT_9 = 9;
    //安全例会
    public static final Integer MSGEVENT_10 = 10;
    //卫生管理
    public static final Integer MSGEVENT_11 = 11;
    //健康档案
    public static final Integer MSGEVENT_12 = 12;
    //职业健康管理
    public static final Integer MSGEVENT_13 = 13;
    //行业有偿服务
    public static final Integer MSGEVENT_14 = 14;
    //三苛三乱
    public static final Integer MSGEVENT_15 = 15;

}
