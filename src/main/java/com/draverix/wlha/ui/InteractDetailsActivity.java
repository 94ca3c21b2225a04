/*
 * Shows one item's detail screen: title, time, image and body come from Intent extras, while the
 * share, comment and like counts come from the server through the injected FunctionApi. init
 * copies the extras into info, loads the body into a WebView either as a remote page or as HTML
 * built line by line, and fetches the item's info when an id is present. updatePicManInfo stores
 * the response in picManInfoRes, which the comment, like, participate and share paths read. A
 * like, a reported share or a NEED_REF result from a started screen sets isRef, and leaving
 * through return_back or the back key then hands NEED_REF to the caller.
 */
package com.draverix.wlha.ui;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.http.Util;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.net.function.module.AddPicManThumbReq;
import com.draverix.wlha.net.function.module.AddPicManThumbRes;
import com.draverix.wlha.net.function.module.PicManInfoReq;
import com.draverix.wlha.net.function.module.PicManInfoRes;
import com.draverix.wlha.net.function.module.PicManShareReq;
import com.draverix.wlha.net.function.module.PicManShareRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.commonService.ParticipateInQuestionActivity;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.HttpUtil;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import rx.Observable;

public class InteractDetailsActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener {

    private final String TAG = InteractDetailsActivity.class.getCanonicalName();

    @InjectView(R.id.return_back)
    TextView returnBack;// 返回
    @InjectView(R.id.tab_name)
    TextView activityName;

    @InjectView(R.id.title)
    TextView titleTV;// 标题
    @InjectView(R.id.publish_time)
    TextView publishTimeTV;// 发布时间
    @InjectView(R.id.img)
    ImageView img;// 图片
    @InjectView(R.id.share_tv)
    TextView shareTV;
    @InjectView(R.id.comment_tv)
    TextView commentTV;
    @InjectView(R.id.agree_tv)
    TextView agreeTV;
    @InjectView(R.id.agree_move_tv)
    TextView agreeMoveTV;
    @InjectView(R.id.participate_in_question)
    TextView participateInQuestion;
    @InjectView(R.id.comment_layout)
    LinearLayout commentLayout;

    @InjectView(R.id.content_web)
    WebView contentWeb;
    @InjectView(R.id.refresh_view)
    PullToRefreshView refreshView;

    /**
     * Holds the most recently shown share popup so its buttons and wechatShare can dismiss it;
     * each share click replaces it.
     */
    PopupWindow window;
    /**
     * Created and registered in init; wechatShare checks that the client is installed through it
     * and sends the request with it.
     */
    private IWXAPI api;
    private ClipboardManager myClipboard;
    private ClipData myClip;

    /**
     * Filled by the inject adapter from the FunctionApi binding before the base class members are
     * injected.
     */
    @Inject
    FunctionApi functionApi;

    /**
     * Stays null until the first "200" info response; the click handlers and share buttons check
     * it, and the like and share result handlers read its counts.
     */
    PicManInfoRes picManInfoRes;

    /**
     * One handler serves all five ids; the view injector wires exactly these ids to it.
     */
    @OnClick({R.id.share, R.id.comment, R.id.agree, R.id.return_back, R.id.participate_in_question})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.return_back:// 返回
                // NEED_REF is reported only when isRef is set; otherwise the screen just finishes
                // with no result set here.
                if (isRef) {
                    setResult(ConstantValue.NEED_REF, new Intent());
                }
                finish();
                break;

            case R.id.share:
                showPopupWindow();
                break;
            case R.id.comment:
                // Needs an id from the extras and loaded info; the comment list is started for a
                // result so a NEED_REF coming back reaches onActivityResult, and it receives the
                // current counts and like flag.
                if (Tools.stringIsValid(info.id) && picManInfoRes != null) {
                    Intent intent = new Intent(activity, CommentListActivity.class);
                    intent.putExtra("id", picManInfoRes.id);
                    intent.putExtra("commentCounts", picManInfoRes.commentCounts);
                    intent.putExtra("thumbCounts", picManInfoRes.thumbCounts);
                    intent.putExtra("thumbFlag", picManInfoRes.thumbFlag);
                    startActivityForResult(intent, 0);

                }
                break;
            case R.id.agree:
                if (picManInfoRes != null) {
                    if (Tools.stringIsValid(info.id)) {
                        // The floating label is shown, scaled from 1.0 to 1.5 while moving up by
                        // half its own height over 500 ms, and hidden again in onAnimationEnd.
                        agreeMoveTV.setVisibility(View.VISIBLE);

                        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f);

                        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                                TranslateAnimation.RELATIVE_TO_SELF, -0.5f);

