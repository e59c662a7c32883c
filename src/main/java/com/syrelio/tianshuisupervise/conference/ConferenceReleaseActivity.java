/*
 * Lets a user fill in and publish a conference. Text watchers copy each EditText into a matching
 * String field as it changes, date pops report the chosen times back through EventBus events that
 * onMessageEvent handles, and a type pop sets an integer type. An optional Word or Excel
 * attachment is picked with the system content picker, resolved to a local path in
 * onActivityResult and uploaded by loadFile, whose callback stores the returned URL. commit checks
 * that the text fields and both dates are filled, builds a parameter map from the stored fields
 * and sends it with meetSave. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.syrelio.tianshuisupervise.conference;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.hutool.core.io.FileUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.MyApplication;
import com.syrelio.tianshuisupervise.base.util.CameraPhotoFileUtil;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.base.util.ToastUtil;
import com.syrelio.tianshuisupervise.constant.AppConstant;
import com.syrelio.tianshuisupervise.data.entity.BooleanResult;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.event.MessageEvent;
import com.syrelio.tianshuisupervise.pop.CustomRightPop;
import com.syrelio.tianshuisupervise.pop.SelectDatePop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会议发布类
 */

public class ConferenceReleaseActivity extends BaseActivity implements View.OnClickListener{
    /**
     * These fields are package-visible so that ConferenceReleaseActivity$$ViewBinder can assign
     * them during ButterKnife.bind. They are null until then, and unbind sets them back to null.
     */
    LinearLayout linear_back;
    RelativeLayout relative_top;
    TextView tv_date1;
    TextView tv_date2;
    LinearLayout linear_file_add;
    TextView tv_doc_name;
    TextView tv_type;
    TextView tv_commit;
    ImageView img_del;
    LinearLayout llFile;
    EditText edit_theme;
    EditText edit_address;
    EditText edit_personnel;
    EditText edit_ask;
    EditText edit_content;

    /**
     * A new pop is created on every date tap, so this only refers to the most recent one.
     */
    private SelectDatePop selectDatePop;
    private Dialog loadingDialog;
    /**
     * Holds the 1-based position of the chosen meeting type. It starts at 1, so commit sends the
     * first type if the user never opens the picker.
     */
    private int type=1;
    /**
     * Both times are epoch milliseconds. A start of 0 means no start date has arrived yet, which
     * the end-date branch checks.
     */
    private long startDateTime;
    private long endDateTime;
    private ArrayList<String> time = new ArrayList<>();
    /**
     * The list is cleared and refilled every time the type picker opens.
     */
    ArrayList<String> meetTypeList = new ArrayList<>();
    /**
     * Holds the local path resolved from the last picked file; it can be null when the URI could
     * not be resolved.
     */
    String path;

