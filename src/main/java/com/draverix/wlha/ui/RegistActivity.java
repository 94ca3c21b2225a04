/*
 * Runs the first registration step: it gathers a nickname, an ID number, a detailed address, an
 * optional cropped avatar and a place picked from a region tree, then sends them as extras to
 * RegistSecondActivity. onCreate reaches checkDictions, which, when TreeTools finds the region
 * node in ConstantValue.directionsTree, copies its children into list1 and builds the three-level
 * dialog. Row taps there go through refresh, and a level-3 node with children builds the community
 * dialog, whose taps go through refresh_sq. Both paths share the index, Childs and community_id
 * fields, and dismiss listeners copy the picked names into the two address TextViews that
 * checkInput reads.
 */
package com.draverix.wlha.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.CityAdapter;
import com.draverix.wlha.bean.DirectionsTree;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.CircleImageView;
import com.draverix.wlha.ui.widget.MyEditText;
import com.draverix.wlha.util.Base64Coder;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.TreeTools;
import com.draverix.wlha.util.UploadPicHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hybridsquad.android.library.CropParams;

public class RegistActivity extends ProjBaseActivity implements View.OnClickListener {
    private String TAG = RegistActivity.class.getCanonicalName();
    /**
     * Request code for the next-step screen started in OnClick. onActivityResult matches the same
     * value and, on RESULT_OK, treats the result as a camera photo at
     * UploadPicHelper.takePicturePath.
     */
    private final int registCode = 100;

    @InjectView(R.id.top_nagigat_layout)
    RelativeLayout topLayout;
    @InjectView(R.id.tab_name)
    TextView tabName;
    @InjectView(R.id.regist_head_photo)
    CircleImageView headPhoto;//头像
    @InjectView(R.id.regist_name)
    MyEditText registName;//用户名
    @InjectView(R.id.regist_identity)
    MyEditText registIdentity;//身份证号
    @InjectView(R.id.regist_place)
    MyEditText registPlace;//详细地址
    @InjectView(R.id.regist_address)
    TextView registAddress;//社区
    @InjectView(R.id.regist_address_1)
    TextView registAddress_1;//存放选择区的三个地址
    /**
     * Snapshots of the form text taken by checkInput; OnClick sends them only after checkInput
     * returns true.
     */
    private String strRegistName;//用户名
    private String strRegistIdentity;//身份证号
    private String strRegistPlace;//详细地址
    private String strRegistAddress;//社区
    private String strRegistAddress_1;//存放选择区的三个地址
    Intent mIntent;
    private String[] picArray;
    private int imgID;
    /**
     * Base64 text of the latest cropped avatar, set in onActivityResult. It stays null until a
     * crop result arrives, and is sent as head_img either way.
     */
    public String imgString;//头像


    // 弹窗内容的listview
    ListView listView;
    ListView listView_sq;
    // 单选按钮
    RadioGroup rg;
    RadioGroup rg_sq;
    // 弹窗的三个radiobutton
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    // 社区弹窗的第一级
    RadioButton rb4;
    // 社区弹窗的第二级
    RadioButton rb5;
    // 弹窗
    Dialog dialog;
    Dialog dialog_45;
    // 当前选择的级别
    byte level = 1;
    /**
     * Together with level above, says which tab each dialog's list is showing: level is 1 to 3 for
     * the region dialog, level_sq is 4 or 5 for the community dialog. refresh and refresh_sq
     * switch on them to decide which list a tapped row belongs to.
     */
    byte level_sq = 4;
    /**
     * Child lists of the node picked one level up. Childs_4 is null when the chosen level-2 or
     * level-3 node has no children, and checkInput then does not require a community.
     */
    List<DirectionsTree.DirectionsTreeNode> Childs_2;
    List<DirectionsTree.DirectionsTreeNode> Childs_3;
    List<DirectionsTree.DirectionsTreeNode> Childs_4;
    List<DirectionsTree.DirectionsTreeNode> Childs_5;
    // 选择时所处的position
    int index1, index2, index3, index4, index5;
    // listview数据Adapter
    CityAdapter cityAdapter;
    CityAdapter cityAdapter1;
    /**
     * Top-level nodes, appended once in checkDictions and never cleared; the rb1 tab reloads them
     * into listRegion.
     */
    ArrayList<DirectionsTree.DirectionsTreeNode> list1 = new ArrayList<DirectionsTree.DirectionsTreeNode>();
    /**
     * Backing lists given to cityAdapter and cityAdapter1. The code clears and refills them in
     * place and then calls notifyDataSetChanged, rather than handing the adapters a new list.
     */
    private ArrayList<DirectionsTree.DirectionsTreeNode> listRegion = new ArrayList<DirectionsTree.DirectionsTreeNode>();
    private ArrayList<DirectionsTree.DirectionsTreeNode> listRegion_45 = new ArrayList<DirectionsTree.DirectionsTreeNode>();
    List<String> listCity = new ArrayList<String>();
    List<String> listc = new ArrayList<String>();

