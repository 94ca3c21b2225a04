/*
 * Shows a paged grid of photo reports fetched through TakePhotoApi, filtered by a type that the
 * user picks from a horizontal strip or a popup. onCreate wires the pull-to-refresh callbacks,
 * then requests the type list and the first page. A type change, a header pull or a successful
 * return from the add screen goes through initPage and getTakePhotoList to restart at page 1; a
 * footer pull clears firstLoad so the next page is appended instead. firstLoad and nowPage decide
 * whether updateTakePhotoList replaces or appends rows, and typeList and typeAdapter stay null
 * until the asynchronous type response arrives.
 */
package com.draverix.wlha.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.draverix.wlha.R;
import com.draverix.wlha.adapter.TypeItemAdapter;
import com.draverix.wlha.bean.TypeItemList;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.net.photo.TakePhotoApi;
import com.draverix.wlha.net.photo.module.TakePhotoListReq;
import com.draverix.wlha.net.photo.module.TakePhotoListRes;
import com.draverix.wlha.net.photo.module.TakePhotoTypeReq;
import com.draverix.wlha.net.photo.module.TakePhotoTypeRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeGridView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.ui.custom.ScrollViewExtend;
import com.draverix.wlha.ui.custom.TypePopWindows;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.functions.Action1;

public class ReadilyShootListActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener, ScrollViewExtend.OnViewPositionListener {

    @InjectView(R.id.top_nagigat_layout)
    RelativeLayout topLayout;

    @InjectView(R.id.refreshable_view)
    PullToRefreshView refreshableView;

    @InjectView(R.id.change_type)
    TextView changeType;

    @InjectView(R.id.horizontal_scrollview)
    HorizontalScrollView horizontalScrollView;

    @InjectView(R.id.type_select_layout)
    LinearLayout typeLayout;

    /**
     * Bound to the type strip. It needs typeList and typeAdapter, which updateTakePhotoType sets.
     * The tapped entry's id becomes the filter, and the list restarts from page 1.
     */
    @OnItemClick(R.id.type_grid)
    public void onItemClick(AdapterView<?> parent, final View view,
                            int position, long id) {
        typeList.setSelected(position);
        typeId = typeList.getItemList().get(typeList.getSelectedIndex()).id;
        typeAdapter.notifyDataSetChanged();
        initPage();
        getTakePhotoList();
    }

    @InjectView(R.id.type_grid)
    GridView typeGV;

    @InjectView(R.id.content_grid_view)
    HomeGridView merchantGV;

    @InjectView(R.id.no_data)
    TextView noData;

    @InjectView(R.id.process_bar)
    ProgressBar processBar;

    @InjectView(R.id.tab_name)
    TextView tabName;

    @InjectView(R.id.add_readily)
    ImageView addReadily;

    @InjectView(R.id.scorll_view)
    ScrollViewExtend scrollView;

    /**
     * Return button: sets result code 16 with an empty Intent before finishing, the same as the
     * back key.
     */
    @OnClick(R.id.return_back)
    public void onClick() {
        setResult(16, new Intent());
        finish();
    }

    @Inject
    HomeApi homeApi;

    @Inject
    TakePhotoApi takePhotoApi;

    /**
     * Filter sent with each list request; while null or empty it is sent as an empty string.
     */
    private String typeId;

    /**
     * Read from the launching Intent's "TypeTag" extra in initView and sent as the query type; it
     * is null when the extra is absent.
     */
    String TypeTag;

    private String typeValue;
    private int advertCount;
    TypePopWindows popWindow;
    private View view;
    /**
     * Refilled by updateTakePhotoType and passed to TypeItemList, whose order matches the strip
     * positions.
     */
    private ArrayList<TypeItemList.Item> itemList = new ArrayList<>();
    private TypeItemList typeList;
    TypeItemAdapter typeAdapter;
    public TakePhotoAdapter takePhotoAdapter;
    TakePhotoTypeRes listType;
    public Intent infoIntent;
    public String TAG = "tag";
    private int currentTypeId = 0;
    /**
     * True means the next response replaces the grid contents and false means it is appended;
     * initPage sets it and reloadData clears it.
     */
    private boolean firstLoad = true;