                        // Passing true makes both animations share the set's interpolator, and the
                        // duration set on the set applies to both.
                        AnimationSet animationSet = new AnimationSet(true);
                        animationSet.addAnimation(scaleAnimation);
                        animationSet.addAnimation(translateAnimation);

                        animationSet.setDuration(500);
                        animationSet.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                agreeMoveTV.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        agreeMoveTV.setAnimation(animationSet);
                        // The like request is sent at once without waiting for the animation; the
                        // label text changes only in resAddPicManThumb.
                        addPicManThumb(info.id, userId);
                    }
                }
                break;
            case R.id.participate_in_question:
                // The participate screen opens only when the isSafetyQuestion extra is valid and
                // info has loaded, and it is started without waiting for a result.
                if (Tools.stringIsValid(info.isSafetyQuestion) && picManInfoRes != null) {
                    Intent intent = new Intent(activity, ParticipateInQuestionActivity.class);
                    intent.putExtra("isSafetyQuestion", info.isSafetyQuestion);
                    intent.putExtra("picManId", picManInfoRes.id);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so NEED_REF from any started screen triggers a reload;
        // requestCode is not examined.
        switch (resultCode) {
            case ConstantValue.NEED_REF:
                if (Tools.stringIsValid(info.id)) {
                    getPicManInfo(info.id);
                }
                // isRef is set even when there is no id to reload, so the change is still passed
                // up to the caller.
                isRef = true;
                break;
            default:
                break;
        }
    }

    /**
     * Set by a successful like, a reported share or a NEED_REF result and never cleared, so once
     * true every later exit through return_back or the back key reports NEED_REF.
     */
    private boolean isRef = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isRef is false the key goes to super untouched; when true, the result is set and
        // finish is called before super still handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && isRef) {
            setResult(ConstantValue.NEED_REF, new Intent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphics_details);
        init();
    }

    /**
     * Values copied from the launching Intent in init; type defaults to 0 when its extra is
     * missing, and the string fields are null when theirs are absent.
     */
    class Info {
        String id;
        String title;
        String publish_time;
        Byte type;
        String img_url;
        String web_url;
        String isSafetyQuestion;
    }

    /**
     * This listener is registered only when the id extra is valid, so info.id holds that id here.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getPicManInfo(info.id);
    }

    Info info = new Info();

    public void init() {

        returnBack.setVisibility(View.VISIBLE);
        activityName.setText(getIntent().getStringExtra("app_title"));

        // info.id is read below, so the extra itself decides: only an article with an id refreshes.
        if (Tools.stringIsValid(getIntent().getStringExtra("id"))) {
            refreshView.setOnHeaderRefreshListener(this);
        }
        // Pulling up to load more is off; only the pull-down header refresh is used.
        refreshView.setAllowToLoadMore(false);

        info.type = getIntent().getByteExtra("type", (byte) 0);
        info.id = getIntent().getStringExtra("id");

        info.title = getIntent().getStringExtra("title");
        info.img_url = getIntent().getStringExtra("img_url");
        info.web_url = getIntent().getStringExtra("web_url");
        info.isSafetyQuestion = getIntent().getStringExtra("isSafetyQuestion");
        info.publish_time = getIntent().getStringExtra("publish_time");
        // The same app id is passed to createWXAPI and registerApp; wechatShare relies on this
        // registered instance.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Only GRAPH_INTERACT items show the share, comment and like bar; every other type hides
        // it.
        if (info.type == ConstantValue.GRAPH_INTERACT) {
            commentLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
        }

        // Each optional part becomes visible only when its extra is a valid string; otherwise its
        // visibility stays as the layout sets it.
        if (Tools.stringIsValid(info.title)) {
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(info.title);
        }
        if (Tools.stringIsValid(info.publish_time)) {
            publishTimeTV.setVisibility(View.VISIBLE);
            publishTimeTV.setText(info.publish_time);
        }

        if (Tools.stringIsValid(info.id)) {
            getPicManInfo(info.id);
        }

        if (Tools.stringIsValid(info.isSafetyQuestion)) {
            participateInQuestion.setVisibility(View.VISIBLE);
        }

        if (Tools.stringIsValid(info.img_url)) {
            img.setVisibility(View.VISIBLE);
            // Tools.getPicUrl builds the image address; the default picture is shown while loading
            // and when loading fails.
            Picasso.with(activity).load(Tools.getPicUrl(info.img_url, "", "")).placeholder(R.mipmap.default_pricture)
                    .error(R.mipmap.default_pricture).into(img);
        }
        if (Tools.stringIsValid(info.web_url)) {
            contentWeb.setFocusable(false);
            contentWeb.getSettings().setLoadWithOverviewMode(true);

            contentWeb.setVerticalScrollBarEnabled(false);
            contentWeb.setHorizontalScrollBarEnabled(false);

            // url 、 html 内容
            if (info.web_url.contains(".html")) {
                // A value containing ".html" is treated as a page path, joined to Config.IMG_URL
                // and loaded with JavaScript on.
                contentWeb.getSettings().setJavaScriptEnabled(true);
                HttpUtil.loadUrl(contentWeb, Config.IMG_URL + info.web_url);
            } else {
                // Any other value is the body text itself, shown with JavaScript off: a line whose
                // trimmed start is "vt." becomes an h3, one starting with 〖 becomes an orange
                // span, and any other line becomes a paragraph, so "vt. A\nB" yields an h3
                // followed by a p.
                contentWeb.getSettings().setJavaScriptEnabled(false);
                String newcontent = "";
                String[] lines = info.web_url.split("\n");
                for (int i = 0; i < lines.length; i++) {
                    if (lines[i].trim().startsWith("vt.")) {
                        lines[i] = "<h3 style=\"font-size:10px; color:#000; background:#FCFCFC; padding:3px 5px;\">" + lines[i] + "</h3>\n";
                    } else if (lines[i].trim().startsWith("〖")) {
                        lines[i] = "<span style=\"color:#333; font-size:10px; color:#F60\">" + lines[i]
                                + "</span>\n";
                    } else {
                        lines[i] = "<p style=\"line-height:16px; font-size:10px;color:#666;\">" + lines[i] + "</p>\n";
                    }
                    // Lines are appended in order; only the tests trim, so each line keeps its
                    // leading spaces inside the markup.
                    newcontent = newcontent + lines[i];
                }
                // The built HTML is handed to the WebView directly as UTF-8 text under the given
                // base URL instead of being fetched.
                contentWeb.loadDataWithBaseURL("fake://not/needed", newcontent, "text/html", "utf-8", "");
            }
        }
    }

    /**
     * Requests the item's info for id and the current user; the proxy callbacks end the pull-down
     * state, completeNow on success and both header and footer completion on failure, and an error
     * becomes an empty stream, so updatePicManInfo only sees emitted responses.
     */
    public void getPicManInfo(String id) {

        Observable<PicManInfoRes> rx = functionApi.getPicManInfo(
                new PicManInfoReq.Builder().setPicManId(id).setUserId(userId).build(),
                new ViewProxyImp(new ViewProxyImp.Builder().build()) {
                    // Also switches load-more off, matching the setting made in init.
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
                });

        rx.onErrorResumeNext(Observable.<PicManInfoRes>empty()).subscribe(res -> {
            updatePicManInfo(res);
        });
    }

    public void updatePicManInfo(PicManInfoRes res) {
        // A result other than "200" leaves the earlier picManInfoRes and all labels unchanged.
        if ("200".equals(res.result)) {
            picManInfoRes = res;
            // Counts arrive as strings: "0" shows the bare label, and any other value is shown in
            // parentheses, so shareCounts "3" gives 分享(3).
            if ("0".equals(picManInfoRes.shareCounts)) {
                shareTV.setText("分享");
            } else {
                shareTV.setText("分享" + "(" + picManInfoRes.shareCounts + ")");
            }
            if ("0".equals(picManInfoRes.commentCounts)) {
                commentTV.setText("评论");
            } else {
                commentTV.setText("评论" + "(" + picManInfoRes.commentCounts + ")");
            }
            if ("0".equals(picManInfoRes.thumbCounts)) {
                agreeTV.setText("赞");
            } else {
                agreeTV.setText("赞" + "(" + picManInfoRes.thumbCounts + ")");
            }
            // thumbFlag "1" gets the agree_on icon and jacinth colour, and any other value gets
            // agree_off; setBounds is needed because setCompoundDrawables draws with the
            // drawable's own bounds.
            if ("1".equals(res.thumbFlag)) {
                Drawable drawable = getResources().getDrawable(R.mipmap.agree_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                agreeTV.setCompoundDrawablePadding(5);
                agreeTV.setCompoundDrawables(drawable, null, null, null);
                agreeTV.setTextColor(getResources().getColor(R.color.jacinth));
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.agree_off);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                agreeTV.setCompoundDrawablePadding(5);
                agreeTV.setCompoundDrawables(drawable, null, null, null);
                agreeTV.setTextColor(getResources().getColor(R.color.tab_text_off));
            }
        }
    }

    /**
     * No view proxy is passed; a failure shows a toast and is then replaced by an empty stream, so
     * resAddPicManThumb only handles real responses.
     */
    public void addPicManThumb(String id, String userId) {
        Observable<AddPicManThumbRes> rx = functionApi.addPicManThumb(
                new AddPicManThumbReq.Builder().setPicManId(id).setUserId(userId).build(),
                null);
        rx.doOnError(throwable -> toast("点赞失败"))
                .onErrorResumeNext(Observable.<AddPicManThumbRes>empty())
                .subscribe(res -> resAddPicManThumb(res));
    }

    public void resAddPicManThumb(AddPicManThumbRes res) {
        if ("200".equals(res.result)) {
            // The shown count is the last fetched thumbCounts plus one, so "4" shows 赞(5);
            // picManInfoRes itself is left unchanged.
            int thumbCount = Integer.valueOf(picManInfoRes.thumbCounts);
            thumbCount++;
            if (thumbCount == 0) {
                agreeTV.setText("赞");
            } else {
                agreeTV.setText("赞" + "(" + thumbCount + ")");
            }
            Drawable drawable = getResources().getDrawable(R.mipmap.agree_on);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            agreeTV.setCompoundDrawables(drawable, null, null, null);
            agreeTV.setTextColor(getResources().getColor(R.color.jacinth));
            isRef = true;
        } else if ("302".equals(res.result)) {
            Toast.makeText(activity, "您已点过赞", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports a share of the loaded item; its only caller is wechatShare, which the popup buttons
     * reach only when picManInfoRes is non-null.
     */
    public void toPicManShare() {
        Observable<PicManShareRes> rx = functionApi.toPicManShare(
                new PicManShareReq.Builder().setPicManId(picManInfoRes.id).setUserId(userId).build(),
                null);

        rx.onErrorResumeNext(Observable.<PicManShareRes>empty()).subscribe(res -> {
            resToPicManShare(res);
        });
    }

    public void resToPicManShare(PicManShareRes res) {
        if ("200".equals(res.result)) {
            isRef = true;
            // The incremented count is written back into picManInfoRes, so repeated shares keep
            // counting up, for example "2" to "3" and then "4".
            int shareCount = Integer.valueOf(picManInfoRes.shareCounts);
            shareCount++;
            picManInfoRes.shareCounts = "" + shareCount;
            shareTV.setText("分享" + "(" + picManInfoRes.shareCounts + ")");
        }
    }

    /**
     * A new popup is inflated on each share click and shown at the bottom over a translucent dark
     * background; being focusable, it takes touches and the back key.
     */
    public void showPopupWindow() {
        View convertView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.share_popwindow, null);
        window = new PopupWindow(convertView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation(commentLayout, Gravity.BOTTOM, 0, 0);

        // share_weixin sends shareUrl with flag 0 and share_pyq sends content with flag 1, each
        // with the item's title as the description.
        convertView.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (picManInfoRes != null) {
                    wechatShare(picManInfoRes.title, picManInfoRes.shareUrl, 0);
                }
            }
        });
        convertView.findViewById(R.id.share_pyq).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (picManInfoRes != null) {
                    wechatShare(picManInfoRes.title, picManInfoRes.content, 1);
                }
            }
        });
        convertView.findViewById(R.id.share_copy).setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onClick(View v) {
                if (picManInfoRes != null) {
                    // Copies Config.IMG_URL plus content as plain text; the popup is dismissed
                    // even when info has not loaded.
                    myClip = ClipData.newPlainText("text", Config.IMG_URL + picManInfoRes.content);
                    myClipboard.setPrimaryClip(myClip);
                    toast("复制成功");
                }
                window.dismiss();
            }
        });
        convertView.findViewById(R.id.tv_end).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * urls is appended to Config.IMG_URL to form the link, the message title is fixed and remark
     * becomes the description; flag 0 picks the chat session scene and any other value the
     * timeline. After sendReq the share is reported and the popup closes, but with no client
     * installed only a toast appears and the popup stays open.
     */
    public void wechatShare(String remark, String urls, int flag) {
        if (!api.isWXAppInstalled()) {
            toast("您还未安装微信客户端");
            return;
        } else {
            String url = Config.IMG_URL + urls;
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "安全智慧社区";
            msg.description = remark;
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            msg.thumbData = Util.bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession
                    : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
            toPicManShare();
            window.dismiss();
        }
    }

    /**
     * Tags each request with type followed by the current milliseconds, such as "webpage" plus the
     * time; a null type gives the milliseconds alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
