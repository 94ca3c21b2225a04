/*
 * Runs the home tab: a header, an advertising slider, and four column buttons that open content
 * screens. onAttach requires the host activity to be a ChangeViewListener. onViewCreated reports
 * the title, sets up the widgets, then checks for an app update. The widget setup requests the
 * area's column list. When it arrives, the response is stored, the "fixedSQ" column is saved to
 * ConstantValue.businessColumn, and any "fiexdSy" column becomes currentColumn and loads the
 * slider pictures. The column buttons stay hidden until that list arrives, and their clicks look
 * up a column by its cdvalue. Network failures become empty streams, so nothing updates and no
 * error is shown.
 */
package com.draverix.wlha.ui.mainTab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.sharyuke.tool.update.UpdateManager;
import com.draverix.wlha.R;
import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.logic.ChangeViewListener;
import com.draverix.wlha.net.common.module.ColumnsAllReq;
import com.draverix.wlha.net.common.module.ColumnsAllRes;
import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.net.function.module.PicManListsReq;
import com.draverix.wlha.net.function.module.PicManListsRes;
import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.ui.InteractDetailsActivity;
import com.draverix.wlha.ui.ReadilyShootListActivity;
import com.draverix.wlha.ui.base.ProjBaseFragment;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.ui.dynamic.DynamicCommonActivity;
import com.draverix.wlha.ui.dynamic.DynamicTextTitleActivity;
import com.draverix.wlha.ui.signIn.SignInInfoActivity;
import com.draverix.wlha.ui.widget.MySliderView;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.FileManager;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;

import javax.inject.Inject;

import rx.Observable;

/**
 * 首页
 */
