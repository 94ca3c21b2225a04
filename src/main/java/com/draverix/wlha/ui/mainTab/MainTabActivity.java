/*
 * Hosts the app's four main tabs in a FragmentTabHost and lets other code switch between them by
 * tag. onCreate sets the window flags and layout, registers the activity with AppManager and binds
 * views, then initView builds one tab for each index of three parallel arrays (fragment class,
 * icon selector and label), where the label also serves as the tab tag. onChangeView switches tabs
 * by that tag and records it in jumpTab. The back key is replaced by an exit confirmation that may
 * clear stored properties before sending the user to the launcher and ending the process.
 */
package com.draverix.wlha.ui.mainTab;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draverix.wlha.R;
import com.draverix.wlha.logic.ChangeViewListener;
import com.draverix.wlha.util.AppManager;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.util.Tools;

public class MainTabActivity extends FragmentActivity implements ChangeViewListener {
    
    private FragmentTabHost mTabHost;
    private LayoutInflater layoutInflater;
    private String TAG = MainTabActivity.class.getCanonicalName();
    /**
     * Tag of the tab to select while the tabs are built; it must equal one of the labels in
     * mTextviewArray exactly, and the default is the first label, so the first tab opens.
     */
    private String jumpTab = "首页";
    /**
     * Fragment数组界面
     */
    private Class[] fragmentArray = {HomePageFragment.class, BusinessAreaFragment.class, ShoppingMallFragment.class,PersionalCenterFragment.class};
    
    /**
     * 存放图片数组
     */
    private int[] mImageViewArray = {R.drawable.selector_home_icon_click, R.drawable.selector_business_area_icon_click,
            R.drawable.selector_point_mall_icon_click, R.drawable.selector_persional_icon_click};
    
    /**
     * 选项卡文字
     */
    private String[] mTextviewArray = {"首页", "商圈",  "积分商城","个人中心"};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar flag exists only from API 19, which is why the version check
        // guards it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager
                          .LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // requestWindowFeature must run before setContentView, because the framework throws once
        // content has been added, so these steps must stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setContentView(R.layout.main_tab_layout);
        AppManager.getAppManager().addActivity(this);
        // Runs after setContentView so that the views being bound already exist.
        ButterKnife.inject(this);
        MLog.i(TAG, "================onCreate");
        initView();
        Tools.checkNet(this);//检查网络是否连接
    }
    
    /**
     * 初始化组件
     */
    private void initView() {
        // 实例化布局对象
        layoutInflater = LayoutInflater.from(this);
        
        // 实例化TabHost对象，得到TabHost
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must be called before any addTab; R.id.realtabcontent is the container that shows
        // the fragment of the selected tab.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        
        // 得到fragment的个数
        int count = fragmentArray.length;
        
        // Index i reads the same slot of all three arrays, and count comes from fragmentArray
        // alone, so an icon or label array shorter than it would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < count; i++) {
            // 为每一个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextviewArray[i]).setIndicator(getTabItemView(i));
            // 将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
            // 设置Tab按钮的背景
            mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.color.white);
            mTabHost.getTabWidget().setDividerDrawable(null);
            // Tags are the labels, so with the default jumpTab this matches the tab added on the
            // first pass, which is tab 0.
            mTabHost.setCurrentTabByTag(jumpTab);
            mTabHost.getTabWidget().setDividerDrawable(null);
            mTabHost.setOnTabChangedListener((tabId) -> mTabHost.setCurrentTabByTag(tabId));
        }
    }
    
    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index) {
        // Inflated with a null parent, so the root layout params from tab_item_view are not
        // applied; the result is used as the tab's indicator.
        View view = layoutInflater.inflate(R.layout.tab_item_view, null);
        
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[index]);
        
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(mTextviewArray[index]);
        
        return view;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; returning true stops the default back action from
        // finishing the activity, and every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setTitle("退出").setMessage("确定退出吗？").setPositiveButton("确定", (dialog, which) -> {
                String isLogin = PropertiesUtil.getProperties("isLogin");
                MLog.i(TAG, "isLogin=====================" + isLogin);
                // A missing isLogin value or the value "false" clears the stored properties with
                // argument 0 before exit; any other value keeps them.
                if (isLogin == null || isLogin.equals("false")) {
                    PropertiesUtil.clearProperties(0);//清除所有缓存 如果非正常登陆的话
                }
                // Starts the home screen in a new task so the launcher is shown, then System.exit
                // ends the whole process.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
                System.exit(0);
            }).setNegativeButton("取消", (dialog, which) -> dialog.cancel()).show();
            
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onChangeView(String selectStr) {
        // Returns without switching when Tools.isFastDoubleClick reports a repeat or the tag is
        // empty; a null tag still passes this check.
        if (Tools.isFastDoubleClick() || "".equals(selectStr))//防抖动处理和异常处理
            return;
        mTabHost.setCurrentTabByTag(selectStr);
        // jumpTab is read only in initView, so here it only records the last tab that was
        // requested.
        jumpTab = selectStr;
    }
}
