/*
 * Activity that shows one content column: an advert slider, a strip of child-column tabs and a
 * DataShowFragment list that is filled page by page. The root column arrives as the "column"
 * intent extra. Its type picks the request: "t01" loads picture lists through FunctionApi by
 * curColumnId, and "t02" loads activity lists through commonApi filtered by clubName. The tab
 * strip exists twice, once in the scrolling content and once pinned under the top bar, and
 * onScroll swaps between them. Both grids share typeList and typeAdapter. reload resets the
 * inherited paging fields nowPage and firstLoad. Each response advances nowPage, so a footer pull
 * asks for the next page.
 */
package com.draverix.wlha.ui.dynamic;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.draverix.wlha.R;
import com.draverix.wlha.adapter.ChildColumnTitleAdapter;
import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.bean.ChildColumnsList;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.common.module.ActivityListReq;
import com.draverix.wlha.net.common.module.ActivityListRes;
import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.net.function.module.PicManListsReq;
import com.draverix.wlha.net.function.module.PicManListsRes;
import com.draverix.wlha.ui.InteractDetailsActivity;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.ChildColumnPopWindows;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.ui.custom.ScrollViewExtend;
import com.draverix.wlha.ui.widget.MySliderView;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.MLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Registers itself on its own pull-to-refresh view: a header pull reloads page 1 and a footer pull
 * loads the next page. It also watches the scroll view to choose which tab strip is visible.
 */
