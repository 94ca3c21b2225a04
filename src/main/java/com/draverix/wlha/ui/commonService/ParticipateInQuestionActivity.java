/*
 * Shows a question list for a type id taken from the intent, lets the user answer it, and reports
 * the graded result in toasts. init reads the extras and disables pull-to-refresh. When the type
 * id is valid, init creates the adapter and calls getIsAnswer. A "200" reply from that check
 * starts getQuestionLists, whose "200" reply refills the questionList shared with the adapter. The
 * commit button gathers the adapter's answer string and sends it through checkAnswer. Each request
 * swallows network errors by resuming with an empty Observable, so a failed call ends with no
 * callback and no message.
 */
package com.draverix.wlha.ui.commonService;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.AnswerListAdapter;
import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.net.function.module.CheckAnswerReq;
import com.draverix.wlha.net.function.module.CheckAnswerRes;
import com.draverix.wlha.net.function.module.IsAnswerReq;
import com.draverix.wlha.net.function.module.IsAnswerRes;
import com.draverix.wlha.net.function.module.QuestionListsReq;
import com.draverix.wlha.net.function.module.QuestionListsRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.Tools;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

public class ParticipateInQuestionActivity extends ProjBaseActivity {

    public final String TAG = ParticipateInQuestionActivity.class.getCanonicalName();
    @InjectView (R.id.tab_name)
    TextView activityName;

    @InjectView (R.id.participate_question_str_tv)
    TextView participateQuestionStrTv;

    @InjectView (R.id.refreshable_view)
    PullToRefreshView refreshView;

    @InjectView (R.id.btn_layout)
    LinearLayout btnLayout;

    @InjectView (R.id.list_view)
    HomeListView answerLV;


    @Inject
    FunctionApi functionApi;

    /**
     * Holds the type id used both for the answer-eligibility check and for loading the questions.
     */
    private String isSafetyQuestion;
    private String picManId;
    /**
     * The adapter keeps this exact list, so updates must change it in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private ArrayList<QuestionListsRes.QuestionItem> questionList = new ArrayList<>();
    private AnswerListAdapter answerListAdapter;

    @OnClick({R.id.return_back,R.id.commit_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.return_back:
                this.finish();
                break;
            case R.id.commit_tv:
                // Submission is skipped when picManId is not valid according to
                // Tools.stringIsValid, or when there is no question list (no adapter).
                if(Tools.stringIsValid(picManId) && answerListAdapter != null){
                    String answers = answerListAdapter.getAnswerResult();
                    checkAnswer(picManId,answers);
                }
                break;
        }
    }

    private boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView adds the
        // content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_item_list);
        init();
    }

    public void init(){
        // init reads the injected view fields, so they must already be bound when it runs.
        activityName.setText(getResources().getString(R.string.participate_in_question));

        participateQuestionStrTv.setVisibility(View.VISIBLE);
        btnLayout.setVisibility(View.VISIBLE);

        isSafetyQuestion = getIntent().getStringExtra("isSafetyQuestion");
        picManId  = getIntent().getStringExtra("picManId");

        // The list is loaded once, so both pull-to-refresh and load-more are turned off.
        refreshView.setAllowToRefresh(false);
        refreshView.setAllowToLoadMore(false);

        // Without a valid type id, no adapter is created and no request is made; the list stays
        // empty and commit does nothing.
        if(Tools.stringIsValid(isSafetyQuestion)){
            answerListAdapter = new AnswerListAdapter(activity,questionList);
            answerLV.setAdapter(answerListAdapter);
            getIsAnswer(isSafetyQuestion);
        }

    }
    /**
     * 检测是否有有效的安全，针对是否能进入考试
     */
    public void getIsAnswer(String commonTypeId){
        IsAnswerReq isAnswerReq = new IsAnswerReq.Builder()
                .setCommonTypeId(commonTypeId)
                .build();
        // onErrorResumeNext with an empty Observable turns any failure into a silent completion,
        // and the subscriber only handles items, so resIsAnswer simply never runs.
        functionApi.isAnswer(isAnswerReq,null)
                .onErrorResumeNext(Observable.<IsAnswerRes>empty())
                .subscribe(res -> resIsAnswer(res));
    }

    public void resIsAnswer(IsAnswerRes isAnswerRes){
        // Calling equals on the literal tolerates a null result; codes other than "200", "300" and
        // "301" are ignored without feedback.
        if ("200".equals(isAnswerRes.result)) {
            getQuestionLists(isSafetyQuestion);
        } else if ("300".equals(isAnswerRes.result)) {
            Toast.makeText(activity,"后台未添加题目，无法答题",Toast.LENGTH_SHORT).show();
        } else if ("301".equals(isAnswerRes.result)) {
            Toast.makeText(activity,"未设置答题数目",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取某个type的问卷
     */
    public void getQuestionLists(String commonTypeId){
        QuestionListsReq questionListsReq = new QuestionListsReq.Builder()
                .setCommonTypeId(commonTypeId)
                .build();
        functionApi.getQuestionLists(questionListsReq,null)
                .onErrorResumeNext(Observable.<QuestionListsRes>empty())
                .subscribe(res -> updateQuestionLists(res));
    }

    public void updateQuestionLists(QuestionListsRes questionListsRes){
        // Only a "200" reply replaces the contents: the list is cleared first, so repeated loads
        // do not duplicate questions.
        if ("200".equals(questionListsRes.result)) {
            questionList.clear();
            questionList.addAll(questionListsRes.getData());
            answerListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 提交结算，校验成绩
     */
    public void checkAnswer(String picManId,String answers){
        // The request combines the user id, the given picManId and the answer string built by the
        // adapter.
        CheckAnswerReq checkAnswerReq = new CheckAnswerReq.Builder()
                .setUserId(userId)
                .setPicManId(picManId)
                .setAnswers(answers)
                .build();

        // Errors are swallowed the same way as in the other requests, so a failed submission shows
        // no toast.
        functionApi.checkAnser(checkAnswerReq,null)
                .onErrorResumeNext(Observable.<CheckAnswerRes>empty())
                .subscribe(res -> resCheckAnswer(res));
    }

    public void resCheckAnswer(CheckAnswerRes checkAnswerRes){
        // Each known code gets its own toast: "200" appends the returned score, "203" shows the
        // right and wrong counts, and "204" shows the right count. Any other code shows nothing.
        if ("200".equals(checkAnswerRes.result)) {
            Toast.makeText(activity,"全对！获得积分"+checkAnswerRes.getScore ,Toast.LENGTH_SHORT).show();
        } else if ("201".equals(checkAnswerRes.result)) {
            Toast.makeText(activity,"今天已经获取过积分",Toast.LENGTH_SHORT).show();
        } else if ("203".equals(checkAnswerRes.result)) {
            Toast.makeText(activity,"答对"+checkAnswerRes.right+"题"+", 答错"+checkAnswerRes.error+"题",Toast.LENGTH_SHORT).show();
        } else if ("204".equals(checkAnswerRes.result)) {
            Toast.makeText(activity,"答对"+checkAnswerRes.right+"题"+", 但该文章无积分",Toast.LENGTH_SHORT).show();
        }
    }
}
