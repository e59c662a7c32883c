/*
 * Implements the app's DataSource by sending each request through one shared Retrofit client and
 * turning the JSON envelope into success or failure callbacks. A lazily created singleton builds
 * one OkHttpClient, whose interceptor logs each URL and attaches the current login token. That
 * client is wrapped in Retrofit with Gson conversion and RxJava observables. Every public method
 * follows the same path: create the SourceAPI proxy, run the call on the IO scheduler, switch to
 * the Android main thread, then check the envelope's code. A code of 200 passes the payload to
 * onSuccess; any other code, or any error thrown during the request, reaches onFailed as a string.
 */
package com.syrelio.tianshuisupervise.data.source.remote;

import com.syrelio.tianshuisupervise.base.MyApplication;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.constant.AppConstant;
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
import com.syrelio.tianshuisupervise.data.source.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Callers reach this class only through getINSTANCE, because the constructor is private. The state
 * the methods share is the retrofit field, set once in the constructor, and the OkHttpClient it
 * wraps. The token is not stored here; it is read from MyApplication each time a request is sent.
 */
public class RemoteSingleton implements DataSource {

    private final String TAG = RemoteSingleton.class.getSimpleName();
    /**
     * Base URL for every endpoint, read once when the instance is built. Retrofit rejects a base
     * URL whose path does not end in '/', which would make the constructor, and so getINSTANCE,
     * throw.
     */
    private final String  urlStr=AppConstant.urlStr;
    /**
     * Read timeout in seconds, the longest OkHttp waits for response data before failing. Such a
     * failure reaches each method's error action as a Throwable.
     */
    private final int TIMEOUT_READ = 25;//超时时间
    /**
     * Seconds allowed to open the connection; this limit is longer than the read timeout, 35
     * against 25.
     */
    private final int TIMEOUT_CONNECTION = 35;//连接超时时间

    /**
     * Holds the client built by initClient; it is the same object that the retrofit field sends
     * its requests through.
     */
    private OkHttpClient okHttpClient;

