/*
 * Base request envelope naming a server module and a method within it, with string constants for
 * the known module and method values. toString serializes the object to JSON with Gson and logger
 * writes that JSON to MLog, so the JSON is the visible form of any request built from this class.
 */
package com.draverix.wlha.net;

import com.google.gson.Gson;
import com.draverix.wlha.util.MLog;

public class BaseModuleReq {
	/**
	 * Values intended for the module field.
	 */
	public static final String MODULE_HOME = "Home";
	public static final String MODULE_INFORMATION = "Information";
	public static final String MODULE_TAKINGPHOTO = "TakingPhoto";
	public static final String MODULE_SHOP = "Shop";
	public static final String MODULE_COMMON = "Common";
	public static final String MODULE_FUNCTION = "Function";

	public static final String METHOS_LOGIN = "login";

	/**
	 * Public so Gson serializes it; Gson skips null fields by default, so an unset module is
	 * absent from the JSON.
	 */
	public String module;
	/**
	 * Set alongside module; both are plain public fields with no checks, so any string, including
	 * one not among the constants below, is sent as is.
	 */
	public String method;

	/**
	 * Builds a new Gson instance on each call through toString, so every log call costs one full
	 * serialization.
	 */
	public void logger() {
		MLog.i("发送请求", toString());
	}

	@Override
	public String toString() {
		// Gson serializes the runtime class, so a subclass's instance fields are included while
		// the static constants here are excluded; with module "Home", method "getAdvertise" and no
		// other fields the result is {"module":"Home","method":"getAdvertise"}.
		return new Gson().toJson(this);
	}

	// 首页
	public static final String METHOD_GET_ADVERTISE = "getAdvertise"; // 获取首页图片
	public static final String METHOD_GET_DECLARE = "getDeclare"; // 获取首页
																	// 社区公约
	public static final String METHOD_GET_INTEGRAL_TASKS = "getIntegralTasks"; // 获取积分任务列表
	public static final String METHOD_GET_ACTIVITY_LIST = "getActivityList"; // 获取活动列表
	public static final String METHOD_GET_SIGN_IN_LIST = "getSignInList"; // 获取签到列表
	public static final String METHOD_SIGN_UP = "signUp"; // 报名
	public static final String METHOD_GET_CLUB_COMMENTS_LIST = "activityCommentsList"; // 活动评论列表
	public static final String METHOD_CANCEL_SIGN_UP = "cancelSignUp"; // 取消报名
	/**
	 * 检查是否签到
	 */
	public static final String METHOD_CHECK_SIGN_UP = "checkSignUp";
	/**
	 * 评论活动
	 */
	public static final String METHOD_ADD_CLUB_COMMENTS = "addComments";
	/**
	 * 检查版本
	 */
	public static final String METHOD_CHECK_VERSION = "checkVersion";

	// 信息
	public static final String METHOD_GET_COLUMNS_ALL = "getColumnsAll"; // 获取资讯一级栏目
	public static final String METHOD_GET_COLUMNS_BY = "getColumnsBy";
	public static final String METHOD_GET_TOTAL_INTEGRAL = "getTotalIntegral"; // 获取总积分
	public static final String METHOD_GET_INTEGRAL_DETAILS = "getIntegralDetails"; // 获取积分明细

	// 拍照
	public static final String METHOD_GET_TAKE_PHOTO_TYPE = "getTakePhotoType"; // 获取拍照类型
	public static final String METHOD_QUERY_TAKE_PHOTO = "queryTakePhoto"; // 拍照搜索
	public static final String METHOD_TAKE_PHOTO_DETAIL = "takePhotoDetail"; // 拍照详情
	public static final String METHOD_TO_PHOTO_SHARE = "toPhotoShare"; // 拍照分享
	public static final String METHOD_TO_PHOTO_THUMB = "toPhotoThumb"; // 拍照点赞

	public static final String METHOD_QUERY_PATROL_LIST = "queryPatrolList";
	public static final String METHOD_CHECK_ANSWER = "checkAnswer"; // 是否回答问题
	public static final String METHOD_GET_QUESTION_LISTS = "getQuestionLists"; // 获取问题列表
	public static final String METHOD_IS_ANSWER = "isAnswer"; // 回答问题判断是否是正确答案

	/**
	 * 万人拍获取列表
	 */
	public static final String METHOD_GET_PIC_MAN_LISTS = "getPicManLists";
	/**
	 * 万人拍列表详情
	 */
	public static final String METHOD_GET_PIC_MAN_INFO = "getPicManInfo";
	/**
	 * 作品评论列表
	 */
	public static final String METHOD_GET_PIC_MAN_COMMENT_LISTS = "getPicManCommentLists";
	/**
	 * 添加作品评论
	 */
	public static final String METHOD_ADD_PIC_MAN_COMMENT = "addPicManComment";
	/**
	 * 添加作品点赞
	 */
	public static final String METHOD_ADD_PIC_MAN_THUMB = "addPicManThumb";
	/**
	 * 分享作品
	 */
	public static final String METHOD_ADD_PIC_MAN_SHARE = "toPicManShare";

	// 服务
	public static final String METHOD_GET_EXCHANGE_LIST = "getExchangeList";
	public static final String METHOD_GET_EXCHANGE_DETAILS = "getExchangeDetails";
	/**
	 * The string value, not the constant name, goes into the method field, so it must match the
	 * server's name character for character.
	 */
	public static final String METHOD_GET_COMFIRM_EXCHANGE = "comfirmExchange";
	public static final String METHOD_USER_COMANDSUGLIST = "userComAndSugList"; // 获取意见列表
	public static final String METHOD_GET_COMANDSUGDETAIL = "getComAndSugDetail"; // 获取意见详情

	// 商城
	public static final String METHOD_GET_GOODS_TYPE = "getIntegralGoodsType"; // 获取物品类
	public static final String METHOD_GET_GOODS_DETAILS = "getIntegralGoodsDetails"; // 获取物品详情
	public static final String METHOD_GET_GOODS_LIST = "getIntegralGoodsList"; // 获取物品列表

	// 通用
	public static final String METHOD_GET_DICTIONS = "getDictions"; // 获取字典
	public static final String METHOD_GET_COMMUNITY_POS = "getCommunityPosition"; // 获取小区位置
	public static final String METHOD_GET_COMMUNITY_POS_DETAIL = "getCommunityPositionDetail"; // 获取小区位置详情
	public static final String METHOD_GET_DICTIONS_One = "getDictionsOne"; // 获取字典
}