public class HomePageFragment extends ProjBaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /**
     * Log tag passed to MLog.
     */
    private String TAG = HomePageFragment.class.getCanonicalName();
    /**
     * Intent objects kept as fields and rebuilt on every navigation.
     */
    Intent intent, mIntent;
    private View view;
    @Inject
    HomeApi homeApi;
    @Inject
    FunctionApi functionApi;
    @Inject
    UpdateManager updateManager;
    /**
     * Set in onAttach, which runs before onViewCreated uses it.
     */
    private ChangeViewListener callback;
    /**
     * Stays null until the first successful column response. goDynamicColumn checks it.
     */
    ColumnsAllRes columnsAllRes;
    /**
     * Set only when a "fiexdSy" column is found. Until then onHeaderRefresh does nothing.
     */
    ChildColumn currentColumn = null;
    //标题左边 返回箭头
    @InjectView(R.id.return_back)
    TextView returnBack;
    //顶部导航 背景layout
    @InjectView(R.id.top_nagigat_layout)
    RelativeLayout topLayout;
    //社区名称
    @InjectView(R.id.community_name)
    TextView communityName;
    //签到
    @InjectView(R.id.sign_in)
    TextView signIn;
    //标题名称  标题名称
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.home_slider_layout)
    SliderLayout advSlider;
    @InjectView(R.id.home_indicator)
    PagerIndicator pagerIndicator;

    @InjectView(R.id.community_dynamics)
    ImageView comDyncLayout;
    @InjectView(R.id.community_security)
    ImageView comSecLayout;
    @InjectView(R.id.community_party_building)
    ImageView comPartyLayout;
    @InjectView(R.id.public_server)
    ImageView pubServLayout;

    /**
     * Holds the number of slides last loaded, which decides whether auto-cycling runs.
     */
    private int advertCount;  //轮播广告条目

    /**
     * The four column buttons each pass a fixed cdvalue code to goDynamicColumn. readily_shoot
     * opens the list screen with TypeTag "2", and sign_in opens the sign-in info screen.
     */
    @OnClick({R.id.community_party_building, R.id.community_security, R.id.community_dynamics, R.id.public_server, R.id.readily_shoot, R.id.sign_in})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.community_party_building://社区党建
                goDynamicColumn("fixedsqdj");
                break;
            case R.id.community_security://安全社区
                goDynamicColumn("fixedaqsq");
                break;
            case R.id.community_dynamics://社区动态
                goDynamicColumn("fixedsqdt");
                break;
            case R.id.public_server://公共服务
                goDynamicColumn("fixedggfw");
                break;
            case R.id.readily_shoot://随手拍
                mIntent = new Intent(activity, ReadilyShootListActivity.class);
                mIntent.putExtra("TypeTag", "2");
                startActivity(mIntent);
                break;
            case R.id.sign_in://签到
                startActivity(new Intent(activity, SignInInfoActivity.class));
                break;
            default:
                break;
        }
    }

    //初始化 接口
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Rethrows with a message naming the activity, so a host without the interface fails
            // at attach time.
            callback = (ChangeViewListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "必须实现 OnChangeViewListener接口");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_page, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // callback is non-null here because onAttach always runs first.
        callback.onChangeView("首页");
        //初始化动态控件
        initWidget();
        checkVersion();
    }

    // 检查更新
    private void checkVersion() {
        FileManager.deleteAllFiles(activity);//检查更新前 清除缓存
        updateManager.checkUpdate(activity, true);
    }

    private void initWidget() {
        activityName.setText(R.string.app_name);
        // An alpha of 255 makes the header background fully opaque.
        topLayout.getBackground().setAlpha(255);
        returnBack.setVisibility(View.GONE);
        //自定义轮播图 指示器
        advSlider.setCustomIndicator(pagerIndicator);
        communityName.setVisibility(View.VISIBLE);
        communityName.setText(PropertiesUtil.getProperties("communitysName"));
        MLog.i(TAG, " 用户ID存入文件中  :::::::::::::::" + PropertiesUtil.getProperties("communitysName"));
        signIn.setVisibility(View.VISIBLE);
        // Column buttons stay hidden until getCloumnsAll's response makes them visible. Before
        // that, no column lookup can run from a click.
        comDyncLayout.setVisibility(View.GONE);
        comPartyLayout.setVisibility(View.GONE);
        pubServLayout.setVisibility(View.GONE);
        comSecLayout.setVisibility(View.GONE);
        getCloumnsAll();
    }

    /**
     * 跳转到对应栏目
     */
    private void goDynamicColumn(String goColumn) {
        // Null means no column response has arrived yet. The request is sent again, but the toast
        // shows at once because the retry is asynchronous.
        if (columnsAllRes != null) {
            for (ChildColumn childColumn : columnsAllRes.getColumn_list()) {
                // Only the first column whose cdvalue matches is opened. If none matches, nothing
                // happens and no message is shown.
                if (goColumn.equals(childColumn.getCdvalue())) {
                    // A layout of "3to2" or "4to2" opens DynamicCommonActivity, and any other
                    // value, including null, opens DynamicTextTitleActivity.
                    if ("3to2".equals(childColumn.getLayout()) || "4to2".equals(childColumn.getLayout())) {
                        intent = new Intent(activity, DynamicCommonActivity.class);
                    } else {
                        intent = new Intent(activity, DynamicTextTitleActivity.class);
                    }
                    // The whole ChildColumn goes in as an extra, which compiles only if it is
                    // Serializable or Parcelable.
                    intent.putExtra("column", childColumn);
                    startActivity(intent);
                    break;
                }
            }
        } else {
            this.getCloumnsAll();
            Toast.makeText(activity, "获取栏目失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        if (null != currentColumn) {
            // A pull on the header reloads the slider for the stored home column. Footer pulls are
            // ignored.
            getHomePageList(currentColumn.getId());
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

    }

    /**
     * 获取首页 图片信息
     */
    public void getHomePageList(String nodeId) {
        // Uses the column id with the inherited userId. A failed request becomes an empty stream,
        // so the subscriber never runs and the old slides stay in place.
        functionApi.getPicManLists(new PicManListsReq.Builder()
                .setCommonDictionarieId(nodeId)
                .setUserId(userId)
                .setIndex("1")
                .setNum("10")
                .setSetNode("1")
                .build(), null)
                .onErrorResumeNext(Observable.<PicManListsRes>empty())
                .subscribe(picManListsRes -> updateHomePageList(picManListsRes));
    }

    /**
     * 更新图片 文字信息
     */
    public void updateHomePageList(PicManListsRes picManListsRes) {
        // Old slides are removed first, so each refresh replaces the slider contents instead of
        // adding to them.
        advertCount = picManListsRes.getData().size();
        advSlider.removeAllSliders();//清除旧的轮播条目
        //添加轮播条目
        for (final PicManListsRes.Item item : picManListsRes.getData()) {
            MySliderView mySliderView = new MySliderView(activity);
            // The item's iconurl is appended to the Config.IMG_URL base to form the image address.
            mySliderView.image(Config.IMG_URL+item.iconurl);
            // Each loop pass captures its own final item, so every slide opens its own detail. The
            // same iconurl, with no base prefix, goes into the img_url extra.
            mySliderView.setOnSliderClickListener(slider -> {
                Intent intent = new Intent(activity, InteractDetailsActivity.class);
                intent.putExtra("app_title", "详情");
                intent.putExtra("type", ConstantValue.GRAPH_BASE);
                intent.putExtra("id", item.id);
                intent.putExtra("img_url", item.iconurl);
                // The item's content is passed as the page address shown by the detail screen.
                intent.putExtra("web_url", item.content);
                intent.putExtra("title", item.title);
                intent.putExtra("publish_time", item.releaseTime);
                startActivity(intent);
            });
            advSlider.addSlider(mySliderView);
        }

        // With zero items cycling stops. With three items, for example, the slider starts cycling
        // through them.
        if (advertCount == 0) {//没有条目时 停止轮播
            advSlider.stopAutoCycle();
        } else {
            advSlider.startAutoCycle();
        }
    }

    ///获取栏目
    void getCloumnsAll() {
        // The area id comes from the stored "communitys" property. On failure the stream is empty
        // and columnsAllRes keeps its previous value.
        commonApi.getColumnsAll(new ColumnsAllReq.Builder().setAreaId(PropertiesUtil.getProperties("communitys")).build(), null)
                .onErrorResumeNext(Observable.<ColumnsAllRes>empty())
                .subscribe(columnsAllRes -> {
                    // Stored before the scan, so button lookups work even when neither special
                    // column is present.
                    this.columnsAllRes = columnsAllRes;
                    //备份业务数据
                    for (ChildColumn childColumn : columnsAllRes.getColumn_list()) {
                        // The "fixedSQ" column is kept in a static field and skipped by the
                        // home-column check.
                        if ("fixedSQ".equals(childColumn.getCdvalue())) {
                            ConstantValue.businessColumn = childColumn;
                            continue;
                        }
                        // Each "fiexdSy" match sends its own picture request. If there are
                        // several, the last one remains currentColumn.
                        if ("fiexdSy".equals(childColumn.getCdvalue())) {
                            currentColumn = childColumn;
                            //首页广告 数据获取
                            getHomePageList(currentColumn.getId());
                        }
                    }
                    // Buttons appear only after a successful response, because an error never
                    // reaches this callback.
                    comDyncLayout.setVisibility(View.VISIBLE);
                    comPartyLayout.setVisibility(View.VISIBLE);
                    pubServLayout.setVisibility(View.VISIBLE);
                    comSecLayout.setVisibility(View.VISIBLE);
                });
    }
}
