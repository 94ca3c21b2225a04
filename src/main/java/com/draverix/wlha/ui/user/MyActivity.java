/*
 * Lists the activities for the user whose userID is stored in properties, in a pull-to-refresh
 * list, and opens a detail screen for a tapped one. onStart resets paging and requests page one.
 * getClubLists sends the request, and updateActivityList records the next page and then either
 * replaces the adapter contents (firstLoad) or appends to them. A pull down restarts from page one
 * via load, and so does a detail screen that returns ConstantValue.NEED_REF; a pull up clears
 * firstLoad and asks for nowPage. firstLoad, nowPage and the refresh view's load-more flag are the
 * state these paths share.
 */
package com.draverix.wlha.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.draverix.wlha.R;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.common.module.ActivityListReq;
import com.draverix.wlha.net.common.module.ActivityListRes;
import com.draverix.wlha.ui.ClubDetailsActivity;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.PropertiesUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class MyActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{
    private String TAG = MyActivity.class.getCanonicalName();
    private boolean firstLoad = true;
    @InjectView(R.id.tab_name)
    TextView tabName;
    @InjectView(R.id.refreshable_view)
    PullToRefreshView refreshView;
    @InjectView(R.id.list_view)
    HomeListView itemLV;
    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.process_bar)
    ProgressBar progressBar;

    private String dictions = "activityType";

    TakePhotoAdapter takePhotoAdapter;
    @OnClick(R.id.return_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        initView();
    }

    /**
     * Runs on every return to the foreground, so each visit restarts at page one with the progress
     * bar shown and the list hidden.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initPage();
        getClubLists();
    }

    private void initPage(){
        nowPage = 1;
        refreshView.setAllowToLoadMore(true);
        // firstLoad makes updateActivityList replace the adapter contents instead of appending, and
        // tells ViewProxyImp this is not a second load.
        firstLoad = true;
        progressBar.setVisibility(View.VISIBLE);
        itemLV.setVisibility(View.GONE);
    }

    /**
     * The adapter is built here but is attached to itemLV only when the first page arrives in
     * updateActivityList.
     */
    private void initView(){
        tabName.setText("我的活动");
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        takePhotoAdapter = new TakePhotoAdapter();
    }

    @Override
    public void checkDictions() {

    }

    @OnItemClick(R.id.list_view)
    public void onItemClicK(AdapterView<?> parent, View view, int position, long id) {
        ActivityListRes.ActivityItem item = takePhotoAdapter.getItem(position);
        Intent intent = new Intent(activity, ClubDetailsActivity.class);
        intent.putExtra("app_title", "详情");
        intent.putExtra("type", ConstantValue.GRAPH_BASE);
        intent.putExtra("id", item.id);
        intent.putExtra("title", item.title);
        intent.putExtra("img_url", item.imgsDesc);
        intent.putExtra("web_url", item.details);
        intent.putExtra("commentsNum", item.commentsNum);
        // publish_time joins the two raw strings; for example, startTime "A" and endTime "B" give
        // "A ~ B".
        intent.putExtra("publish_time", item.startTime + " ~ " + item.endTime);

        // The current time is formatted and parsed back so both Dates carry whole seconds. An item
        // is overdue only when now is strictly after endTime, so a difference of 0 ms stays not
        // overdue. An endTime that is null or in another format is caught and leaves overdue
        // false.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean isOverdue = false;
        try {
            Date end = df.parse(item.endTime);
            Date now = df.parse(df.format(new Date()));
            if (now.getTime() - end.getTime() > 0) {
                isOverdue = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("overdue", isOverdue);
        // onActivityResult does not check request code 0; it reacts to the result code alone.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ConstantValue.NEED_REF) {
            load();
        }
    }

    /**
     * Binds each row of adapter_text_list to the item's title and its startTime.
     */
    public class TakePhotoAdapter extends QuickAdapter<ActivityListRes.ActivityItem> {
        public TakePhotoAdapter() {
            super(MyActivity.this, R.layout.adapter_text_list);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, ActivityListRes.ActivityItem item) {
            helper.setText(R.id.title_tv, item.title);
            helper.setText(R.id.time_tv, item.startTime);
        }
    }

    /**
     * Requests page nowPage of size countPage, both sent as strings, with an empty type and cId
     * and sendStatus "1". Errors become an empty stream, so updateActivityList is never called on
     * failure.
     */
    public void getClubLists(){
        commonApi.getActivityList(new ActivityListReq.Builder()
                .setType("")
                .setUserId(PropertiesUtil.getProperties("userID"))
                .setcId("")
                .setSendStatus("1")
                .setIndex(String.valueOf(nowPage))
                .setNum(String.valueOf(countPage))
                .build(), new ViewProxyImp(new ViewProxyImp.Builder()
                .setIsSecondLoad(!firstLoad)
                .setSuccessView(itemLV)
                .setEmptyView(noData)
                .setProgressView(progressBar)
                .build()) {
            // Switches load-more off and stops the footer spinner, so the list stops asking for
            // further pages.
            @Override
            public void onNoMore() {
                refreshView.setAllowToLoadMore(false);
                refreshView.onFooterRefreshComplete();
            }
            // Ends both the header and footer spinners, because either a pull down or a pull up
            // may have started the request.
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
                .subscribe(res -> updateActivityList(res));
    }

    /**
     * s_num is read as the page just served, and nowPage becomes the one after it. For example,
     * s_total "3" with s_num "2" gives nowPage 3 and load-more stays on, while s_num "3" gives 4 >
     * 3 and switches it off. Both strings go through Integer.valueOf, so a non-numeric value
     * throws NumberFormatException here.
     */
    public void updateActivityList(ActivityListRes res){
        totalPage = Integer.valueOf(res.s_total);
        nowPage = Integer.valueOf(res.s_num);
        nowPage ++;
        if(nowPage > totalPage){
            refreshView.setAllowToLoadMore(false);
        }
        List<ActivityListRes.ActivityItem> rows = res.getData();
        // The first page replaces all rows and attaches the adapter to the list; later pages are
        // appended to what is already shown.
        if(firstLoad){
            takePhotoAdapter.clear();
            takePhotoAdapter.addAll(rows);
            refreshView.completeNow();
            itemLV.setAdapter(takePhotoAdapter);
        }else{
            takePhotoAdapter.addAll(res.getData());
            takePhotoAdapter.notifyDataSetChanged();
            refreshView.onFooterRefreshComplete();
        }

    }

    /**
     * updateActivityList has already advanced nowPage to the next page, so only firstLoad needs
     * changing before the request.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        firstLoad = false;
        getClubLists();
    }

    /**
     * Unlike initPage, load leaves the progress bar and list visibility unchanged, so the list
     * stays on screen during a pull-down refresh.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        load();
    }

    private void load(){
        firstLoad = true;
        nowPage =1;
        refreshView.setAllowToLoadMore(true);
        getClubLists();
    }
}
