/*
 * Shows the user's stored name, phone and address, lets only the address be edited, and posts the
 * new address to the server. onCreate fills the fields from saved properties and locks them. The
 * change button unlocks and clears the address, and the save button validates all three fields
 * before sending. checkInput must run before changeAddress, because it captures the field text
 * that both the request and the success handler read. On a 200 result the address is saved locally
 * and handed back to the caller before the screen closes.
 */
package com.draverix.wlha.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.draverix.wlha.R;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.volley.ApiParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRecieverAddressActivity extends ProjBaseActivity {
    private String TAG = AddRecieverAddressActivity.class.getCanonicalName();
    @InjectView(R.id.return_back)
    TextView returnBack;
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.recevie_address)
    EditText recevieAddress;
    @InjectView(R.id.recevie_name)
    EditText recevieName;
    @InjectView(R.id.recevie_tel)
    EditText recevieTel;
    private String recevieNameStr;
    private String recevieTelStr;
    private String recevieAddressStr;
    @InjectView(R.id.change_address)
    TextView change_address;
    @InjectView(R.id.save_address)
    TextView save_address;

    /**
     * Starts false so the address opens read-only; only the change button sets it true.
     */
    Boolean editable = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_reciever_address);
        initWidget();
    }

    private void initWidget() {
        activityName.setText("收货地址");
        // Each field is filled from a saved property key; the name and phone are shown but never
        // editable.
        recevieName.setText(PropertiesUtil.getProperties("nickname"));
        recevieTel.setText(PropertiesUtil.getProperties("loginName"));
        recevieAddress.setText(PropertiesUtil.getProperties("address"));

        setAddressEditable(editable);
    }

    @OnClick({R.id.return_back, R.id.change_address, R.id.save_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                //返回上一级页面
                finish();
                break;
            // Switches from view mode to edit mode: the save button replaces the change button,
            // and the address is unlocked and cleared for new input.
            case R.id.change_address:
                change_address.setVisibility(View.GONE);
                save_address.setVisibility(View.VISIBLE);
                editable = true;
                setAddressEditable(editable);
                recevieAddress.setText("");
                break;
            case R.id.save_address:
                // Nothing is sent when validation fails; checkInput has already shown the reason.
                if (checkInput()) {
                    changeAddress();
                }
                break;
        }
    }

    /**
     * Name and phone are disabled whatever the argument is; only the address follows the flag.
     */
    public void setAddressEditable(boolean editable) {
        recevieName.setEnabled(false);
        recevieTel.setEnabled(false);
        recevieAddress.setEnabled(editable);
    }

    private void changeAddress() {
        JSONObject jsonInfo = new JSONObject();
        try {
            jsonInfo.put("module", "Home");
            jsonInfo.put("method", "setUserAddress");
            jsonInfo.put("user_id", PropertiesUtil.getProperties("userID"));
            // recevieAddressStr is the raw text captured by checkInput, not text re-read from the
            // field here.
            jsonInfo.put("usedAddress", recevieAddressStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String info = jsonInfo.toString();
        Log.i(TAG, "请求信息：" + info);
        // The JSON travels as a single form field named requestValue in a POST to the configured
        // server.
        StringRequest requestHelper = new StringRequest(Request.Method.POST, Config.SERVER_URL,
                responseListener(), errorListener()) {
            @Override
            protected Map<String, String> getParams() {
                return new ApiParams().with("requestValue", info);
            }
        };
        executeRequest(requestHelper);
    }

    private Response.Listener<String> responseListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String responeData) {
                if (pd != null) {
                    changeDialogStatus();
                }
                Log.i(TAG, "响应的数据==================" + responeData);
                String resultStr = getResultStr(responeData);
                if (resultStr.equals("200")) {
                    toast("修改地址成功");
                    // The saved property keeps the untrimmed string from checkInput, while the
                    // returned extra is trimmed from the field text.
                    PropertiesUtil.setProperties("address", recevieAddressStr);
                    Intent intent = new Intent();
                    intent.putExtra("address", recevieAddress.getText().toString().trim());
                    setResult(ConstantValue.NEED_REF, intent);

                    AddRecieverAddressActivity.this.finish();
                    Log.i(TAG, "增加成功============================" + responeData);
                } else if (resultStr.equals("300")) {
                    toast("修改地址失败");
                    Log.i(TAG, "增加失败============================" + responeData);
                }
            }
        };
    }

    private boolean checkInput() {
        boolean isOk = false;
        recevieAddressStr = recevieAddress.getText().toString();
        recevieNameStr = recevieName.getText().toString();
        recevieTelStr = recevieTel.getText().toString();
        // Checks stop at the first empty field, in the order address, name, phone, and each
        // failure shows its own toast. A phone of 10 characters such as 1380013800 fails the
        // 11-character minimum. Only when all checks pass does the method return true.
        if (recevieAddressStr.equals("")) {
            Toast.makeText(this, "收货地址不能为空", Toast.LENGTH_SHORT).show();
        } else if (recevieNameStr.equals("")) {
            Toast.makeText(this, "收货人姓名不能为空", Toast.LENGTH_SHORT).show();
        } else if (recevieTelStr.equals("") || recevieTelStr.length() < 11) {
            Toast.makeText(this, "电话为空或不足11位", Toast.LENGTH_SHORT).show();
        } else {
            isOk = true;
        }
        return isOk;
    }
}
