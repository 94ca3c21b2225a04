/*
 * Shows a business-area screen: a banner slider, two copies of a strip of child-column tabs, one
 * inline and one pinned under the top bar, and a paged item list held in an embedded
 * DataShowFragment. onViewCreated takes the column from ConstantValue.businessColumn, or fetches
 * it with getCloumnsAll, then initUI wires the listeners, sizes the tab grids, embeds
 * DataShowFragment and requests page 1. updateMerchantInfo advances nowPage for each reply; reload
 * goes through initPage and starts again at page 1. Tab clicks, the pop-up picker and
 * pull-to-refresh all share curColumnId, nowPage, firstLoad and merchantRequest. The scroll
 * callbacks fade the top bar and choose which tab strip is visible.
 */
package com.draverix.wlha.ui.mainTab;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.draverix.wlha.R;
import com.draverix.wlha.adapter.ChildColumnTitleAdapter;
import com.draverix.wlha.adapter.MerchantListAdapter;
import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.bean.ChildColumnsList;
import com.draverix.wlha.logic.ChangeViewListener;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.common.module.ColumnsAllReq;
import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.net.function.module.PicManListsReq;
import com.draverix.wlha.net.function.module.PicManListsRes;
import com.draverix.wlha.ui.GraphicsDetailsActivity;
import com.draverix.wlha.ui.base.ProjBaseFragment;
import com.draverix.wlha.ui.custom.ChildColumnPopWindows;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.ui.custom.ScrollViewExtend;
import com.draverix.wlha.ui.dynamic.DataShowFragment;
import com.draverix.wlha.ui.widget.MySliderView;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class BusinessAreaFragment extends ProjBaseFragment implements
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,
        ScrollViewExtend.OnViewPositionListener, ScrollViewExtend.OnScrollListerner {

    public String TAG = BusinessAreaFragment.class.getCanonicalName();

    /**
     * The screen's column: its children become the tabs; a column with no children is listed
     * itself.
     */
    private ChildColumn column;
    /**
     * The column whose items are listed; the pop-up picker compares its choice with this id to
     * decide whether to reload.
     */
    private String curColumnId;

    private View view;
    @Inject FunctionApi functionApi;
    @InjectView(R.id.return_back) TextView returnBack;
    @InjectView(R.id.tab_name) TextView activityName;
    @InjectView(R.id.top_nagigat_layout) RelativeLayout topLayout;
    @InjectView(R.id.do_nothing_tv) TextView doNothingTV;
    @InjectView(R.id.refreshable_view) PullToRefreshView refreshView;
    @InjectView(R.id.scorll_view) ScrollViewExtend scrollView;
    @InjectView(R.id.slider_layout) RelativeLayout sliderLayout;
    @InjectView(R.id.home_slider_layout) SliderLayout advSlider;
    @InjectView(R.id.home_indicator) PagerIndicator pagerIndicator;
    @InjectView(R.id.type_select_layout) LinearLayout typeLayout;
    @InjectView(R.id.top_type_select_layout) LinearLayout topTypeLayout;
    @InjectView(R.id.horizontal_scrollview) HorizontalScrollView horizontalScrollView;
    @InjectView(R.id.horizontal_scrollview1) HorizontalScrollView horizontalScrollView1;
    @InjectView(R.id.change_type) TextView changeType;
    @InjectView(R.id.change_type1) TextView changeType1;
    @InjectView(R.id.type_grid) GridView typeGV;
    @InjectView(R.id.type_grid1) GridView typeGV1;
    @InjectView(R.id.data_show_fragment) FrameLayout dataShowLayout;
    @InjectView(R.id.no_data) TextView noData;
    @InjectView(R.id.process_bar) ProgressBar processBar;

    /**
     * Number of banner items in the last reply; zero collapses the slider area.
     */
    private int advertCount;

    private ArrayList<ChildColumn> itemList = new ArrayList();
    private ChildColumnsList typeList;
    /**
     * True until the first page for the current column arrives; that page replaces the list, and
     * later pages are appended.
     */
    private boolean firstLoad = true;
    /**
     * True until the first list reply has measured typeLayout for scrollView; initUI sets it
     * again.
     */
    private boolean isMearsure = true;

    /**
     * Created on the first arrow click and reused afterwards, so its dismiss listener keeps the
     * view from that first click.
     */
    ChildColumnPopWindows popWindow;
    /**
     * Both grids share one adapter, so a selection change redraws the tabs in both strips.
     */
    ChildColumnTitleAdapter typeAdapter;

    /**
     * Built in initUI; tab clicks and list replies expect it to exist.
     */
    DataShowFragment dataShowFragment;

    MerchantListAdapter merchantListAdapter;
    ArrayList<PicManListsRes.Item> merchantList = new ArrayList<>();

    /** The list request last sent; initPage drops it if it is still pending. */
    private Subscription merchantRequest;

    /**
     * The host activity; initUI passes it the screen title.
     */
    private ChangeViewListener callback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (ChangeViewListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "必须实现 OnChangeViewListener接口");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes have no parent to resolve
        // against.
        view = inflater.inflate(R.layout.fragment_business_area, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The column comes from a shared static in ConstantValue. When it is null the column list
        // is requested and the UI is built when it arrives.
        column = ConstantValue.businessColumn;

        if (column == null) {
            getCloumnsAll();
        } else {
            initUI();
        }
    }


    /**
     * Needs column to be non-null and the views to be bound. The top bar stays hidden until
     * onViewPosition fades it in.
     */
    public void initUI() {

        topLayout.setVisibility(View.INVISIBLE);
        returnBack.setVisibility(View.GONE);

        // Setting this again makes the next list reply measure typeLayout's new position.
        isMearsure = true;

        typeLayout.setVisibility(View.VISIBLE);

        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        scrollView.setOnViewPositionListener(this);
        scrollView.setOnScrollListener(this);

        callback.onChangeView("商圈");

        itemList.clear();

        activityName.setText(column.getName());

        Bundle bundle = new Bundle();

        // Tells DataShowFragment which detail type its items open.
        bundle.putInt("detailsType", ConstantValue.GRAPH_GOODS.byteValue());

        // With children, the first child is preselected and listed, and a banner is fetched for
        // the parent column.
        if (column.getChilds().size() > 0) {
            //获取类型数据
            curColumnId = column.getChilds().get(0).getId();
            typeList = new ChildColumnsList(column.getChilds(), 0);
            typeAdapter = new ChildColumnTitleAdapter(activity, typeList);
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            float density = dm.density;
            // Each tab is 110 dp. With 4 tabs at density 2.0: allWidth = 110*4*2 = 880 px and
            // itemWidth = 220 px. The fixed width, NO_STRETCH and one column per tab keep the grid
            // in a single row wider than the screen, so the HorizontalScrollView scrolls it.
            int allWidth = (int) (110 * typeList.getItemList().size() * density);
            int itemWidth = (int) (110 * density);
            ViewGroup.LayoutParams ltp = new ViewGroup.LayoutParams(allWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            // The same params are given to both grids, so their tab positions match and
            // horizontalScroll can measure typeGV for either.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ltp);
            typeGV.setLayoutParams(params);
            typeGV.setColumnWidth(itemWidth);
            typeGV.setStretchMode(GridView.NO_STRETCH);
            typeGV.setNumColumns(typeList.getItemList().size());
            typeGV.setAdapter(typeAdapter);
            // A tab click selects the tab, clears the list, points DataShowFragment at the new
            // child and restarts at page 1.
            typeGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                    typeList.setSelected(position);
                    typeAdapter.notifyDataSetChanged();

                    curColumnId = typeList.getSelectedItem().getId();

                    dataShowFragment.clear();
                    dataShowFragment.resetColumn(typeList.getSelectedItem());
                    reload();
                }
            });

            // The pinned strip is set up the same way, so either strip can change the tab.
            typeGV1.setLayoutParams(params);
            typeGV1.setColumnWidth(itemWidth);
            typeGV1.setStretchMode(GridView.NO_STRETCH);
            typeGV1.setNumColumns(typeList.getItemList().size());
            typeGV1.setAdapter(typeAdapter);
            typeGV1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                    typeList.setSelected(position);
                    typeAdapter.notifyDataSetChanged();
                    curColumnId = typeList.getSelectedItem().getId();

                    dataShowFragment.clear();
                    dataShowFragment.resetColumn(typeList.getSelectedItem());
                    reload();
                }
            });

            // Sets nowPage to 1 and cancels any earlier list request before the first one is sent.
            initPage();

            merchantListAdapter = new MerchantListAdapter(activity, merchantList);

            bundle.putSerializable("column", column.getChilds().get(0));

            getBusinessRoot(column.getId(), "1");

        } else {

            // Without children there are no tabs and no banner request; the column itself is
            // listed.
            initPage();

            curColumnId = column.getId();
            bundle.putSerializable("column", column);

        }


        // Created after the branch so its bundle holds the chosen column; each call to initUI
        // replaces the fragment shown in data_show_fragment.
        dataShowFragment = new DataShowFragment();
        dataShowFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.data_show_fragment, dataShowFragment);
        fragmentTransaction.commit();

        // nowPage is 1 here because both branches called initPage.
        getNearMerchantData(curColumnId, nowPage, "1");

    }


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        reload();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

        getNearMerchantData(curColumnId, nowPage, "1");

    }

    //获取商圈轮播信息
    public void getBusinessRoot(String dictionId, String setNode) {

        PicManListsReq req = new PicManListsReq.Builder()
                .setCommonDictionarieId(dictionId)
                .setUserId(userId)
                .setIndex("1")
                .setNum("20")
                .setSetNode(setNode)
                .build();

        functionApi.getPicManLists(req, null)
                .onErrorResumeNext(Observable.empty())
                .subscribe(res -> updateBusinessRoot(res));

    }

    /**
     * Ends the header refresh. With no items it hides doNothingTV and collapses the slider area
     * while the top bar fades in; otherwise it rebuilds the slides.
     */
    public void updateBusinessRoot(PicManListsRes res) {

        refreshView.completeNow();

        advertCount = res.getData().size();

        if (advertCount == 0) {

            doNothingTV.setVisibility(View.INVISIBLE);

            hideAnimation(sliderLayout, topLayout);

        } else {

            // Old slides are removed first, so a repeated reply does not add them twice.
            advSlider.removeAllSliders();

            for (final PicManListsRes.Item item : res.getData()) {
                MySliderView mySliderView = new MySliderView(activity);
                mySliderView.image(Config.IMG_URL + item.iconurl);
                // Each slide keeps its own item; a tap opens GraphicsDetailsActivity with that
                // item's id, image and content as web_url.
                mySliderView.setOnSliderClickListener((BaseSliderView sliderView) -> {
                    Intent intent = new Intent(activity, GraphicsDetailsActivity.class);
                    intent.putExtra("app_title", "图文展示");
                    intent.putExtra("type", ConstantValue.GRAPH_BASE);
                    intent.putExtra("id", item.id);
                    intent.putExtra("img_url", item.iconurl);

                    intent.putExtra("web_url", item.content);

                    startActivity(intent);
                });
                advSlider.addSlider(mySliderView);
            }

        }

    }


    /**
     * Requests page nowPage, countPage items long. ViewProxyImp switches between processBar,
     * noData and dataShowLayout, and the second-load flag is set once firstLoad is false. onNoMore
     * stops further footer loads; onFailed ends both refresh indicators.
     */
    private void getNearMerchantData(final String nodeId, int nowPage, String setNode) {
        PicManListsReq req = new PicManListsReq.Builder()
                .setCommonDictionarieId(nodeId)
                .setUserId(userId)
                .setIndex(nowPage + "")
                .setNum(countPage + "")
                .setSetNode(setNode)
                .build();

        ViewProxyImp listener = new ViewProxyImp(new ViewProxyImp.Builder()
                .setIsSecondLoad(!firstLoad)
                .setSuccessView(dataShowLayout)
                .setEmptyView(noData)
                .setProgressView(processBar)
                .build()){

            @Override
            public void onNoMore() {
                refreshView.setAllowToLoadMore(false);
                refreshView.onFooterRefreshComplete();
            }

            @Override
            public void onFailed() {
                super.onFailed();
                refreshView.onFooterRefreshComplete();
                refreshView.onHeaderRefreshComplete();
            }
        };

        // Kept so initPage can drop the reply if the column changes before it arrives.
        merchantRequest = functionApi.getPicManLists(req, listener)
                .onErrorResumeNext(Observable.empty())
                .subscribe(res -> updateMerchantInfo(res));


    }

    /**
     * Only a result of "200" changes the page state. Any other result leaves the page state and
     * the refresh indicators as they were.
     */
    final void updateMerchantInfo(PicManListsRes res) {

        if(isMearsure){
            isMearsure = false;
            int[] position = new int[2];
            typeLayout.getLocationOnScreen(position);
            // Measured on the first reply, once layout is done, so scrollView receives
            // typeLayout's real screen y and height.
            scrollView.setViewAndHight(typeLayout, position[1], typeLayout.getHeight());
        }

        if ("200".equals(res.result)) {

            // nowPage becomes the page after the one received. With s_num 3 and s_total 3, nowPage
            // is 4 > 3, so loading more is turned off.
            totalPage = Integer.valueOf(res.s_total);
            nowPage = Integer.valueOf(res.s_num);
            nowPage += 1;
            if (nowPage > totalPage) {
                refreshView.setAllowToLoadMore(false);
            }

            if (firstLoad) {

                firstLoad = false;

                // The first page clears the list, including rows of the column shown before, and
                // ends both refresh indicators.
                dataShowFragment.clear();
                dataShowFragment.addData(res.getData());
                dataShowFragment.notifyDataSetChanged();
                refreshView.completeNow();

            } else {
                dataShowFragment.addData(res.getData());
                dataShowFragment.notifyDataSetChanged();
                refreshView.onFooterRefreshComplete();
            }

        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onViewPosition(final int visible, int transparency) {
        MLog.i(TAG, "透明度 ：" + transparency);
        //透明度 0 -255
        if (transparency < 30) {
            topLayout.setVisibility(View.INVISIBLE);
            topTypeLayout.setVisibility(View.INVISIBLE);
            activityName.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
            activityName.setVisibility(View.VISIBLE);
            topLayout.getBackground().setAlpha(transparency);
            int visibilityBefore = topTypeLayout.getVisibility();
            if(transparency == 255) {
                topTypeLayout.setVisibility(View.VISIBLE);
            }else {
                topTypeLayout.setVisibility(View.INVISIBLE);
            }
            int visibilityAfter = topTypeLayout.getVisibility();
            // When the strips swap, the scroll offset is copied from the one leaving, so the tabs
            // stay in place.
            if(visibilityBefore != visibilityAfter) {
                if (visibilityAfter == View.VISIBLE) {
                    horizontalScrollView1.setScrollX(horizontalScrollView.getScrollX());
                } else {
                    horizontalScrollView.setScrollX(horizontalScrollView1.getScrollX());
                }
            }
        }

    }

    @OnClick({R.id.top_nagigat_layout, R.id.arrow_down, R.id.arrow_down1})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.arrow_down1:
            case R.id.arrow_down:

                changeType.setVisibility(View.VISIBLE);
                changeType1.setVisibility(View.VISIBLE);
                horizontalScrollView.setVisibility(View.GONE);
                horizontalScrollView1.setVisibility(View.GONE);

                if (popWindow == null) {
                    popWindow = ChildColumnPopWindows.newInstance(activity, typeList);

                    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                        @Override
                        public void onDismiss() {

                            changeType.setVisibility(View.GONE);
                            changeType1.setVisibility(View.GONE);

                            horizontalScrollView.setVisibility(View.VISIBLE);
                            horizontalScrollView1.setVisibility(View.VISIBLE);


                            typeList.setSelected(popWindow.getSelected());

                            typeAdapter.notifyDataSetChanged();

                            if(view.getId() == R.id.arrow_down) {
                                horizontalScroll(horizontalScrollView, typeList.getSelectedIndex());
                                horizontalScrollView1.setScrollX(horizontalScrollView.getScrollX());
                            }else {
                                horizontalScroll(horizontalScrollView1, typeList.getSelectedIndex());
                                horizontalScrollView.setScrollX(horizontalScrollView1.getScrollX());
                            }
                            // Reloads only if the choice differs, so closing the picker without a
                            // change keeps the current list.
                            if (!curColumnId.equals(typeList.getSelectedItem().getId())) {
                                curColumnId = typeList.getSelectedItem().getId();
                                dataShowFragment.clear();
                                dataShowFragment.resetColumn(typeList.getSelectedItem());
                                reload();
                            }

                        }
                    });
                }

                if(view.getId() == R.id.arrow_down1) {
                    popWindow.showPopWindows(topTypeLayout);
                }else {
                    popWindow.showPopWindows(typeLayout);
                }
                break;

        }
    }

    /**
     * Starts again at page 1 for curColumnId; firstLoad, which initPage sets, makes the reply
     * replace the list.
     */
    public void reload() {
        initPage();
        getNearMerchantData(curColumnId, nowPage, "1");
    }

    /**
     * With firstLoad true, the next result replaces the list instead of appending to it. A reply
     * still pending, for example for the type chosen before, is dropped so it cannot take its place.
     */
    public void initPage() {
        nowPage = 1;
        firstLoad = true;
        // Turns load-more back on after a previous last page turned it off.
        refreshView.setAllowToLoadMore(true);
        if (merchantRequest != null) {
            merchantRequest.unsubscribe();
        }
    }


    /**
     * Sums the widths of the tabs before index, then takes off 100 px so the chosen tab is not
     * flush with the left edge. Example: 220 px tabs and index 2 give 440, then 340. An index past
     * the grid's children does nothing. The y value is typeLayout's screen y.
     */
    public void horizontalScroll(View view, int index){

        int[] position = new int[2];
        typeLayout.getLocationOnScreen(position);

        int xScroll = 0;
        if(index > typeGV.getChildCount() - 1){
            return;
        }
        if(index != 0){
            for(int i = 0; i <= index - 1; ++i){
                View item = typeGV.getChildAt(i);
                xScroll += item.getWidth();
            }
        }
        if(xScroll > 100){
            xScroll -= 100;
        }
        view.scrollTo(xScroll,position[1]);
    }


    /**
     * Looks for the column with code "fixedSQ" for the configured "communitys" area. The last
     * match wins and the screen is built for it; errors leave column unchanged.
     */
    void getCloumnsAll() {
        ColumnsAllReq req = new ColumnsAllReq.Builder()
                .setAreaId(PropertiesUtil.getProperties("communitys"))
                .build();

        // A null listener means no progress or empty view is shown; errors end quietly.
        commonApi.getColumnsAll(req, null)
                .onErrorResumeNext(Observable.empty())
                .subscribe(res -> {
                    for (ChildColumn tColumn : res.getColumn_list()) {
                        if ("fixedSQ".equals(tColumn.getCode())) {
                            this.column = tColumn;
                        }
                    }
                    // If no column matches, the screen stays unbuilt.
                    if (this.column != null) {
                        initUI();
                    }
                });
    }

    /**
     * Collapses view over 400 ms while fading the top bar in.
     */
    public void hideAnimation(View view, View topView) {

        HideAnimation animation = new HideAnimation(view, topView);
        animation.setDuration(400);
        view.startAnimation(animation);

    }


    /**
     * Shrinks a view's height to zero in a straight line. The height is read at construction, so
     * the view must already be laid out. Example: 300 px at time 0.5 gives 150 px.
     */
    class HideAnimation extends Animation {
        View hideView;
        View topView;
        private int initHeight;

        public HideAnimation(View view, View topView) {
            this.hideView = view;
            initHeight = view.getHeight();
            this.topView = topView;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {

            hideView.getLayoutParams().height = (int) (initHeight - initHeight * interpolatedTime);
            hideView.requestLayout();
            if (topView != null) {
                // Uses the fragment's topLayout rather than topView, which is only checked for
                // null; its alpha rises from 0 to 255.
                topLayout.setVisibility(View.VISIBLE);
                topLayout.getBackground().setAlpha((int) (255 * interpolatedTime));
            }

            // At the end the view is also made invisible, so it takes no space even if its height
            // is later recomputed.
            if (interpolatedTime == 1) {
                hideView.setVisibility(View.INVISIBLE);
            }

            super.applyTransformation(interpolatedTime, t);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onScroll() {
        int[] pos = new int[2];
        typeLayout.getLocationInWindow(pos);
        MLog.d(TAG, pos[0] + "  " + pos[1]);
        if(pos[1] - topLayout.getHeight() >= 0) {
            typeLayout.setVisibility(View.VISIBLE);
            topTypeLayout.setVisibility(View.GONE);
        }else {
            topTypeLayout.setVisibility(View.VISIBLE);
        }
    }
}
