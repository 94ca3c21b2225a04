/*
 * Collects a suggestion title, content and any number of cropped photos, then posts them as one
 * JSON request through Volley. Photos arrive in onActivityResult: a camera shot or gallery pick is
 * sent to a crop step, and the cropped bitmap is saved to storage and added to imgUris, which
 * backs the grid adapter. On commit, onClick turns each bitmap into a Base64 JPEG string in
 * imagePhotos, checks the two text fields and builds a StringRequest whose parameters come from
 * obj2Json, which calls getImgStringByPath to put those strings into array. responseListener reads
 * the server reply and closes the screen with RESULT_OK on success.
 */
package com.draverix.wlha.ui.commonService;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.draverix.wlha.R;
import com.draverix.wlha.adapter.DynamicPicAdapter;
import com.draverix.wlha.adapter.WriteStatusGridImgsAdapter;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.widget.WrapHeightGridView;
import com.draverix.wlha.util.Base64Coder;
import com.draverix.wlha.util.Config;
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
import org.json.JSONObject;

/**
 * 发布建议
 */

public class ComplainSuggestionAddActivity extends ProjBaseActivity implements View.OnClickListener, CropHandler{

    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.commit)
    Button btnSubsmit;
    @InjectView(R.id.photo_img_layout)
    WrapHeightGridView imgLayout;

    /**
     * These are found with findViewById in initWidget rather than injected, so they are null until
     * initWidget runs.
     */
    private EditText repairsCommunity, repairsTitle;
    private String strCommunity, strTile;
    private String TAG = ComplainSuggestionAddActivity.class.getCanonicalName();
    private ArrayList<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
    private JSONArray array = new JSONArray();

    @OnClick(R.id.return_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.take_photo)
    public void OnClick(){
        UploadPicHelper.showPicDialog(this);
    }

    private DynamicPicAdapter dynamicPicAdapter;
    private int imgID;
    /**
     * Holds the cropped photos in the order they were added; commit encodes and sends them in that
     * same order.
     */
    private ArrayList<Bitmap> imgUris = new ArrayList<Bitmap>();
    private ArrayList<String> imagePhotos = new ArrayList<String>();
    private WriteStatusGridImgsAdapter statusImgsAdapter;
    private CropParams mCropParams = new CropParams();
    public String imgString;
    public ArrayList<Integer> imgIDList = new ArrayList<Integer>();
    public HashMap<Integer, String> imgArray = new HashMap<Integer, String>();

    private String[] picArray;

    private String TAGNUM = "100";//100为拍照

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_complain_suggestion_add);
        initWidget();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initWidget() {
        activityName.setText(R.string.complan_news);

        repairsCommunity = (EditText) findViewById(R.id.repair_community);
        repairsTitle = (EditText) findViewById(R.id.repair_title);
        // The commit button goes to this class's onClick rather than an injected click binding, so
        // its id must stay in the switch there.
        btnSubsmit.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 100 returns from the camera; the shot is read from the path kept in
            // UploadPicHelper.takePicturePath, and only a RESULT_OK return is cropped, so a
            // cancelled shot is ignored.
            case 100://拍照
                if (resultCode == RESULT_OK) {
                    File tempFile = new File(
                            UploadPicHelper.takePicturePath);
                    UploadPicHelper.startPhotoZoom(Uri.fromFile(tempFile), this);
                }
                break;

            // For a gallery pick the chosen image's Uri comes back in data; a null data, as on
            // cancel, skips the crop.
            case 101://从相册选取
                if (data != null) {
                    UploadPicHelper.startPhotoZoom(data.getData(), this);
                }
                break;

            case 102://取得裁剪后的图片
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The cropped image comes back as a Bitmap in the "data" extra rather than
                        // as a file.
                        Bitmap photo = extras.getParcelable("data");

                        // Saves under "/wlha/images/" on external storage when it is mounted,
                        // otherwise under "/images/" in the app's private files directory.
                        String path = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())?
                                Environment.getExternalStorageDirectory().getPath() + "/wlha/images/":
                                getFilesDir().getPath() + "/images/";

                        File file = new File(path);
                        UploadPicHelper.saveMyBitmap(photo, file, this);

                        imgUris.add(photo);
                        // A new adapter is built over the whole list after each added photo, so
                        // the grid shows every photo picked so far.
                        statusImgsAdapter = new WriteStatusGridImgsAdapter(this, imgUris, imgLayout);
                        imgLayout.setAdapter(statusImgsAdapter);

                    }
                }
                break;

            default:
                break;
        }


    }


    /**
     * Returns the media store DATA column of the first row for contentUri, or null when the query
     * returns no rows; the cursor is closed before returning.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj,
                null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // imagePhotos is cleared and rebuilt from imgUris on every press, so pressing
                // commit again after a failure does not send photos twice.
                imagePhotos.clear();
                for (Bitmap bitmap: imgUris) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 keeps full JPEG quality, so each encoded string grows with the
                    // photo's size; encodeLines splits the Base64 text into lines.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] jpegBytes = baos.toByteArray();

                    String base64Photo = Base64Coder.encodeLines(jpegBytes);
                    imagePhotos.add(base64Photo);
                }

                //获取所填信息
                strTile = repairsTitle.getText().toString();
                strCommunity = repairsCommunity.getText().toString();

                //信息检测
                if (strTile.equals("") || strTile == null) {
                    // Only an empty title is rejected; the text is not trimmed, so a title of
                    // spaces passes, and the same holds for the content check below.
                    toast("请输入标题");
                } else if (strCommunity.equals("") || strCommunity == null) {
                    toast("请输入内容");
                } else {
                    StringRequest sr = new StringRequest(Request.Method.POST,Config.SERVER_URL,responseListener(),errorListener()) {
                        @Override
                        protected Map<String, String> getParams() {
                            // This flag is the same expression as the case label in obj2Json; both
                            // must change together, or obj2Json skips its case and returns an
                            // empty JSON object.
                            return new ApiParams()
                                    .with("requestValue",obj2Json(Request.Method.GET | 0x48));
                        }
                    };
                    // Ten-second timeout with zero retries, so a slow server gets one attempt
                    // before the error listener runs.
                    sr.setRetryPolicy(new DefaultRetryPolicy(10*1000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    executeRequest(sr);
                }
                break;
        }
    }


    /**
     * 上传意见反馈参数
     */
    public String obj2Json(int flag) {
        JSONObject jsonInfo = new JSONObject();
        switch (flag) {
            case com.android.volley.Request.Method.GET | 0x48 :
                try {
                    jsonInfo.put("module", "Home");
                    jsonInfo.put("method", "blankComAndSug");
                    jsonInfo.put("userid",
                            PropertiesUtil.getProperties("userID"));
                    jsonInfo.put("title", strTile);
                    jsonInfo.put("content", strCommunity);
                    MLog.i(TAG, "上传图片数量============111111111" + array.length());
                    // getImgStringByPath replaces array with a new object, so it must run before
                    // img_info is put; putting array first would send the previous contents.
                    getImgStringByPath();
                    jsonInfo.put("img_info",array);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

        String info = jsonInfo.toString();
        MLog.i(TAG, "发送请求信息：" + info);

        return info;
    }


    /**
     * 响应提交请求
     */
    private Response.Listener<String> responseListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(pd!=null) changeDialogStatus();
                MLog.i(TAG, "提交投诉建议============="+response);

                // The reply is acted on only if it names the blankComAndSug method: a "200" result
                // returns RESULT_OK to the caller and closes the screen, "300" shows a failure
                // toast, and any other result does nothing.
                if(response.contains("blankComAndSug")){
                    if("200".equals(getResultStr(response))){
                        toast("建议提交成功");
                        Intent intent = new Intent(activity,ComplainSuggestionAddActivity.class);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else if("300".equals(getResultStr(response))){
                        toast("建议提交失败");
                    }
                }
            }
        };
    }


    private void getImgStringByPath() throws Exception{
        // A fresh array on each call means the JSON holds exactly one item per entry of
        // imagePhotos, each as {"img_url": the Base64 string}.
        array = new JSONArray();
        for(String photo: imagePhotos) {
            JSONObject imgItem = new JSONObject();
            imgItem.put("img_url",photo);
            array.put(imgItem);
        }
    }

}
