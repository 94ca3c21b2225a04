/*
 * Holds the app's shared constants: message and request codes, page and image sizes, dictionary
 * codes for server-side data, column layout and type codes, and permission bit flags. Several
 * members are non-final statics that act as global state read and written from elsewhere, such as
 * login flags, a selected tab id and cached tree or column data.
 */
package com.draverix.wlha.util;

import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.bean.DirectionsTree;

public class ConstantValue {

	public static final int REQUEST_DELAY = 20000;// 请求最小延时等待时间s
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final int PAGE_SIZE = 20;
	/**
	 * Loading states are the distinct values 1 to 3.
	 */
	public static final int START_LODING = 1;
	public static final int STOP_LODING = 2;
	public static final int CANCLE_LODING = 3;
	/**
	 * These codes overlap: SET_HEAD_IMG, GET_DECLARE_TYPE and GET_READILY_SHOOT_TYPE are all 4,
	 * and SET_READILY_SHOOT, SET_USER_NNAME and ADD_DECLARE are all 5. Equal values cannot be
	 * separate cases in one switch, and a comparison against one also matches the others.
	 */
	public static final int SET_HEAD_IMG = 4;
	public static final int SET_READILY_SHOOT = 5;
	public static final int SET_USER_NNAME = 5;
	public static final int GET_DECLARE_TYPE = 4;
	public static final int ADD_DECLARE = 5;
	public static final int GET_READILY_SHOOT_TYPE = 4;
	public static final int GET_COMPLAIN_INFO = 11;                        //你想投诉的东西
	public static final int SET_COMPLAIN = 19;
	public static final int CHANGE_PHONE_NUMBER = 98;                        //是否重新选择电话
	public static final int CHOOSE_COMMUNITY = 99;                        //是否重新选择小区
	public static final int SET_USER_COMMUNITYS = 6;
	public static final int SET_USERID_NUMBER = 7;
	public static final int SET_REGISTER_INFO = 21;
	public static final int SET_EMPLOYEE_SUGGESTIONS = 72;

	/**
	 * Sizes are kept as strings, e.g. "150", so they join text without conversion.
	 */
	public static final String IMG_PRODUCT_WIDTH = "150";
	public static final String IMG_PRODUCT_HEIGHT = "150";

	public static final String IMG_PRODUCT_DETAIL_WIDTH = "400";
	public static final String IMG_PRODUCT_DETAIL_HEIGHT = "400";

	
	/**
	 * In decimal, 0x22 is 34, 0x10 is 16 and 0x20 is 32.
	 */
	public static final int IMG_UPLOAD_INFO = 0x22;
	public static final int NEED_REF = 0x10;
	public static final int NEED_REF_STATUS = 0x20;

	/**
	 * Result codes are 1 for success and 0 for failure.
	 */
	public static final int success = 1;
	public static final int failure = 0;


	/**
	 * Column style and type codes are strings, so comparing them needs equals rather than ==.
	 */
	public static final String COLUMN_STYLE_GRID= "grid";
	public static final String COLUMN_STYLE_LIST_IMGTXT = "list-imagetext";
	public static final String COLUMN_STYLE_LIST_TXT = "list-text";

	public static final String COLUMN_TYPE_TEXT ="t01";
	public static final String COLUMN_TYPE_CLUB = "t02";
	public static final String COLUMN_TYPE_WEB = "t03";
	public static final String COLUMN_TYPE_INTCT = "t04";
	
	/**
	 * Not final, so any class can change these screen indices at runtime.
	 */
	public static int REGISTER_FIRST=0;//注册第一界面
	public static int REGISTER_COMPLETE=1;//注册第二界面
	public static int HOME_LOGIN=2;//登陆界面
	
	public static final String HOME_PAGE_TAB="首页";  //通过此类型找到对应的首页
	public static final String POINTS_MALL_TAB="积分商城"; //通过此类型来找到这个页面
	public static final String BUSINESS_AREA_TAB="商圈"; //通过此类型来找到这个页面
	public static final String ME_TAB="个人中心";

	/**
	 * Shared mutable state that stays null until some code assigns a tab id.
	 */
	public static String selectTabsID=null;   //选择界面的id

	//数据字典的编码对应
	public static final String DICTIONS_TAKE_PHOTO_TYPE="takePhotoType";//申报参与拍摄类型
	public static final String DICTIONS_ASYLUM_FACILITIES="asylumFacilities";//避难场所设施
	public static final String DICTIONS_CHONGQING="chongQing";//重庆
	public static final String DICTIONS_ORGANIZE="organize";//机构
	public static final String DICTIONS_AROUND_MODEL="aroundModel";//周边信息-模块
	public static final String DICTIONS_COMMUNITY_DYNAMICS="communityDynamics";//小区动态（首页动态）
	public static final String DICTIONS_COMMUNITY_EMERGENCY="communityEmergency";//小区应急物资
	public static final String DICTIONS_COMMUNITY_SECURITY = "communitySecurity";
	public static final String DICTIONS_PIC_MAN = "securityCommunity";

