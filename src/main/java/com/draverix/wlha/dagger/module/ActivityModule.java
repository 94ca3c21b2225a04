/*
 * Module with no fields or methods that declares which activities the object graph may inject. It
 * is reached through AppModule's includes, so these activities become injection targets of the
 * application graph. The class body is empty because Dagger reads only the annotation: the injects
 * list names the entry points, and the flags relax validation. An activity that needs injection
 * has to be listed here, and the matching ActivityModule$$ModuleAdapter holds the same classes as
 * "members/" keys; otherwise injecting it through the graph fails.
 */
package com.draverix.wlha.dagger.module;

import com.draverix.wlha.ui.AddReadilyShootActivity;
import com.draverix.wlha.ui.BranchActivity;
import com.draverix.wlha.ui.ClubApplyActivity;
import com.draverix.wlha.ui.ClubCommentListActivity;
import com.draverix.wlha.ui.ClubDetailsActivity;
import com.draverix.wlha.ui.ClubListActivity;
import com.draverix.wlha.ui.CommentListActivity;
import com.draverix.wlha.ui.ForgetPasswordActivity;
import com.draverix.wlha.ui.GraphicsDetailsActivity;
import com.draverix.wlha.ui.IconTextListActivity;
import com.draverix.wlha.ui.ImgTextGridActivity;
import com.draverix.wlha.ui.InteractDetailsActivity;
import com.draverix.wlha.ui.LoginActivity;
import com.draverix.wlha.ui.PatrolReportActivity;
import com.draverix.wlha.ui.PatrolReportInfoActivity;
import com.draverix.wlha.ui.PolicePointActivity;
import com.draverix.wlha.ui.ReadilyShootInfoActivity;
import com.draverix.wlha.ui.ReadilyShootListActivity;
import com.draverix.wlha.ui.RegistActivity;
import com.draverix.wlha.ui.RegistSecondActivity;
import com.draverix.wlha.ui.SeekHelpActivity;
import com.draverix.wlha.ui.SeekHelpInfoActivity;
import com.draverix.wlha.ui.TextListActivity;
import com.draverix.wlha.ui.WriteCommentActivity;
import com.draverix.wlha.ui.addressSelectorActivity;
import com.draverix.wlha.ui.commonService.AddDeclareActivity;
import com.draverix.wlha.ui.commonService.CommunityOfferActivity;
import com.draverix.wlha.ui.commonService.CommunityOfferDetailsActivity;
import com.draverix.wlha.ui.commonService.ComplainSuggestionAddActivity;
import com.draverix.wlha.ui.commonService.ComplainSuggestionInfoActivity;
import com.draverix.wlha.ui.commonService.ComplainSuggestionListActivity;
import com.draverix.wlha.ui.commonService.ParticipateInQuestionActivity;
import com.draverix.wlha.ui.dynamic.DynamicCommonActivity;
import com.draverix.wlha.ui.dynamic.DynamicTextTitleActivity;
import com.draverix.wlha.ui.shoppingMall.ComfirmConvertAcivity;
import com.draverix.wlha.ui.shoppingMall.ExchangeGoodDetailsActivity;
import com.draverix.wlha.ui.shoppingMall.GoodsDetailsActivity;
import com.draverix.wlha.ui.shoppingMall.InOutPointsDetialActivity;
import com.draverix.wlha.ui.shoppingMall.MallTaskListActivity;
import com.draverix.wlha.ui.shoppingMall.ShoppingMallConvertRecordActivity;
import com.draverix.wlha.ui.signIn.SignInInfoActivity;
import com.draverix.wlha.ui.user.AboutInformationActivity;
import com.draverix.wlha.ui.user.AboutPassionlifeActivity;
import com.draverix.wlha.ui.user.AddRecieverAddressActivity;
import com.draverix.wlha.ui.user.ChoseAreaActivity;
import com.draverix.wlha.ui.user.ChosePhoneActivity;
import com.draverix.wlha.ui.user.ModifyPasswordActivity;
import com.draverix.wlha.ui.user.MyActivity;
import com.draverix.wlha.ui.user.MyDeclareActivity;
import com.draverix.wlha.ui.user.MyDeclareInfoActivity;

import dagger.Module;

/**
 * complete = false lets the listed activities inject types this module does not provide, such as
 * RestAdapter from NetModule or UpdateManager from UtilModlue; the check that all of those are
 * bound falls to AppModule, which is complete. library = true keeps the graph from flagging
 * bindings of this module that nothing uses. Fifty classes appear, each once, spread across the
 * ui, signIn, dynamic, shoppingMall, commonService and user packages.
 */
@Module(injects = {
        SignInInfoActivity.class,
        GraphicsDetailsActivity.class,
        InteractDetailsActivity.class,
        DynamicCommonActivity.class,
        DynamicTextTitleActivity.class,
        MallTaskListActivity.class,
        ShoppingMallConvertRecordActivity.class,
        GoodsDetailsActivity.class,
        ComfirmConvertAcivity.class,
        InOutPointsDetialActivity.class,
        ExchangeGoodDetailsActivity.class,
        CommentListActivity.class,
        TextListActivity.class,
        ParticipateInQuestionActivity.class,
        ImgTextGridActivity.class,
        CommunityOfferActivity.class,
        CommunityOfferDetailsActivity.class,
        IconTextListActivity.class,
        ClubListActivity.class,
        ClubDetailsActivity.class,
        ClubApplyActivity.class,
        ClubCommentListActivity.class,
        PolicePointActivity.class,
        BranchActivity.class,
        LoginActivity.class,
        RegistActivity.class,
        RegistSecondActivity.class,
        AboutInformationActivity.class,
        AddRecieverAddressActivity.class,
        ChoseAreaActivity.class,
        ModifyPasswordActivity.class,
        ReadilyShootListActivity.class,
        AddReadilyShootActivity.class,
        ReadilyShootInfoActivity.class,
        WriteCommentActivity.class,
        AddDeclareActivity.class,
        addressSelectorActivity.class,
        ComplainSuggestionListActivity.class,
        ComplainSuggestionAddActivity.class,
        SeekHelpActivity.class,
        ForgetPasswordActivity.class,
        PatrolReportActivity.class,
        PatrolReportInfoActivity.class,
        ComplainSuggestionInfoActivity.class,
        MyDeclareActivity.class,
        MyDeclareInfoActivity.class,
        MyActivity.class,
        AboutPassionlifeActivity.class,
        SeekHelpInfoActivity.class,
        ChosePhoneActivity.class
},
        library = true, complete = false)
public class ActivityModule {
}
