/*
 * Screen for composing and submitting a photo report. On each start it posts a request for the
 * list of event types, and the shared response listener turns the reply into bigTypeList, which
 * feeds the dropdown popup opened from the type row. Photos come back through onActivityResult as
 * cropped bitmaps, collected in imgUris and shown in the grid. On submit the bitmaps are
 * JPEG-encoded to Base64 and the type, title and description are checked. obj2Json(5) then packs
 * everything into a second POST, and a successful reply sets RESULT_OK and finishes the activity.
 */
package com.draverix.wlha.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.draverix.wlha.R;
import com.draverix.wlha.DraverixApplication;
import com.draverix.wlha.adapter.DynamicPicAdapter;
import com.draverix.wlha.adapter.PopAdapter;
import com.draverix.wlha.adapter.WriteStatusGridImgsAdapter;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.widget.WrapHeightGridView;
import com.draverix.wlha.util.Base64Coder;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.Json2Object;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.util.UploadPicHelper;
import com.draverix.wlha.volley.ApiParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the type row and the submit button, which initWidget
 * registers; the back and camera controls are wired through the injector instead.
 */
public class AddReadilyShootActivity extends ProjBaseActivity implements View.OnClickListener, CropHandler {
    private String TAG = AddReadilyShootActivity.class.getCanonicalName();