	public static final String DICTIONS_HOME_PAGE="homepage";//首页编码
	public static final String DICTIONS_COMMUNITY_INTRODUCE = "communityIntroduce";//小区介绍
	public static final String DICTIONS_VOLUNTEER ="volunteer"; //志愿者
	public static final String DICTIONS_INCRPT_GOV="incorruptGovernment"; //清正廉洁政务大厅
	public static final String DICTIONS_PARTY_BUILDING ="partyBuilding";//党建园地
	public static final String DICTIONS_ACTIVITY_TYPE="activityType";//服务活动类型码值
	public static final String DICTIONS_CONVENICE_SERVER="convenienceService";//便民服务
	public static final String DICTIONS_MUNIC_SERVER_TYPE="municipalServiceType";//市政服务

    public static final String DICTIONS_SEEK_HELP  = "seekhelp";         //帮助中心

	/**
	 * Each layout's count equals the product of its two numbers: 3to2 gives 3 × 2 = 6 items, and
	 * 4to2 gives 4 × 2 = 8.
	 */
	public static final String SUBCOLUMN_LAYOUT_3TO2="3to2";
	public static final int SUBCOLUMN_LAYOUT_3TO2_CNT=6;
	public static final String SUBCOLUMN_LAYOUT_4TO2="4to2";
	public static final int SUBCOLUMN_LAYOUT_4TO2_CNT=8;
	public static final String SUBCOLUMN_LAYOUT_TITLE="allText";
	public static final String SUBCOLUMN_LAYOUT_NONE="SLNone";
	
	public static final String DICTIONS_INTEGRAL_GOODS_TYPE="integralgoodstype"; //商店种类

	public static final String DICTIONS_POLICE_POINT="communityPolicePoint";//社区警务点

	/**
	 * These global flags start false and are not final, so any class can change them; they hold
	 * only in memory for the life of the process.
	 */
	public static  boolean isLogin=false;
	public static  boolean isPhone=false;
	
	public static  boolean isMater=false; //是否是物业

    public static final String DICTIONS_HUMANISTIC_CARE = "humanisticCare";  //人性化关爱
    public static final String DICTIONS_COMMON_SERVICE = "commonService";  //一般性便民服务
    public static final String DICTIONS_JOB_TYPE = "jobType"; //工种

	public static final String FIX_COLUMN_TSJY = "TSJY";//特殊教育
	public static final String FIX_COLUMN_JYFF = "JYFF";//就业服务
	public static final String FIX_COLUMN_XCBB = "XCBB";//下厂帮办
	public static final String FIX_COLUMN_WYSB = "WYSB";//物业设备

	public static final String FIX_COLUMN_AQJY = "safeEducation";//安全教育
	public static final String DICTIONS_CLUB_NOTICE = "club_notice";  //劳人活动中心配置
    public static final String DICTIONS_VOLENTEER_NOTICE = "volenteer_notice";
	public static final String DICTIONS_PARTY_MEMBER = "partyMember";  //党员点评
	public static final String DICTIONS_SAFETY_EDUCATION = "safetyEducation" ;  //安全知识
	public static final String DICTIONS_SAFETY_LAW = "safetyLaw" ;  //安全法律法规
    public static final String DICTIONS_INTEREST = "interest";


	
	/*********敏感词汇检查 结果 ****************/
	public static String SAYOK = "1";    //敏感词汇 通过检查
	/**
	 * Check results are the strings "1" and "0", not ints, and both can be reassigned.
	 */
	public static String SAYNO = "0";    //敏感词汇 不通过检查

    public static final String DICTIONS_PARTY_TOPICS_EDU="partyTopicsEducation";
    public static final String DICTIONS_FIXED_SQ="fixedSQ";
    public static final String DICTIONS_FIXED_SY="fiexdSy";

    public static final String DICTIONS_FIXED_SQDJ="fixedsqdj";
    public static final String DICTIONS_FIXED_SQDT="fixedsqdt";
    public static final String DICTIONS_FIXED_AQSQ="fixedaqsq";
    public static final String DICTIONS_FIXED_GGFW="fixedggfw";


    /**
     * Each flag is a single bit, so flags can be combined, e.g. GRAPH_BASE | GRAPH_COMMENT gives
     * 0x11. As Byte objects they unbox before bitwise use. GRAPH_INTERACT3 and
     * GRAPH_GOODS_EXCHANGE share bit 0x08 and cannot be told apart in a mask.
     */
    public static final Byte GRAPH_BASE=0x01;//查看
    public static final Byte GRAPH_INTERACT=0x02; // 互动 投票
    public static final Byte GRAPH_INTERACT3=0x08; // 互动(eg:抽奖、问卷)

    /*****增加评论的功能***********/
    public static final Byte GRAPH_COMMENT=0x10;
    public static final Byte GRAPH_GOODS=0x04;

    public static final Byte GRAPH_GOODS_EXCHANGE=0x08;    //兑换

    /**
     * Cache slots shared across screens; reading one before it is assigned gives null.
     */
    public static DirectionsTree directionsTree =null;    //党建园地上层数据

    public static String Safety_Question_Id = null;      //安全教育Id

    public static ChildColumn businessColumn=null;  //商圈的默认数据
}
