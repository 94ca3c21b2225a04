/*
 * Shows a paged list of activity items for the column passed in the launching intent, optionally
 * filtered by tabs built from that column's children. onCreate runs initUI, which reads the column
 * and wires the adapter and refresh listeners, and then initData, which builds the tab grid and
 * starts the first load. reload resets to page 1 and calls getClubLists, whose response is merged
 * into itemList by updateClubLists. Footer pulls request nowPage, which has already been advanced
 * past the last page received. A tab click, a popup dismissal, a header pull and a NEED_REF result
 * all go through reload, and firstLoad decides whether the next response replaces or extends the
 * list.
 */
package com.draverix.wlha.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.ClubListsAdapter;
import com.draverix.wlha.adapter.TypeItemAdapter;
import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.bean.TypeItemList;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.common.module.ActivityListReq;
import com.draverix.wlha.net.common.module.ActivityListRes;
import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.ui.custom.TypePopWindows;
import com.draverix.wlha.util.ConstantValue;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class ClubListActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {

    public final String TAG = ClubListActivity.class.getCanonicalName();
    @InjectView(R.id.refreshable_view)
    PullToRefreshView refreshView;
    @InjectView(R.id.list_view)
    HomeListView itemLV;
    ClubListsAdapter itemListAdapter;
    /**
     * The adapter holds this same list instance, so it is cleared and appended in place and never
     * reassigned.
     */
    ArrayList<ActivityListRes.ActivityItem> itemList = new ArrayList<>();
    @Inject
    FunctionApi functionApi;
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.process_bar)
    ProgressBar progressBar;
    /**
     * Set by reload and cleared by the next "201" response. Until then the list is replaced rather
     * than appended, and ViewProxyImp is told this is not a second load.
     */
    private boolean firstLoad = true;
    @InjectView(R.id.type_select_layout)
    LinearLayout typeLayout;
    @InjectView(R.id.change_type)
    TextView changeType;
    @InjectView(R.id.type_grid)
    GridView typeGV;
    TypePopWindows popWindow;
    private TypeItemList typeItemList;
    private ArrayList<TypeItemList.Item> typeList = new ArrayList<TypeItemList.Item>();
    TypeItemAdapter typeAdapter;
    @InjectView(R.id.horizontal_scrollview)
    HorizontalScrollView horizontalScrollView;
    /**
     * True only when the column has at least one child. It decides whether requests send the
     * selected tab's name or the column's own name.
     */
    private boolean showType = false;
    ChildColumn column;//当前节点
    private String dictions = "";
    private boolean showBtn = true;
    private int rootItemCount;
    /**
     * The arrow branch hides the tab strip, shows changeType and opens the popup anchored to
     * typeLayout. The popup is created once and then reused. Its dismiss listener swaps the views
     * back, copies the popup's selection into typeItemList, redraws the tabs, scrolls the selected
     * tab into view and reloads. It reloads on every dismissal, even when the selection did not
     * change.
     */
    @OnClick({R.id.return_back, R.id.arrow_down, R.id.participate_in_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_back:
                finish();
                break;
            case R.id.participate_in_question:
                break;
            case R.id.arrow_down:
                changeType.setVisibility(View.VISIBLE);
                horizontalScrollView.setVisibility(View.GONE);
                if (popWindow == null) {
                    popWindow = TypePopWindows.newInstance(activity, typeItemList);
                    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                        @Override
                        public void onDismiss() {
                            changeType.setVisibility(View.GONE);
                            horizontalScrollView.setVisibility(View.VISIBLE);
                            typeItemList.setSelected(popWindow.getSelected());
                            typeAdapter.notifyDataSetChanged();
                            horizontalScroll(horizontalScrollView, typeItemList.getSelectedIndex());
                            reload();
                        }
                    });
                }
                popWindow.showPopWindows(typeLayout);
                break;
        }
    }

    @OnItemClick(R.id.list_view)
    public void onItemClicK(int position) {
        // The position indexes itemList directly, and the id, title, image, detail URL, comment
        // count and start–end range are passed to the detail screen.
        Intent intent = new Intent(activity, ClubDetailsActivity.class);
        intent.putExtra("app_title", "详情");
        intent.putExtra("type", ConstantValue.GRAPH_BASE);
        intent.putExtra("id", itemList.get(position).id);
        intent.putExtra("title", itemList.get(position).title);
        intent.putExtra("img_url", itemList.get(position).imgsDesc);
        intent.putExtra("web_url", itemList.get(position).details);
        intent.putExtra("commentsNum", itemList.get(position).commentsNum);
        intent.putExtra("publish_time", itemList.get(position).startTime + " ~ " + itemList.get(position).endTime);
        boolean isOverdue = false;
        // The current time is formatted and parsed again, so it is cut to whole seconds in the
        // same pattern as endTime. If now is one second past endTime, diff is 1000 and overdue is
        // true, and an equal time gives 0 and stays false. A parse failure leaves overdue false.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endDate = df.parse(itemList.get(position).endTime);
            Date now = df.parse(df.format(new Date()));
            long diff = now.getTime() - endDate.getTime();
            if(diff>0){
                isOverdue=true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("overdue",isOverdue);
        // The detail screen is started for a result so that onActivityResult can reload the list
        // when it returns NEED_REF.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView. initUI has to run before
        // initData, which reads column and relies on the adapter being in place.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_item_list);
        initUI();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code NEED_REF reloads. Any other result keeps the current list and page.
        if (resultCode == ConstantValue.NEED_REF) {
            reload();
        }
    }

    public void initUI() {
        // When the intent has no column extra, the title, refresh listeners and adapter are all
        // left unset.
        column= (ChildColumn) getIntent().getSerializableExtra("column");
        if(column!=null){
            activityName.setText(column.getName());
            refreshView.setOnHeaderRefreshListener(this);
            refreshView.setOnFooterRefreshListener(this);
            itemListAdapter = new ClubListsAdapter(activity, itemList);
            itemLV.setAdapter(itemListAdapter);
        }
    }

    public void initData() {
        // A null or empty child list gives showType false, and then no tab grid is built.
        if (column.getChilds() != null && column.getChilds().size() != 0) {
            showType = true;
        } else {
            showType = false;
        }
        //是否显示分类型的listview
        if (showType) {
            typeLayout.setVisibility(View.VISIBLE);
            typeList.clear();
            for (ChildColumn dictionsItem : column.getChilds()) {
                typeList.add(new TypeItemList.Item(dictionsItem.getId(), dictionsItem.getName()));
            }
            typeItemList = new TypeItemList(typeList,0);
            typeAdapter = new TypeItemAdapter(activity, typeItemList);
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            float density = dm.density;
            // Each tab is 110 dp converted to pixels. With 4 tabs at density 2.0, the grid is 880
            // px wide with 220 px columns. The column count equals the tab count, so the tabs form
            // a single row that the HorizontalScrollView pans. NO_STRETCH keeps each column at
            // itemWidth.
            int allWidth = (int) (typeItemList.getItemList().size() * 110 * density);
            int itemWidth = (int) (110 * density);
            ViewGroup.LayoutParams ltp = new ViewGroup.LayoutParams(allWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ltp);
            typeGV.setLayoutParams(params);
            typeGV.setColumnWidth(itemWidth);//设置列表项宽
            typeGV.setStretchMode(GridView.NO_STRETCH);
            typeGV.setNumColumns(typeItemList.getItemList().size());
            typeGV.setAdapter(typeAdapter);
            // A tab click changes the selection and reloads from page 1, but unlike the popup path
            // it does not scroll the strip.
            typeGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    typeItemList.setSelected(position);
                    typeAdapter.notifyDataSetChanged();
                    reload();
                }
            });
        }
        reload();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (showType) {
            getClubLists(typeItemList.getSelectedItem().name, nowPage + "");
        } else {
            getClubLists(column.getName(), nowPage + "");
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        reload();
    }

    /**
     * Loading more is enabled again here because an earlier last page may have disabled it.
     */
    public void reload() {
        firstLoad = true;
        nowPage = 1;
        refreshView.setAllowToLoadMore(true);
        if (showType) {
            getClubLists(typeItemList.getSelectedItem().name, nowPage + "");
        } else {
            getClubLists(column.getName(), nowPage + "");
        }
    }

    /**
     * Requests one page of countPage items with send status "1" for the given type name. The
     * ViewProxyImp callbacks end the refresh animations. onNoMore also disables further footer
     * loads, onFailed ends both header and footer, and onSuccess completes at once.
     * onErrorResumeNext turns an error into an empty stream, so the subscriber never gets onError,
     * and updateClubLists runs only for an emitted response.
     */
    public void getClubLists(String type, String nowpage) {
        commonApi.getActivityList(new ActivityListReq.Builder()
                .setType(type)
                .setUserId("")
                .setcId("")
                .setSendStatus("1")
                .setIndex(nowpage)
                .setNum(countPage + "")
                .build(), new ViewProxyImp(new ViewProxyImp.Builder()
                .setIsSecondLoad(!firstLoad)
                .setEmptyView(noData)
                .setProgressView(progressBar)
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
                refreshView.completeNow();
            }
        })
                .onErrorResumeNext(Observable.<ActivityListRes>empty())
                .subscribe(new Action1<ActivityListRes>() {//额外操作,更新ui
                    @Override
                    public void call(ActivityListRes response) {
                        updateClubLists(response);
                    }
                });
    }

    public void updateClubLists(ActivityListRes res) {
        // Any result other than "201" leaves the list, nowPage and totalPage unchanged.
        if ("201".equals(res.result)) {
            totalPage = Integer.valueOf(res.s_total);
            nowPage = Integer.valueOf(res.s_num);
            // s_num is the page just returned. With s_total "3" and s_num "3", nowPage becomes 4,
            // which exceeds totalPage, so footer loading is switched off.
            nowPage++;// 下次加载使用的页数

            if (nowPage > totalPage) {
                refreshView.setAllowToLoadMore(false);
            }

            // The first good response after reload clears the old items before appending, so a
            // header refresh replaces the list instead of duplicating it.
            if (firstLoad) {
                firstLoad = false;
                itemList.clear();
            }
            itemList.addAll(res.getData());
            itemListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 横滚
     */
    public void horizontalScroll(View view, int index) {
        // Sums the widths of the grid children before index and scrolls back 100 px from that
        // total when it is larger, leaving part of the preceding tab in view. With 220 px tabs,
        // index 2 gives 440 and then 340, and index 0 gives 0. An index at or beyond getChildCount
        // causes no scroll.
        int[] position = new int[2];
        typeLayout.getLocationOnScreen(position);
        int xScroll = 0;
        if (index <= typeGV.getChildCount() - 1) {
            if (index != 0) {
                for (int i = 0; i <= index - 1; i++) {
                    xScroll = xScroll + typeGV.getChildAt(i).getWidth();
                }
            }
            if (xScroll > 100) {
                xScroll = xScroll - 100;
            }
            view.scrollTo(xScroll, position[1]);
        }
    }
}
