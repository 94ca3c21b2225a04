/*
 * Personal center tab: shows the stored nickname and avatar, a score and an activity count taken
 * from a login response, and a fixed menu of seven rows. onCreate injects HomeApi, ShopApi and
 * UpdateManager through DraverixApplication. onCreateView only inflates the layout and keeps its
 * root. onStart runs each time the fragment starts: it rebuilds the widgets and the list and sends
 * a new login with the stored credentials, and a successful response fills the two counters. The
 * header views and the menu rows open other activities through the shared goIntent field, and the
 * update row passes control to UpdateManager.
 */
package com.draverix.wlha.ui.mainTab;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.sharyuke.tool.update.UpdateManager;
import com.draverix.wlha.R;
import com.draverix.wlha.DraverixApplication;
import com.draverix.wlha.adapter.TabContentListAdapter;
import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.net.home.module.LoginReq;
import com.draverix.wlha.net.home.module.LoginRes;
import com.draverix.wlha.net.shop.ShopApi;
import com.draverix.wlha.ui.ReadilyShootListActivity;
import com.draverix.wlha.ui.base.ProjBaseFragment;
import com.draverix.wlha.ui.commonService.ComplainSuggestionListActivity;
import com.draverix.wlha.ui.custom.CircleImageView;
import com.draverix.wlha.ui.shoppingMall.InOutPointsDetialActivity;
import com.draverix.wlha.ui.shoppingMall.ShoppingMallConvertRecordActivity;
import com.draverix.wlha.ui.user.AboutInformationActivity;
import com.draverix.wlha.ui.user.AboutPassionlifeActivity;
import com.draverix.wlha.ui.user.MyActivity;
import com.draverix.wlha.ui.user.MyDeclareActivity;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Observable;

public class PersionalCenterFragment extends ProjBaseFragment {
    @InjectView(R.id.top_nagigat_layout)  RelativeLayout topLayout;
    @InjectView(R.id.return_back)  TextView returnBack;
    @InjectView(R.id.user_photo)  CircleImageView userPhoto;
    @InjectView(R.id.about_user)  TextView userName;
    @InjectView(R.id.tv_score)  TextView tvScore;
    @InjectView(R.id.my_hd)  TextView tvAcount;
    @InjectView(R.id.tab_name) TextView tabName;
    @InjectView(R.id.lin_layout) LinearLayout linLayout;
    private ListView aboutMeLV;
    @Inject HomeApi homeApi;
    @Inject ShopApi shopApi;
    @Inject UpdateManager updateManager;
    private TabContentListAdapter allAdapter; //所有个人中心遍历
    private Intent goIntent;
    private int FOR_RESULT=1;
    /**
     * Root view from onCreateView; initWidget looks the list up inside it, so onCreateView must
     * run before onStart.
     */
    private View view;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Uses the inherited activity field to set the same translucent status bar flag as the
            // host, on API 19 and up only.
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager
                            .LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Must run before onStart, because Login, the list click handler and initAboutMeList all
        // use the injected fields.
        DraverixApplication.get(getActivity()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the view is not attached here and the layout params of
        // the container are not applied.
        view=inflater.inflate(R.layout.about_me_fragment_view,null);
        return view;
    }

