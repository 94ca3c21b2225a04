/*
 * Shows the current user's declarations for the stored communities in a pull-to-refresh list, and
 * opens MyDeclareInfoActivity with a tapped entry's fields. onStart resets the state and calls
 * getDataList, which sends a request without a page index and hands the response to
 * updateGetDataList. That method fills the shared itemList, which the single DeclareAdapter reads,
 * either replacing its contents on a first load or appending to it. A pull down repeats the
 * onStart path, and no shown path turns load-more on.
 */
package com.draverix.wlha.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.DeclareAdapter;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.declare.DeclareApi;
import com.draverix.wlha.net.declare.module.DeclareListReq;
import com.draverix.wlha.net.declare.module.DeclareListRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.PropertiesUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.functions.Action1;

public class MyDeclareActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{
    public String TAG = MyDeclareActivity.class.getCanonicalName();
    private boolean firstLoad = true;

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

    /**
     * Filled by MyDeclareActivity$$InjectAdapter.injectMembers, and must be set before onStart
     * calls getDataList.
     */
    @Inject DeclareApi declareApi;

    DeclareAdapter declareAdapter;
    ArrayList<DeclareListRes.DeclareList> itemList = new ArrayList<>();

    @OnClick(R.id.return_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_declare);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initPage();
        getDataList();
    }

    private void initView(){
        tabName.setText("我的申报");
        refreshableView.setOnHeaderRefreshListener(this);
        // Load-more stays off: the request is unpaged, so there is no further page to load.
        refreshableView.setAllowToLoadMore(false);
        refreshableView.setOnFooterRefreshListener(this);

        // declareAdapter exists only once the first response has arrived. The list has no adapter
        // and no rows before then, so a tap can only reach this code after the adapter exists.
        hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DeclareListRes.DeclareList declaration = (DeclareListRes.DeclareList) declareAdapter.getItem(position);
                Intent intent = new Intent(activity,MyDeclareInfoActivity.class);
                intent.putExtra("name",declaration.name);
                intent.putExtra("title",declaration.title);
                intent.putExtra("type",declaration.type);
                intent.putExtra("status",declaration.status);
                intent.putExtra("communityId",declaration.communityId);
                intent.putExtra("createTime",declaration.createTime);
                intent.putExtra("phone",declaration.phone);
                startActivity(intent);
            }
        });

    }

    private void getDataList(){
        // userId comes from the activity, while the community ids are read from properties under
        // "communitys"; name is sent empty.
        declareApi.DeclareListInfo(new DeclareListReq.Builder()
                .setName("")
                .setUserId(userId)
                .setCommunityId(PropertiesUtil.getProperties("communitys"))
                .build(), new ViewProxyImp(new ViewProxyImp.Builder()
        .setIsSecondLoad(!firstLoad)
        .setSuccessView(hListView)
        .setEmptyView(noData)
        .setProgressView(processBar)
        .build()) {


            // Stops the footer spinner and keeps load-more off, the same state that initView and
            // initPage set.
            @Override
            public void onNoMore() {
                refreshableView.setAllowToLoadMore(false);
                refreshableView.onFooterRefreshComplete();
            }

            // Ends both spinners, because the request may have come from onStart, a pull down or
            // the footer.
            @Override
            public void onFailed() {
                super.onFailed();
                refreshableView.onFooterRefreshComplete();
                refreshableView.onHeaderRefreshComplete();
            }
        })
        .doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only a NETWORK-kind RetrofitError shows a toast. HTTP, conversion and unexpected
                // failures, and errors that are not Retrofit errors, pass silently.
                // onErrorResumeNext then turns the error into an empty stream, so
                // updateGetDataList is not called.
                if(throwable instanceof RetrofitError){
                    switch (((RetrofitError) throwable).getKind()){
                        case NETWORK:
                            Toast.makeText(activity, "网络问题", Toast.LENGTH_SHORT).show();
                            break;
                        case HTTP:
                            break;
                        case CONVERSION:
                            break;
                        case UNEXPECTED:
                            break;
                    }
                }
            }
        })
                .onErrorResumeNext(Observable.<DeclareListRes>empty())
                .subscribe(res -> updateGetDataList(res));
    }

    /**
     * The adapter was built on itemList, so changing itemList and then notifying, or setting the
     * adapter again, updates the rows. For example, a first load with 4 rows replaces any earlier
     * rows with those 4, while a later load with 4 rows adds them after the existing ones.
     */
    final void updateGetDataList(DeclareListRes res){
                        // one adapter stays attached to the list, so later pages notify it
                        if (declareAdapter == null) {
                            declareAdapter = new DeclareAdapter(activity, itemList);
                        }
                        if(firstLoad){
                            itemList.clear();
                            itemList.addAll(res.getData());
                            refreshableView.completeNow();
                            hListView.setAdapter(declareAdapter);
                        }else{
                            itemList.addAll(res.getData());
                            declareAdapter.notifyDataSetChanged();
                            refreshableView.onFooterRefreshComplete();
                        }
    }

    /**
     * Called from onStart and on each pull down, so every refresh shows the progress bar and hides
     * the list before the request.
     */
    private void initPage(){
        nowPage = 1; //第一页
        refreshableView.setAllowToLoadMore(false);
        firstLoad = true;
        processBar.setVisibility(View.VISIBLE);
        hListView.setVisibility(View.GONE);
    }

    /**
     * Clearing firstLoad makes the result append to itemList. Load-more is off (the request is
     * unpaged), so a pull-up does not reach here.
     */
    private void reloadData(){
        isGetData = false;
        firstLoad = false;
        getDataList();
    }

    /**
     * Repeats the onStart path: initPage sets firstLoad back to true, so the response replaces the
     * rows.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        initPage();
        getDataList();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        reloadData();
    }
}