    /**
     * 输入的参数
     */
    private String title;//主题
    private String meetStand;//要求
    private String address;//地点
    private String relevantMan;//参会人员
    private String content;//内容
    /**
     * fileName and fileUrl are filled by loadFile, sent by commit, and cleared again when the
     * attachment is deleted.
     */
    private String fileName;
    private String fileUrl;
    private String attach;
    /**
     * Holds the start date's month parsed from its two-digit "MM" text, so a March start gives
     * "03" and then 3.
     */
    private Integer month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_release);
        // Binding must come before onClick(), because that method attaches listeners to the bound
        // fields.
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive the date events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        onClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // For the start-date event, the object is used as a Date. It is shown as "yyyy-MM-dd
        // HH:mm", kept in milliseconds for the end-date comparison, and its month is extracted.
        if (event.getMsg() == AppConstant.MSGEVENT_14){
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat format1 = new SimpleDateFormat("MM");
            tv_date1.setText(format.format(event.getObject()));
            startDateTime = ((Date) event.getObject()).getTime();
            month = Integer.valueOf(format1.format(event.getObject()));
            L.e("month" + month);
        }
        if (event.getMsg() == AppConstant.MSGEVENT_15){
            // endDateTime is stored before the checks, but tv_date2 only changes when both checks
            // pass. commit reads the text view, not endDateTime.
            endDateTime = ((Date) event.getObject()).getTime();
            if(startDateTime == 0){
                ToastUtil.show("请先选择开始时间");
                return;
            }
            // Equal times are rejected too: a start and an end both at 09:00 fail this test.
            if(startDateTime >= endDateTime){
                ToastUtil.show("结束时间不能等于小于开始时间");
                return;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tv_date2.setText(format.format(event.getObject()));
        }
    }
    /**
     * 设置点击事件
     */
    public void onClick() {
        //会议类型
        tv_type.setOnClickListener(this);
        //返回
        linear_back.setOnClickListener(this);
        //上传文件
        linear_file_add.setOnClickListener(this);
        //开始时间
        tv_date1.setOnClickListener(this);
        //结束时间时间
        tv_date2.setOnClickListener(this);
        //删除文件按钮
        img_del.setOnClickListener(this);
        //提交按钮
        tv_commit.setOnClickListener(this);
        //会议主题
        edit_theme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after every edit, so the field always holds the whole
                // current text. Until the first edit it stays null, which commit treats the same
                // as empty. The other four watchers work the same way.
                title = s.toString();
            }
        });
        //会议地点
        edit_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                address = s.toString();
            }
        });
        //参会人员
        edit_personnel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                relevantMan = s.toString();
            }
        });
        //会议要求
        edit_ask.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                meetStand = s.toString();
            }
        });
        //会议内容
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content = s.toString();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the view that was clicked; all seven views registered in
        // onClick() share this listener.
        switch (v.getId()) {
            //返回
            case R.id.linear_back:
                ActivityStackManager.getInstance().finishActivity(this);
                break;
            //上传文件
            case R.id.linear_file_add:
                openFile();
                break;
            //开始时间
            case R.id.tv_date1:
                // The pop's choice is not read here. tv_date1 is filled later by onMessageEvent
                // when the start-date event arrives, and tv_date2 the same way for the end date.
                selectDatePop = new SelectDatePop(this, "6");
                selectDatePop.showDatePop(getWindow(), tv_date1);
                break;
            //结束时间
            case R.id.tv_date2:
                selectDatePop = new SelectDatePop(this, "7");
                selectDatePop.showDatePop(getWindow(), tv_date2);
                break;
            //会议类型
            case R.id.tv_type:
                // Clearing first keeps repeated opens from adding the two entries again.
                meetTypeList.clear();
                meetTypeList.add("驾驶安全");
                meetTypeList.add("驾驶隐患");
                CustomRightPop cp = new CustomRightPop(this);
                cp.showCustomPop(meetTypeList, tv_type);
                // The listener is set on the adapter of this new pop, so each opening gets its own
                // handler that captures cp.
                cp.stringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //选中的会议类型
                        String name = cp.stringAdapter.getItem(position);
                        L.i("会议类型："+name+position);
                        // Converts the 0-based row to the 1-based type: the first item gives 1 and
                        // the second gives 2.
                        type = position+1;
                        L.i("会议类型：position"+type);
                        tv_type.setText(name);
                        cp.popWindow.dismiss();
                    }
                });
                break;
            //提交
            case R.id.tv_commit:
                commit();
                break;
            //删除文件附件
            case R.id.img_del:
                llFile.setVisibility(View.GONE);
                // The removed file must not be sent by commit, so fileName and fileUrl go too.
                attach= null;
                fileName = null;
                fileUrl = null;
                break;
        }
    }

    /**
     * 提交
     */
    public void commit() {
        // Checks run in a fixed order, and the first empty value shows its toast and stops.
        // Nothing is sent until every text field and both date labels are non-empty.
        if (title == null || title.equals("")){
            ToastUtil.show("请输入会议主题");
        }else if (address == null || address.equals("")){
            ToastUtil.show("请输入会议地点");
        }else if (relevantMan == null || relevantMan.equals("")){
            ToastUtil.show("请输入参会人员");
        }else if (content == null || content.equals("")){
            ToastUtil.show("请输入会议内容");
        }else if (meetStand == null || meetStand.equals("")){
            ToastUtil.show("请输入会议要求");
        }else if(tv_date1.getText().toString() == null || tv_date1.getText().toString().equals("")){
            ToastUtil.show("请输入开始时间");
        }else if(tv_date2.getText().toString() == null || tv_date2.getText().toString().equals("")){
            ToastUtil.show("请输入结束时间");
        }else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("address", address);
            // companyId is added only for users whose isAdmin is not 1; admins send no companyId.
            if (MyApplication.user.getIsAdmin() != 1){
                map.put("companyId", MyApplication.user.getCompanyId());
            }
            map.put("content", content);
            // start and end are sent as the displayed "yyyy-MM-dd HH:mm" text, not as the stored
            // milliseconds.
            map.put("end", tv_date2.getText().toString());
            // Both are null when no file was uploaded or it was removed; HashMap accepts null values.
            map.put("fileName", fileName);
            map.put("fileUrl", fileUrl);
            map.put("meetStand", meetStand);
            map.put("relevantMan", relevantMan);
            map.put("start", tv_date1.getText().toString());
            map.put("title", title);
            map.put("type", type);
            L.e(""+map.toString());
            //发送请求
            if(!netTip()){
                dataSource.meetSave(map, new DataSource.GetDataCallback<BooleanResult>() {
                    @Override
                    public void onSuccess(BooleanResult data) {
                        // When the result is false the screen stays open and no message is shown.
                        if(data.getResult()){
                            ToastUtil.show("发布成功");
                            ActivityStackManager.getInstance().finishActivity(ConferenceReleaseActivity.this);
                        }
                    }
                    @Override
                    public void onFailed(String msg) {
                        showFailMsg(msg);
                    }
                });
            }
        }
    }
    /**
     * MIME types, separated by ';', that openFile offers to ACTION_GET_CONTENT.
     */
    String fileType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document;"+
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    /**
     * 启动系统文件管理器
     */
    private void openFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // one intent type, and the types it may be as EXTRA_MIME_TYPES
        intent.setType("*/*");
        // The split gives an array of two MIME types, one for Word documents and one for Excel
        // sheets.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, fileType.split(";"));
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 5 is the value onActivityResult checks for this picker.
        startActivityForResult(intent, 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes, and a cancelled picker, leave the screen unchanged.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {

            //获取文件路径
            Uri uri = intent.getData();

            if (uri == null) {
                L.i("uri为空");
                Toast.makeText(this, "获取文件为空", Toast.LENGTH_SHORT).show();
                return;
            }

            // file URIs carry the path directly; it goes through the same checks and upload below.
            if ( "file".equalsIgnoreCase(uri.getScheme())){//使用第三方应用打开
                L.i("使用第三方应用打开");
                path = uri.getPath();
                // The attachment row becomes visible with the path as soon as a path is read, even
                // if the checks below then reject the file.
                llFile.setVisibility(View.VISIBLE);
                tv_doc_name.setText(path);
                Toast.makeText(this, path + "11111", Toast.LENGTH_SHORT).show();
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                L.i("4.4以后");
                path = CameraPhotoFileUtil.getFileAbsolutePath(this, uri);
                llFile.setVisibility(View.VISIBLE);
                tv_doc_name.setText(path);
            } else {
                path = CameraPhotoFileUtil.getRealPathFromURI(this, uri);
                llFile.setVisibility(View.VISIBLE);
                tv_doc_name.setText(path);
                Toast.makeText(this, path + "222222", Toast.LENGTH_SHORT).show();
            }
            L.i("path:" + path);
            // A null path means the URI could not be resolved, and a .tmp file is a temporary one;
            // stop before FileUtil touches either.
            if (path == null||path.endsWith(".tmp")) {
                Toast.makeText(this, "不支持该文件类型", Toast.LENGTH_SHORT).show();
                return;
            }

            L.i("FileUtil.isFile(path):"+FileUtil.isFile(path));
            // FileUtil.file only builds a File object for the path; whether it exists is tested
            // next.
            File file = FileUtil.file(path);

            L.i("file.isFile():"+file.isFile() +"   file.getName():"+file.getName());
            // Directories and paths that do not exist fail isFile, so only an existing regular
            // file reaches the upload.
            if (!file.isFile()) {
                Toast.makeText(this, "不是文件类型", Toast.LENGTH_SHORT).show();
                return;
            }

            if(file != null){
                loadFile(file);
            }else {
                L.i("文件为空");
            }
        }
    }

    /**
     * 上传文件
     */
    private void loadFile(File file){
        // fileName is set before the upload starts, while fileUrl changes only when the upload
        // succeeds.
        fileName = file.getName();
        // The whole file is the body of the request; it is not read into memory here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form part is named "file" and carries the file's own name as the filename.
        MultipartBody.Part filePart =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Without a network the file is not uploaded, and no loading dialog is shown.
        if(!netTip()){
            // The dialog is closed in both callbacks, so it is dismissed whether the upload
            // succeeds or fails.
            loadingDialog = createLoadingDialog(this, "");
            dataSource.uploadFile(filePart, new DataSource.GetDataCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    fileUrl = data;
                    closeDialog(loadingDialog);
                }
                @Override
                public void onFailed(String msg) {
                    closeDialog(loadingDialog);
                    showFailMsg(msg);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so no further events reach
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