public class DynamicTextTitleActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,
        ScrollViewExtend.OnScrollListerner {
    public String TAG = DynamicTextTitleActivity.class.getCanonicalName();
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.top_nagigat_layout)
    RelativeLayout topLayout;
    @InjectView(R.id.refreshable_view)
    PullToRefreshView refreshView;
    @InjectView(R.id.scorll_view)
    ScrollViewExtend scrollView;
    @InjectView(R.id.slider_layout)
    RelativeLayout sliderLayout;
    @InjectView(R.id.home_slider_layout)
    SliderLayout advSlider;
    @InjectView(R.id.home_indicator)
    PagerIndicator pagerIndicator;
    @InjectView(R.id.type_select_layout)
    LinearLayout typeLayout;
    @InjectView(R.id.top_type_select_layout)
    LinearLayout topTypeLayout;
    @InjectView(R.id.horizontal_scrollview)
    HorizontalScrollView horizontalScrollView;
    @InjectView(R.id.horizontal_scrollview1)
    HorizontalScrollView horizontalScrollView1;
    @InjectView(R.id.change_type)
    TextView changeType;
    @InjectView(R.id.change_type1)
    TextView changeType1;
    @InjectView(R.id.type_grid)
    GridView typeGV;
    @InjectView(R.id.type_grid1)
    GridView typeGV1;
    @InjectView(R.id.data_show_fragment)
    FrameLayout dataShowLayout;
    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.process_bar)
    ProgressBar processBar;

    private ArrayList<ChildColumn> itemList = new ArrayList<>();
    /**
     * True until the first page of a load arrives. The update methods then clear the fragment
     * before adding data, and requests pass !firstLoad as the second-load flag to ViewProxyImp.
     */
    private boolean firstLoad = true;
    /**
     * Id sent with t01 requests. It is the first child's id when children exist, otherwise the
     * root column's own id. onDismiss compares it with the popup's choice to decide whether to
     * reload.
     */
    private String curColumnId = "";
    /**
     * Sent as the type filter of the club list request until a tab click, a popup pick or a "t02"
     * column replaces it.
     */
    private String clubName = "志愿者";
    ArrayList<PicManListsRes.Item> dataList = new ArrayList<>();
    /**
     * Created in initUI only when a column extra is present. Tab changes clear it and point it at
     * the new child column.
     */
    DataShowFragment dataShowFragment;
    /**
     * Root column from the intent. Its type, not the selected tab's, decides the request for
     * footer pulls and initial loads.
     */
    ChildColumn column;
    /**
     * The child columns with the current selection. It stays null when the root column has no
     * children.
     */
    private ChildColumnsList typeList;
    private int advertCount;
    /**
     * Created on the first arrow click and reused afterwards. Its dismiss listener captures the
     * view of that first click, so the arrow_down test in onDismiss follows whichever arrow opened
     * it first.
     */
    ChildColumnPopWindows popWindow;
    /**
     * One adapter serves both grids, so a single notifyDataSetChanged repaints both tab strips.
     */
    ChildColumnTitleAdapter typeAdapter;

    @OnClick({
            R.id.return_back,
            R.id.arrow_down1,
            R.id.arrow_down
    })
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.return_back:
                // NEED_REF is the same result code onActivityResult reloads on, so a caller of this
                // class refreshes when this screen closes.
                setResult(ConstantValue.NEED_REF, new Intent());
                finish();
                break;
            case R.id.arrow_down1:
            case R.id.arrow_down:
                // While the popup is open, both strips are hidden and the changeType labels take
                // their place. onDismiss reverses this.
                horizontalScrollView.setVisibility(View.GONE);
                horizontalScrollView1.setVisibility(View.GONE);
                changeType.setVisibility(View.VISIBLE);
                changeType1.setVisibility(View.VISIBLE);

                if (popWindow == null) {
                    popWindow = ChildColumnPopWindows.newInstance(activity,
                            typeList);
                    popWindow
                            .setOnDismissListener(new PopupWindow.OnDismissListener() {

                                @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                                @Override
                                public void onDismiss() {
                                    changeType.setVisibility(View.GONE);
                                    changeType1.setVisibility(View.GONE);
                                    horizontalScrollView.setVisibility(View.VISIBLE);
                                    horizontalScrollView1.setVisibility(View.VISIBLE);
                                    // Copies the popup's selection into typeList, then scrolls the
                                    // strip of the first-clicked arrow to that tab and copies its
                                    // scrollX to the other strip so both show the same offset.
                                    typeList.setSelected(popWindow.getSelected());
                                    typeAdapter.notifyDataSetChanged();
                                    if (view.getId() == R.id.arrow_down) {
                                        horizontalScroll(horizontalScrollView, typeList.getSelectedIndex());
                                        horizontalScrollView1.setScrollX(horizontalScrollView.getScrollX());

                                    } else {
                                        horizontalScroll(horizontalScrollView1, typeList.getSelectedIndex());
                                        horizontalScrollView.setScrollX(horizontalScrollView1.getScrollX());

                                    }
                                    // A list reload happens only when the picked column differs
                                    // from the current one. clubName takes the tab's name, so a
                                    // t02 list filters by the picked tab.
                                    if (!curColumnId.equals(typeList.getSelectedItem().getId())) {
                                        curColumnId = typeList.getSelectedItem().getId();
                                        clubName = typeList.getSelectedItem().getName();
                                        dataShowFragment.clear();
                                        dataShowFragment.resetColumn(typeList.getSelectedItem());
                                        reload(typeList.getSelectedItem());
                                    }
                                }
                            });
                }
                // Anchors the popup under the label of the strip that was tapped.
                if (view.getId() == R.id.arrow_down1)
                    popWindow.showPopWindows(changeType1);
                else
                    popWindow.showPopWindows(changeType);
                break;

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the same refresh result as the return button before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(ConstantValue.NEED_REF, new Intent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result NEED_REF reloads page 1, preferring the selected tab over the root column.
        if (resultCode == ConstantValue.NEED_REF) {
            if (typeList != null && typeList.getSelectedItem() != null) {
                reload(typeList.getSelectedItem());
            } else
                reload(column);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dynamic_common_text_title);
        // initUI reads the bound view fields, so it runs after the layout is set.
        initUI();
    }


    public void initUI() {
        // Shown by default and hidden again below when the column has no children.
        typeLayout.setVisibility(View.VISIBLE);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        scrollView.setOnScrollListener(this);

        // Without this extra nothing below runs: no fragment is added and no request is sent.
        column = (ChildColumn) getIntent().getSerializableExtra("column");
        if (column != null) {
            activityName.setText(column.getName());
            Bundle bundle = new Bundle();

            if (column.getChilds() != null && column.getChilds().size() > 0) {
                typeGV.setVisibility(View.VISIBLE);
                List<ChildColumn> subColumn = column.getChilds();
                // For the safety-question column only, each child is marked through
                // setIsSafetyQuestion with its own id.
                if (ConstantValue.Safety_Question_Id != null && ConstantValue.Safety_Question_Id.equals(column.getId()))
                    for (ChildColumn child : subColumn)
                        child.setIsSafetyQuestion(child.getId());
                typeList = new ChildColumnsList(subColumn, 0);
                typeAdapter = new ChildColumnTitleAdapter(activity, typeList);
                curColumnId = column.getChilds().get(0).getId();
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;
                // The grid is as wide as all tabs side by side at 110 dp each. For example, 5 tabs
                // at density 2.0 give allWidth 1100 px and itemWidth 220 px. With NO_STRETCH and
                // one column per tab this forces a single row that the HorizontalScrollView can
                // scroll.
                int allWidth = (int) (typeList.getItemList().size() * 110 * density);
                int itemWidth = (int) (110 * density);
                ViewGroup.LayoutParams ltp = new ViewGroup.LayoutParams(allWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ltp);
                typeGV.setLayoutParams(params);
                typeGV.setColumnWidth(itemWidth);
                typeGV.setStretchMode(GridView.NO_STRETCH);
                typeGV.setNumColumns(typeList.getItemList().size());
                typeGV.setAdapter(typeAdapter);
                typeGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Tab click in the content strip: select the tab, reload its list from
                        // page 1, then scroll this strip and mirror its offset into the pinned
                        // one.
                        typeList.setSelected(position);
                        typeAdapter.notifyDataSetChanged();
                        curColumnId = typeList.getSelectedItem().getId();
                        clubName = typeList.getSelectedItem().getName();
                        dataShowFragment.clear();
                        dataShowFragment.resetColumn(typeList.getSelectedItem());
                        reload(typeList.getSelectedItem());
                        horizontalScroll(horizontalScrollView, typeList.getSelectedIndex());
                        horizontalScrollView1.setScrollX(horizontalScrollView.getScrollX());
                    }
                });

                // The pinned grid uses the same params and adapter. Its click handler scrolls
                // horizontalScrollView1 first and mirrors it into horizontalScrollView.
                typeGV1.setLayoutParams(params);
                typeGV1.setColumnWidth(itemWidth);
                typeGV1.setStretchMode(GridView.NO_STRETCH);
                typeGV1.setNumColumns(typeList.getItemList().size());
                typeGV1.setAdapter(typeAdapter);
                typeGV1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        typeList.setSelected(position);
                        typeAdapter.notifyDataSetChanged();
                        curColumnId = typeList.getSelectedItem().getId();
                        clubName = typeList.getSelectedItem().getName();
                        dataShowFragment.clear();
                        dataShowFragment.resetColumn(typeList.getSelectedItem());
                        reload(typeList.getSelectedItem());
                        horizontalScroll(horizontalScrollView1, typeList.getSelectedIndex());
                        horizontalScrollView.setScrollX(horizontalScrollView1.getScrollX());
                    }
                });

                // The fragment starts on the first child column, matching curColumnId.
                bundle.putSerializable("column", column.getChilds().get(0));
                sliderLayout.setVisibility(View.VISIBLE);
                typeLayout.setVisibility(View.VISIBLE);
                // Slider items are requested only for a column with children, using the root
                // column's id. Without children the slider is hidden and never loaded.
                getBusinessRoot(column.getId(), "1");
            } else {
                sliderLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.GONE);
                curColumnId = column.getId();
                bundle.putSerializable("column", column);

            }

            // Created in both branches. replace swaps it into the data_show_fragment container,
            // with the bundle carrying the column to show.
            dataShowFragment = new DataShowFragment();
            dataShowFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.data_show_fragment, dataShowFragment);
            fragmentTransaction.commit();

            // The first page is loaded by root type. t02 replaces the default clubName with the
            // root column's name. Any other type sends no list request.
            if ("t01".equals(column.getType())) {
                getPicManLists(curColumnId, 1, "1");
            } else if ("t02".equals(column.getType())) {
                clubName = column.getName();
                getClubLists(clubName, 1);

            }
        }


    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Reloads the selected tab when there is one, otherwise the root column.
        if (typeList != null && typeList.getSelectedItem() != null) {
            reload(typeList.getSelectedItem());
        } else
            reload(column);

    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // nowPage was already advanced by the last update, so this asks for the page after the one
        // shown.
        if ("t01".equals(column.getType())) {
            getPicManLists(curColumnId, nowPage, "2");
        } else if ("t02".equals(column.getType())) {
            getClubLists(clubName, nowPage);
        }

    }

    @Inject
    FunctionApi functionApi;

    /**
     * Asks for the first 20 items of the given column. No view proxy is passed, so no progress or
     * empty view reacts. A failed request becomes an empty stream, so updateBusinessRoot is never
     * called and the slider keeps its current state.
     */
    public void getBusinessRoot(String dictionId, String setNode) {
        PicManListsReq request = new PicManListsReq.Builder()
                .setCommonDictionarieId(dictionId)
                .setUserId(userId)
                .setIndex("1")
                .setNum("20")
                .setSetNode(setNode)
                .build();
        functionApi
                .getPicManLists(request, null)
                .onErrorResumeNext(Observable.<PicManListsRes>empty())
                .subscribe(res -> updateBusinessRoot(res));
    }

    public void updateBusinessRoot(PicManListsRes res) {
        // An empty result hides the whole slider area. Otherwise the old slides are removed and
        // one slide per item is added.
        advertCount = res.getData().size();
        if (advertCount == 0) {
            hideAnimation(sliderLayout);
        } else {
            advSlider.removeAllSliders();
            for (PicManListsRes.Item item : res.getData()) {
                MySliderView mySliderView = new MySliderView(activity);
                mySliderView.image(Config.IMG_URL + item.iconurl);
                mySliderView.setOnSliderClickListener(baseSliderView -> {
                    Intent intent = new Intent(activity, InteractDetailsActivity.class);
                    intent.putExtra("app_title", "详情");
                    // The column's sayok value picks which detail type InteractDetailsActivity
                    // receives. The item's id, title, image, content and release time go along as
                    // extras.
                    if (ConstantValue.SAYOK.equals(column.getSayok()))
                        intent.putExtra("type", ConstantValue.GRAPH_INTERACT);
                    else
                        intent.putExtra("type", ConstantValue.GRAPH_BASE);
                    intent.putExtra("id", item.id);
                    intent.putExtra("title", item.title);
                    intent.putExtra("img_url", item.iconurl);
                    intent.putExtra("web_url", item.content);
                    intent.putExtra("publish_time", item.releaseTime);
                    startActivity(intent);
                });
                advSlider.addSlider(mySliderView);
            }
            // Inside this branch advertCount is above zero, so auto-cycling starts once all slides
            // are added.
            if (advertCount == 0) {
                advSlider.stopAutoCycle();
            } else {
                advSlider.startAutoCycle();

            }
        }
    }

    private void getPicManLists(String nodeId, int nowPage, String setNode) {

        // nowPage and the inherited countPage set the page index and page size, sent as strings.
        PicManListsReq request = new PicManListsReq.Builder()
                .setCommonDictionarieId(nodeId)
                .setUserId(userId)
                .setIndex(nowPage + "")
                .setNum(countPage + "")
                .setSetNode("1")
                .build();

        // ViewProxyImp switches between the progress, empty and data views. As a second load, it
        // keeps the current list visible while fetching.
        ViewProxyImp viewProxyImp = new ViewProxyImp(new ViewProxyImp.Builder()
                .setIsSecondLoad(!firstLoad)
                .setSuccessView(dataShowLayout)
                .setEmptyView(noData)
                .setProgressView(processBar)
                .build()) {
            @Override
            public void onNoMore() {
                // No more pages: footer loading is turned off and its spinner stopped.
                refreshView.setAllowToLoadMore(false);
                refreshView.onFooterRefreshComplete();

            }

            @Override
            public void onFailed() {
                // Failure and success both stop the header and footer spinners, so neither pull
                // stays stuck.
                super.onFailed();
                refreshView.onFooterRefreshComplete();
                refreshView.onHeaderRefreshComplete();

            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                refreshView.onFooterRefreshComplete();
                refreshView.onHeaderRefreshComplete();
            }
        };
        // Errors are replaced by an empty stream, so updatePicManLists runs only for a delivered
        // response. Failure UI comes from the proxy's onFailed.
        functionApi
                .getPicManLists(request, viewProxyImp)
                .onErrorResumeNext(Observable.<PicManListsRes>empty())
                .subscribe(res -> updatePicManLists(res));
    }

    final void updatePicManLists(PicManListsRes res) {
        // Only result "200" counts here. s_num is the page just returned, and nowPage becomes the
        // next one. For example, s_total "3" and s_num "3" give nowPage 4, which is above 3, so
        // load-more is turned off. Integer.valueOf throws NumberFormatException for a non-numeric
        // value.
        if ("200".equals(res.result)) {
            totalPage = Integer.valueOf(res.s_total);
            nowPage = Integer.valueOf(res.s_num);
            nowPage++;
            if (nowPage > totalPage)
                refreshView.setAllowToLoadMore(false);
            // A first load clears the fragment before adding, so a reload replaces the list. Later
            // pages are appended.
            if (firstLoad) {
                firstLoad = false;
                dataShowFragment.clear();
                dataShowFragment.addData(res.getData());
                dataShowFragment.notifyDataSetChanged();
                refreshView.completeNow();
            } else {
                dataShowFragment.addData(res.getData());
                dataShowFragment.notifyDataSetChanged();
            }
        }

    }

    public void getClubLists(String type, int nowpage) {
        // Lists are filtered by type, which is clubName. Paging uses the same nowPage and
        // countPage scheme as the picture lists.
        ActivityListReq request = new ActivityListReq.Builder()
                .setType(type)
                .setUserId("")
                .setcId("")
                .setSendStatus("1")
                .setIndex(nowpage + "")
                .setNum(countPage + "")
                .build();
        ViewProxyImp viewProxyImp = new ViewProxyImp(new ViewProxyImp.Builder()
                .setIsSecondLoad(!firstLoad)
                .setSuccessView(dataShowLayout)
                .setEmptyView(noData)
                .setProgressView(processBar)
                .build()) {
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

            @Override
            public void onSuccess() {
                super.onSuccess();
                // On success this stops both spinners at once through completeNow, rather than
                // ending header and footer separately.
                refreshView.completeNow();
            }
        };
        // commonApi is inherited. As with picture lists, an error becomes an empty stream, so
        // updateClubLists runs only for a response.
        commonApi.getActivityList(request, viewProxyImp)
                .onErrorResumeNext(Observable.<ActivityListRes>empty())
                .subscribe(res -> {
                    updateClubLists(res);
                });
    }

    public void updateClubLists(ActivityListRes res) {
        // Activity lists treat "201" as success, unlike the "200" checked for picture lists.
        // Paging and the first-load handling match updatePicManLists.
        if ("201".equals(res.result)) {
            totalPage = Integer.valueOf(res.s_total);
            nowPage = Integer.valueOf(res.s_num);
            nowPage++;
            if (nowPage > totalPage)
                refreshView.setAllowToLoadMore(false);
            if (firstLoad) {
                firstLoad = false;
                dataShowFragment.clear();
                dataShowFragment.addData(res.getData());
                dataShowFragment.notifyDataSetChanged();
                refreshView.completeNow();
            } else {
                dataShowFragment.addData(res.getData());
                dataShowFragment.notifyDataSetChanged();
            }
        }

    }

    public void reload(ChildColumn column) {
        // Page 1 and firstLoad make the next response replace the list, and load-more is turned
        // back on. Only the column's type is read here: t01 uses curColumnId and t02 uses
        // clubName, so callers must update those fields first.
        nowPage = 1;
        firstLoad = true;
        refreshView.setAllowToLoadMore(true);
        if ("t01".equals(column.getType())) {
            getPicManLists(curColumnId, nowPage, "1");
        } else if ("t02".equals(column.getType())) {
            getClubLists(clubName, nowPage);
        }
    }

    // Scrolls the tab strip so the selected tab sits near the left edge
    public void horizontalScroll(View view, int index) {

        // position receives typeLayout's screen coordinates, and only its y is used as the
        // vertical argument of scrollTo.
        final int[] position = new int[2];
        typeLayout.getLocationOnScreen(position);
        int x = 0;
        // Tab widths are always taken from typeGV, even when view is the pinned strip, which is
        // fine because both grids share widths. An index beyond typeGV's children scrolls nothing.
        if (index <= typeGV.getChildCount() - 1) {
            if (index != 0) {
                for (int i = 0; i <= index - 1; i++) {
                    x = x + typeGV.getChildAt(i).getWidth();
                }
            }
            // Leaves a 100 px margin before the tab. For example, three 220 px tabs before index 3
            // sum to 660, which gives a scroll to 560.
            if (x > 100) {
                x = x - 100;
            }
            view.scrollTo(x, position[1]);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onScroll() {
        int[] pos = new int[2];
        // pos receives typeLayout's position inside the window and is used to check whether it has
        // scrolled under the top bar.
        typeLayout.getLocationInWindow(pos);
        MLog.d(TAG, pos[0] + "  " + pos[1]);
        if (column.getChilds() != null && column.getChilds().size() > 0) {
            // While the in-content strip is still below the top bar it shows and the pinned copy
            // hides. For example, with a 150 px top bar and the strip at y 120, the difference is
            // -30, so the pinned strip appears. Nothing changes when the column has no children.
            if (pos[1] - topLayout.getHeight() >= 0) {
                typeLayout.setVisibility(View.VISIBLE);
                topTypeLayout.setVisibility(View.GONE);
            } else
                topTypeLayout.setVisibility(View.VISIBLE);
        }
    }
}
