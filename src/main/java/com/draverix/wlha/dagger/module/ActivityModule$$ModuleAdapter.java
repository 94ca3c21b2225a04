/*
 * Registers ActivityModule with the graph as a module that contributes no provides bindings. It
 * only declares the activities whose @Inject members the graph may fill, and it can be built by
 * the graph through newModule.
 */
package com.draverix.wlha.dagger.module;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link ActivityModule}.
 *
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * Each entry is "members/" followed by a fully qualified class name, mirroring ActivityModule's
   * injects list in the same order. Dagger refuses inject() for a class whose members key is not
   * registered in some module.
   */
  private static final String[] INJECTS = {
      "members/com.draverix.wlha.ui.signIn.SignInInfoActivity",
      "members/com.draverix.wlha.ui.GraphicsDetailsActivity",
      "members/com.draverix.wlha.ui.InteractDetailsActivity",
      "members/com.draverix.wlha.ui.dynamic.DynamicCommonActivity",
      "members/com.draverix.wlha.ui.dynamic.DynamicTextTitleActivity",
      "members/com.draverix.wlha.ui.shoppingMall.MallTaskListActivity",
      "members/com.draverix.wlha.ui.shoppingMall.ShoppingMallConvertRecordActivity",
      "members/com.draverix.wlha.ui.shoppingMall.GoodsDetailsActivity",
      "members/com.draverix.wlha.ui.shoppingMall.ComfirmConvertAcivity",
      "members/com.draverix.wlha.ui.shoppingMall.InOutPointsDetialActivity",
      "members/com.draverix.wlha.ui.shoppingMall.ExchangeGoodDetailsActivity",
      "members/com.draverix.wlha.ui.CommentListActivity",
      "members/com.draverix.wlha.ui.TextListActivity",
      "members/com.draverix.wlha.ui.commonService.ParticipateInQuestionActivity",
      "members/com.draverix.wlha.ui.ImgTextGridActivity",
      "members/com.draverix.wlha.ui.commonService.CommunityOfferActivity",
      "members/com.draverix.wlha.ui.commonService.CommunityOfferDetailsActivity",
      "members/com.draverix.wlha.ui.IconTextListActivity",
      "members/com.draverix.wlha.ui.ClubListActivity",
      "members/com.draverix.wlha.ui.ClubDetailsActivity",
      "members/com.draverix.wlha.ui.ClubApplyActivity",
      "members/com.draverix.wlha.ui.ClubCommentListActivity",
      "members/com.draverix.wlha.ui.PolicePointActivity",
      "members/com.draverix.wlha.ui.BranchActivity",
      "members/com.draverix.wlha.ui.LoginActivity",
      "members/com.draverix.wlha.ui.RegistActivity",
      "members/com.draverix.wlha.ui.RegistSecondActivity",
      "members/com.draverix.wlha.ui.user.AboutInformationActivity",
      "members/com.draverix.wlha.ui.user.AddRecieverAddressActivity",
      "members/com.draverix.wlha.ui.user.ChoseAreaActivity",
      "members/com.draverix.wlha.ui.user.ModifyPasswordActivity",
      "members/com.draverix.wlha.ui.ReadilyShootListActivity",
      "members/com.draverix.wlha.ui.AddReadilyShootActivity",
      "members/com.draverix.wlha.ui.ReadilyShootInfoActivity",
      "members/com.draverix.wlha.ui.WriteCommentActivity",
      "members/com.draverix.wlha.ui.commonService.AddDeclareActivity",
      "members/com.draverix.wlha.ui.addressSelectorActivity",
      "members/com.draverix.wlha.ui.commonService.ComplainSuggestionListActivity",
      "members/com.draverix.wlha.ui.commonService.ComplainSuggestionAddActivity",
      "members/com.draverix.wlha.ui.SeekHelpActivity",
      "members/com.draverix.wlha.ui.ForgetPasswordActivity",
      "members/com.draverix.wlha.ui.PatrolReportActivity",
      "members/com.draverix.wlha.ui.PatrolReportInfoActivity",
      "members/com.draverix.wlha.ui.commonService.ComplainSuggestionInfoActivity",
      "members/com.draverix.wlha.ui.user.MyDeclareActivity",
      "members/com.draverix.wlha.ui.user.MyDeclareInfoActivity",
      "members/com.draverix.wlha.ui.user.MyActivity",
      "members/com.draverix.wlha.ui.user.AboutPassionlifeActivity",
      "members/com.draverix.wlha.ui.SeekHelpInfoActivity",
      "members/com.draverix.wlha.ui.user.ChosePhoneActivity",
  };

  /**
   * Empty: no static fields are injected, and no other modules are included.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  /**
   * complete false lets these activities depend on bindings supplied elsewhere, such as
   * RestAdapter from NetModule; library true exempts this module's bindings from unused-binding
   * checks.
   */
  public ActivityModule$$ModuleAdapter() {
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  /**
   * The graph calls this when the module arrives through AppModule's includes rather than as an
   * instance; that is only possible because of the no-arg constructor.
   */
  @Override public ActivityModule newModule() {
    return new ActivityModule();
  }
}