    @Override public void onStart() {
        super.onStart();
        // Because this runs on every start, the list adapter and click listener are recreated and
        // the login request is sent again each time.
        initWidget();
        Login();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void initWidget(){
    	tabName.setText(R.string.my_center);
        topLayout.setClipToPadding(true);
        topLayout.setFitsSystemWindows(true);
        // An alpha of 255 keeps the header background fully opaque, while 50 out of 255 makes the
        // row background about 20 percent opaque.
        topLayout.getBackground().setAlpha(255);
        linLayout.getBackground().setAlpha(50);
    	returnBack.setVisibility(View.GONE);
        aboutMeLV=(ListView)view.findViewById(R.id.about_me_lv);
    	aboutMeLV.setOnItemClickListener(aboutMeLVClickListener);
        initData();
        initAboutMeList();
    }

     private void initData() {
		 // Prefixing an empty string turns a missing nickname into the text "null" rather than
		 // passing null to setText.
		 userName.setText("" + PropertiesUtil.getProperties("nickname"));
		 MLog.i("TAG", "============="+PropertiesUtil.getProperties("nickname")+"232323"+PropertiesUtil.getProperties("header_url"));
		 //将图片地址处理下，拿到缩略图
		 Uri uri = Uri.parse(Tools.getPicUrl(PropertiesUtil.getProperties("header_url"), null, "400"));
		 // Loads the thumbnail URL that Tools.getPicUrl builds with the size argument "400"; the
		 // user_photo drawable is shown while the image loads and if loading fails.
		 Picasso.with(activity).load(uri).placeholder(R.mipmap.user_photo).error(R.mipmap.user_photo).into(userPhoto);
	}

    /**
     * One handler for the three clickable header views, connected by the view injector; an id not
     * listed in the switch does nothing.
     */
    @OnClick({R.id.user_photo, R.id.my_hd, R.id.tv_score}) public void onClick(View view) {
         switch (view.getId()) {
             case R.id.user_photo:
                 goIntent = new Intent(getActivity(), AboutInformationActivity.class);
                 startActivity(goIntent);
                 break;
             case R.id.tv_score:
                 goIntent = new Intent(getActivity(), InOutPointsDetialActivity.class);
                 startActivity(goIntent);
                 break;
             case R.id.my_hd:
                 goIntent = new Intent(getActivity(), MyActivity.class);
                 startActivity(goIntent);
                 break;
         }
     }

    /**
     * On any error the stream switches to an empty Observable, which completes without emitting,
     * so resOfLogin is not called and the counters keep their previous text.
     */
    private void Login() {
        homeApi.login(new LoginReq.Builder()
                .setLogin_name(PropertiesUtil.getProperties("loginName"))
                .setPwd(PropertiesUtil.getProperties("password"))
                .build(), null).onErrorResumeNext(Observable.empty())
                .subscribe(res -> resOfLogin(res));
    }
     public void resOfLogin(LoginRes loginRes) {
             // Only the result code "200" updates the counters; each text is the number, a
             // newline, then a label, so a score of 120 shows "120" above the points label.
             if ("200".equals(loginRes.result)) {
                 tvScore.setText(loginRes.score + "\n" + "积分");
                 tvAcount.setText(loginRes.activeCount + "\n" + "我的活动");
             }
     }
    /**
     * listView的点击事件
     */
    AdapterView.OnItemClickListener aboutMeLVClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Each position must match the row order built in initAboutMeList, so moving a row
            // there means moving its case here; positions outside 0 to 6 do nothing.
            switch (position) {
                case 0:
                    goIntent = new Intent(getActivity(), AboutInformationActivity.class);
                    startActivity(goIntent);
                    break;
                case 1:
                    goIntent = new Intent(getActivity(), ShoppingMallConvertRecordActivity.class);
                    startActivity(goIntent);
                    break;
                case 2:
                    goIntent = new Intent(getActivity(), ComplainSuggestionListActivity.class);
                    startActivity(goIntent);
                    break;
                case 3:
                    goIntent = new Intent(getActivity(), ReadilyShootListActivity.class);
                    goIntent.putExtra("TypeTag","1");
                    startActivity(goIntent);
                    break;
                case 4 :
                    goIntent = new Intent(getActivity(), MyDeclareActivity.class);
                    startActivity(goIntent);
                    break;
               case 5 :
                   // Row 5 starts an update check through UpdateManager instead of opening an
                   // activity.
                   updateManager.checkUpdate(getActivity());
                    break;
                case 6:
                    goIntent = new Intent(getActivity(), AboutPassionlifeActivity.class);
                    startActivity(goIntent);
                    break;
            }
        }
    };
    /**
     * 给ListView添加显示数据
     */
    private void initAboutMeList() {
        // Icons and labels are paired by index, and both arrays need seven entries to match click
        // cases 0 to 6.
        int[] mImageViewArray = {R.mipmap.about_information
        ,R.mipmap.score_exchange, R.mipmap.complain_suggestion, R.mipmap.my_photo
        , R.mipmap.my_declare,R.mipmap.up_date_down,R.mipmap.about_company};
        String[] mTextViewArray = {"账户信息", "积分兑换", "投诉建议", "我的随手拍", "我的申报","版本更新","关于安全智慧社区"};
        allAdapter = new TabContentListAdapter(getActivity().getApplicationContext(), mImageViewArray, mTextViewArray);
        aboutMeLV.setAdapter(allAdapter);
        // Sets the adapter's update flag only while UpdateManager reports CHECKING, then redraws
        // the list so the row shows that state.
        allAdapter.setIsUpdate(UpdateManager.Status.CHECKING==updateManager.getStatus());
        allAdapter.notifyDataSetChanged();
    }
}
