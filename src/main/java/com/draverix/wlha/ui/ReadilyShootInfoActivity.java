/*
 * Shows one photo post as a scrolling list: the first header is the post (author, type, time,
 * title, text, image grid), the second is a tab toolbar with forward, comment and like counts, and
 * the rows are comments. onCreate reads the post id and status from the intent and builds the
 * views. Every onStart fetches the post through TakePhotoApi, and updateTakePhotoList fills the
 * headers, counts, share fields and comment adapter. The bottom bar opens a share popup (WeChat
 * chat, WeChat timeline or link copy, each followed by a forward-count request), the comment
 * editor, or a like request whose reply updates the counts.
 */
package com.draverix.wlha.ui;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.draverix.wlha.R;
import com.draverix.wlha.adapter.CircleGridAdapter;
import com.draverix.wlha.http.Util;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.photo.TakePhotoApi;
import com.draverix.wlha.net.photo.module.LikeBottomReq;
import com.draverix.wlha.net.photo.module.LikeBottomRes;
import com.draverix.wlha.net.photo.module.ShareNumReq;
import com.draverix.wlha.net.photo.module.ShareNumRes;
import com.draverix.wlha.net.photo.module.TakePhotoInfoReq;
import com.draverix.wlha.net.photo.module.TakePhotoInfoRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.CircleImageView;
import com.draverix.wlha.ui.widget.WrapHeightGridView;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.functions.Action1;

/**
 * 随手拍正文
 */
