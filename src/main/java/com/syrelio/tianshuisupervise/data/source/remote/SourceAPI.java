/*
 * Declares the Retrofit service interface for the supervision backend. Each method maps one HTTP
 * endpoint, relative to the base URL of whichever Retrofit instance builds it, and returns an
 * RxJava 1 Observable that emits the response parsed into a BaseResult wrapping the entity type.
 * POST methods taking a HashMap send that map as the request body through the configured
 * converter. The request is made only when the Observable is subscribed. The interface holds no
 * state: session handling, the base URL and threading all come from the code that creates the
 * Retrofit instance.
 */
package com.syrelio.tianshuisupervise.data.source.remote;

import com.syrelio.tianshuisupervise.data.entity.AdminData;
import com.syrelio.tianshuisupervise.data.entity.BaseResult;
import com.syrelio.tianshuisupervise.data.entity.BaseResultTwo;
import com.syrelio.tianshuisupervise.data.entity.BooleanResult;
import com.syrelio.tianshuisupervise.data.entity.HandoverClockIn;
import com.syrelio.tianshuisupervise.data.entity.HealthDetailList;
import com.syrelio.tianshuisupervise.data.entity.HealthManagement;
import com.syrelio.tianshuisupervise.data.entity.HealthRecords;
import com.syrelio.tianshuisupervise.data.entity.Index;
import com.syrelio.tianshuisupervise.data.entity.LearningTasks;
import com.syrelio.tianshuisupervise.data.entity.Message;
import com.syrelio.tianshuisupervise.data.entity.MessageReport;
import com.syrelio.tianshuisupervise.data.entity.QyCompany;
import com.syrelio.tianshuisupervise.data.entity.ServiceSupervision;
import com.syrelio.tianshuisupervise.data.entity.ServiceSupervisionDetail;
import com.syrelio.tianshuisupervise.data.entity.User;
import com.syrelio.tianshuisupervise.data.entity.VehicleRepairReport;
import com.syrelio.tianshuisupervise.data.entity.VehicleRepairReportDetail;
import com.syrelio.tianshuisupervise.data.entity.VersionGet;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

public interface SourceAPI {

    /**
     * 登录
     */
    @POST("app/admin/info/login")
    Observable<BaseResult<User>> login(@Body HashMap<String, Object> map);

    /**
     * 获取公司列表
     */
    @GET("app/admin/info/find")
    Observable<BaseResult<ArrayList<QyCompany>>> find();

    /**
     * 主页获取数据
     */
    @GET("app/admin/info/index")
    Observable<BaseResult<Index>> index();

    /**
     * 退出登录
     */
    @GET("app/admin/info/loginOut")
    Observable<BaseResult<BooleanResult>> loginOut();

    /**
     * 修改密码
     */
    @POST("app/admin/info/modifyPass")
    Observable<BaseResult<BooleanResult>> modifyPass(@Body HashMap<String, Object> map);

    /**
     * The map is sent as it is and Retrofit does not check its keys, so the field names must match
     * what the server expects.
     */
    @POST("app/admin/meet/save")
    Observable<BaseResult<BooleanResult>> meetSave(@Body HashMap<String, Object> map);


    @POST("app/admin/message/save")
    Observable<BaseResult<BooleanResult>> messageSave(@Body HashMap<String, Object> map);

    /**
     * Both message listing calls parse into one Message object rather than a list, so any list
     * content is carried inside that entity.
     */
    @POST("app/admin/listMessage")
    Observable<BaseResult<Message>> listMessage(@Body HashMap<String, Object> map);

    @POST("app/admin/message/page")
    Observable<BaseResult<Message>> messagePage(@Body HashMap<String, Object> map);

    /**
     * 删除消息
     */
    @GET("app/admin/deleteMessage/{id}")
    Observable<BaseResult<BooleanResult>> deleteMessage(@Path("id") Integer id);

    /**
     * 推送消息
     */
    @POST("app/admin/pushMessage/{messageId}")
    Observable<BaseResult<BooleanResult>> pushMessage(@Path("messageId") Integer messageId);