    public String imgString;
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.subsmit)
    Button btnSubsmit;
    @InjectView(R.id.big_type_name)
    TextView typeName;
    @InjectView(R.id.event_address)
    EditText eventAddress;
    @InjectView(R.id.event_details)
    EditText eventDetails;
    @InjectView(R.id.photo_img_layout)
    WrapHeightGridView imgLayout;
    private LinearLayout bigTypeLayout;
    private TextView bigTypeName;
    private ArrayList<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
    private JSONArray jsonArray;
    /**
     * Type entries as maps with keys "id" and "name". Each type-list reply replaces the whole
     * list, and the dropdown reads it.
     */
    private ArrayList<HashMap<String, String>> bigTypeList = new ArrayList<HashMap<String, String>>();

    private CropParams mCropParams = new CropParams();
    public ArrayList<Integer> imgIDList = new ArrayList<>();
    public HashMap<Integer, String> imgArray = new HashMap<Integer, String>();
    /**
     * Cropped photos in the order they were added; both the grid adapter and the Base64 encoding
     * on submit read this list.
     */
    private ArrayList<Bitmap> imgUris = new ArrayList<Bitmap>();
    /**
     * Base64 JPEG strings rebuilt from imgUris on every submit tap, then wrapped into array by
     * getImgStringByPath.
     */
    private ArrayList<String> imagePhotos = new ArrayList<String>();
    private JSONArray array = new JSONArray();
    private DynamicPicAdapter dynamicPicAdapter;

    private WriteStatusGridImgsAdapter statusImgsAdapter;
    private int imgID;
    private String bigTypeID;
    private Handler loadingHandler;
    private String[] picArray;

    @OnClick(R.id.return_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.take_photo)
    public void OnClick() {
        UploadPicHelper.showPicDialog(this);
    }


    /**
     * Snapshot of the form taken by the submit handler. obj2Json(5) reads these later, when the
     * request builds its parameters.
     */
    String txttypeName;
    String txtTeypId;
    String txtAddress;
    String txtContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_readily_shoot);
        // initWidget dereferences the bound fields activityName and btnSubsmit, so they must
        // already be set by the time it runs.
        DraverixApplication.get(this).inject(this);
        initWidget();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the camera, gallery and crop screens. The
        // type list is therefore fetched again each time, and bigTypeList is replaced by the
        // newest reply.
        getEventInfoData();
    }

    private void initWidget() {
        activityName.setText("新增");
        bigTypeLayout = (LinearLayout) findViewById(R.id.big_type_layout);
        // typeName and bigTypeName share the id big_type_name, so the name the popup writes here
        // is the text the submit check reads through typeName.
        bigTypeName = (TextView) findViewById(R.id.big_type_name);
        bigTypeLayout.setOnClickListener(this);
        btnSubsmit.setOnClickListener(this);
    }

    private void getEventInfoData() {
        // The responseListener routes this reply to its menu branch because the body contains the
        // method name getTakePhotoType.
        super.executeRequest(new StringRequest(Request.Method.POST, Config.SERVER_URL, responseListener(), errorListener()) {
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the body, so the JSON is produced at send
                // time, not when the request is queued.
                return new ApiParams().with("requestValue", obj2Json(4));
            }
        });

    }

    /**
     * Builds the requestValue JSON. Flag 4 asks for the type list, flag 5 packs the submission,
     * and any other flag yields an empty object. Errors while building are only printed, so a
     * failed put still sends whatever keys were added before it.
     */
    public String obj2Json(int requestFlag) {
        JSONObject jsonInfo = new JSONObject();
        switch (requestFlag) {
            case 4:
                try {
                    jsonInfo.put("module", "TakingPhoto");
                    jsonInfo.put("method", "getTakePhotoType");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    jsonInfo.put("module", "TakingPhoto");
                    jsonInfo.put("method", "addTakePhoto");
                    jsonInfo.put("userId", PropertiesUtil.getProperties("userID"));
                    jsonInfo.put("typeName", txttypeName);
                    jsonInfo.put("typeId", txtTeypId);
                    jsonInfo.put("title", txtAddress);
                    jsonInfo.put("description", txtContent);
                    jsonInfo.put("community", "");
                    // Rebuilds array from imagePhotos just before it is attached, so the payload
                    // holds exactly the photos encoded on the latest submit tap.
                    getImgStringByPath();
                    jsonInfo.put("img_info", array);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        String info = jsonInfo.toString();
        Log.i(TAG, "发送请求信息：" + info);
        return info;
    }

    private Response.Listener<String> responseListener() {
        return new Response.Listener<String>() {
            // Both requests share this listener, and the method name found in the raw body decides
            // the branch. A submission reply counts as success if its result is "200", and as
            // failure if it is "300". A reply with neither shows no message.
            public void onResponse(String responeData) {
                if (pd != null) {
                    changeDialogStatus();
                }
                // The type-list test comes first, so a body containing both method names is
                // treated as a type-list reply.
                if (responeData.contains("getTakePhotoType")) {
                    Log.i(TAG, "大类报修记录信息=============" + responeData);
                    setBigTypeDownMenu(responeData);
                } else if (responeData.contains("addTakePhoto")) {
                    Log.i(TAG, "提交随手拍信息=============" + responeData);
                    String result = getResultStr(responeData);
                    if ("200".equals(result)) {
                        toast("随手拍提交成功，请等待审核通过后显示");
                        // The intent carries no extras; it only returns RESULT_OK to the caller
                        // before the screen closes.
                        Intent intent = new Intent(activity, ReadilyShootListActivity.class);
                        setResult(RESULT_OK, intent);
                        getContext().finish();
                    } else if ("300".equals(result)) {
                        toast("随手拍提交失败");
                    }
                }
            }
        };
    }


    private void setBigTypeDownMenu(String responeData) {
        Json2Object json2Object = new Json2Object();
        try {
            // A body that is not a JSON object, or that lacks takePhotoTypeList, throws here. The
            // catch shows the exception message and bigTypeList keeps its previous contents.
            bigTypeList = (ArrayList<HashMap<String, String>>) json2Obj(responeData, 4);
            Log.i(TAG, "大类下拉菜单数据==========================" + bigTypeList.size());
        } catch (Exception e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With flag 4 it stores the raw array in jsonArray and returns the list built by
     * bigTypeJsonDate. With any other flag it returns the parsed JSONObject itself.
     */
    private Object json2Obj(String jso, int flag) throws JSONException {
        Log.i(TAG, "要解析的JSON数据::::::::::::");
        Object result = null;
        try {
            JSONObject jsonObj = new JSONObject(jso);
            result = jsonObj;
            if (flag == 4) {
                jsonArray = jsonObj.getJSONArray("takePhotoTypeList");
                result = bigTypeJsonDate(jsonArray);
            }
        } catch (JSONException e) {
            throw e;
        }
        return result;
    }


    /**
     * Turns each element into a map: {"typeId":"7","typeName":"Road"} becomes {id=7, name=Road}.
     * An element missing either key throws JSONException, and no partial list is returned.
     */
    private Object bigTypeJsonDate(JSONArray jsonArray) throws JSONException {
        JSONObject typeJson = null;
        HashMap<String, String> map = null;
        ArrayList<HashMap<String, String>> spinnerData = new ArrayList<HashMap<String, String>>();
        try {
            map = new HashMap<String, String>();
            for (int i = 0; i < jsonArray.length(); i++) {
                map = new HashMap<String, String>();
                // Reads from the field, which json2Obj sets to this same array just before the
                // call.
                typeJson = (JSONObject) this.jsonArray.get(i);
                map.put("id", typeJson.getString("typeId"));
                map.put("name", typeJson.getString("typeName"));
                spinnerData.add(map);
            }
        } catch (JSONException e) {
            throw e;
        }
        return spinnerData;
    }


    public TextView spinnerTitle;
    public PopAdapter popAdapter;
    public ListView popListView;
    public TextView spinnerName;
    public TextView spinnerID;
    public PopupWindow popupWindow;
    public String spinnerValue;

    /**
     * Builds a fresh popup on every call, lists the given maps through PopAdapter and anchors the
     * popup below v.
     */
    @Override
    public void showPopupWindow(ArrayList<HashMap<String, String>> spinnerValue, View v, String title) {
        View popupWindow_view = LayoutInflater.from(getContext()).inflate(R.layout.popmenu,
                null);
        spinnerTitle = (TextView) popupWindow_view.findViewById(R.id.spinner_title);
        spinnerTitle.setText(title);
        popAdapter = new PopAdapter(getContext(), spinnerValue);
        popListView = (ListView) popupWindow_view.findViewById(R.id.listView);
        popListView.setOnItemClickListener(popmenuItemClickListener);
        popListView.setAdapter(popAdapter);
        popListView.setFocusableInTouchMode(true);
        popListView.setFocusable(true);
        popupWindow = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is needed for outside touches and the back key to dismiss this
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAsDropDown(v);
    }


    private View clickView;

    /**
     * Relies on clickView, which onClick sets before opening the popup. Picking an entry stores
     * both the visible name and bigTypeID, which the submit later reads as the type id.
     */
    AdapterView.OnItemClickListener popmenuItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            HashMap<String, String> map = (HashMap<String, String>) popAdapter.getItem(position);
            if (clickView.getId() == R.id.big_type_layout) {
                bigTypeName.setText(map.get("name"));
                bigTypeID = map.get("id");
            }
            popupWindow.dismiss();
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.big_type_layout:
                if (bigTypeList.size() != 0 && bigTypeList != null) {
                    MLog.i(TAG, "big_type_layout============================");
                    clickView = v;
                    showPopupWindow(bigTypeList, clickView, "事件类型");
                } else {
                    toast("暂无事件类型");
                }
                break;

            case R.id.subsmit:
                // 将图片转为Base64用于上传
                imagePhotos.clear();
                // imagePhotos is cleared just above, so repeated taps don't pile up duplicates.
                // Each bitmap is re-encoded as a quality-100 JPEG and then turned into Base64
                // text.
                for (Bitmap bitmap : imgUris) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream(); // 新建字节数组输出流
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 将位图压缩输出到流中(格式，质量，流)
                    byte[] jpegBytes = baos.toByteArray();// 转为byte数组的地方
                    String base64Photo = Base64Coder.encodeLines(jpegBytes);
                    imagePhotos.add(base64Photo);
                }
                // Photos are checked before any text field is read, so the messages come in this
                // order: photo, type, title, description.
                if(imagePhotos.size()==0){
                    Toast.makeText(getContext(), "请添加图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                txttypeName = typeName.getText().toString();
                txtTeypId = bigTypeID;
                MLog.i(TAG, "txtTeypId===2=========================" + bigTypeID);
                txtAddress = eventAddress.getText().toString();
                txtContent = eventDetails.getText().toString();
                if (txttypeName.length() == 0) {
                    Toast.makeText(this, "请选择事件类型！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (txtAddress.length() == 0) {
                    Toast.makeText(this, "请输入标题！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (txtContent.length() == 0) {
                    Toast.makeText(this, "请输入描述内容！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is raised only after every check has passed.
                setDataDialog();
                StringRequest sr = new StringRequest(Request.Method.POST, Config.SERVER_URL, responseListener(), errorListener()) {
                    protected Map<String, String> getParams() {
                        return new ApiParams().with("requestValue", obj2Json(5));
                    }
                };
                // A 10-second timeout with zero retries, so Volley sends the submission POST once
                // and reports a timeout as an error rather than resending it.
                sr.setRetryPolicy(new DefaultRetryPolicy(
                        10000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                super.executeRequest(sr);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 100 and 101 hand an image Uri to UploadPicHelper.startPhotoZoom; 102
        // carries the cropped bitmap in the "data" extra.
        switch (requestCode) {
            case 100://拍照
                // Camera result: the picture is read from the path that UploadPicHelper recorded,
                // and only when the result is RESULT_OK.
                if (resultCode == RESULT_OK) {
                    File picture = new File(UploadPicHelper.takePicturePath);
                    UploadPicHelper.startPhotoZoom(Uri.fromFile(picture), this);
                }
                break;
            case 101://选择本地照片
                // Gallery result: proceeds whenever an intent came back, without looking at
                // resultCode.
                if (data != null) {
                    UploadPicHelper.startPhotoZoom(data.getData(), this);
                }
                break;
            case 102://切割图像
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String bitmapPath;
                        Bitmap photo = extras.getParcelable("data");
                        // Saves under the external storage directory when it is mounted, otherwise
                        // under the app's internal files directory.
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            bitmapPath = Environment.getExternalStorageDirectory().getPath() + "/wlha/images/";
                        } else {
                            bitmapPath = getFilesDir().getPath() + "/images/";
                        }
                        File file = new File(bitmapPath);
                        UploadPicHelper.saveMyBitmap(photo, file, this);
                        imgUris.add(photo);
                        // A new adapter over the whole list is set after each crop, so the grid
                        // redraws with every photo added so far.
                        statusImgsAdapter = new WriteStatusGridImgsAdapter(this, imgUris, imgLayout);
                        imgLayout.setAdapter(statusImgsAdapter);
                        Log.i(TAG, "imgUris长度================================" + imgUris.size());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces array instead of appending, so entries from earlier taps never carry over; an empty
     * imagePhotos gives an empty array.
     */
    private void getImgStringByPath() throws Exception {
        array = new JSONArray();
        JSONObject imgItem = null;
        for (String base64Photo : imagePhotos) {
            imgItem = new JSONObject();
            imgItem.put("img_url", base64Photo);
            array.put(imgItem);
        }
    }
}