public class ReadilyShootInfoActivity extends ProjBaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Set through the injection adapter's injectMembers; each of the three request methods below
     * calls it.
     */
    @Inject TakePhotoApi takePhotoApi;
    private String TAG = ReadilyShootInfoActivity.class.getCanonicalName();
    /**
     * Bound by the view injector; it is also the anchor view for the share popup and is hidden for
     * unpublished posts.
     */
    @InjectView(R.id.status_detail_controlbar) LinearLayout status_detail_controlbar;
    @InjectView(R.id.tab_name) TextView tabName;
    ListView listView;
    ArrayAdapter<String> mAdapter;
    /**
     * mFolatRb is the tab group from the activity layout, shown as a pinned bar once the post
     * header scrolls away; mHeaderRb is the copy inside the list's toolbar header. Both report to
     * onCheckedChanged.
     */
    RadioGroup mFolatRb,mHeaderRb;
    /**
     * Names without Toolbar come from the activity layout and the Toolbar ones from the inflated
     * toolbar header; count updates write to both so the two bars agree.
     */
    TextView like_bottom,share_bottom,like_bottomToolbar,share_bottomToolbar,un_release;
    RadioButton rb2,rb2Toolbar;
    private Intent mIntent;
    public ImageView iv_like_bottom;
    public TextView tv_like_bottom;
    private String takePhotoId;
    /**
     * Kept in a field so the grid's item listener, created in updateTakePhotoList, reads the array
     * from the latest load.
     */
    private String[] picArray;
    private WrapHeightGridView gv_images;
    ArrayList<String> list = new ArrayList<>();
    ArrayList<String> listZhuanFa = new ArrayList<>();
    private TextView tv_content,tv_subhead,tv_type,tv_time,tv_title;
    private CircleImageView iv_avatar;
    private ImageView iv_retweeted_image;
    private GridView gv_retweeted_images;
    /**
     * Read from the intent in onCreate; initView compares it with "0" and switches to the
     * unpublished layout.
     */
    private String postStatus;
   private View header;
    /**
     * Comment adapter, created in initView but attached to listView only when the first response
     * arrives.
     */
    TakePhotoAdapter listAdapter;
    ArrayList<String> listPingLun = new ArrayList<>();
    private IWXAPI api;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    /**
     * Count strings kept from the last load; they are only joined into labels, never parsed.
     */
    private String likeNum,shareNmu,commentNum;
    /**
     * Share target passed to wechatShare: 0 picks the chat session, any other value the timeline.
     */
    public int flag;
    String shareUrl,shareTitle;//复制的网址,分享标题

    @OnClick(R.id.return_back)
    public void onClick() {
        finish();
    }

    /**
     * Binds each TakePhotoInfoList comment to an item_comment row through QuickAdapter's helper.
     */
    public class TakePhotoAdapter extends QuickAdapter<TakePhotoInfoRes.TakePhotoInfoList> {

        public TakePhotoAdapter() {
            super(ReadilyShootInfoActivity.this, R.layout.item_comment);
        }

        /**
         * Picks the avatar by isAdmin. "1" uses the admin placeholder and skips loading when
         * headPortrait is empty. "0" always loads with the user placeholder. Any other value loads
         * nothing into the avatar view.
         */
        @Override protected void convert(BaseAdapterHelper helper, TakePhotoInfoRes.TakePhotoInfoList item) {
            if (item.isAdmin.equals("1")){
                //管理员
                if (item.headPortrait.equals("")) {
                    //管理员头像为空
                    // No path: Picasso drops the row's pending load and shows the admin avatar.
                    Picasso.with(context).load((String) null).placeholder(R.mipmap.user_photo_gl)
                            .into((CircleImageView) helper.getView(R.id.iv_avatar));
                }else {
                    // NO_CACHE skips Picasso's memory cache on both lookup and store, so every
                    // bind requests the image again instead of reusing an in-memory copy.
                    Picasso.with(context).load(Tools.getPicUrl(item.headPortrait, "400", "400"))
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .placeholder(R.mipmap.user_photo_gl)
                            .error(R.mipmap.user_photo_gl)
                            .into((CircleImageView) helper.getView(R.id.iv_avatar));
                }
            }else if (item.isAdmin.equals("0")){
                //用户头像
                Picasso.with(context).load(Tools.getPicUrl(item.headPortrait, "400", "400"))
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .placeholder(R.mipmap.user_photo)
                        .error(R.mipmap.user_photo)
                        .into((CircleImageView) helper.getView(R.id.iv_avatar));
            }
            // The text fields are set for every row, whichever isAdmin branch ran.
            helper.setText(R.id.tv_subhead, item.commentNickName);
            helper.setText(R.id.tv_time, item.commentTime);
            helper.setText(R.id.tv_content, item.commentContent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; calling this after the content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);    //去掉标题栏
        setContentView(R.layout.activity_readily_shoot_info);
        // The WeChat handle is created and registered once here; wechatShare uses it to check for
        // the client and to send requests.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        mIntent = getIntent();
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Both extras are null if the launching intent omitted them; postStatus is dereferenced in
        // initView.
        takePhotoId = mIntent.getStringExtra("takePhotoId");
        postStatus = mIntent.getStringExtra("postStatus");
        // Runs after the extras are read because initView branches on postStatus.
        initView();
    }

    private void initView() {
        tabName.setText("随手拍正文");
        listAdapter = new TakePhotoAdapter();
        // Both header views must exist before the radio-group lookup, addHeaderView and unRelease
        // below, since all of them use these views.
        initDetailHead();
        initTab();
        tv_like_bottom = (TextView) findViewById(R.id.tv_like_bottom);
        iv_like_bottom = (ImageView) findViewById(R.id.iv_like_bottom);
        listView = (ListView) findViewById(R.id.lv);

        mFolatRb = (RadioGroup) findViewById(R.id.rg);
        mFolatRb.setOnCheckedChangeListener(this);

        // Searching headerToolbar rather than the activity is what returns the second group with
        // the same R.id.rg; the activity-level lookup above returns the pinned one.
        mHeaderRb = (RadioGroup) headerToolbar.findViewById(R.id.rg);
        mHeaderRb.setOnCheckedChangeListener(this);
        // This order puts the post at list position 0 and the toolbar at position 1, which the
        // scroll listener relies on.
        listView.addHeaderView(header);
        listView.addHeaderView(headerToolbar);
        findViewById(R.id.ll_share_bottom).setOnClickListener(this);
        findViewById(R.id.ll_comment_bottom).setOnClickListener(this);
        findViewById(R.id.ll_like_bottom).setOnClickListener(this);
        //状态为未发布
        if (postStatus.equals("0")){
            unRelease();
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Once the post header has left the screen, the toolbar header is at or above the
                // top, so the pinned group takes its place: firstVisibleItem 0 hides it, and 1 or
                // more shows it.
                mFolatRb.setVisibility(firstVisibleItem >= 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Hides the bottom bar plus the toolbar's comment tab and its forward and like labels, and
     * shows the unpublished notice; it needs initTab to have run.
     */
    private void unRelease() {
        status_detail_controlbar.setVisibility(View.GONE);
        un_release.setVisibility(View.VISIBLE);
        rb2Toolbar.setVisibility(View.GONE);
        share_bottomToolbar.setVisibility(View.GONE);
        like_bottomToolbar.setVisibility(View.GONE);
    }

    private void initDetailHead() {
        // Inflated without a parent because ListView supplies the header's layout params when the
        // view is added.
        header = getLayoutInflater().inflate(R.layout.header,null);
        iv_avatar = (CircleImageView) header.findViewById(R.id.iv_avatar);
        tv_subhead = (TextView) header.findViewById(R.id.tv_subhead);
        tv_type = (TextView) header.findViewById(R.id.tv_type);
        tv_time = (TextView) header.findViewById(R.id.tv_time);
        tv_title = (TextView) header.findViewById(R.id.tv_title);
        tv_content = (TextView) header.findViewById(R.id.tv_content);
        iv_retweeted_image = (ImageView) header.findViewById(R.id.iv_image);
        gv_images = (WrapHeightGridView)header.findViewById(R.id.gv_images);
    }

    //初始化含有tab的视图
    View headerToolbar;
    /**
     * rb2, share_bottom and like_bottom come from the activity layout; the same ids are then
     * looked up inside the freshly inflated toolbar to get its copies.
     */
    private void initTab() {
        rb2 = (RadioButton) findViewById(R.id.rb2);
        share_bottom = (TextView) findViewById(R.id.share_bottom);
        like_bottom = (TextView) findViewById(R.id.like_bottom);

        headerToolbar = getLayoutInflater().inflate(R.layout.toolbar, null);
        rb2Toolbar = (RadioButton) headerToolbar.findViewById(R.id.rb2);
        share_bottomToolbar = (TextView) headerToolbar.findViewById(R.id.share_bottom);
        like_bottomToolbar = (TextView) headerToolbar.findViewById(R.id.like_bottom);
        un_release = (TextView) headerToolbar.findViewById(R.id.un_release);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen after it was stopped reloads the
        // post and its comments.
        getTakePhotoList();
    }

    /** 随手拍正文 */
    private void getTakePhotoList() {
        // doOnError only toasts network-kind failures. onErrorResumeNext then turns every error
        // into plain completion, so the subscriber, which has no error handler, never receives
        // one, and updateTakePhotoList runs only for a successful response. The subscription is
        // added to the inherited holder.
        subscription.add(takePhotoApi.takePhotoInfoList(new TakePhotoInfoReq.Builder()
                .setPhotoId(takePhotoId)
                .setUserId(PropertiesUtil.getProperties("userID"))
                .build(), new ViewProxyImp(null))
                .doOnError(new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        if (throwable instanceof RetrofitError) {
                            switch (((RetrofitError) throwable).getKind()) {
                                case NETWORK:
                                    Toast.makeText(ReadilyShootInfoActivity.this.activity, "网络问题", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                })
                .onErrorResumeNext(Observable.<TakePhotoInfoRes>empty())
                        .subscribe(new Action1<TakePhotoInfoRes>() {
                                       @Override public void call(TakePhotoInfoRes res) {
                                           updateTakePhotoList(res);

                                       }
                                   }

                        ));
    }

    /**
     * Fills the post header, image grid, share fields, the counts in both bars, the like icon and
     * the comment list from one response.
     */
    final void updateTakePhotoList(TakePhotoInfoRes res) {
        List<TakePhotoInfoRes.TakePhotoInfoList> comments = res.getData();
        Picasso.with(activity).load(Tools.getPicUrl(res.ownerPortrait, "400", "400"))
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .placeholder(R.mipmap.user_photo)
                .error(R.mipmap.user_photo)
                .into(iv_avatar);
        tv_subhead.setText(res.nickName);
        tv_type.setText(res.typeName);
        tv_time.setText(res.createTime);
        tv_title.setText(res.title);
        tv_content.setText(res.description);
        //图片有值
        if (res.picture != null && !res.picture.isEmpty() && res.picture.split(";").length > 0) {
            picArray = res.picture.split(";");
            // picArray[0] exists here because the length check above passed.
            MLog.i(TAG, "picArray="+picArray[0]);
            gv_images.setVisibility(View.VISIBLE);
            gv_images.setAdapter(new CircleGridAdapter(ReadilyShootInfoActivity.this.activity, picArray));
            gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    enterPhotoDetailed(picArray,position);
                }
            });

        }else{
            //图片没有值,gone掉控件
            MLog.i(TAG,"GONE"+picArray);
            gv_images.setVisibility(View.GONE);
        }

        //分享参数
        shareTitle = res.title;
        // shareUrl is joined from the Config prefix and res.details and feeds both copy and
        // wechatShare.
        shareUrl = Config.IMG_URL + res.details;
        MLog.i(TAG, "tvShare=================" + shareUrl);
        shareNmu = res.forwardNumber;
        likeNum = res.thumbUpNumber;
        commentNum = res.commentNumber;
        // Each count goes to both the pinned bar and the toolbar header; for example,
        // forwardNumber "3" gives "转发 3" in each.
        share_bottom.setText("转发 " + shareNmu);
        rb2.setText("评论 " + commentNum);
        like_bottom.setText("赞 "+ likeNum);
        share_bottomToolbar.setText("转发 " + shareNmu);
        rb2Toolbar.setText("评论 " + commentNum);
        like_bottomToolbar.setText("赞 " + likeNum);
        //点赞状态
        if ("1".equals(res.thumbUpStatus)){
            iv_like_bottom.setImageResource(R.mipmap.agree_on);
        }
        if ("0".equals(res.thumbUpStatus)){
            iv_like_bottom.setImageResource(R.mipmap.agree_off);
        }

        MLog.i(TAG, "ownerName============" + res.ownerName);
        // clear followed by addAll replaces the rows, so repeat loads do not append duplicates;
        // setAdapter attaches the adapter on the first load.
        listAdapter.clear();
        listAdapter.addAll(comments);
        listView.setAdapter(listAdapter);
    }

    /**
     * Opens ImagePageActivity with the whole URL array and the tapped index; for example, tapping
     * the second cell passes index 1.
     */
    private void enterPhotoDetailed(String[] picArray, int position) {
        Intent intent = new Intent(activity, ImagePageActivity.class);
        intent.putExtra("image_urls", picArray);//传递图片信息
        intent.putExtra("image_index", position);
        activity.startActivity(intent);
    }

    /**
     * Fills listPingLun and listZhuanFa with 20 numbered entries each, and wraps list, which
     * receives the forward entries, in a plain ArrayAdapter.
     */
    private void initAdapter() {
        for (int i = 0; i < 20; i++) {
            listPingLun.add("评论：" + i);
            listZhuanFa.add("转发：" + i);
        }
        list.addAll(listZhuanFa);
        mAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, list
        );
    }

    /**
     * Only rb2 is handled. In the pinned group it swaps list's contents for the comment entries.
     * In the toolbar group it checks the pinned group's rb2, which re-enters this method with
     * group == mFolatRb if that button was not already checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        MLog.e("demo", "onCheckedChanged");
        if (group == mFolatRb){
            switch (checkedId) {
                case R.id.rb2:
                    MLog.e("demo", "mFolatRb = R.id.rb2");
                    list.clear();
                    list.addAll(listPingLun);
                    break;
            }
        } else {
            switch (checkedId) {
                case R.id.rb2:
                    MLog.e("demo", "mHeaderRb = R.id.rb2");
                    ((RadioButton)mFolatRb.findViewById(R.id.rb2)).setChecked(true);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share_bottom:
                showPopupWindow();
                break;
            case R.id.ll_comment_bottom:
                // Reuses the mIntent field for the editor launch, passing the post id with request
                // code 1.
                mIntent = new Intent(ReadilyShootInfoActivity.this, WriteCommentActivity.class);
                mIntent.putExtra("takePhotoId", takePhotoId);
                startActivityForResult(mIntent, 1);
                break;
            case R.id.ll_like_bottom:
                setLikeBottom();
                break;
        }
    }

    /** 点击底部点赞   随手拍正文*/
    private void setLikeBottom() {
        // Same error handling as getTakePhotoList: network errors toast, every error ends the
        // stream quietly, and updateLikeBottom sees only successful replies.
        subscription.add(takePhotoApi.getLikeBottomNum(new LikeBottomReq.Builder()
                .setUserId(PropertiesUtil.getProperties("userID"))
                .setTakePhotoId(takePhotoId)
                .build(), new ViewProxyImp(null))
                .doOnError(new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        if (throwable instanceof RetrofitError) {
                            switch (((RetrofitError) throwable).getKind()) {
                                case NETWORK:
                                    Toast.makeText(ReadilyShootInfoActivity.this.activity, "网络问题", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                })
                .onErrorResumeNext(Observable.<LikeBottomRes>empty())
                .subscribe(new Action1<LikeBottomRes>() {
                               @Override public void call(LikeBottomRes res) {
                                   updateLikeBottom(res);
                               }
                           }

                ));
    }

    /**
     * Result "200" means the like was recorded, so both labels and the icon switch to the new
     * count; "301" means the post was already liked; any other result changes nothing.
     */
    final void updateLikeBottom(LikeBottomRes res) {
        if ("200".equals(res.result)){
            toast("点赞成功");
            like_bottom.setText("赞" + res.thumbUpNumber);
            like_bottomToolbar.setText("赞" + res.thumbUpNumber);
            iv_like_bottom.setImageResource(R.mipmap.agree_on);
        }else if ("301".equals(res.result)){
            toast( "您已经点过赞了。");
        }
    }

    /** 分享转发量 */
    private void setShareNum() {
        // Reports one forward for the post; each share option in the popup calls it.
        subscription.add(takePhotoApi.getShareNum(new ShareNumReq.Builder()
                .setUserId(PropertiesUtil.getProperties("userID"))
                .setTakePhotoId(takePhotoId)
                .build(), new ViewProxyImp(null))
                .doOnError(new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        if (throwable instanceof RetrofitError) {
                            switch (((RetrofitError) throwable).getKind()) {
                                case NETWORK:
                                    Toast.makeText(ReadilyShootInfoActivity.this.activity, "网络问题", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                })
                .onErrorResumeNext(Observable.<ShareNumRes>empty())
                .subscribe(new Action1<ShareNumRes>() {
                               @Override public void call(ShareNumRes res) {
                                   updateShareNum(res);
                               }
                           }

                ));
    }

    /**
     * Only result "200" updates the forward labels, on both bars.
     */
    final void updateShareNum(ShareNumRes res) {
        if ("200".equals(res.result)){
            share_bottom.setText("转发"+ res.forwardNumber);
            share_bottomToolbar.setText("转发"+ res.forwardNumber);
        }
    }

    //分享弹框
    public void showPopupWindow() {

        // The popup is built fresh on every tap, so its listeners close over this call's window.
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.share_popwindow, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setFocusable(true);
        // The translucent background lets the focusable popup react to outside touches and the
        // back key on older Android versions, where a popup without a background ignores them.
        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // showAtLocation uses the control bar only for its window token; Gravity.BOTTOM with zero
        // offsets places the popup at the bottom of the screen.
        window.showAtLocation((View) activity.findViewById(R.id.status_detail_controlbar), Gravity.BOTTOM, 0, 0);// 显示位置
        view.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag 0 shares to a WeChat chat, then reports the forward.
                flag = 0;
                wechatShare(flag);
                setShareNum();
            }
        });
        view.findViewById(R.id.share_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag 1 shares to the WeChat timeline.
                flag = 1;
                wechatShare(flag);
                setShareNum();
            }
        });
        view.findViewById(R.id.share_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy();
                setShareNum();
                window.dismiss();
            }
        });
        view.findViewById(R.id.tv_end).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    @SuppressLint("NewApi")
    public void copy() {
        // "text" is only the clip label. The copied value is shareUrl, which stays null until the
        // first load completes.
        myClip = ClipData.newPlainText("text", shareUrl);
        myClipboard.setPrimaryClip(myClip);
        toast("复制成功");

    }

    /**微信分享*/
    public void wechatShare(int flag) {
        // Without the WeChat client installed it only shows a toast; otherwise it builds a webpage
        // message from shareUrl and shareTitle with the launcher icon as thumbnail.
        if (!api.isWXAppInstalled()) {
            toast("您还未安装微信客户端");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "安全智慧社区";
            msg.description = shareTitle;
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            msg.thumbData = Util.bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // A transaction id unique per millisecond lets a WeChat reply be matched to this
            // request.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession
                    : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        }
    }

    /**
     * Prefixes the type to the current millisecond count, so "webpage" is followed by the digits
     * of currentTimeMillis; a null type gives the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }
}