    /**
     * 编辑消息
     */
    @POST("app/admin/editMessage")
    Observable<BaseResult<BooleanResult>> editMessage(@Body HashMap<String, Object> map);

    /**
     * saveMessage and messageSave take the same body and return the same type but hit different
     * paths, so the path alone decides which server action runs.
     */
    @POST("app/admin/saveMessage")
    Observable<BaseResult<BooleanResult>> saveMessage(@Body HashMap<String, Object> map);

    /**
     * The three report endpoints all parse into MessageReport, so a change to that entity affects
     * each of them.
     */
    @POST("app/admin/report/messageReport")
    Observable<BaseResult<MessageReport>> messageReport(@Body HashMap<String, Object> map);

    @POST("app/admin/report/studyReport")
    Observable<BaseResult<MessageReport>> studyReport(@Body HashMap<String, Object> map);

    @POST("app/admin/report/statisticsReport")
    Observable<BaseResult<MessageReport>> statisticsReport(@Body HashMap<String, Object> map);

    /**
     * These detail calls, and healthDetailList below, all yield lists of HealthDetailList, the
     * element type that the dialogs in this app take for display.
     */
    @POST("app/admin/sign/detailPage")
    Observable<BaseResult<ArrayList<HealthDetailList>>> signDetailPage(@Body HashMap<String, Object> map);

    @POST("app/admin/study/detailPage")
    Observable<BaseResult<ArrayList<HealthDetailList>>> studyDetailPage(@Body HashMap<String, Object> map);

    @POST("app/admin/hygienism/detailPage")
    Observable<BaseResult<ArrayList<HealthDetailList>>> hygienismDetailPage(@Body HashMap<String, Object> map);

    /**
     * Parameterless GET that returns the whole list; detailPage below takes a map body for the
     * paged detail of the same area.
     */
    @GET("app/admin/supervise/list")
    Observable<BaseResult<ArrayList<ServiceSupervision>>> superviseList();

    /**
     * The list is wrapped in an extra BaseResultTwo layer, so callers must unwrap two levels to
     * reach the items, unlike the plain list endpoints.
     */
    @POST("app/admin/supervise/detailPage")
    Observable<BaseResult<BaseResultTwo<ArrayList<ServiceSupervisionDetail>>>> detailPage(@Body HashMap<String, Object> map);

    /**
     * Parameterless GET list, paired with requestDetailPage, which returns its detail inside the
     * same double wrapper.
     */
    @GET("app/admin/request/list")
    Observable<BaseResult<ArrayList<VehicleRepairReport>>> requestList();

    @POST("app/admin/request/detailPage")
    Observable<BaseResult<BaseResultTwo<ArrayList<VehicleRepairReportDetail>>>> requestDetailPage(@Body HashMap<String, Object> map);

    /**
     * Each list endpoint here takes a map body and parses into its own entity type, so they cannot
     * share one response handler.
     */
    @POST("app/admin/sign/page")
    Observable<BaseResult<ArrayList<HandoverClockIn>>> signList(@Body HashMap<String, Object> map);

    @POST("app/admin/study/page")
    Observable<BaseResult<ArrayList<LearningTasks>>> studyList(@Body HashMap<String, Object> map);

    @POST("app/admin/hygienism/list")
    Observable<BaseResult<ArrayList<HealthManagement>>> hygienismList(@Body HashMap<String, Object> map);

    @POST("app/admin/health/list")
    Observable<BaseResult<ArrayList<HealthRecords>>> healthList(@Body HashMap<String, Object> map);

    @POST("app/admin/health/detailList")
    Observable<BaseResult<ArrayList<HealthDetailList>>> healthDetailList(@Body HashMap<String, Object> map);

    @POST("app/admin/data")
    Observable<BaseResult<AdminData>> data();

    /**
     * 上传文件
     */
    @Multipart
    @POST("common/uploadFile")
    Observable<BaseResult<String>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 获取版本信息
     */
    @GET("app/admin/version/get")
    Observable<BaseResult<VersionGet>> versionGet();
}
