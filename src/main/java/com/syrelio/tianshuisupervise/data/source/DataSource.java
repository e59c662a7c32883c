/*
 * Declares every request the app can make, each taking its inputs and a GetDataCallback instead of
 * returning a value. Most inputs are HashMap<String, Object> field maps whose keys are left to the
 * implementation. A few calls take a single Integer or a multipart file part, and some take only
 * the callback. Results arrive typed per call through onSuccess, and failures arrive as text
 * through onFailed.
 */
package com.syrelio.tianshuisupervise.data.source;

import com.syrelio.tianshuisupervise.data.entity.AdminData;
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

/**
 * 定义请求接口
 */
public interface DataSource {
    /**
     * The map holds the login fields; the caller gets a User back on success.
     */
    void login(HashMap<String, Object> user, GetDataCallback<User> callback);

    void loginOut(GetDataCallback<BooleanResult> callback);

    /**
     * Like loginOut, meetSave, messageSave, saveMessage, pushMessage, deleteMessage and
     * editMessage, this call reports only a BooleanResult.
     */
    void modifyPass(HashMap<String, Object> modifyHashMap, GetDataCallback<BooleanResult> callback);

    void index(GetDataCallback<Index> callback);

    void find(GetDataCallback<ArrayList<QyCompany>> callback);

    void superviseList(GetDataCallback<ArrayList<ServiceSupervision>> callback);

    /**
     * Detail calls like this one wrap their list in BaseResultTwo, while list calls such as
     * superviseList return a bare ArrayList.
     */
    void detailPage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<BaseResultTwo<ArrayList<ServiceSupervisionDetail>>> callback);

    void healthList(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HealthRecords>> callback);

    /**
     * Four detail calls share HealthDetailList as their element type: healthDetailList,
     * hygienismDetailPage, studyDetailPage and signDetailPage.
     */
    void healthDetailList(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HealthDetailList>> callback);

    void requestList(GetDataCallback<ArrayList<VehicleRepairReport>> callback);

    void requestDetailPage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<BaseResultTwo<ArrayList<VehicleRepairReportDetail>>> callback);

    void meetSave(HashMap<String, Object> stringObjectHashMap, GetDataCallback<BooleanResult> callback);

    /**
     * Takes one multipart part, not a map, despite the parameter name; success yields a String.
     */
    void uploadFile(MultipartBody.Part stringObjectHashMap, GetDataCallback<String> callback);

    void messagePage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<Message> callback);

    void messageSave(HashMap<String, Object> stringObjectHashMap, GetDataCallback<BooleanResult> callback);

    void hygienismList(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HealthManagement>> callback);

    void hygienismDetailPage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HealthDetailList>> callback);

    void studyList(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<LearningTasks>> callback);

    void studyDetailPage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HealthDetailList>> callback);

    void signList(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HandoverClockIn>> callback);

    void signDetailPage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HealthDetailList>> callback);

    void versionGet(GetDataCallback<VersionGet> callback);

    void saveMessage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<BooleanResult> callback);

    void listMessage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<Message> callback);

    /**
     * pushMessage and deleteMessage take a single Integer instead of a field map.
     */
    void pushMessage(Integer stringObjectHashMap, GetDataCallback<BooleanResult> callback);

    void data(GetDataCallback<AdminData> callback);

    /**
     * messageReport, studyReport and statisticsReport share a map input and a MessageReport
     * result.
     */
    void messageReport(HashMap<String, Object> stringObjectHashMap, GetDataCallback<MessageReport> callback);

    void studyReport(HashMap<String, Object> stringObjectHashMap, GetDataCallback<MessageReport> callback);

    void statisticsReport(HashMap<String, Object> stringObjectHashMap, GetDataCallback<MessageReport> callback);

    void deleteMessage(Integer stringObjectHashMap, GetDataCallback<BooleanResult> callback);

    void editMessage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<BooleanResult> callback);

    /**
     * Generic over the result type, so one interface serves all calls; T is User, BooleanResult, a
     * list or another type, depending on the method.
     */
    interface GetDataCallback<T> {
        void onSuccess(T data);

        /**
         * Failure is reported as a String rather than an exception, so no cause detail beyond the
         * text is carried.
         */
        void onFailed(String ex);
    }
}
