/*
 * Shows a paged, pull-to-refresh list of community job postings that can be filtered by job type
 * through a popup. onCreate binds the widgets, seeds the type list with an all-types entry and
 * requests the first page. checkDictions adds the remaining types from the dictionary tree. Every
 * request goes through getCommunityPositionList, and its result reaches updateOfferListInfo, where
 * firstLoad decides whether the list is replaced or extended.
 */
package com.draverix.wlha.ui.commonService;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.draverix.wlha.R;
import com.draverix.wlha.adapter.ListPopAdapter;
import com.draverix.wlha.bean.DirectionsTree;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.net.home.module.CommunityPositionReq;
import com.draverix.wlha.net.home.module.CommunityPositionRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.TreeTools;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;

public class CommunityOfferActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {

    private String TAG = CommunityOfferActivity.class.getCanonicalName();
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.return_back)
    TextView returnBack;

    @InjectView(R.id.content_gv)
    HomeListView jobLV;

    @OnItemClick(R.id.content_gv)
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row is read from the adapter at the clicked position, and its fields are copied into
        // extras for the details screen.
        CommunityPositionRes.PositionItem item = communityOfferAdapter.getItem(position);
        Intent intent = new Intent(this, CommunityOfferDetailsActivity.class);
        intent.putExtra("id", item.position_id);
        intent.putExtra("companyName", item.position_recruitmentCompany);
        intent.putExtra("position", item.position_jobname);
        intent.putExtra("salary", item.position_salary);
        intent.putExtra("peopleNum", item.position_number);
        intent.putExtra("workExperience", item.position_workExperience);
        intent.putExtra("workAddress", item.position_address);
        intent.putExtra("phone", "");
        intent.putExtra("workDetails", item.position_descript);
        intent.putExtra("status", "");
        intent.putExtra("typeName", item.position_type);
        intent.putExtra("createTime", item.publish_time);
        intent.putExtra("education", item.position_education);
        startActivity(intent);
    }

    @InjectView(R.id.process_bar)
    ProgressBar processBar;
    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.refreshable_view)
    PullToRefreshView refreshView;
    @InjectView(R.id.offer_name)
    TextView offerName;

    @Inject
    HomeApi homeApi;

    private CommunityOfferAdapter communityOfferAdapter;
    /**
     * Job type id of the current filter. The empty string is the id of the all-types entry and is
     * the value the first request sends.
     */
    private String offerId = "";

    /**
     * Decides in updateOfferListInfo whether the rows are replaced or appended, and is passed
     * inverted to ViewProxyImp as its second-load flag.
     */
    private boolean firstLoad = true;

    /**
     * Rows for the type popup, each a map with id, name and selectID keys.
     */
    private ArrayList<HashMap<String, String>> typeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_community_offer);

        initWidget();

        //添加初始"全部"搜索条件项到 职位类型列表
        HashMap<String, String> allMap = new HashMap<>();
        allMap.put("id", "");
        allMap.put("name", "全部");
        allMap.put("selectID", "");
        typeList.add(allMap);

        // Both adapters are created before the first request and before checkDictions, because the
        // response handler and the dictionary fill use them.
        communityOfferAdapter = new CommunityOfferAdapter();
        popAdapter = new ListPopAdapter<>(activity);
        popAdapter.setData(typeList);

        initPage();


        getCommunityPositionList("", "", "", nowPage + "");

        checkDictions();
    }

    private void initWidget() {
        activityName.setText(getString(R.string.employment_service));
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        offerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow(typeList, offerName);
            }
        });
        returnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * 查看字典表数据，为空时请求，否则填充职位类型列表
     */
    @Override
    public void checkDictions() {
        // When the jobType node is absent from the shared tree, the dictionary is requested
        // instead and no types are added here.
        currentNode = TreeTools.findNodeByValue("jobType", ConstantValue.directionsTree);
        if (currentNode == null)
            getDictionsOne("jobType");
        else {
            if (currentNode.getChilds() != null) {
                for (DirectionsTree.DirectionsTreeNode node : currentNode.getChilds()) {
                    HashMap<String, String> typeItem = new HashMap<>();
                    typeItem.put("id", node.getId());
                    typeItem.put("name", node.getName());
                    typeItem.put("selectID", "");
                    typeList.add(typeItem);
                }
                popAdapter.setData(typeList);
                popAdapter.notifyDataSetChanged();
            }
        }
    }

    private void getCommunityPositionList(String positionId, String areaId, String serchVlaue, String nowPage) {
        // The request carries the type id, area, search text, page index and countPage as the page
        // size. ViewProxyImp gets the list, the empty text and the progress bar as its success,
        // empty and progress views.
        subscription.add(homeApi.getCommunityPosition(
                new CommunityPositionReq.Builder().setPosition_type_id(positionId)
                        .setArea_id(areaId).setSerchValue(serchVlaue)
                        .setIndex(String.valueOf(nowPage))
                        .setNum(String.valueOf(countPage)).build(),
                new ViewProxyImp(new ViewProxyImp.Builder().setIsSecondLoad(!firstLoad)
                        .setSuccessView(jobLV).setEmptyView(noData)
                        .setProgressView(processBar)
                        .build()) {
                    // Further pages stay disabled until initPage allows them again.
                    @Override
                    public void onNoMore() {
                        refreshView.setAllowToLoadMore(false);
                        refreshView.onFooterRefreshComplete();
                    }

                    // Both spinners are stopped because the request may have come from either a
                    // header pull or a footer pull.
                    @Override
                    public void onFailed() {
                        super.onFailed();
                        refreshView.onFooterRefreshComplete();
                        refreshView.onHeaderRefreshComplete();
                    }
                }
        )
                .doOnError(throwable -> {
                    // Only network failures show a toast; other errors end the request silently.
                    if (throwable instanceof RetrofitError) {
                        switch (((RetrofitError) throwable).getKind()) {
                            case NETWORK:
                                Toast.makeText(activity, "网络问题", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                })
                .onErrorResumeNext(Observable.<CommunityPositionRes>empty())
                .subscribe(resOfferList -> updateOfferListInfo(resOfferList)));
    }

    /**
     * The server's page number is stored plus one, so nowPage names the next page to ask for. For
     * example, s_num "2" leaves nowPage at 3 for the next footer pull. Integer.valueOf throws on a
     * missing or non-numeric value.
     */
    final void updateOfferListInfo(CommunityPositionRes resOfferList) {
        totalPage = Integer.valueOf(resOfferList.s_total);
        nowPage = Integer.valueOf(resOfferList.s_num);
        nowPage++;
        // A first load clears the old rows and sets the adapter again, which also covers a header
        // refresh or a new type choice. Later pages are appended, and only the footer spinner is
        // stopped.
        if (firstLoad) {
            firstLoad = false;
            refreshView.completeNow();
            communityOfferAdapter.clear();
            communityOfferAdapter.addAll(resOfferList.getData());
            jobLV.setAdapter(communityOfferAdapter);
        } else {
            communityOfferAdapter.addAll(resOfferList.getData());
            communityOfferAdapter.notifyDataSetChanged();
            refreshView.onFooterRefreshComplete();
        }
    }

    /**
     * Makes the next response replace the list starting from page one, and lifts the stop that
     * onNoMore set on footer loading.
     */
    private void initPage() {
        nowPage = 1;
        firstLoad = true;
        refreshView.setAllowToLoadMore(true);
    }

    /**
     * A footer pull asks for the page that the last response set, keeps the current type filter
     * and appends the result.
     */
    private void reloadData() {
        firstLoad = false;
        getCommunityPositionList(offerId, "", "", nowPage + "");
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        reloadData();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        initPage();
        getCommunityPositionList(offerId, "", "", nowPage + "");
    }

    //choised事件弹出框
    public PopupWindow popupWindow;
    public ListView listView;
    private ListPopAdapter popAdapter;

    /**
     * A new popup view and window are inflated on every call; the window fills the screen and
     * shows popAdapter's rows below showview.
     */
    public void showPopupWindow(ArrayList<HashMap<String, String>> spinnerValue, View showview) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popmenu_single, null);
        listView = (ListView) view.findViewById(R.id.first_list);
        listView.setOnItemClickListener(popmenuItemClickListener);
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);
        listView.setAdapter(popAdapter);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Setting a background drawable together with outside-touchable lets a touch outside the
        // list close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(() -> offerName.setSelected(false));

        popupWindow.showAsDropDown(showview);
    }

    AdapterView.OnItemClickListener popmenuItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // The clicked row's id becomes the new filter, and its name is shown on the label.
            HashMap<String, String> map = (HashMap<String, String>) popAdapter
                    .getItem(position);// 得到此项记录数据
            offerId = map.get("id");
            offerName.setText(map.get("name"));

            //设置当前选中flag
            int count = typeList.size();
            // The first pass resets every row, giving the first row "1" and the others an empty
            // selectID. The second pass writes offerId into the first row whose id matches.
            for (int i = 0; i < count; i++) {
                if (i == 0) {
                    typeList.get(i).put("selectID", "1");
                } else {
                    typeList.get(i).put("selectID", "");
                }
            }

            for (int i = 0; i < count; i++) {
                String typeId = typeList.get(i).get("id");
                if (typeId.equals(offerId)) {
                    MLog.i(TAG, "找到相等的ID=================" + offerId);
                    typeList.get(i).put("selectID", offerId);
                    popAdapter.notifyDataSetChanged();
                    break;
                }
            }
            // Paging then restarts from page one, so the filtered result replaces the list.
            popupWindow.dismiss();
            processBar.setVisibility(View.VISIBLE);
            initPage();
            getCommunityPositionList(offerId, "", "", nowPage + "");
        }
    };

    public class CommunityOfferAdapter extends QuickAdapter<CommunityPositionRes.PositionItem> {

        public CommunityOfferAdapter() {
            super(CommunityOfferActivity.this, R.layout.adapter_community_offer_list);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, CommunityPositionRes.PositionItem item) {
            helper.setText(R.id.offer_id, item.position_id);
            helper.setText(R.id.position, item.position_jobname);
            String salaryStr = item.position_salary;
            // A salary of "0" shows the negotiable label, and any other value gets the currency
            // suffix: "3000" becomes "3000元". position_salary must not be null, since equals is
            // called on it.
            helper.setText(R.id.salary, salaryStr.equals("0") ? "面议" : salaryStr + "元");
            helper.setText(R.id.people_num, context.getString(R.string.job_count, item.position_number));
            helper.setText(R.id.work_experience, context.getString(R.string.job_work_experience, item.position_workExperience));
            helper.setText(R.id.offer_time, item.publish_time);
            helper.setText(R.id.company_name, item.position_recruitmentCompany);
        }
    }
}