    private String json;
    private Retrofit retrofit;
    private Retrofit retrofit_data;
    private Retrofit retrofit_contorl;
    /**
     * Set on the first getINSTANCE call and returned unchanged on every later call.
     */
    private static volatile RemoteSingleton INSTANCE = null;
    /**
     * Builds the one Retrofit instance that every method uses. Gson converts JSON bodies into the
     * BaseResult types, and the RxJava adapter lets SourceAPI methods return Observables that do
     * nothing until they are subscribed.
     */
    private RemoteSingleton() {
        // initClient runs inside this builder chain, so the OkHttpClient is created exactly once,
        // together with the Retrofit instance.
        retrofit = new Retrofit.Builder()
                .baseUrl(urlStr)
                .client(initClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Returns the shared instance and creates it on the first call. The whole body holds the class
     * lock, so every call synchronizes, and construction finishes before any other caller can read
     * the field. The inner lock is reentrant on the same monitor and never blocks.
     */
    public static RemoteSingleton getINSTANCE() {
        synchronized (RemoteSingleton.class) {
            if (INSTANCE == null) {
                synchronized (RemoteSingleton.class) {
                    if (INSTANCE == null) {
                        // If the constructor throws, for example on a malformed base URL, INSTANCE
                        // stays null and the next call tries to build it again.
                        INSTANCE = new RemoteSingleton();
                    }
                }
            }
            return INSTANCE;
        }
    }

    /**
     * Builds the OkHttp client once per instance. The interceptor runs for each request Retrofit
     * sends, so a change to MyApplication.token applies to the next request without rebuilding the
     * client.
     */
    private OkHttpClient initClient() {//初始化连接，传token
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Requests are immutable, so adding a header needs a builder copy of the
                        // original request.
                        Request request = chain.request();
                        // Logs the full URL, query string included, for every outgoing call before
                        // the header is added.
                        L.i("intercept: "+request.url().url().toString());
                        Request.Builder builder = request.newBuilder();
                        // The header is added only when the token is non-null and non-empty, so
                        // requests sent before login, such as login itself, go out without it.
                        // Example: with a null token no header is added; with token "abc" the
                        // request carries token: abc.
                        if (null != MyApplication.token && !MyApplication.token.equals("")) {
                            // addHeader appends rather than replaces, so a request that already
                            // has a token header would end up with two values.
                            builder.addHeader("token", MyApplication.token);
                        }
                            // proceed passes the rebuilt request down the chain and returns the
                            // network response unchanged, so this interceptor never alters
                            // responses.
                            return chain.proceed(builder.build());

                    }
                })
                .retryOnConnectionFailure(true)//设置失败重试
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .build();
        // Stored in the field and also returned, so the constructor can hand it straight to
        // Retrofit.
        return okHttpClient;
    }



    /**
     * Sends the login parameters exactly as they are in map and delivers the User payload. On a
     * fresh session MyApplication.token is not yet set, so this request carries no token header.
     */
    @Override//登录
    public void login(HashMap<String, Object> map, final GetDataCallback<User> callback) {
        // The try covers only building the proxy and subscribing. A failure thrown there is logged
        // and the callback is never called. Errors during the request itself arrive later, in the
        // error action below.
        try {
            // create builds a new SourceAPI proxy from the shared Retrofit on each call.
            // subscribeOn moves the HTTP work onto the IO pool, and observeOn delivers both
            // actions on the Android main thread, so callbacks can update views directly.
            retrofit.create(SourceAPI.class).login(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<User>>() {
                        // Runs on the main thread once the response body has been parsed into
                        // BaseResult<User>.
                        @Override
                        public void call(BaseResult<User> result) {
                            // toString is called before the code check, so the whole envelope is
                            // logged whether the call succeeds or fails.
                            L.i("返回信息。login。。。。" + result.toString());
                            // The code checked here is the one in the JSON body, not the HTTP
                            // status. A non-2xx HTTP response never reaches this action; the
                            // RxJava adapter sends it to the error action as an exception.
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                // The failure text joins the body code and message with a colon.
                                // For code 500 and message "error", the callback receives
                                // "500:error".
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        // Receives network failures, timeouts, parse errors and non-2xx HTTP
                        // statuses. In RxJava 1, an exception thrown by the success action,
                        // including one from callback.onSuccess, is also routed here, so a
                        // callback can get onFailed after onSuccess.
                        @Override
                        public void call(Throwable throwable) {
                            // Throwable.getMessage may be null, so onFailed can receive a null
                            // string.
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..login。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            // Only logged here; the callback receives neither onSuccess nor onFailed for
            // exceptions caught at this point.
            L.i("Exception..login。。.." + e.toString());
        }

    }

    /**
     * Sends a logout request with no parameters. The interceptor still adds the token header if
     * one is set, so clearing MyApplication.token before this call would send the request without
     * it.
     */
    @Override//注销
    public void loginOut(final GetDataCallback<BooleanResult> callback) {
        try {
            // The Subscription returned by subscribe is not kept, so nothing in this class can
            // cancel the request once it has started.
            retrofit.create(SourceAPI.class).loginOut()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<BooleanResult>>() {
                        @Override
                        public void call(BaseResult<BooleanResult> result) {
                            L.i("返回信息。loginOut。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                // The BooleanResult is passed on as it is; whether its content
                                // reports success is left to the callback.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..loginOut。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..loginOut。。.." + e.toString());
        }
    }

    /**
     * Sends the password-change fields in map without checking them, so the keys must match what
     * SourceAPI.modifyPass expects.
     */
    @Override//修改密码
    public void modifyPass(HashMap<String, Object> map, final GetDataCallback<BooleanResult> callback) {
        try {
            retrofit.create(SourceAPI.class).modifyPass(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<BooleanResult>>() {
                        @Override
                        public void call(BaseResult<BooleanResult> result) {
                            L.i("返回信息。modifyPass。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                // A 200 code hands the BooleanResult to onSuccess; the code does
                                // not clear or replace the stored token.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..modifyPass。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..modifyPass。。.." + e.toString());
        }
    }

    /**
     * Loads the home-page data as a single Index object. The only identifying data attached here
     * is the token header added by the interceptor.
     */
    @Override//首页
    public void index(final GetDataCallback<Index> callback) {
        try {
            retrofit.create(SourceAPI.class).index()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Index>>() {
                        @Override
                        public void call(BaseResult<Index> result) {
                            L.i("返回信息。index。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                // Whatever getData returns is passed through, including null if
                                // the body had no payload.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..index。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..index。。.." + e.toString());
        }
    }

    /**
     * Fetches the company list. The ArrayList is handed over directly from the envelope, so an
     * empty list still counts as success.
     */
    @Override//企业列表
    public void find(final GetDataCallback<ArrayList<QyCompany>> callback) {
        try {
            retrofit.create(SourceAPI.class).find()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<ArrayList<QyCompany>>>() {
                        @Override
                        public void call(BaseResult<ArrayList<QyCompany>> result) {
                            L.i("返回信息。find。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                // No copy is made, so the callback receives the same list object
                                // that Gson built.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..find。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..find。。.." + e.toString());
        }
    }
    /**
     * Same envelope path as find, typed as ServiceSupervision; the list is passed to onSuccess
     * without filtering or sorting.
     */
    @Override//服务监督列表
    public void superviseList(final GetDataCallback<ArrayList<ServiceSupervision>> callback) {
        try {
            retrofit.create(SourceAPI.class).superviseList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<ArrayList<ServiceSupervision>>>() {
                        @Override
                        public void call(BaseResult<ArrayList<ServiceSupervision>> result) {
                            L.i("返回信息。superviseList。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..superviseList。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..superviseList。。.." + e.toString());
        }
    }
    /**
     * Detail query for supervision entries, using the parameters in map. The payload is itself a
     * BaseResultTwo wrapping the list, so callers must unwrap a second layer.
     */
    @Override//服务监督详细监督列表
    public void detailPage(HashMap<String, Object> map, final GetDataCallback<BaseResultTwo<ArrayList<ServiceSupervisionDetail>>> callback) {
        try {
            retrofit.create(SourceAPI.class).detailPage(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<BaseResultTwo<ArrayList<ServiceSupervisionDetail>>>>() {
                        @Override
                        public void call(BaseResult<BaseResultTwo<ArrayList<ServiceSupervisionDetail>>> result) {
                            L.i("返回信息。detailPage。。。。" + result.toString());
                            // Only the outer BaseResult code decides success; nothing inside the
                            // BaseResultTwo is checked before it is delivered.
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..detailPage。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..detailPage。。.." + e.toString());
        }
    }

    /**
     * Health check list query; map carries the request parameters and is forwarded unchanged to
     * SourceAPI.healthList.
     */
    @Override//健康管理-健康检查列表
    public void healthList(HashMap<String, Object> map, final GetDataCallback<ArrayList<HealthRecords>> callback) {
        try {
            retrofit.create(SourceAPI.class).healthList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<ArrayList<HealthRecords>>>() {
                        @Override
                        public void call(BaseResult<ArrayList<HealthRecords>> result) {
                            L.i("返回信息。healthList。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..healthList。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..healthList。。.." + e.toString());
        }
    }

    /**
     * Returns HealthDetailList rows. hygienismDetailPage, studyDetailPage and signDetailPage
     * deliver the same row type.
     */
    @Override//健康管理-健康检查详细列表
    public void healthDetailList(HashMap<String, Object> map, final GetDataCallback<ArrayList<HealthDetailList>> callback) {
        try {
            retrofit.create(SourceAPI.class).healthDetailList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<ArrayList<HealthDetailList>>>() {
                        @Override
                        public void call(BaseResult<ArrayList<HealthDetailList>> result) {
                            L.i("返回信息。healthDetailList。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..healthDetailList。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..healthDetailList。。.." + e.toString());
        }
    }

    /**
     * Vehicle repair summary list, sent without parameters, unlike requestDetailPage, which sends
     * map.
     */
    @Override//汽车维修基本信息
    public void requestList(final GetDataCallback<ArrayList<VehicleRepairReport>> callback) {
        try {
            retrofit.create(SourceAPI.class).requestList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<ArrayList<VehicleRepairReport>>>() {
                        @Override
                        public void call(BaseResult<ArrayList<VehicleRepairReport>> result) {
                            L.i("返回信息。requestList。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..requestList。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..requestList。。.." + e.toString());
        }
    }

    /**
     * Like detailPage, the payload is a BaseResultTwo wrapping the rows, and only the outer code
     * is checked before it is passed on.
     */
    @Override//汽车维修详细信息
    public void requestDetailPage(HashMap<String, Object> map, final GetDataCallback<BaseResultTwo<ArrayList<VehicleRepairReportDetail>>> callback) {
        try {
            retrofit.create(SourceAPI.class).requestDetailPage(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<BaseResultTwo<ArrayList<VehicleRepairReportDetail>>>>() {
                        @Override
                        public void call(BaseResult<BaseResultTwo<ArrayList<VehicleRepairReportDetail>>> result) {
                            L.i("返回信息。requestDetailPage。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                // The callback's type parameter matches the wrapper, so the caller
                                // receives the BaseResultTwo itself, not the bare list.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..requestDetailPage。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..requestDetailPage。。.." + e.toString());
        }
    }


    /**
     * Submits meeting record fields from map. A 200 code yields the BooleanResult; any other code
     * becomes a "code:message" failure string.
     */
    @Override//上传会议记录
    public void meetSave(HashMap<String, Object> map, final GetDataCallback<BooleanResult> callback) {
        try {
            retrofit.create(SourceAPI.class).meetSave(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<BooleanResult>>() {
                        @Override
                        public void call(BaseResult<BooleanResult> result) {
                            L.i("返回信息。meetSave。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..meetSave。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..meetSave。。.." + e.toString());
        }
    }

    /**
     * Uploads one multipart part that the caller built; its form name, file name and media type
     * all come from that object. On success the payload is the String taken from the envelope.
     */
    @Override//上传文件
    public void uploadFile(MultipartBody.Part certificate, final GetDataCallback<String> callback) {
        try {
            // The part is passed to SourceAPI.uploadFile untouched. The interceptor adds the token
            // header to this multipart request in the same way as to the others.
            retrofit.create(SourceAPI.class).uploadFile(certificate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<String>>() {
                        @Override
                        public void call(BaseResult<String> result) {
                            L.i("返回信息。uploadFile。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                // The String payload is delivered exactly as the server returned
                                // it.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..uploadFile。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..uploadFile。。.." + e.toString());
        }
    }

    /**
     * Paged message query. The paging keys travel in map, and the page comes back as a single
     * Message object rather than a list.
     */
    @Override//消息列表分页查询
    public void messagePage(HashMap<String, Object> map, final GetDataCallback<Message> callback) {
        try {
            retrofit.create(SourceAPI.class).messagePage(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Message>>() {
                        @Override
                        public void call(BaseResult<Message> result) {
                            L.i("返回信息。messagePage。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                // One Message object covers the whole page; any list and counts
                                // inside it are read by the caller.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..messagePage。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..messagePage。。.." + e.toString());
        }
    }

    /**
     * Saves a message from the fields in map. saveMessage below has the same parameter and result
     * types but calls a different SourceAPI method.
     */
    @Override//保存消息
    public void messageSave(HashMap<String, Object> map, final GetDataCallback<BooleanResult> callback) {
        try {
            retrofit.create(SourceAPI.class).messageSave(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<BooleanResult>>() {
                        @Override
                        public void call(BaseResult<BooleanResult> result) {
                            L.i("返回信息。messageSave。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..messageSave。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..messageSave。。.." + e.toString());
        }
    }

    /**
     * Health management query returning HealthManagement rows; its detail counterpart,
     * hygienismDetailPage, returns HealthDetailList instead.
     */
    @Override//健康管理查询
    public void hygienismList(HashMap<String, Object> map, final GetDataCallback<ArrayList<HealthManagement>> callback) {
        try {
            retrofit.create(SourceAPI.class).hygienismList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<ArrayList<HealthManagement>>>() {
                        @Override
                        public void call(BaseResult<ArrayList<HealthManagement>> result) {
                            L.i("返回信息。hygienismList。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..hygienismList。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..hygienismList。。.." + e.toString());
        }
    }

    /**
     * Detail query for the health management list; map is forwarded unchanged and the rows arrive
     * as HealthDetailList.
     */
    @Override//健康管理详细查询
    public void hygienismDetailPage(HashMap<String, Object> map, final GetDataCallback<ArrayList<HealthDetailList>> callback) {
        try {
            retrofit.create(SourceAPI.class).hygienismDetailPage(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<ArrayList<HealthDetailList>>>() {
                        @Override
                        public void call(BaseResult<ArrayList<HealthDetailList>> result) {
                            L.i("返回信息。hygienismDetailPage。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..hygienismDetailPage。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..hygienismDetailPage。。.." + e.toString());
        }
    }

    /**
     * Driver study report list returning LearningTasks; map is forwarded unchanged to
     * SourceAPI.studyList.
     */
    @Override//驾驶员学习和教育信息报表
    public void studyList(HashMap<String, Object> map, final GetDataCallback<ArrayList<LearningTasks>> callback) {
        try {
            retrofit.create(SourceAPI.class).studyList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<ArrayList<LearningTasks>>>() {
                        @Override
                        public void call(BaseResult<ArrayList<LearningTasks>> result) {
                            L.i("返回信息。studyList。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..studyList。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..studyList。。.." + e.toString());
        }
    }

    /**
     * Detail rows for the study report, typed as HealthDetailList like the other detail queries.
     */
    @Override//驾驶员学习和教育信息详细报表
    public void studyDetailPage(HashMap<String, Object> map, final GetDataCallback<ArrayList<HealthDetailList>> callback) {
        try {
            retrofit.create(SourceAPI.class).studyDetailPage(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<ArrayList<HealthDetailList>>>() {
                        @Override
                        public void call(BaseResult<ArrayList<HealthDetailList>> result) {
                            L.i("返回信息。studyDetailPage。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                // The rows are delivered in the order the server sent them; this
                                // method does no paging or merging.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..studyDetailPage。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..studyDetailPage。。.." + e.toString());
        }
    }

    /**
     * Handover record list, delivered as HandoverClockIn rows.
     */
    @Override//交接班记录报表
    public void signList(HashMap<String, Object> map, final GetDataCallback<ArrayList<HandoverClockIn>> callback) {
        try {
            retrofit.create(SourceAPI.class).signList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<ArrayList<HandoverClockIn>>>() {
                        @Override
                        public void call(BaseResult<ArrayList<HandoverClockIn>> result) {
                            L.i("返回信息。signList。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..signList。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..signList。。.." + e.toString());
        }
    }

    /**
     * Detail rows for the handover report, again typed as HealthDetailList.
     */
    @Override//交接班记录详细报表
    public void signDetailPage(HashMap<String, Object> map, final GetDataCallback<ArrayList<HealthDetailList>> callback) {
        try {
            retrofit.create(SourceAPI.class).signDetailPage(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<ArrayList<HealthDetailList>>>() {
                        @Override
                        public void call(BaseResult<ArrayList<HealthDetailList>> result) {
                            L.i("返回信息。signDetailPage。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..signDetailPage。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..signDetailPage。。.." + e.toString());
        }
    }

    /**
     * Version information request with no parameters; on a 200 code the callback receives the
     * VersionGet payload.
     */
    @Override//版本说明
    public void versionGet(final GetDataCallback<VersionGet> callback) {
        try {
            retrofit.create(SourceAPI.class).versionGet()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<VersionGet>>() {
                        @Override
                        public void call(BaseResult<VersionGet> result) {
                            L.i("返回信息。versionGet。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                // Comparing the returned version with the installed app is left to
                                // the callback; nothing is compared here.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..versionGet。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..versionGet。。.." + e.toString());
        }
    }


    /**
     * Message-centre save. It differs from messageSave above only in the SourceAPI method it
     * calls; both deliver a BooleanResult.
     */
    @Override//消息中心，保存消息
    public void saveMessage(HashMap<String, Object> map, final GetDataCallback<BooleanResult> callback) {
        try {
            retrofit.create(SourceAPI.class).saveMessage(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<BooleanResult>>() {
                        @Override
                        public void call(BaseResult<BooleanResult> result) {
                            L.i("返回信息。saveMessage。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..saveMessage。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..saveMessage。。.." + e.toString());
        }
    }

    /**
     * Lists message-centre messages as a Message object, the same type that messagePage returns.
     */
    @Override//消息中心，展示消息
    public void listMessage(HashMap<String, Object> map, final GetDataCallback<Message> callback) {
        try {
            retrofit.create(SourceAPI.class).listMessage(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<Message>>() {
                        @Override
                        public void call(BaseResult<Message> result) {
                            L.i("返回信息。listMessage。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..listMessage。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..listMessage。。.." + e.toString());
        }
    }

    /**
     * Takes only a message id and passes it straight to SourceAPI.pushMessage, with no null check
     * on the Integer.
     */
    @Override//推送消息
    public void pushMessage(Integer messageId, final GetDataCallback<BooleanResult> callback) {
        try {
            retrofit.create(SourceAPI.class).pushMessage(messageId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<BooleanResult>>() {
                        @Override
                        public void call(BaseResult<BooleanResult> result) {
                            L.i("返回信息。pushMessage。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                // A 200 code passes the BooleanResult on as it is; the callback
                                // decides what its content means.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..pushMessage。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..pushMessage。。.." + e.toString());
        }
    }

    /**
     * Admin-side summary request with no parameters, delivering an AdminData object.
     */
    @Override//运管端数据
    public void data(final GetDataCallback<AdminData> callback) {
        try {
            retrofit.create(SourceAPI.class).data()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<AdminData>>() {
                        @Override
                        public void call(BaseResult<AdminData> result) {
                            L.i("返回信息。data。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..data。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..data。。.." + e.toString());
        }
    }

    /**
     * Message statistics request. It returns MessageReport, the same type used by studyReport and
     * statisticsReport, so one callback type serves all three.
     */
    @Override//消息中心，消息统计页
    public void messageReport(HashMap<String, Object> map, final GetDataCallback<MessageReport> callback) {
        try {
            retrofit.create(SourceAPI.class).messageReport(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<MessageReport>>() {
                        @Override
                        public void call(BaseResult<MessageReport> result) {
                            L.i("返回信息。messageReport。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..messageReport。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..messageReport。。.." + e.toString());
        }
    }

    /**
     * Study figures for the statistics report; map is forwarded unchanged and the result shares
     * the MessageReport type.
     */
    @Override//统计报表里面的学习信息
    public void studyReport(HashMap<String, Object> map, final GetDataCallback<MessageReport> callback) {
        try {
            retrofit.create(SourceAPI.class).studyReport(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<MessageReport>>() {
                        @Override
                        public void call(BaseResult<MessageReport> result) {
                            L.i("返回信息。studyReport。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..studyReport。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..studyReport。。.." + e.toString());
        }
    }

    /**
     * Overall statistics report, built the same way as messageReport, with its own SourceAPI
     * method and the same MessageReport payload.
     */
    @Override//统计报表
    public void statisticsReport(HashMap<String, Object> map, final GetDataCallback<MessageReport> callback) {
        try {
            retrofit.create(SourceAPI.class).statisticsReport(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<MessageReport>>() {
                        @Override
                        public void call(BaseResult<MessageReport> result) {
                            L.i("返回信息。statisticsReport。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..statisticsReport。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..statisticsReport。。.." + e.toString());
        }
    }

    /**
     * Deletes by message id; like pushMessage, it takes a single Integer and forwards it without
     * checking it.
     */
    @Override//消息中心，删除消息
    public void deleteMessage(Integer messageId, final GetDataCallback<BooleanResult> callback) {
        try {
            retrofit.create(SourceAPI.class).deleteMessage(messageId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<BooleanResult>>() {
                        @Override
                        public void call(BaseResult<BooleanResult> result) {
                            L.i("返回信息。deleteMessage。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                // A non-200 code keeps the "code:message" failure format, so
                                // callers can show the server's reason for a failed delete.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..deleteMessage。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.i("Exception..deleteMessage。。.." + e.toString());
        }
    }

    /**
     * Sends edited message fields from map; a 200 code yields a BooleanResult, and anything else
     * goes to onFailed.
     */
    @Override//消息中心，修改信息
    public void editMessage(HashMap<String, Object> map, final GetDataCallback<BooleanResult> callback) {
        try {
            retrofit.create(SourceAPI.class).editMessage(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResult<BooleanResult>>() {
                        @Override
                        public void call(BaseResult<BooleanResult> result) {
                            L.i("返回信息。editMessage。。。。" + result.toString());
                            if (result.getCode() == 200) {
                                // As in every method here, the callback runs on the main thread
                                // because of observeOn.
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onFailed(result.getCode()+":"+result.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            callback.onFailed(throwable.getMessage());
                            L.i("Exception..editMessage。。.." + throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            // An exception thrown while building or subscribing ends here, is logged under the
            // editMessage tag, and reaches no callback.
            L.i("Exception..editMessage。。.." + e.toString());
        }
    }




}
