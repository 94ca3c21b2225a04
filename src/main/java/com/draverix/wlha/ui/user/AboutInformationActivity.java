/*
 * Shows the signed-in user's account details from PropertiesUtil and lets the user edit them.
 * Nickname and ID number are typed into a dialog. The typed text is kept in fields that obj2Json
 * later reads to build a JSON request, and submitChange posts that request. The response listener
 * then writes the new value back to the stored properties and to the screen. A new head photo
 * comes back through onActivityResult as a cropped bitmap and is turned into a base64 string
 * before it is sent. Phone and community changes come back from other activities, and switching
 * accounts clears the stored properties and opens LoginActivity.
 */
package com.draverix.wlha.ui.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.draverix.wlha.R;
import com.draverix.wlha.ui.LoginActivity;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.CircleImageView;
import com.draverix.wlha.util.Base64Coder;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.util.Tools;
import com.draverix.wlha.util.UploadPicHelper;
import com.draverix.wlha.volley.ApiParams;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutInformationActivity extends ProjBaseActivity {

    /**
     * These fields are package-visible because AboutInformationActivity$$ViewInjector assigns them
     * directly. They stay null until injection has run.
     */
    @InjectView(R.id.tab_name)
    TextView activityName;
    /**
     * 名字或部门，暂时不区分
     */
    @InjectView(R.id.about_department)
    TextView aboutDep;

    @InjectView(R.id.about_phone)
    TextView aboutPhone;

    @InjectView(R.id.about_identity)
    TextView aboutIdentity;
    @InjectView(R.id.ivHeaderPic)
    CircleImageView headPhoto;
    @InjectView(R.id.my_address)
    RelativeLayout myAddress;
    @InjectView(R.id.my_address_tv)
    TextView myAddress_tv;

    @InjectView(R.id.change_password)
    RelativeLayout changePassword;
    @InjectView(R.id.subsmit)
    Button subsmitBtn;


    /**
     * Both edit texts are looked up again on every dialogIdea call. The two strings keep what was
     * typed at confirm time, because obj2Json and the response listener read them later, after the
     * request has been sent.
     */
    private EditText ideaAdd;
    private EditText idNumber;
    private String ideaAddStr;
    private String idNumberStr;

    /**
     * This holds the most recently opened edit dialog. The button listeners cancel whatever
     * instance is stored here.
     */
    private AlertDialog editDialog;
    private String TAG = AboutInformationActivity.class.getCanonicalName();

    @OnClick(R.id.return_back)
    public void back() {
        finish();
    }

    /**
     * requestWindowFeature has to run before setContentView, because Android rejects feature
     * requests once content has been added.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about_information_activity);
        initView();
        // The result is set as soon as the activity is created, so the caller receives it however
        // the user leaves this screen.
        setResult(ConstantValue.NEED_REF);  //积分任务列表收到16后刷新
    }


    /**
     * Each text comes straight from the stored properties, so the values reflect the last
     * successful save. MemoryPolicy.NO_CACHE makes Picasso skip its memory cache for this load, so
     * a head photo replaced at the same URL is fetched again. The user_photo image covers both the
     * loading and the failed case.
     */
    private void initView() {
        activityName.setText("账户信息");
        aboutDep.setText(PropertiesUtil.getProperties("nickname"));
        aboutPhone.setText(PropertiesUtil.getProperties("loginName"));
        myAddress_tv.setText(PropertiesUtil.getProperties("communitysName"));
        aboutIdentity.setText(PropertiesUtil.getProperties("idNumber"));
        Uri uri = Uri.parse(Tools.getPicUrl(PropertiesUtil.getProperties("header_url"), null, "400"));
        Picasso.with(getContext())
                .load(uri)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .placeholder(R.mipmap.user_photo)
                .error(R.mipmap.user_photo)
                .into(headPhoto);
    }

    @OnClick({R.id.ivHeaderPic, R.id.about_department, R.id.about_phone, R.id.rl_about_identity, R.id.my_address
            , R.id.my_place, R.id.change_password})
    public void onClick(View view) {
        // Phone and community editing expect a result that onActivityResult writes into the
        // labels. The receiver-address and password screens are started without asking for a
        // result.
        switch (view.getId()) {
            case R.id.ivHeaderPic:                  //头像
                UploadPicHelper.showPicDialog(AboutInformationActivity.this);
                break;
            case R.id.about_department:            //名字
                dialogIdea(ConstantValue.SET_USER_NNAME);
                break;
            case R.id.about_phone:                 //手机号
                Intent changPhoneNumber=new Intent(getContext(), ChosePhoneActivity.class);
                startActivityForResult(changPhoneNumber,ConstantValue.CHANGE_PHONE_NUMBER);
                break;
            case R.id.rl_about_identity:                //身份证
                dialogIdea(ConstantValue.SET_USERID_NUMBER);
                break;
            case R.id.my_address:                      //我的地址
                Intent  changeCommunity=new Intent(getContext(),ChoseAreaActivity.class);
                startActivityForResult(changeCommunity,ConstantValue.CHOOSE_COMMUNITY);
                break;

            case R.id.my_place:                      //我的收货地址
                Intent receiverAddress = new Intent(getContext(), AddRecieverAddressActivity.class);
                startActivity(receiverAddress);
                break;
            case R.id.change_password:              //修改密码
                Intent modifyPassword = new Intent(getContext(), ModifyPasswordActivity.class);
                startActivity(modifyPassword);
                break;
        }
    }


    /**
     * 修改昵称或填写身份证号的dialog
     *
     * @param requestFlag 区分
     */
    private void dialogIdea(final int requestFlag) {
        // The dialog is shown before its window content is set from the layout, and the title and
        // edit texts are then looked up on that window rather than on the inflated layout. The
        // nickname input is the default view, and only the ID-number case swaps which edit text is
        // visible.
        editDialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_normal_layout, (ViewGroup) findViewById(R.id.dialog));
        editDialog.setView(layout);
        editDialog.show();
        Window window = editDialog.getWindow();
        window.setContentView(R.layout.dialog_normal_layout);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        idNumber = (EditText) window.findViewById(R.id.id_number);
        ideaAdd = (EditText) window.findViewById(R.id.idea_add);
        if (requestFlag == ConstantValue.SET_USER_NNAME) {        //修改昵称
            tv_title.setText("修改昵称");
        } else if (requestFlag == ConstantValue.SET_USERID_NUMBER) {  //填写身份证号
            tv_title.setText("填写身份证号");
            idNumber.setVisibility(View.VISIBLE);
            ideaAdd.setVisibility(View.GONE);
        }

        Button btn_confim = (Button) window.findViewById(R.id.submit);
        btn_confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are read whatever the flag is, but only the one that matches
                // requestFlag is checked and sent.
                ideaAddStr = ideaAdd.getText().toString();
                idNumberStr = idNumber.getText().toString();
                if (requestFlag == ConstantValue.SET_USER_NNAME) {
                    if (ideaAddStr.equals("") || ideaAddStr == null) {
                        Toast.makeText(getContext(), "输入项不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        submitChange(requestFlag);
                    }
                } else if (requestFlag == ConstantValue.SET_USERID_NUMBER) {
                    if (idNumberStr.equals("") || idNumberStr == null) {
                        Toast.makeText(getContext(), "输入项不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        // An invalid ID returns before editDialog.cancel, so the dialog stays open
                        // for correction. An empty input, by contrast, shows its toast and then
                        // the dialog closes.
                        if (!personIdValidation(idNumberStr)) {
                            toast("请输入正确的身份证号");
                            return;
                        }
                        submitChange(requestFlag);
                    }
                }
                editDialog.cancel();
            }
        });

        Button btn_cancel = (Button) window.findViewById(R.id.cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.cancel();
                editDialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs its own request code. 100 and 101 both lead into the crop step, and
        // 102 carries the crop result.
        switch (requestCode) {
            case ConstantValue.CHANGE_PHONE_NUMBER:            //修改手机号码
                if (resultCode == Activity.RESULT_OK) {
                    // When the result is RESULT_OK, the returned intent is expected to have extras
                    // containing the key that is read here.
                    Bundle bundle = data.getExtras();
                    String resultData = bundle.getString("loginName");
                    aboutPhone.setText(resultData);
                }
                break;

            case ConstantValue.CHOOSE_COMMUNITY:               //修改小区
                if(resultCode == Activity.RESULT_OK){
                    Bundle bundle = data.getExtras();
                    String resultData = bundle.getString("communitysName");
                    myAddress_tv.setText(resultData);
                }

                break;

            case 100:          //拍照
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result is read from the file path that UploadPicHelper holds in
                    // takePicturePath, and that file is handed to the crop step.
                    File takePicFile = new File(UploadPicHelper.takePicturePath);
                    UploadPicHelper.startPhotoZoom(Uri.fromFile(takePicFile), AboutInformationActivity.this);
                }
                break;

            case 101:          //相册
                // Unlike the camera branch, this one checks only that data is present, not the
                // result code.
                if (data != null) {
                    UploadPicHelper.startPhotoZoom(data.getData(), AboutInformationActivity.this);
                }
                break;
            case 102:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");
                        String savePath = null;
                        // The cropped image is saved under external storage when it is mounted,
                        // and under the app's private files directory otherwise.
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            savePath = Environment.getExternalStorageDirectory().getPath() + "/wlha/images/";
                        } else {
                            savePath = getFilesDir().getPath() + "/images/";
                        }
                        File filePath = new File(savePath);
                        UploadPicHelper.saveMyBitmap(photo, filePath, AboutInformationActivity.this);
                        imgBitmaps.add(photo);
                        // The new photo is shown at once, before the server has accepted it.
                        headPhoto.setImageBitmap(photo);
                        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 10, bStream);//以质量10压缩为JPEG
                        byte[] jpegBytes = bStream.toByteArray();
                        try {
                            bStream.flush();
                            bStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // imgString has to be set before submitChange, because obj2Json reads it
                        // when Volley builds the request body.
                        imgString = new String(Base64Coder.encodeLines(jpegBytes));//这个就是你要的base64字符串，可上传到服务器进行解码获得图片
                        submitChange(ConstantValue.SET_HEAD_IMG);
                    }
                }
                break;

        }
    }

    /**
     * 身份证的验证
     *
     * @param id 判断身份证号是否符合
     */
    public boolean personIdValidation(String id) {
        // String.matches needs the whole string to match, so only three shapes pass: 17 digits
        // followed by x or X, exactly 15 digits, or exactly 18 digits. For example,
        // "12345678901234567X" passes, while a 16-digit string or "123" fails. Only the format is
        // checked.
        String eighteenWithX = "[0-9]{17}[xX]";
        String fifteenDigits = "[0-9]{15}";
        String eighteenDigits = "[0-9]{18}";
        return id.matches(eighteenWithX) || id.matches(fifteenDigits) || id.matches(eighteenDigits);
    }

    /**
     * This is the base64 head photo, shared between the crop result and obj2Json.
     */
    public String imgString;

    /**
     * 传递头像数据
     * 修改昵称
     * 修改身份证
     *
     * @param requestFlag 区分哪个接口
     */
    public void submitChange(final int requestFlag) {
        // The JSON goes out as a single form field named requestValue to Config.SERVER_URL.
        // getParams runs when Volley builds the body, so the current values of imgString,
        // ideaAddStr and idNumberStr are the ones sent. The policy allows a 10000 ms timeout with
        // zero retries, and a backoff multiplier of 1.0.
        StringRequest sr = new StringRequest(Request.Method.POST,
                Config.SERVER_URL,
                responseListener(),
                errorListener()) {
            @Override
            protected Map<String, String> getParams() {
                return new ApiParams().with("requestValue", obj2Json(requestFlag));
            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
        executeRequest(sr);
    }

    private ArrayList<Bitmap> imgBitmaps = new ArrayList<>();


    /**
     * Every branch sends module Home, the stored userID and one changed value under a method name
     * that the response listener matches later. A flag with no case gives the empty object "{}".
     * On a JSONException the object built up to that point is still returned.
     */
    private String obj2Json(int requestFlag) {
        JSONObject jsonInfo = new JSONObject();
        try {
            switch (requestFlag) {          //头像
                case ConstantValue.SET_HEAD_IMG:
                    jsonInfo.put("module", "Home");
                    jsonInfo.put("method", "setHeadImg");
                    jsonInfo.put("user_id", PropertiesUtil.getProperties("userID"));
                    jsonInfo.put("head_img", imgString);
                    break;

                case ConstantValue.SET_USER_NNAME:          //修改昵称
                    jsonInfo.put("module", "Home");
                    jsonInfo.put("method", "setUserNname");
                    jsonInfo.put("user_id", PropertiesUtil.getProperties("userID"));
                    jsonInfo.put("nickname", ideaAddStr);
                    break;

                case ConstantValue.SET_USERID_NUMBER:        //修改身份证号
                    jsonInfo.put("module", "Home");
                    jsonInfo.put("method", "setUserIdNumber");
                    jsonInfo.put("user_id", PropertiesUtil.getProperties("userID"));
                    jsonInfo.put("idNumber", idNumberStr);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String info = jsonInfo.toString();
        MLog.i(TAG, "请求信息：" + info);
        return info;
    }


    /**
     * The reply is matched by searching the whole response text for the method name, so the
     * server's reply must contain that name. The head-photo check comes first. A reply without
     * "result" throws a JSONException, which is caught here, and nothing changes.
     */
    private Response.Listener<String> responseListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String responeData) {
                MLog.i(TAG, "信息=============" + responeData);
                try {
                    JSONObject jsonObject = new JSONObject(responeData);
                    String result = jsonObject.getString("result");
                    if (responeData.contains("setHeadImg")) {                   //修改头像

                        // For the head photo, 300 shows a failure toast and 200 shows a success
                        // toast. Any other result shows nothing.
                        if (result.equals("300")) {
                            toast("头像修改失败");
                        } else if (result.equals("200")) {
                            // The old photo URL is built from header_url before that property is
                            // overwritten, so Picasso can drop its cached copy of that URL.
                            Uri uri = Uri.parse(Tools.getPicUrl(PropertiesUtil.getProperties("header_url"), null, "400"));
                            Picasso.with(activity).invalidate(uri);
                            PropertiesUtil.setProperties("header_url", jsonObject.getString("imgUrl"));

                            toast("头像修改成功");
                        }
                    } else if (responeData.contains("setUserNname") && result.equals("200")) {            //修改昵称
                        // The nickname and ID number are stored and shown only on result 200. Any
                        // other result leaves the screen unchanged and shows no message.
                        PropertiesUtil.setProperties("nickname",ideaAddStr);
                        aboutDep.setText(ideaAddStr);

                    } else if (responeData.contains("setUserIdNumber") && result.equals("200")) {         //修改身份证
                        PropertiesUtil.setProperties("idNumber",idNumberStr);
                        aboutIdentity.setText(idNumberStr);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @OnClick(R.id.subsmit)
    public void deleteCache() {
        // Nothing is cleared until the user confirms. Cancelling just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("切换账号")
                .setMessage("确定切换吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // After the stored properties are cleared, LoginActivity is started and this
                // activity is finished. getContext() must return an Activity here for finish() to
                // be callable on it.
                PropertiesUtil.clearProperties(1);//清除数据
                Intent login = new Intent(getContext(), LoginActivity.class);
                startActivity(login);
                getContext().finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).show();
    }

}
