/*
 * Shows the user's patrol records as a list and opens a detail screen for a tapped record. On each
 * start, initPage resets paging and shows the full-screen progress bar. getTakePatrolList then
 * asks PatrolApi for the current page, handing a ViewProxyImp the list, the empty text and the
 * progress bar. updatePatrolList stores the paging values from the response and fills the adapter.
 * Network failures show a toast, and all errors are then swallowed, so a failed request brings no
 * update. Pull-down refresh only closes the header.
 */
package com.draverix.wlha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.draverix.wlha.R;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.patrol.PatrolApi;
import com.draverix.wlha.net.patrol.module.PatrolReq;
import com.draverix.wlha.net.patrol.module.PatrolRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.PropertiesUtil;

import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.functions.Action1;

/**
 * <p>
 * Patrol Report
 * </p>
 */
public class PatrolReportActivity extends ProjBaseActivity implements
        PullToRefreshView.OnHeaderRefreshListener {

    @InjectView(R.id.tab_name)
    TextView tabName;
    @InjectView(R.id.refreshable_view)
    PullToRefreshView refreshableView;
    @InjectView(R.id.list_view)
    HomeListView hListView;
    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.process_bar)
    ProgressBar processBar;

    @Inject
    PatrolApi patrolApi;
    Intent infoIntent;

    PatrolReportAdapter patrolReportAdapter;
    private boolean firstLoad = true; // 首次显示全屏进度，加载下一页时显示处理中
    private String[] picArray;

    @OnClick(R.id.return_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_report);
        initView();
    }

    private void initView() {
        tabName.setText(R.string.patrol_report);
        patrolReportAdapter = new PatrolReportAdapter();
        refreshableView.setOnHeaderRefreshListener(this);
        refreshableView.setAllowToLoadMore(false); // 刚进去的时候，不支持上拉加载
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the screen, not only after creation, so the list is
        // reloaded from page one each time.
        initPage(); // 初始化页面
        getTakePatrolList(); // 获取巡查记录
    }

    @OnItemClick(R.id.list_view)
    public void OnItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        PatrolRes.PatrolInfoList item = patrolReportAdapter.getItem(position); //使用AdapterView<?>时的写法
        // The record's fields travel as string extras that PatrolReportInfoActivity reads by the
        // same keys. The detail screen reads title, excelName, excelFile and createTime, but not
        // patrolId.
        infoIntent = new Intent(getContext(), PatrolReportInfoActivity.class);
        infoIntent.putExtra("patrolId", item.patrolId);
        infoIntent.putExtra("title", item.title);
        infoIntent.putExtra("excelName", item.excelName);
        infoIntent.putExtra("excelFile", item.excelFile);
        infoIntent.putExtra("createTime", item.createTime);
        startActivity(infoIntent);
    }

    private void getTakePatrolList() {
        // The request is held in the base class's subscription. Its index is nowPage and its num
        // is countPage, both sent as decimal strings, and the user id is read from PropertiesUtil
        // under userID.
        subscription.add(patrolApi
                .takePatrolList(
                        new PatrolReq.Builder().setUserId(PropertiesUtil.getProperties("userID"))
                                .setIndex(String.valueOf(nowPage))
                                .setNum(String.valueOf(countPage))
                                .build(),
                        new ViewProxyImp(
                                new ViewProxyImp.Builder()
                                        .setIsSecondLoad(!firstLoad) // 首次加载时要显示全屏ProgressBar，因此取反
                                        .setSuccessView(hListView)
                                        .setEmptyView(noData)
                                        .setProgressView(processBar)
                                        .build()) {
                            // Override of the proxy's no-more callback: it stops pull-up loading
                            // and closes the footer indicator.
                            @Override
                            public void onNoMore() {
                                refreshableView.setAllowToLoadMore(false);
                                refreshableView.onFooterRefreshComplete();
                            }

                            @Override
                            public void onFailed() {
                                // Keeps the proxy's own failure handling, then closes both the
                                // footer and the header indicators.
                                super.onFailed();
                                refreshableView.onFooterRefreshComplete();
                                refreshableView.onHeaderRefreshComplete();
                            }
                        }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only a RetrofitError of kind NETWORK shows a toast; other errors pass
                        // silently. The stream is then replaced by an empty one, so subscribe
                        // never sees the error and the list does not change.
                        if (throwable instanceof RetrofitError) {
                            switch (((RetrofitError) throwable).getKind()) {
                                case NETWORK:
                                    Toast.makeText(activity , "网络问题", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }).onErrorResumeNext(Observable.<PatrolRes> empty()).subscribe(new Action1<PatrolRes>() {

                    @Override
                    public void call(PatrolRes patrolRes) {
                        updatePatrolList(patrolRes);
                    }
                }));
    }

    /**
     * A first load replaces the adapter contents and attaches the adapter to the list view. A
     * later load appends to the existing rows and notifies the adapter.
     */
    final void updatePatrolList(PatrolRes patrolRes) {

        // Worked example: an s_total of "5" and an s_num of "2" give totalPage 5 and nowPage 3,
        // the page a following request would ask for. Integer.valueOf throws NumberFormatException
        // when either field is not a decimal integer.
        totalPage = Integer.valueOf(patrolRes.s_total);
        nowPage = Integer.valueOf(patrolRes.s_num);
        nowPage = nowPage + 1;
        List<PatrolRes.PatrolInfoList> pageItems = patrolRes.getData();
        // The adapter is attached only in this branch, so later pages reuse the same adapter and
        // rely on notifyDataSetChanged to redraw.
        if (firstLoad) {
            // reset
            patrolReportAdapter.clear();
            patrolReportAdapter.addAll(pageItems);
            // 首次刷新后隐藏下拉控件
            refreshableView.completeNow();
            // 设置adapter
            hListView.setAdapter(patrolReportAdapter);
        } else {
            patrolReportAdapter.addAll(patrolRes.getData());
            patrolReportAdapter.notifyDataSetChanged();
            refreshableView.onFooterRefreshComplete();
        }
    }

    /**
     * Resets paging to page one and turns loading more back on. The progress bar is shown and the
     * list hidden until the view proxy switches them.
     */
    private void initPage() {
        nowPage = 1;
        refreshableView.setAllowToLoadMore(true);
        firstLoad = true;
        processBar.setVisibility(View.VISIBLE);
        hListView.setVisibility(View.GONE);
    }

    /**
     * Being an inner class lets the constructor pass the enclosing activity as the context. Each
     * row shows the record's patrolId, createTime and excelName in the repairs_* text views.
     */
    public class PatrolReportAdapter extends
            QuickAdapter<PatrolRes.PatrolInfoList> {

        public PatrolReportAdapter() {
            super(PatrolReportActivity.this, R.layout.patrol_report_item);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, PatrolRes.PatrolInfoList item) {
            helper.setText(R.id.repairs_id, item.patrolId);
            helper.setText(R.id.repairs_time, item.createTime);
            helper.setText(R.id.repairs_name, item.excelName);
        }
    }

    /**
     * Nothing is reloaded here; the list reloads only in onStart.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // 下拉时直接结束刷新
        refreshableView.completeNow();
    }
}
