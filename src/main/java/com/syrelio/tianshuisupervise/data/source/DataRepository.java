/*
 * Implements DataSource by handing each request, with its arguments and callback unchanged, to a
 * single remote DataSource supplied on first use. It adds no caching, retry or transformation, so
 * results and errors reach the caller's callback exactly as the remote source delivers them. One
 * shared instance is created lazily by getINSTANCE and kept for the life of the process, and the
 * remote source it wraps is fixed at that first call. A new request type must be declared in
 * DataSource first, then forwarded here with the same argument order.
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
import com.syrelio.tianshuisupervise.data.source.remote.RemoteSingleton;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * 实现DataSource接口，请求交由远程数据源完成
 */
public class DataRepository implements DataSource {

    /**
     * Lazily set by getINSTANCE and never reset, so the first remote source passed in stays in
     * use.
     */
    private static DataRepository INSTANCE;

    /**
     * Every method delegates to this; if it was null at construction, each call throws
     * NullPointerException.
     */
    private final DataSource remoteDS;

    /**
     * Private so that instances come only from getINSTANCE.
     */
    private DataRepository(DataSource remoteDS) {
        this.remoteDS = remoteDS;
    }

    /**
     * The method is static synchronized, so it already holds the DataRepository class lock; the
     * inner block on RemoteSingleton.class is taken while that lock is held. Only the first call
     * uses its argument: calling with source A and then source B returns the same instance, still
     * backed by A.
     */
    public synchronized static DataRepository getINSTANCE(DataSource remoteDS) {
        if (INSTANCE == null) {
            synchronized (RemoteSingleton.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(remoteDS);
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Passes the login field map straight through; the User result or the error text arrives
     * through the same callback object.
     */
    @Override
    public void login(HashMap<String, Object> stringObjectHashMap, GetDataCallback<User> getDataCallback) {
        remoteDS.login(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void loginOut(GetDataCallback<BooleanResult> getDataCallback) {
        remoteDS.loginOut(getDataCallback);
    }

    @Override
    public void modifyPass(HashMap<String, Object> stringObjectHashMap, GetDataCallback<BooleanResult> getDataCallback) {
        remoteDS.modifyPass(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void index(GetDataCallback<Index> getDataCallback) {
        remoteDS.index(getDataCallback);
    }

    /**
     * Requests with no input, such as this one, forward only the callback.
     */
    @Override
    public void find(GetDataCallback<ArrayList<QyCompany>> getDataCallback) {
        remoteDS.find(getDataCallback);
    }

    @Override
    public void superviseList(GetDataCallback<ArrayList<ServiceSupervision>> getDataCallback) {
        remoteDS.superviseList(getDataCallback);
    }

    /**
     * Detail queries like this one return a BaseResultTwo wrapping the list, unlike the plain
     * ArrayList results of the list calls.
     */
    @Override
    public void detailPage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<BaseResultTwo<ArrayList<ServiceSupervisionDetail>>> getDataCallback) {
        remoteDS.detailPage(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void healthList(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HealthRecords>> getDataCallback) {
        remoteDS.healthList(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void healthDetailList(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HealthDetailList>> getDataCallback) {
        remoteDS.healthDetailList(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void requestList(GetDataCallback<ArrayList<VehicleRepairReport>> getDataCallback) {
        remoteDS.requestList(getDataCallback);
    }

    @Override
    public void requestDetailPage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<BaseResultTwo<ArrayList<VehicleRepairReportDetail>>> getDataCallback) {
        remoteDS.requestDetailPage(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void meetSave(HashMap<String, Object> stringObjectHashMap, GetDataCallback<BooleanResult> getDataCallback) {
        remoteDS.meetSave(stringObjectHashMap, getDataCallback);
    }

    /**
     * Despite its parameter name, the argument is a multipart file part, forwarded as is; the
     * callback receives a String.
     */
    @Override
    public void uploadFile(MultipartBody.Part stringObjectHashMap, GetDataCallback<String> getDataCallback) {
        remoteDS.uploadFile(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void messagePage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<Message> getDataCallback) {
        remoteDS.messagePage(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void messageSave(HashMap<String, Object> stringObjectHashMap, GetDataCallback<BooleanResult> getDataCallback) {
        remoteDS.messageSave(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void hygienismList(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HealthManagement>> getDataCallback) {
        remoteDS.hygienismList(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void hygienismDetailPage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HealthDetailList>> getDataCallback) {
        remoteDS.hygienismDetailPage(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void studyList(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<LearningTasks>> getDataCallback) {
        remoteDS.studyList(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void studyDetailPage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HealthDetailList>> getDataCallback) {
        remoteDS.studyDetailPage(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void signList(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HandoverClockIn>> getDataCallback) {
        remoteDS.signList(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void signDetailPage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<ArrayList<HealthDetailList>> getDataCallback) {
        remoteDS.signDetailPage(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void versionGet(GetDataCallback<VersionGet> getDataCallback) {
        remoteDS.versionGet(getDataCallback);
    }

    /**
     * saveMessage, listMessage and editMessage take field maps, while pushMessage and
     * deleteMessage below take a single Integer.
     */
    @Override
    public void saveMessage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<BooleanResult> getDataCallback) {
        remoteDS.saveMessage(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void listMessage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<Message> getDataCallback) {
        remoteDS.listMessage(stringObjectHashMap, getDataCallback);
    }

    /**
     * The Integer argument is passed on without a null or range check.
     */
    @Override
    public void pushMessage(Integer stringObjectHashMap, GetDataCallback<BooleanResult> getDataCallback) {
        remoteDS.pushMessage(stringObjectHashMap, getDataCallback);
    }

    /**
     * Returns the day's summary as AdminData through the callback.
     */
    @Override
    public void data(GetDataCallback<AdminData> getDataCallback) {
        remoteDS.data(getDataCallback);
    }

    /**
     * The three report calls share the MessageReport result type and differ only in which remote
     * method they reach.
     */
    @Override
    public void messageReport(HashMap<String, Object> stringObjectHashMap, GetDataCallback<MessageReport> getDataCallback) {
        remoteDS.messageReport(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void studyReport(HashMap<String, Object> stringObjectHashMap, GetDataCallback<MessageReport> getDataCallback) {
        remoteDS.studyReport(stringObjectHashMap, getDataCallback);
    }

    @Override
    public void statisticsReport(HashMap<String, Object> stringObjectHashMap, GetDataCallback<MessageReport> getDataCallback) {
        remoteDS.statisticsReport(stringObjectHashMap, getDataCallback);
    }

    /**
     * Like pushMessage, this forwards a bare Integer; what it identifies is decided by the remote
     * source.
     */
    @Override
    public void deleteMessage(Integer stringObjectHashMap, GetDataCallback<BooleanResult> getDataCallback) {
        remoteDS.deleteMessage(stringObjectHashMap, getDataCallback);
    }

    /**
     * Last forwarding method; the methods here must stay in step with DataSource, or the class
     * stops compiling.
     */
    @Override
    public void editMessage(HashMap<String, Object> stringObjectHashMap, GetDataCallback<BooleanResult> getDataCallback) {
        remoteDS.editMessage(stringObjectHashMap, getDataCallback);
    }
}
