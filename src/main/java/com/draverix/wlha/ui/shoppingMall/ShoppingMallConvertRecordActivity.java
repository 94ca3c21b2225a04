/*
 * An activity that shows the user's exchange records in a grid, with pull-to-refresh paging.
 * onCreate inflates the layout, and init wires the views and listeners, then sends the first
 * request. Pulling the header calls reload, which resets to page 1. Pulling the footer requests
 * the next page. getExchangeGoodsList sends the paged request through ShopApi, ViewProxyImp
 * switches between the progress, empty and grid views, and a successful response reaches
 * updateExchageGoodsList. That method either replaces the list or appends to it, depending on the
 * shared firstLoad flag, and it advances nowPage.
 */
package com.draverix.wlha.ui.shoppingMall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.ExchangeListAdapter;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.net.shop.ShopApi;
import com.draverix.wlha.net.shop.module.ExchangeListReq;
import com.draverix.wlha.net.shop.module.ExchangeListRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeGridView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.ConstantValue;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.functions.Action1;

public class ShoppingMallConvertRecordActivity extends ProjBaseActivity
        implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * 全局日志标志;
     */
    public String TAG = ShoppingMallConvertRecordActivity.class.getCanonicalName();

    @Inject
    HomeApi homeApi;

    @Inject
    ShopApi shopApi;


    @InjectView(R.id.return_back)
    TextView returnBack;

    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.refreshable_view)
    PullToRefreshView refreshableView;
    @InjectView(R.id.content_grid_view)
    HomeGridView exchangeRecordGV;
    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.process_bar)
    ProgressBar processBar;


    /**
     * While true, the next successful response replaces the list and attaches the adapter. Once
     * false, responses append. reload sets it back to true.
     */
    private boolean firstLoad=true;
    /**
     * The list is shared with the adapter and read by the item click handler by position, so it is
     * only changed in place and never reassigned.
     */
    ArrayList<ExchangeListRes.Good> exchangeArrayList= new ArrayList<>();;
    ExchangeListAdapter exchangeListAdapter;


    @OnClick(R.id.return_back)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.return_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_shopping_mall_convert_record);
        init();
    }
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        reload();
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        getExchangeGoodsList();
    }
    public void reload(){
        nowPage=1;
        firstLoad=true;
        // Load-more is re-enabled because onNoMore may have switched it off on an earlier last
        // page.
        refreshableView.setAllowToLoadMore(true);
        getExchangeGoodsList();
    }
    public void init(){
        returnBack.setVisibility(View.VISIBLE);
        activityName.setText(getResources().getString(R.string.shopping_convert_record));
        refreshableView.setOnHeaderRefreshListener(this);
        refreshableView.setOnFooterRefreshListener(this);
        nowPage=1;
        // The adapter is built on the same list the click handler indexes, but it is only set on
        // the grid after the first successful response.
        exchangeListAdapter=new ExchangeListAdapter(activity,exchangeArrayList);
        exchangeRecordGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, ExchangeGoodDetailsActivity.class);
                intent.putExtra("type", ConstantValue.GRAPH_GOODS_EXCHANGE);
                // position indexes exchangeArrayList directly, which lines up with the grid
                // because the adapter wraps this same list.
                intent.putExtra("id",exchangeArrayList.get(position).exchange_id);//商品id
                intent.putExtra("name",exchangeArrayList.get(position).exchange_goods_name);
                intent.putExtra("img_url",exchangeArrayList.get(position).exchange_goods_img);
                intent.putExtra("convert_points",exchangeArrayList.get(position).exchange_goods_integral);//兑换所需要的积分
                startActivity(intent);
            }
        });
        getExchangeGoodsList();
    }
    private void getExchangeGoodsList() {
        this.subscription.add(this.shopApi.getExchangeList(new ExchangeListReq.Builder()
                        .setUser_id(this.userId)
                        .setIndex(String.valueOf(nowPage))
                        .setNum(String.valueOf(countPage))
                        .build(),
                new ViewProxyImp(new ViewProxyImp.Builder()
                        .setIsSecondLoad(!firstLoad)
                        .setSuccessView(exchangeRecordGV)
                        .setEmptyView(noData)
                        .setProgressView(processBar)
                        .build()){

                    @Override
                    public void onNoMore() {
                        refreshableView.setAllowToLoadMore(false);
                        refreshableView.onFooterRefreshComplete();
                    }
                    @Override
                    public void onFailed() {
                        // Both indicators are closed because a failure can follow either a header
                        // pull or a footer pull.
                        super.onFailed();
                        refreshableView.onFooterRefreshComplete();
                        refreshableView.onHeaderRefreshComplete();
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof RetrofitError) {
                            switch (((RetrofitError) throwable).getKind()) {
                                case NETWORK:
                                    Toast.makeText(activity, "网络问题", Toast.LENGTH_SHORT).show();
                                    break;
                                case CONVERSION:
                                    break;
                                case HTTP:
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                })
                .onErrorResumeNext(Observable.<ExchangeListRes>empty())
                .subscribe(new Action1<ExchangeListRes>() {
                    @Override
                    public void call(ExchangeListRes res) {
                        updateExchageGoodsList(res);
                    }
                }));
    }
    final void updateExchageGoodsList(ExchangeListRes res){
        // A response whose result is anything other than "200" changes neither the list nor the
        // page counters.
        if ("200".equals(res.result)){
            totalPage=Integer.valueOf(res.s_total);
            // The next page is the server's page number plus one. For example, s_num "2" gives
            // nowPage 3, so the next footer pull requests index "3". A non-numeric value makes
            // Integer.valueOf throw NumberFormatException.
            nowPage=Integer.valueOf(res.s_num);
            nowPage++;
            if (firstLoad){
                firstLoad=false;
                this.exchangeArrayList.clear();
                this.exchangeArrayList.addAll(res.getData());
                refreshableView.completeNow();
                // The adapter is set again on every first load, including after reload, which
                // redraws the grid from the replaced list.
                this.exchangeRecordGV.setAdapter(this.exchangeListAdapter);
            }else {
                this.exchangeArrayList.addAll(res.getData());
                // The list was changed in place, so the adapter must be told to redraw the
                // appended items.
                this.exchangeListAdapter.notifyDataSetChanged();
                refreshableView.onFooterRefreshComplete();
            }
        }
    }
}
