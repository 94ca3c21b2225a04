/*
 * Shows the details of one complaint or suggestion, identified by the "id" extra of the launching
 * Intent. onCreate reads that id and sets the header text. onStart requests the record through
 * SuggestionApi, and getDateQuality fills the text views, maps the progress state to a status
 * label and shows any images in a grid whose cells open ImagePageActivity. A failed request ends
 * quietly after an optional toast, so the views keep what they showed before.
 */
package com.draverix.wlha.ui.commonService;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.CircleGridAdapter;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.suggestion.SuggestionApi;
import com.draverix.wlha.net.suggestion.model.SuggestInfoReq;
import com.draverix.wlha.net.suggestion.model.SuggestInfoRes;
import com.draverix.wlha.ui.ImagePageActivity;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.widget.WrapHeightGridView;
import com.draverix.wlha.util.MLog;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.functions.Action1;

public class ComplainSuggestionInfoActivity extends ProjBaseActivity {


    @InjectView(R.id.tab_name)
    TextView tabName;
    @InjectView(R.id.photo_img_layout)
    WrapHeightGridView imgLayout;
    @Inject
    SuggestionApi suggestionApi;
    @InjectView(R.id.tv_time)
    TextView tv_time;
    @InjectView(R.id.tv_status)
    TextView tv_status;
    @InjectView(R.id.tv_people)
    TextView tv_people;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_count)
    TextView tv_count;

    /*********data*******/
    Intent mIntent;
    /**
     * Read from the "id" extra in onCreate and sent unchanged in every request; null if the extra
     * is missing.
     */
    String strId;

    private String[] picArray;
    String strTime ;
    String strStutas ;
    String strPeople ;
    String strCount ;
    String strEnd;

    @InjectView(R.id.tv_end)
    TextView tv_end;

    private String TAG = ComplainSuggestionInfoActivity.class.getCanonicalName();

    @OnClick(R.id.return_back)
    public void onClick(){
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_suggestion_info);
       mIntent = this.getIntent();
        strId = mIntent.getStringExtra("id");
        initView();
    }

    private void initView() {
        tabName.setText(R.string.complaints_proposals_info);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in onCreate reloads the record each time the screen becomes
        // visible again, e.g. after returning from the image pager.
        getDataInfo();
    }

    private void getDataInfo() {
        subscription.add(suggestionApi.getSuggestInfo(  new SuggestInfoReq.Builder()
                                                        .setId(strId)
                                                        .build(), new ViewProxyImp(null))
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only a RetrofitError of kind NETWORK produces a toast; other kinds and
                        // other exception types pass silently.
                        if(throwable instanceof  RetrofitError){
                            RetrofitError error = (RetrofitError)throwable;
                            switch (error.getKind()){
                                case NETWORK:
                                    Toast.makeText(getContext(),"网络问题",Toast.LENGTH_SHORT).show();;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                })
                .onErrorResumeNext(Observable.<SuggestInfoRes>empty())
                .subscribe(new Action1<SuggestInfoRes>() {
                    @Override
                    public void call(SuggestInfoRes res) {
                        // Reached only on success, because onErrorResumeNext turns any error into
                        // an empty sequence, so the subscriber needs no error callback.
                        getDateQuality(res);
                    }
                }));

    }

    final void getDateQuality(SuggestInfoRes res)
    {
        tv_time.setText(res.createTime);
        // Three progress values map to status labels, and only "finished" also reveals the ly_end
        // row and fills tv_end with the processing results. Any other value leaves tv_status as it
        // was.
        if(res.progression.equals("untreated")) tv_status.setText("待处理");
        else if(res.progression.equals("ongoing")) tv_status.setText("处理中");
        else if(res.progression.equals("finished")) {
            tv_status.setText("已处理");
            findViewById(R.id.ly_end).setVisibility(View.VISIBLE);
            tv_end.setText(res.processingresults);

        }
        tv_people.setText(res.who);
        tv_count.setText(res.contentFile);
        tv_title.setText(res.title);

        // imgInfo holds tab-separated image URLs: "a.jpg\tb.jpg" gives picArray {"a.jpg","b.jpg"}
        // and a two-cell grid. A null imgInfo hides the grid.
        if (res.imgInfo != null && res.imgInfo.split("\t").length>0) {
            picArray = res.imgInfo.split("\t");
            MLog.i(TAG, "picArray=" + picArray[0]);

            CircleGridAdapter imgAdapter = new CircleGridAdapter(activity, picArray);
            imgLayout.setAdapter(imgAdapter);
            imgLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    enterPhotoDetailed(picArray, position);
                }
            });
        }else {
            imgLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the whole URL array as "image_urls" and the tapped grid position as "image_index", so
     * the opened screen receives every image plus the one to start from.
     */
    private void enterPhotoDetailed(String[] picArray,int position) {
        Intent intent = new Intent(activity, ImagePageActivity.class);
        intent.putExtra("image_urls", picArray);
        intent.putExtra("image_index", position);

        activity.startActivity(intent);
    }

    /**
     * Shows firstText styled with home_text followed by secondText styled with home_text_3 in one
     * TextView. Each span covers its whole string.
     */
    private void setTextProperty(TextView v,String firstText,String secondText){

        SpannableString spanText = new SpannableString(firstText);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(getContext(), R.style.home_text);
        spanText.setSpan(textAppearanceSpan, 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(spanText);

        SpannableString spanText1 = new SpannableString(secondText);
        TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(getContext(), R.style.home_text_3);
        spanText1.setSpan(textAppearanceSpan1, 0, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.append(spanText1);
    }
}
