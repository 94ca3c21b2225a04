/*
 * Shows a points mall: a grid of goods that can be exchanged for points, filtered by a points
 * range and a goods type and loaded page by page from ShopApi. Each page reply also carries the
 * user's point total and the rule text. onViewCreated calls init, which builds the two filter
 * grids, adds goods types from the cached dictionary tree and requests page 1. A filter change or
 * pull-down calls initPage and then getIntegralGoodsList, so the reply replaces the list; a
 * pull-up requests nowPage as set by updateGoodsList, and that reply is appended. Screens started
 * for a result can trigger a fresh query of the point total.
 */
package com.draverix.wlha.ui.mainTab;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.GoodListAdapter;
import com.draverix.wlha.adapter.MallTypeAdapter;
import com.draverix.wlha.bean.DirectionsTree;
import com.draverix.wlha.bean.TypeItemList;
import com.draverix.wlha.logic.ChangeViewListener;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.shop.ShopApi;
import com.draverix.wlha.net.shop.module.IntegralGoodsListReq;
import com.draverix.wlha.net.shop.module.IntegralGoodsListRes;
import com.draverix.wlha.net.shop.module.TotalIntegralReq;
import com.draverix.wlha.net.shop.module.TotalIntegralRes;
import com.draverix.wlha.ui.GraphicsDetailsActivity;
import com.draverix.wlha.ui.base.ProjBaseFragment;
import com.draverix.wlha.ui.custom.HomeGridView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.ui.shoppingMall.GoodsDetailsActivity;
import com.draverix.wlha.ui.shoppingMall.InOutPointsDetialActivity;
import com.draverix.wlha.ui.shoppingMall.MallTaskListActivity;
import com.draverix.wlha.ui.shoppingMall.ShoppingMallConvertRecordActivity;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.TreeTools;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 商城
 */
