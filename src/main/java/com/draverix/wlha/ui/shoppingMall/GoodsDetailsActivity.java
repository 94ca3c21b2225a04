/*
 * Shows one shop item that can be exchanged for points and starts its exchange. onCreate sets the
 * layout and calls init, which reads the id, name, image URL and points from the starting intent,
 * shows what it has, and requests full details through ShopApi when an id is present.
 * Pull-to-refresh repeats that request. updateGoodsDetails stores a "200" reply in res, fills the
 * collapsed explanation and loads the detail page. onClick can then open the confirmation screen
 * or animate the explanation open and shut, and a refresh flag from that screen is passed back on
 * leaving.
 */
package com.draverix.wlha.ui.shoppingMall;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.shop.ShopApi;
import com.draverix.wlha.net.shop.module.IntegralGoodsDetailsReq;
import com.draverix.wlha.net.shop.module.IntegralGoodsDetailsRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.HttpUtil;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Observable;

public class GoodsDetailsActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener {
    private final String TAG = GoodsDetailsActivity.class.getCanonicalName();
    @Inject
    ShopApi shopApi;
    @InjectView(R.id.return_back)
    TextView returnBack;
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.refresh_view)
    PullToRefreshView refreshView;

    @InjectView(R.id.img)
    ImageView img;
    @InjectView(R.id.goods_layout)
    LinearLayout goodsLayout;
    @InjectView(R.id.goods_name)
    TextView goodsName;
    @InjectView(R.id.goods_convert_points)
    TextView goodsCovertPoints;
    @InjectView(R.id.exchange_explain)
    TextView exchangeExplain;
    @InjectView(R.id.exchange_arrow_right)
    ImageView exchangeArrow;
    @InjectView(R.id.content_web)
    WebView contentWeb;
    @InjectView(R.id.btn_layout)
    LinearLayout btnLayout;
    @InjectView(R.id.shopping_convert)
    TextView shoppingConvert;

    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.process_bar)
    ProgressBar progressBar;

    Info info = new Info();
    /**
     * Starts empty (no list) and is replaced only by a response whose result is "200". The convert
     * button reads the first entry of its list, and does nothing before that.
     */
    IntegralGoodsDetailsRes res = new IntegralGoodsDetailsRes();

    /**
     * Values read from the starting intent in init; each one is shown only after
     * Tools.stringIsValid accepts it.
     */
    class Info {
        String id;
        String name;
        String img_url;
        String web_url;
        String convertPoints;
        Byte type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because window features are
        // fixed once the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_graphics_details);
        // init reads the view fields, so it must run after setContentView has put the layout in
        // place.
        init();
    }

    @OnClick({R.id.shopping_convert, R.id.return_back, R.id.convert_explain_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                // Passes back whatever resultData holds; onActivityResult replaces it only when a
                // child screen finished with NEED_REF.
                setResult(ConstantValue.NEED_REF, resultData);
                finish();
                break;
            case R.id.shopping_convert:
                // Before a "200" details reply there is no goods entry to convert.
                if (res.goods_details_list == null) {
                    break;
                }
                Intent intent = new Intent(activity, ComfirmConvertAcivity.class);
                // All three extras come from the first list entry, the same entry that
                // updateGoodsDetails displays.
                intent.putExtra("goods_id", res.goods_details_list.get(0).goods_id);
                intent.putExtra("goods_name", res.goods_details_list.get(0).goods_name);
                intent.putExtra("exchange_integral", res.goods_details_list.get(0).exchange_integral);
                // Request code 0 is never checked; onActivityResult decides by the result code
                // alone.
                startActivityForResult(intent, 0);
                break;
            case R.id.convert_explain_layout:
                // The flag is toggled first, so true now means the text is being expanded.
                stretchStatus = !stretchStatus;
                exchangeExplain.clearAnimation();
                // distance is measured from this current height, so the animation ends at the
                // target height whatever height it starts from.
                int start = exchangeExplain.getHeight();
                int distance;
                int duration = 350;
                if (stretchStatus) {
                    // The target is the full text plus vertical padding plus 5 pixels. For
                    // example, with line height 40, 5 lines, padding 10 and 10 and start 60:
                    // distance = 200 - 60 + 20 + 5 = 165, which ends at 225.
                    distance = exchangeExplain.getLineHeight() * exchangeExplain.getLineCount() - start +
                            exchangeExplain.getPaddingTop() + exchangeExplain.getPaddingBottom() + 5;

                    // From the 90 degrees set in init, the arrow turns half a turn to 270 and
                    // stays there because of fillAfter.
                    RotateAnimation animation = new RotateAnimation(90, 270,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(duration);
                    animation.setFillAfter(true);
                    exchangeArrow.startAnimation(animation);
                } else {
                    // The target is one line plus padding plus 5. From the 225 above, distance =
                    // 40 - 225 + 25 = -160, which ends at 65; a negative distance shrinks the
                    // view.
                    distance = exchangeExplain.getLineHeight() - start  + (
                            exchangeExplain.getPaddingTop() + exchangeExplain.getPaddingBottom() + 5);

                    // Reverses the expand turn and leaves the arrow back at 90 degrees.
                    RotateAnimation animation = new RotateAnimation(270, 90,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(duration);
                    animation.setFillAfter(true);
                    exchangeArrow.startAnimation(animation);
                }

                // grow or shrink the explanation from its current height by distance
                Animation heightAnimation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // interpolatedTime runs from 0 to 1, so the height moves from start
                        // to start + distance.
                        exchangeExplain.setHeight((int) (start +  distance * interpolatedTime));
                    }
                };
                // It uses the same duration as the arrow rotation, so both finish together.
                heightAnimation.setDuration(duration);
                exchangeExplain.startAnimation(heightAnimation);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a NEED_REF result replaces resultData; any other result leaves an earlier value in
        // place.
        if(resultCode == ConstantValue.NEED_REF){
            resultData = data;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The default -1 is used when the intent has no isRef extra. Otherwise back falls through
        // to the superclass handling without a result being set here.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                null!=resultData && ConstantValue.NEED_REF == resultData.getIntExtra("isRef", -1))
        {
            setResult(ConstantValue.NEED_REF, resultData);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void init() {
        returnBack.setVisibility(View.VISIBLE);
        btnLayout.setVisibility(View.VISIBLE);
        shoppingConvert.setVisibility(View.VISIBLE);
        goodsLayout.setVisibility(View.VISIBLE);
        // With no duration set and fillAfter on, the arrow jumps straight to 90 degrees, the
        // collapsed orientation that the toggle rotations start from.
        RotateAnimation animation = new RotateAnimation(0, 90,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        exchangeArrow.startAnimation(animation);

        activityName.setText(getResources().getString(R.string.goods_details));
        refreshView.setOnHeaderRefreshListener(this);
        // Only the header refresh is used; loading more stays off.
        refreshView.setAllowToLoadMore(false);
        info.id = getIntent().getStringExtra("id");
        info.name = getIntent().getStringExtra("name");
        info.img_url = getIntent().getStringExtra("img_url");
        info.convertPoints = getIntent().getStringExtra("convert_points");

        // These settings apply to the detail page that updateGoodsDetails loads later.
        contentWeb.getSettings().setJavaScriptEnabled(true);
        contentWeb.getSettings().setLoadWithOverviewMode(true);

        // An extra that Tools.stringIsValid rejects leaves its view as the layout defined it; the
        // image view is made visible only when there is an image URL.
        if (Tools.stringIsValid(info.img_url)) {
            img.setVisibility(View.VISIBLE);
            Picasso.with(activity)
                    .load(Tools.getPicUrl(info.img_url, "", ""))
                    .placeholder(R.mipmap.default_pricture)
                    .error(R.mipmap.default_pricture)
                    .into(img);
        }
        if (Tools.stringIsValid(info.name)) {
            goodsName.setText(info.name);
            goodsName.setFocusable(true);
        }
        if (Tools.stringIsValid(info.convertPoints)) {
            // Appends a fixed unit suffix to the points figure.
            goodsCovertPoints.setText(info.convertPoints + "积分");
        }
        // Without an id, no request is made at start, and the explanation and web view stay
        // unfilled.
        if (Tools.stringIsValid(info.id)) {
            getGoodsDetails();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getGoodsDetails();
    }

    /**
     * Builds a request holding only the goods id and passes the empty-state and progress views to
     * the ViewProxyImp that handles the reply.
     */
    private void getGoodsDetails() {
        IntegralGoodsDetailsReq req = new IntegralGoodsDetailsReq.Builder().setGoods_id(info.id).build();
        // An error in the returned stream is swapped for an empty one, so the stream completes
        // without calling updateGoodsDetails and the subscription never receives an error.
        shopApi.getIntegralGoodsDetails(
                req,
                new ViewProxyImp<IntegralGoodsDetailsRes>(new ViewProxyImp.Builder()
                        .setEmptyView(noData)
                        .setProgressView(progressBar)
                        .build()) {

                    @Override
                    public void onNoMore() {
                        // Keeps load-more disabled, matching init.
                        refreshView.setAllowToLoadMore(false);
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        // Also ends the pull-to-refresh header when the request fails.
                        refreshView.onHeaderRefreshComplete();
                    }

                })
                .onErrorResumeNext(Observable.empty())
                .subscribe(res -> updateGoodsDetails(res));
    }

    /**
     * True while the explanation is expanded; it starts false, matching the one-line height set in
     * updateGoodsDetails.
     */
    boolean stretchStatus = false;

    final void updateGoodsDetails(IntegralGoodsDetailsRes res) {
        // Runs before the result check, so the refresh header closes for any reply that arrives.
        refreshView.completeNow();
        if ("200".equals(res.result)) {
            // Stored only on "200", and this is what lets the convert button act.
            this.res = res;
            // The heading and the explanation are set only when the entry's explanation is not
            // blank after trimming; for example, "  " leaves the text unchanged.
            if(!"".equals(res.goods_details_list.get(0).exchange_explain.trim())) {
                exchangeExplain.setText(getText(R.string.goods_convert_explain) + "\n\n" + res.goods_details_list.get(0).exchange_explain);
            }
            // Collapses the text view to one line plus padding, the state the expand toggle
            // measures from; with line height 40 and padding 10 and 10 this is 60.
            exchangeExplain.setHeight(
                            exchangeExplain.getLineHeight() +
                            exchangeExplain.getPaddingTop() + exchangeExplain.getPaddingBottom());

            // The page address is Config.IMG_URL followed by the entry's goods_details value,
            // loaded through HttpUtil.
            HttpUtil.loadUrl(contentWeb, Config.IMG_URL
                    + res.goods_details_list.get(0).goods_details);
        }
    }


}