    private ArrayList<Map<String, Object>> items = new ArrayList<Map<String, Object>>();// 列表数据源
    public DirectionsTree.DirectionsTreeNode currentNodeRegion;// 当前选中的节点，如：区
    public DirectionsTree.DirectionsTreeNode currentNodeRegion_1;// 当前选中的节点，如：区
    public DirectionsTree.DirectionsTreeNode currentNodeRegion_2;// 当前选中的节点，如：区
    public DirectionsTree.DirectionsTreeNode currentNodeRegion_3;// 当前选中的节点，如：区
    /**
     * Sent as the community_id extra. It holds the id of the deepest node picked: a level-2 node
     * without children, a level-3 node, or a level-4 or level-5 node from the community dialog.
     */
    String community_id;//社区id

    @OnClick(R.id.return_back)
    public void onClick() {
        // Restores full opacity on the header background, undoing the alpha of 0 set in onCreate,
        // before closing; onKeyDown does the same for the back key.
        topLayout.getBackground().setAlpha(255);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case registCode:
                // Only RESULT_OK goes on, and the photo is read from the fixed path in
                // UploadPicHelper, not from data.
                if (resultCode == RESULT_OK) {
                    File file = new File(UploadPicHelper.takePicturePath);
                    Uri uri = Uri.fromFile(file);
                    UploadPicHelper.startPhotoZoom(uri, this);
                }
                break;
            // A gallery pick is checked only for non-null data, not for resultCode, and its uri
            // goes through the same zoom step as a camera photo.
            case 101: // 从相册中选择
                if (data != null) {
                    Uri uri = data.getData();
                    UploadPicHelper.startPhotoZoom(uri, this);
                }
                break;
            // The crop result carries the bitmap itself under the data extra. It is cached to
            // disk, kept in imgBitmaps, shown in headPhoto and encoded for upload.
            case 102:// 剪裁
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap bm = extras.getParcelable("data");
                        String filePath = null;// 图片存放的路径
                        // Cache directory on external storage when that is mounted, otherwise
                        // under the app's internal files directory.
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            filePath = Environment.getExternalStorageDirectory().getPath() + "/wlha/images/";
                        } else {
                            filePath = getFilesDir().getPath() + "/images/";
                        }
                        File dir = new File(filePath);
                        UploadPicHelper.saveMyBitmap(bm, dir, RegistActivity.this);// 保存缓存图片
                        imgBitmaps.add(bm);
                        headPhoto.setImageBitmap(bm);
                        // 头像的base64编码
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Quality 50 of 100 trades image detail for a shorter Base64 string in
                        // head_img.
                        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                        byte[] jpegBytes = baos.toByteArray();
                        // imgString is replaced on each crop, so only the most recent avatar is
                        // sent.
                        imgString = new String(Base64Coder.encodeLines(jpegBytes));
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, since Android rejects window
        // features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘弹出时平移窗口
        setContentView(R.layout.activity_regist_one);
        // topLayout is read right after setContentView, so its binding must already be in place at
        // this point; the header starts fully transparent.
        topLayout.getBackground().setAlpha(0);
        // initView must come after setContentView because it writes tabName and may build the
        // region dialog.
        initView();
    }

    /**
     * 获取城市数据字典,并展现可选择的省市区列表
     */
    @Override
    public void checkDictions() {
        // 首先检查前区域数据数据是否存在,不存在再去获取数据
        currentNodeRegion = TreeTools.findNodeByValue("region", ConstantValue.directionsTree);
        // With no region node the dialog is never built, so dialog stays null and a tap on
        // regist_address_layout_1 ends in its catch block; getDictionsOne is asked for the data
        // instead.
        if (currentNodeRegion == null) {
            getDictionsOne("region");
        } else {
            // currentNodeRegion_1 ends up holding the last child; list1 is what later code reads.
            for (int i = 0; i < currentNodeRegion.getChilds().size(); i++) {
                currentNodeRegion_1 = currentNodeRegion.getChilds().get(i);
                list1.add(currentNodeRegion_1);
            }
            MLog.i(TAG, "list=====" + list1);
            // dismissListener dereferences dialog, so it must run after createDiaolog has built
            // it.
            createDiaolog();
            dismissListener();
        }
    }

    private void initView() {
        tabName.setText(R.string.register);
        checkDictions();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.regist_head_photo, R.id.login_btn, R.id.regist_address_layout, R.id.regist_address_layout_1})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:// 下一步
                // checkInput also refreshes the str fields read below, so it must run before the
                // extras are built.
                if (checkInput()) {
                    mIntent = new Intent(activity, RegistSecondActivity.class);
                    // 头像
                    mIntent.putExtra("head_img", imgString);
                    MLog.i(TAG, "picArray====================" + imgString);
                    // 用户名
                    mIntent.putExtra("user_name", strRegistName);
                    // 身份证号
                    mIntent.putExtra("id_number", strRegistIdentity != null ? strRegistIdentity : "");
                    // 详细地址
                    mIntent.putExtra("details_address", strRegistPlace);
                    // 社区
                    mIntent.putExtra("community_id", community_id);
                    MLog.i(TAG, "community_id====================" + community_id);
                    startActivityForResult(mIntent, RegistActivity.this.registCode);
                }
                break;
            case R.id.regist_head_photo:
                UploadPicHelper.showPicDialog(RegistActivity.this);
                break;
            case R.id.regist_address_layout_1:
                // If checkDictions found no region data, dialog is null here and show throws; the
                // catch turns that into a no-data toast.
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("没有网络，暂无数据");
                }

                break;
            case R.id.regist_address_layout:
                // refresh makes regist_address_layout visible only in its level-3 branch, which
                // builds dialog_45 first.
                dialog_45.show();
                break;
            default:
                break;
        }
    }

    /**
     * Description:验证
     */
    private boolean checkInput() {
        // Checks run in the order nickname, region, community, and the first failure shows its
        // toast. The ID number and detailed address are read but not checked.
        boolean isOk = false;
        // 用户名
        strRegistName = registName.getText().toString();
        // 身份证号
        strRegistIdentity = registIdentity.getText().toString();
        // 详细地址
        strRegistPlace = registPlace.getText().toString();
        // 选择的地址
        strRegistAddress = registAddress.getText().toString();
        strRegistAddress_1 = registAddress_1.getText().toString();
        if (strRegistName != null && !strRegistName.equals("")) {
            if (strRegistAddress_1 != null && !strRegistAddress_1.equals("")) {
                // Example: nickname and region filled, Childs_4 holding two nodes and the
                // community text empty gives the community toast and false; with Childs_4 null the
                // same input gives true.
                if (Childs_4 != null && (strRegistAddress == null || strRegistAddress.equals(""))) {
                    toast("请选择社区");
                } else {
                    isOk = true;
                }
            } else {
                toast("请选择地区");
            }
        } else {
            toast("请输入昵称");
        }
        return isOk;
    }

    // 生成地区选择dialog
    private void createDiaolog() {
        // The guard keeps a single dialog, with a single set of listeners, for the activity's
        // lifetime.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_style);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);// 底部

            // Cancel goes to this activity's onClick(View); its dismiss still triggers the dismiss
            // listener.
            dialog.findViewById(R.id.cancle).setOnClickListener(this);
            // 设置弹窗的高为屏幕的0.6
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            // 60% of the screen height in pixels, truncated: a 1920 px display gives 1152 px. The
            // changed lp takes effect only through setAttributes below.
            lp.height = (int) (metric.heightPixels * 0.6); // 高度
            lp.width = metric.widthPixels; // 宽度

            dialogWindow.setAttributes(lp);
            listView = (ListView) dialog.findViewById(R.id.listview);
            rg = (RadioGroup) dialog.findViewById(R.id.rg);
            rb1 = (RadioButton) dialog.findViewById(R.id.rb1);
            rb2 = (RadioButton) dialog.findViewById(R.id.rb2);
            rb3 = (RadioButton) dialog.findViewById(R.id.rb3);
            // initDialogView reads list1, which checkDictions fills before calling here.
            initDialogView();
        }
    }

    /**
     * @Description:创建选择4、5的dialog
     */
    private void createDiaologSq() {
        // Built on the first level-3 pick that has children; later picks reuse it, and refresh
        // resets its tabs and list each time.
        if (dialog_45 == null) {
            dialog_45 = new Dialog(this, R.style.dialog_style);
            // 设置无标题
            dialog_45.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 设置内容区域
            dialog_45.setContentView(R.layout.dialog_45);
            Window dialogWindow = dialog_45.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);// 底部
            // 取消
            dialog_45.findViewById(R.id.cancle_sq).setOnClickListener(this);
            // 设置弹窗的高为屏幕的0.6
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            lp.height = (int) (metric.heightPixels * 0.6); // 高度
            lp.width = metric.widthPixels; // 宽度
            dialogWindow.setAttributes(lp);

            listView_sq = (ListView) dialog_45.findViewById(R.id.listview_sq);
            rg_sq = (RadioGroup) dialog_45.findViewById(R.id.rg_sq);
            rb4 = (RadioButton) dialog_45.findViewById(R.id.rb4);
            rb5 = (RadioButton) dialog_45.findViewById(R.id.rb5);
            // initDialogViewSq calls addAll on Childs_4, so Childs_4 must be non-null here;
            // refresh sets it just before.
            initDialogViewSq();
        }
    }

    /**
     * Description:设置dialog消失时的监听
     */
    private void dismissListener() {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, cancel included. Example: rb1 A, rb2 B and rb3 emptied
                // because B has no children gives A-B-. The text is copied only when no button
                // still holds the literal tested below, so a partial pick leaves registAddress_1
                // unchanged.
                String address = rb1.getText().toString() + "-" + rb2.getText().toString() + "-"
                        + rb3.getText().toString();
                if (!address.contains("请选择")) {
                    registAddress_1.setText(address);
                }
            }
        });
    }

    /**
     * Description:设置dialog消失时的监听
     */
    private void dismissListenerSq() {
        dialog_45.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                String address;
                // rb5 is emptied when the level-4 node has no children, so the text is rb4's
                // alone, e.g. C; otherwise it is C-D.
                if (rb5.getText().toString().equals("")) {
                    address = rb4.getText().toString();
                } else {
                    address = rb4.getText().toString() + "-" + rb5.getText().toString();
                }

                if (!address.contains("请选择")) {
                    registAddress.setText(address);
                }
            }
        });
    }

    /**
     * Description:赋值显示dialog中的内容
     */
    private void initDialogViewSq() {
        // Childs_4 is non-null on the only call path, refresh's level-3 branch, since addAll would
        // throw on null.
        listRegion_45.addAll(Childs_4);

        cityAdapter1 = new CityAdapter(this, listRegion_45) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                return super.getView(position, convertView, parent);

            }

        };
        listView_sq.setAdapter(cityAdapter1);
        listView_sq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                refresh_sq(position);
            }
        });
        // 监听选择的级别
        rg_sq.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The list is emptied first so each tab shows only its own level.
                listRegion_45.clear();
                switch (checkedId) {
                    case R.id.rb4:
                        level_sq = 4;
                        listRegion_45.addAll(Childs_4);
                        break;
                    case R.id.rb5:
                        level_sq = 5;
                        // Uses index4, the last level-4 pick; a node without children leaves the
                        // list empty.
                        Childs_5 = Childs_4.get(index4).getChilds();
                        if (Childs_5 != null) {
                            listRegion_45.addAll(Childs_5);
                        }
                        break;
                    default:
                        break;
                }
                cityAdapter1.notifyDataSetChanged();
            }
        });
    }

    /**
     * Description:
     *
     * @param position 刷新4、5的listview
     */
    private void refresh_sq(int position) {
        // level_sq says whether the tapped row is a level-4 or a level-5 node; position indexes
        // Childs_4 or Childs_5 to match what listRegion_45 shows.
        switch (level_sq) {
            case 4:
                index4 = position;
                rb4.setText(Childs_4.get(position).getName());
                Childs_5 = Childs_4.get(position).getChilds();
                if (Childs_5 == null) {// 区没有子区域
                    rb5.setVisibility(View.GONE);
                    rb5.setText("");
                    // 获取社区id
                    community_id = Childs_4.get(position).getId();
                    dialog_45.dismiss();
                    break;
                } else {
                    // 获取社区id
                    community_id = Childs_4.get(position).getId();
                    MLog.i(TAG, "community_id4====================" + community_id);
                    if (rb5.getVisibility() == View.GONE) {
                        rb5.setVisibility(View.VISIBLE);
                    }
                }
                // Checking rb5 fires the radio listener, which sets level_sq to 5 and loads
                // Childs_5. Case 4 has no break and falls through to default to refresh the list.
                rb5.setText(R.string.dialog_choose);
                ((RadioButton) (rg_sq.findViewById(R.id.rb5))).setChecked(true);
            default:
                cityAdapter1.notifyDataSetChanged();
                break;
            case 5:
                // A level-5 pick replaces the level-4 id set earlier.
                index5 = position;
                // 获取社区id
                community_id = Childs_5.get(position).getId();
                MLog.i(TAG, "community_id5====================" + community_id);
                rb5.setText(Childs_5.get(position).getName());
                dialog_45.dismiss();
                break;
        }
    }

    /**
     * Description:赋值显示dialog中的内容
     */
    private void initDialogView() {
        // listRegion starts with the level-1 nodes, matching level's starting value of 1.
        listRegion.addAll(list1);

        cityAdapter = new CityAdapter(this, listRegion) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                return super.getView(position, convertView, parent);
            }
        };
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                refresh(position);
            }
        });
        // 监听选择的级别
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.e("demo", "onCheckedChanged");
                listRegion.clear();
                switch (checkedId) {
                    case R.id.rb1:
                        level = 1;
                        listRegion.addAll(list1);
                        break;
                    case R.id.rb2:
                        level = 2;
                        // index1 is the last level-1 pick and starts at 0, so checking rb2 before
                        // any pick lists the first entry's children.
                        Childs_2 = list1.get(index1).getChilds();
                        if (Childs_2 != null) {
                            listRegion.addAll(Childs_2);
                        }
                        break;
                    case R.id.rb3:
                        level = 3;
                        // Childs_2 is assigned by the rb2 branch above, so this branch needs a
                        // level-2 list to have been loaded first.
                        Childs_3 = Childs_2.get(index2).getChilds();
                        if (Childs_3 != null) {
                            listRegion.addAll(Childs_3);
                        }
                        break;
                    default:
                        break;
                }
                cityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Description:
     *
     * @param position 刷新Listview并同时赋值给radiobutton
     */
    private void refresh(int position) {
        // level says which list the tapped row came from; position indexes list1, Childs_2 or
        // Childs_3 to match listRegion.
        switch (level) {
            case 1:
                index1 = position;
                rb1.setText(list1.get(position).getName());
                if (rb2.getVisibility() == View.GONE) {
                    rb2.setVisibility(View.VISIBLE);
                }
                // level 3 belonged to the earlier pick; it shows again once level 2 is picked
                rb3.setVisibility(View.GONE);
                // Checking rb2 below fires the radio listener, which sets level to 2 and loads the
                // picked node's children before notifyDataSetChanged runs.
                rb2.setText(R.string.dialog_choose);
                ((RadioButton) (rg.findViewById(R.id.rb2))).setChecked(true);
                break;
            case 2:
                index2 = position;
                rb2.setText(Childs_2.get(index2).getName());
                Childs_3 = Childs_2.get(index2).getChilds();
                if (Childs_3 == null) {// 没有子区域
                    rb3.setVisibility(View.GONE);
                    rb3.setText("");
                    // as for a level-3 node without children: no community, this node's id
                    findViewById(R.id.regist_address_layout).setVisibility(View.GONE);
                    registAddress.setText("");
                    Childs_4 = null;
                    community_id = Childs_2.get(index2).getId();
                    dialog.dismiss();
                    // return skips notifyDataSetChanged because the dialog is closing.
                    return;
                } else {
                    if (rb3.getVisibility() == View.GONE) {
                        rb3.setVisibility(View.VISIBLE);
                    }

                }
                // The placeholder text and the check on rb3 hand the list over to level 3 through
                // the radio listener.
                rb3.setText(R.string.dialog_choose);
                ((RadioButton) (rg.findViewById(R.id.rb3))).setChecked(true);
                break;
            case 3:
                index3 = position;
                // With children, the community row and dialog_45 are prepared for a level-4 pick;
                // without, the row is hidden and Childs_4 is cleared so checkInput stops asking
                // for a community.
                if (Childs_3.get(position).getChilds() != null) {// 含有子区域
                    Childs_4 = Childs_3.get(position).getChilds();
                    findViewById(R.id.regist_address_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_1).setVisibility(View.VISIBLE);
                    // 创建dialog
                    createDiaologSq();
                    // The dialog is built once: it starts again at level 4, on this node's rows.
                    rb4.setText(R.string.dialog_choose);
                    rb5.setVisibility(View.GONE);
                    // setChecked fires the listener only when rb4 was not already checked, so the
                    // list is also reloaded by hand below. Clearing it first drops the rows
                    // initDialogViewSq added on the first build.
                    rb4.setChecked(true);
                    listRegion_45.clear();
                    listRegion_45.addAll(Childs_4);
                    cityAdapter1.notifyDataSetChanged();
                    // 显示赋值
                    dismissListenerSq();
                } else {// 不含子区域
                    findViewById(R.id.regist_address_layout).setVisibility(View.GONE);
                    community_id = Childs_3.get(position).getId();
                    // 设置标示
                    Childs_4 = null;
                }
                // 先清空dialog4中信息
                registAddress.setText("");
                // Both branches set community_id to this level-3 node. A later community pick in
                // refresh_sq replaces it, and with Childs_4 set, checkInput asks for a community
                // again.
                community_id = Childs_3.get(position).getId();
                MLog.i(TAG, "community_id3====================" + community_id);
                rb3.setText(Childs_3.get(position).getName());
                dialog.dismiss();
                // return skips the notifyDataSetChanged below, as the dialog is already closed.
                return;
            default:
                break;
        }
        // Only a level-1 pick and a level-2 pick with children reach this line.
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Dismissing through cancel still runs the matching dismiss listener, which copies the
        // shown texts if none holds the placeholder literal.
        switch (v.getId()) {
            case R.id.cancle:
                dialog.dismiss();
                break;
            case R.id.cancle_sq:
                dialog_45.dismiss();
                break;
        }
    }

    public ArrayList<Integer> imgIDList = new ArrayList<Integer>();

    public HashMap<Integer, String> imgArray = new HashMap<Integer, String>();

    /**
     * 后退事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors return_back: it restores the header's alpha, finishes, and consumes
        // the event so the default handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            topLayout.getBackground().setAlpha(255);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private CropParams mCropParams = new CropParams();
    /**
     * Collects every cropped avatar bitmap received in onActivityResult.
     */
    private ArrayList<Bitmap> imgBitmaps = new ArrayList<Bitmap>();
}