    private int j = 0;
    private int TIME = 1000;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, TIME);
        }
    };
    /**
     * Request code for the add screen. onActivityResult does not check it, so any result with
     * RESULT_OK triggers a reload.
     */
    private final int ADD_TAKE_PHOTO = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.i(TAG, "返回数据 1=============");
        if (resultCode == RESULT_OK) {
            initPage();
            getTakePhotoList();
            MLog.i(TAG, "返回数据 2=============");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(16, new Intent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_readily_shoot);
        typeLayout.setVisibility(View.VISIBLE);
        refreshableView.setOnHeaderRefreshListener(this);
        refreshableView.setOnFooterRefreshListener(this);
        scrollView.setOnViewPositionListener(this);
        // initView must run before the first list request: it creates takePhotoAdapter, which
        // updateTakePhotoList fills, and it reads TypeTag, which the request sends.
        initView();
        initPage();
        getTakePhotoType();//随手拍类型展示
        getTakePhotoList();//随手拍列表内容展示
    }

    @OnClick({R.id.add_readily, R.id.arrow_down})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.add_readily:
                toast("添加随手拍");
                // The result comes back through onActivityResult.
                startActivityForResult(new Intent(activity, AddReadilyShootActivity.class), ADD_TAKE_PHOTO);
                break;
            case R.id.arrow_down:
                // Without the types (their request failed or has not finished) there is no popup.
                if (typeList == null) {
                    break;
                }
                changeType.setVisibility(View.VISIBLE);
                horizontalScrollView.setVisibility(View.GONE);
                // The popup is built once, from the typeList current at that moment, which the
                // type request sets once.
                if (popWindow == null) {
                    popWindow = TypePopWindows.newInstance(activity, typeList);
                    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                        public void onDismiss() {
                            changeType.setVisibility(View.GONE);
                            horizontalScrollView.setVisibility(View.VISIBLE);
                            typeList.setSelected(popWindow.getSelected());
                            typeId = typeList.getItemList().get(typeList.getSelectedIndex()).id;
                            typeAdapter.notifyDataSetChanged();
                            if (view.getId() == R.id.arrow_down) {
                                horizontalScroll(horizontalScrollView, typeList.getSelectedIndex());
                                horizontalScrollView.setScrollX(horizontalScrollView.getScrollX());
                            }
                            initPage();
                            getTakePhotoList();
                        }
                    });
                }
                popWindow.showPopWindows(findViewById(R.id.arrow_down));
                break;
            default:
                break;
        }
    }

    private void getTakePhotoList() {
        // The request carries the current page and page size (nowPage and countPage, inherited
        // from the base class). Errors are handled in two steps: doOnError shows a toast only for
        // network failures, then onErrorResumeNext swaps in an empty stream, so the subscriber
        // sees no error and updateTakePhotoList is not called.
        takePhotoApi.takePhotoList(new TakePhotoListReq.Builder()
                .setUserId(PropertiesUtil.getProperties("userID"))
                .setQueryType(TypeTag)
                .setTypeId((typeId != null && !typeId.equals(""))?typeId:"")
                .setIndex(String.valueOf(nowPage))
                .setNum(String.valueOf(countPage)).
                        build(), new ViewProxyImp(new ViewProxyImp.Builder()
                .setIsSecondLoad(!firstLoad)
                .setSuccessView(merchantGV)
                .setEmptyView(noData)
                .setProgressView(processBar)
                .build()) {
            // When the proxy reports no more pages, footer loading is switched off until initPage
            // turns it back on.
            @Override
            public void onNoMore() {
                refreshableView.setAllowToLoadMore(false);
                refreshableView.onFooterRefreshComplete();
            }

            @Override
            public void onFailed() {
                // Both refresh indicators are closed here, since a failure can follow either a
                // header pull or a footer pull.
                super.onFailed();
                refreshableView.onFooterRefreshComplete();
                refreshableView.onHeaderRefreshComplete();
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof RetrofitError) {
                    switch (((RetrofitError) throwable).getKind()) {

                        case NETWORK:
                            Toast.makeText(activity, "网络问题", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;

                    }
                }
            }
        }).onErrorResumeNext(Observable.<TakePhotoListRes>empty()).subscribe(new Action1<TakePhotoListRes>() {
            @Override
            public void call(TakePhotoListRes takePhotoListRes) {
                updateTakePhotoList(takePhotoListRes);
            }
        });
    }

    /**
     * Integer.valueOf throws NumberFormatException when s_total or s_num is null or not numeric.
     * The next page is one past the page the server returned; for example, s_num "2" makes nowPage
     * 3 for the next footer request.
     */
    final void updateTakePhotoList(TakePhotoListRes takePhotoListRes) {
        totalPage = Integer.valueOf(takePhotoListRes.s_total);
        nowPage = Integer.valueOf(takePhotoListRes.s_num);
        nowPage++;
        List<TakePhotoListRes.TakePhotoList> pageItems = takePhotoListRes.getData();
        // On a first load the old rows are cleared and the adapter is set again; otherwise the new
        // rows are appended and the footer spinner is closed.
        if (firstLoad) {
            takePhotoAdapter.clear();
            takePhotoAdapter.addAll(pageItems);
            refreshableView.completeNow();
            merchantGV.setAdapter(takePhotoAdapter);
        } else {
            takePhotoAdapter.addAll(takePhotoListRes.getData());
            takePhotoAdapter.notifyDataSetChanged();
            refreshableView.onFooterRefreshComplete();
        }

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        initPage();
        getTakePhotoList();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        reloadData();
    }

    /**
     * firstLoad false makes the response append rows and tells the view proxy this is a second
     * load; nowPage already points past the last page received.
     */
    private void reloadData() {
        isGetData = false;
        firstLoad = false;
        getTakePhotoList();
    }

    /**
     * Rows of the main grid, using the repairs_list_item layout; one instance is created in
     * initView and refilled by updateTakePhotoList.
     */
    public class TakePhotoAdapter extends QuickAdapter<TakePhotoListRes.TakePhotoList> {
        public TakePhotoAdapter() {
            super(ReadilyShootListActivity.this, R.layout.repairs_list_item);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final TakePhotoListRes.TakePhotoList item) {
            // picArray is a field shared by every row, so each row starts it empty. split drops
            // trailing empty strings, so a value made only of ";" gives length 0 and leaves it
            // empty, as a null picture does.
            picArray = new String[0];
            if (item.picture != null) {
                if (item.picture.split(";").length > 0) {
                    picArray = item.picture.split(";");
                }
            }
            Log.i(TAG, "picArray =======================" +picArray);
            // Only the first picture is shown; with none, Picasso shows the placeholder.
            String imgUrl = picArray.length > 0 ? picArray[0] : null;
            Picasso.with(context).load(imgUrl == null ? null : Tools.getPicUrl(imgUrl, "400", "400")).placeholder(R.mipmap.default_picture).error(R.mipmap.default_picture).into((ImageView) helper.getView(R.id.repairs_img));
            // postStatus must be non-null; "0" shows the waiting marker, any other hides it.
            if (item.postStatus.equals("0")) {
                ImageView is_waiting_deal = helper.getView(R.id.is_waiting_deal);
                is_waiting_deal.setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.is_waiting_deal).setVisibility(View.GONE);
            }
            helper.setText(R.id.repairs_id, item.takePhotoId);
            helper.setText(R.id.repairs_time, item.createTime);
            helper.setText(R.id.repairs_address, item.title);
            helper.setText(R.id.repairs_content, item.description);
        }
    }

    private String[] picArray;

    /**
     * Sets up what the first list request and its response depend on: the title, TypeTag from the
     * Intent, the list adapter, the scale animation on the add button and the row click handler.
     */
    private void initView() {

        tabName.setText("随手拍");
        TypeTag = getIntent().getStringExtra("TypeTag");
        takePhotoAdapter = new TakePhotoAdapter();
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.animation_scale);
        addReadily.startAnimation(animation);
        animation.start();
        merchantGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row opens ReadilyShootInfoActivity with that row's takePhotoId and
                // postStatus as extras.
                TakePhotoListRes.TakePhotoList item = takePhotoAdapter.getItem(position);
                infoIntent = new Intent(getContext(), ReadilyShootInfoActivity.class);
                infoIntent.putExtra("takePhotoId", item.takePhotoId);
                infoIntent.putExtra("postStatus", item.postStatus);
                startActivity(infoIntent);
            }
        });
    }

    /**
     * Required by ScrollViewExtend.OnViewPositionListener; onCreate registers it, but it does
     * nothing.
     */
    @Override
    public void onViewPosition(int visible, int transparency) {
    }

    private void getTakePhotoType() {
        // Uses the same error handling as the list request, so after a failure no types are set
        // and typeList stays null.
        takePhotoApi.takePhotoTypeList(new TakePhotoTypeReq.Builder().build(),
                new ViewProxyImp(new ViewProxyImp.Builder()
                        .setIsSecondLoad(true)
                        .setSuccessView(typeGV)
                        .build()) {
                }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof RetrofitError) {
                    switch (((RetrofitError) throwable).getKind()) {

                        case NETWORK:
                            Toast.makeText(activity, "网络问题", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;

                    }
                }
            }
        }).onErrorResumeNext(Observable.<TakePhotoTypeRes>empty()).subscribe(new Action1<TakePhotoTypeRes>() {
            @Override
            public void call(TakePhotoTypeRes takePhotoTypeRes) {
                updateTakePhotoType(takePhotoTypeRes);
            }
        });
    }


    /**
     * Row layout for type entries. isCheck null or empty gives a grey background with black text,
     * and "true" gives red with white text; any other value leaves the colours the reused row view
     * already had.
     */
    public class TakePhotoTypeAdapter extends QuickAdapter<TakePhotoTypeRes.TakePhotoTypeList> {
        public TakePhotoTypeAdapter() {
            super(ReadilyShootListActivity.this, R.layout.type_choose_item);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, TakePhotoTypeRes.TakePhotoTypeList item) {
            LinearLayout typeLayout = helper.getView(R.id.type_layout);
            TextView tvType = helper.getView(R.id.type_item);

            helper.setText(R.id.type_item, item.typeName);
            String isCheck = item.isCheck;

            if (isCheck == null || isCheck.equals("")) {
                typeLayout.setBackgroundColor(getResources().getColor(R.color.grey_1));
            } else if (item.isCheck.equals("true")) {
                typeLayout.setBackgroundColor(getResources().getColor(R.color.red));
            }
            if (isCheck == null || isCheck.equals("")) {
                tvType.setTextColor(getResources().getColor(R.color.black));
            } else if (item.isCheck.equals("true")) {
                tvType.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    final void updateTakePhotoType(TakePhotoTypeRes takePhotoTypeRes) {
        // itemList is cleared first so that a repeated response does not add duplicate types. The
        // extra entry from addFirstData is inserted into the response's data before the loop
        // copies types into itemList.
        listType = takePhotoTypeRes;
        itemList.clear();
        addFirstData();
        for (TakePhotoTypeRes.TakePhotoTypeList type : listType.takePhotoTypeList) {
            itemList.add(new TypeItemList.Item(type.typeId, type.typeName));

        }
        // Selection starts at index 0; a new TypeItemList and adapter replace any earlier ones on
        // every response.
        typeList = new TypeItemList(itemList, 0);
        typeAdapter = new TypeItemAdapter(activity, typeList);
        int sizeCount = typeList.getItemList().size();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Each column is 110 dp wide, and the grid is made exactly wide enough for one row of all
        // types; for example, 5 types at density 2.0 give columns of 220 px and a grid 1100 px
        // wide.
        int allWidth = (int) (sizeCount * 110 * density);
        int itemWidth = (int) (110 * density);
        ViewGroup.LayoutParams ltp = new ViewGroup.LayoutParams(allWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ltp);
        typeGV.setLayoutParams(params);
        typeGV.setColumnWidth(itemWidth);
        // NO_STRETCH and one column per type keep the entries in a single row that the
        // HorizontalScrollView can scroll.
        typeGV.setStretchMode(GridView.NO_STRETCH);
        typeGV.setNumColumns(sizeCount);
        typeGV.setAdapter(typeAdapter);
    }

    /**
     * Builds an entry with no type id, checked by default, and puts it first in the response's
     * data list.
     */
    private void addFirstData() {
        TakePhotoTypeRes.TakePhotoTypeList allItem = new TakePhotoTypeRes.TakePhotoTypeList();
        allItem.typeName = "全部";
        allItem.isCheck = "true";
        listType.getData().add(0, allItem);
    }

    /**
     * Puts paging back at page 1, lets the footer load more again, marks the next response to
     * replace rows, and shows the progress bar in place of the grid until data arrives.
     */
    private void initPage() {
        nowPage = 1;
        refreshableView.setAllowToLoadMore(true);
        firstLoad = true;
        processBar.setVisibility(View.VISIBLE);
        merchantGV.setVisibility(View.GONE);
    }

    /**
     * Scroll the Horizontal View and show the selected item
     *
     * @param view  Horizontal scroll view
     * @param index Index of the selected item in the type grid
     */
    public void horizontalScroll(final View view, int index) {
        // xScroll is the total width of the type cells before index, for example 3 × 220 px = 660
        // px at index 3. An index past the last laid-out child leaves the scroll position
        // unchanged.
        int xScroll = 0;
        int[] position = new int[2];
        typeLayout.getLocationOnScreen(position);
        if (index <= typeGV.getChildCount() - 1) {
            if (index != 0) {
                for (int i = 0; i <= index - 1; i++) {
                    xScroll += typeGV.getChildAt(i).getWidth();
                }
            }
            // When the offset is above 100 px it is pulled back by 100, so part of the previous
            // cell stays visible; 660 becomes 560.
            if (xScroll > 100) {
                xScroll = xScroll - 100;
            }

            view.scrollTo(xScroll, position[1]);
        }
    }
}