public class ShoppingMallFragment extends ProjBaseFragment implements
        PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {

    private String TAG = ShoppingMallFragment.class.getCanonicalName();
    /**
     * True means the next goods reply replaces the list and is reported to ViewProxyImp as a first
     * load. initPage sets it; updateGoodsList clears it after the first successful page.
     */
    private boolean firstLoad = true;

    /**
     * Filled by the Dagger inject adapter. Every network call in this class goes through it.
     */
    @Inject
    ShopApi shopApi;

    @InjectView(R.id.return_back)
    TextView returnBack;
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.top_nagigat_layout)
    RelativeLayout topLayout;
    @InjectView(R.id.shopping_rule)
    TextView shoppingRule;
    @InjectView(R.id.shopping_points)
    TextView shoppoingPoints;

    @InjectView(R.id.refreshable_view)
    PullToRefreshView refreshView;

    @InjectView(R.id.range_grid_view)
    HomeGridView rangeGV;

    @InjectView(R.id.type_grid_view)
    HomeGridView typeGV;

    @InjectView(R.id.content_grid_view)
    HomeGridView goodsGV;

    @InjectView(R.id.no_data)
    TextView noData;

    @InjectView(R.id.process_bar)
    ProgressBar processBar;


    MallTypeAdapter rangeAdapter;
    private TypeItemList rangeList;//兑换范围数据
    MallTypeAdapter typeAdapter;
    private TypeItemList typeList;//兑换分类数据
    GoodListAdapter goodsListAdapter;

    private View view;

    private ChangeViewListener callback;

    private String ruleContent = "";

    /**
     * Holds min and max points, sent as min_integral and max_integral. "0" and "" stand for the
     * unfiltered "全部" choice. A range click may replace the whole array with a split result.
     */
    private String[] rangeVale = new String[2];

    /**
     * These lists back rangeList and typeList. typeitemList grows in checkDictions after its
     * adapter exists, which is why that method notifies the adapter.
     */
    private ArrayList<TypeItemList.Item> rangeitemList = new ArrayList<TypeItemList.Item>();
    private ArrayList<TypeItemList.Item> typeitemList = new ArrayList<TypeItemList.Item>();

    /** The goods-list request last sent; initPage drops it if it is still pending. */
    private Subscription goodsRequest;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ChangeViewListener. Any other host makes attach fail
        // with a ClassCastException whose message names the activity.
        try {
            callback = (ChangeViewListener) activity;
        } catch (ClassCastException e) {

            throw new ClassCastException(activity.toString()
                    + "必须实现 OnChangeViewListener接口");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shopping_mall, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init reads the injected view fields, so it only runs once the view has been created.
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @OnClick({R.id.shopping_rule, R.id.shopping_points, R.id.shopping_task, R.id.shopping_convert_record})
    public void OnClick(View view) {
        // The rule case passes ruleContent, which stays "" until a goods reply with result "200"
        // has arrived.
        switch (view.getId()) {

            case R.id.shopping_points:
                startActivity(new Intent(activity, InOutPointsDetialActivity.class));
                break;
            case R.id.shopping_task:
                // Started for a result so onActivityResult can refresh the point total. Request
                // code 0 is not checked there.
                startActivityForResult(new Intent(activity, MallTaskListActivity.class), 0);
                break;
            case R.id.shopping_convert_record:
                startActivity(new Intent(activity, ShoppingMallConvertRecordActivity.class));
                break;
            case R.id.shopping_rule:
                Intent intent = new Intent(activity, GraphicsDetailsActivity.class);
                intent.putExtra("app_title", this.getResources().getString(R.string.shopping_rule));
                intent.putExtra("type", ConstantValue.GRAPH_BASE);
                intent.putExtra("web_url", ruleContent);
                startActivity(intent);
                break;

        }
    }


    /**
     * The refresh depends only on resultCode, so any screen started for a result here can trigger
     * it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回结果为 0x10 时刷新总积分
        if (resultCode == ConstantValue.NEED_REF) {
            getTotalIntegral();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resets paging and cancels any pending request, then asks for page 1 with the current
        // type and range.
        initPage();
        getIntegralGoodsList(typeList.getSelectedItem().getId(), nowPage + "", rangeVale[0], rangeVale[1]);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // nowPage was set by updateGoodsList to the reply's page plus one, and firstLoad is false
        // by then, so this page is appended.
        getIntegralGoodsList(typeList.getSelectedItem().getId(), nowPage + "", rangeVale[0], rangeVale[1]);
    }


    public void init() {

        // 透明度
        topLayout.getBackground().setAlpha(255);
        goodsGV.setFocusable(false);

        returnBack.setVisibility(View.GONE);
        shoppingRule.setVisibility(View.VISIBLE);
        activityName.setText(this.getResources().getString(R.string.points_mall_str1));

        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);


        // Starts on the "全部" range, meaning no points filter.
        rangeVale[0] = "0";
        rangeVale[1] = "";
        rangeitemList.clear();
        rangeitemList.add(new TypeItemList.Item("", "全部"));
        rangeitemList.add(new TypeItemList.Item("", "0-500"));
        rangeitemList.add(new TypeItemList.Item("", "500-1000"));
        rangeitemList.add(new TypeItemList.Item("", "1000-以上"));

        rangeList = new TypeItemList(rangeitemList, 0);


        rangeAdapter = new MallTypeAdapter(activity, rangeList);
        rangeGV.setAdapter(rangeAdapter);

        // A range tap updates the selection, the min and max values, and then reloads from page 1.
        // For example "500-1000" splits to ["500","1000"]. "1000-以上" splits to ["1000","以上"] and
        // its max becomes "", leaving the range open-ended.
        rangeGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rangeList.setSelected(position);
                if ("全部".equals(rangeList.getSelectedItem().getName())) {
                    rangeVale[0] = "0";
                    rangeVale[1] = "";

                } else {
                    rangeVale = rangeList.getSelectedItem().getName().split("-");
                    if ("以上".equals(rangeVale[1])) {
                        rangeVale[1] = "";
                    }
                }

                rangeAdapter.notifyDataSetChanged();
                initPage();
                getIntegralGoodsList(typeList.getSelectedItem().getId(), nowPage + "", rangeVale[0], rangeVale[1]);
            }
        });

        typeitemList.clear();
        typeitemList.add(new TypeItemList.Item("", "全部"));
        // The type list always starts with "全部" at index 0 with an empty id, which asks for every
        // type. Dictionary types are added after it.
        typeList = new TypeItemList(typeitemList, 0);
        typeAdapter = new MallTypeAdapter(activity, typeList);
        typeGV.setAdapter(typeAdapter);

        typeGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeList.setSelected(position);
                typeAdapter.notifyDataSetChanged();
                initPage();
                getIntegralGoodsList(typeList.getSelectedItem().getId(), nowPage + "", rangeVale[0], rangeVale[1]);
            }
        });

        nowPage = 1;
        // position indexes goodsList, the same list given to goodsListAdapter. Details open for a
        // result so a NEED_REF reply refreshes the points.
        goodsGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                intent.putExtra("app_title", "广告");
                intent.putExtra("type", ConstantValue.GRAPH_GOODS);
                intent.putExtra("id", goodsList.get(position).goods_id);
                intent.putExtra("name", goodsList.get(position).goods_name);
                intent.putExtra("img_url", goodsList.get(position).goods_img_url);
                intent.putExtra("convert_points", goodsList.get(position).exchange_integral);
                startActivityForResult(intent, 0);
            }
        });
        // The adapter is attached to goodsGV only when the first successful page arrives, in
        // updateGoodsList.
        goodsListAdapter = new GoodListAdapter(activity, goodsList);

        checkDictions();
        initPage();
        getIntegralGoodsList(typeList.getSelectedItem().getId(), nowPage + "", rangeVale[0], rangeVale[1]);

    }


    @Override
    public void checkDictions() {
        // Looks up the "integralgoodstype" node in the cached dictionary tree. If it is missing,
        // getDictionsOne is asked for it; otherwise each child becomes a type item after "全部".
        currentNode = TreeTools.findNodeByValue("integralgoodstype", ConstantValue.directionsTree);
        if (currentNode == null) {
            getDictionsOne("integralgoodstype");

        } else {

            if (currentNode.getChilds() != null) {
                for (DirectionsTree.DirectionsTreeNode node : currentNode.getChilds()) {
                    typeitemList.add(new TypeItemList.Item(node.getId(), node.getName()));

                }

                typeAdapter.notifyDataSetChanged();

            }
        }
    }


    /**
     * Must run before any request whose reply should replace the list, because it sets firstLoad
     * and nowPage back to 1. It also turns load-more back on.
     */
    public void initPage() {
        firstLoad = true;//标记为第一次加载数据
        nowPage = 1;
        refreshView.setAllowToLoadMore(true);
        // A reply for the previous filter or page would replace or join the new list.
        if (goodsRequest != null) {
            goodsRequest.unsubscribe();
        }

    }


    //获取商品列表
    private void getIntegralGoodsList(String typeId, String nowPage, String min, String max) {
        // Sends index nowPage with countPage items per page. ViewProxyImp drives the progress and
        // empty views. onNoMore stops further pull-ups, and onFailed ends both refresh indicators.
        // Errors are swallowed by onErrorResumeNext, so updateGoodsList sees only real replies.
        // The subscription is kept so initPage can cancel it.
        goodsRequest = shopApi.getIntegralGoodsList(new IntegralGoodsListReq.Builder()
                .setUser_id(userId)
                .setGoods_type_id(typeId)
                .setMin_integral(min)
                .setMax_integral(max)
                .setIndex(String.valueOf(nowPage))
                .setNum(String.valueOf(countPage))
                .build(), new ViewProxyImp(new ViewProxyImp.Builder()
                .setIsSecondLoad(!firstLoad)//false为第一次加载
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

        })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only a RetrofitError of kind NETWORK shows a toast. Other errors end
                        // silently.
                        if (throwable instanceof RetrofitError) {
                            switch (((RetrofitError) throwable).getKind()) {

                                case NETWORK:
                                    Toast.makeText(activity, "网络问题", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                })
                .onErrorResumeNext(Observable.<IntegralGoodsListRes>empty())
                .subscribe(res -> updateGoodsList(res));
    }

    //获取商品列表解析
    ArrayList<IntegralGoodsListRes.Good> goodsList = new ArrayList<IntegralGoodsListRes.Good>();

    /**
     * Acts only when result is "200". For example s_num "1" and s_total "3" give nowPage 2 with
     * load-more on, while s_total "1" turns load-more off. Integer.valueOf throws if either field
     * is not numeric.
     */
    final void updateGoodsList(IntegralGoodsListRes res) {
        if ("200".equals(res.result)) {
            ruleContent = res.rule_content;//积分规则

            shoppoingPoints.setText(res.user_total_integral + this.getResources().getString(R.string.shopping_points));//总积分

            totalPage = Integer.valueOf(res.s_total);
            nowPage = Integer.valueOf(res.s_num);
            nowPage++;
            if (totalPage <= 1) {
                refreshView.setAllowToLoadMore(false);
            }


            // The first page clears and refills goodsList, then sets the adapter. Later pages
            // append and notify the adapter instead.
            if (firstLoad) {
                firstLoad = false;

                goodsList.clear();
                goodsList.addAll(res.getData());
                refreshView.completeNow();
                goodsGV.setAdapter(goodsListAdapter);
            } else {
                goodsList.addAll(res.getData());
                goodsListAdapter.notifyDataSetChanged();
                refreshView.onFooterRefreshComplete();
            }


        }

    }


    //查询总积分
    public void getTotalIntegral() {

        // No view proxy is passed, so no progress or empty view is shown. Errors end in an empty
        // stream and leave the points text unchanged.
        shopApi.getTotalIntegral(new TotalIntegralReq.Builder()
                .setUser_id(userId)
                .build(), null)
                .onErrorResumeNext(Observable.<TotalIntegralRes>empty())
                .subscribe(res -> resTotalIntegral(res));
    }

    public void resTotalIntegral(TotalIntegralRes res) {
        // The points text changes only on result "200", using the same format as updateGoodsList.
        if ("200".equals(res.result)) {
            shoppoingPoints.setText(res.user_total_integral + this.getResources().getString(R.string.shopping_points));

        }
    }


}
