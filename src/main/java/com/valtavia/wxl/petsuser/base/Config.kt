/*
 * Holds the app's server endpoint addresses and their integer tags as companion-object constants,
 * so callers read them as Config.X without an instance. Each URL is built once, when the companion
 * initializes, by appending a fixed path to IP. IP comes from the optional petsuser.server system
 * property or a built-in default host. The WebSocket address is read from its own property
 * instead. The companion runs its initializers top to bottom, so SERVER must stay above IP and
 * FILE_IP, and both must stay above every URL that uses them; otherwise a URL would be built
 * before its prefix exists. The Int codes sit beside their URLs as tags, and several values
 * repeat, so a code alone does not always pick out one endpoint.
 */
package com.valtavia.wxl.petsuser.base

class Config {
    /**
     * All fields live in this one companion, so they are initialized together on the first access
     * to any Config member, and the system properties are read at that moment only.
     */
    companion object {
        private val isDebug: Boolean = false

        /** The Java system property petsuser.server (as http://host:port) points the app at another server. */
        private val SERVER: String? = System.getProperty("petsuser.server")

        val IP = if (SERVER != null) "$SERVER/app" else "http://app.petsuser.example/app"
        val FILE_IP = if (SERVER != null) "$SERVER/" else "http://app.petsuser.example/"

        /**
         * 上传接口
         */
        val UPLOAD_IMAGE_URL: String = IP + "/themes/upload"
        /**
         * UPLOAD_CODE and SEARCH_HOT_CODE both hold 2, so a code value by itself does not tell
         * these two requests apart.
         */
        val UPLOAD_CODE: Int = 2

        /**
         * 搜索热词接口
         */
        val SEARCH_HOT_URL: String = IP + "/index/search_list"
        val SEARCH_HOT_CODE: Int = 2

        /**
         * 社区版块列表接口
         */
        val FORUM_LIST_URL: String = IP + "/Square/square_home"
        val FORUM_LIST_CODE: Int = 4

        /**
         * 清除所有搜索记录
         */
        val SEARCH_CLEAR_URL: String = IP + "/index/clear_search"
        val SEARCH_CLEAR_CODE: Int = 8

        /**
         * 账号设置
         */
        val USER_INDEX_URL: String = IP + "/User/index"
        /**
         * USER_INDEX_URL1 has no code of its own. It shares USER_INDEX_CODE with USER_INDEX_URL,
         * and CASH_ACCOUNT_ADD_CODE further down also holds 42.
         */
        val USER_INDEX_URL1: String = IP + "/User/shop"
        val USER_INDEX_CODE: Int = 42

        /**
         * 修改资料
         */
        val USER_EDIT_URL: String = IP + "/User/edit_user"
        val USER_EDIT_CODE: Int = 43

        val USER_INFO_URL: String = IP + "/User/get_userInfo"
        val USER_INFO_CODE: Int = 44

        /**
         * 用户设置签名，专属地址接口
         */
        val SET_SYN_URL: String = IP + "/User/set_syn"
        val SET_SYN_CODE: Int = 51

        /**
         * 意见反馈类型接口
         */
        val FEEDBACK_TYPE_URL: String = IP + "/User/fb_category"
        val FEEDBACK_TYPE_CODE: Int = 52

        /**
         * 意见反馈/申请/审批接口
         */
        val FEEDBACK_SUBMIT_URL: String = IP + "/User/feedback"
        val APPROVE_SUBMIT_URL: String = IP + "/Approve/add_approve"
        /**
         * FEEDBACK_SUBMIT_URL and APPROVE_SUBMIT_URL share FEEDBACK_SUBMIT_CODE. FEEDBACK_MY_CODE
         * below also holds 53, so the value 53 alone cannot say which of these three requests it
         * belongs to.
         */
        val FEEDBACK_SUBMIT_CODE: Int = 53

        /**
         * 我的反馈列表接口
         */
        val FEEDBACK_MY_URL: String = IP + "/User/feedback_list"
        val FEEDBACK_MY_CODE: Int = 53

        /**
         * 我的分享接口
         */
        val SHARE_URL: String = IP + "/User/my_invite"
        val SHARE_CODE: Int = 54

        /**
         * 获取验证码接口
         */
        val GET_CODE_URL: String = IP + "/themes/sendCode"
        /**
         * GET_CODE_URL builds the same address as CODE_URL further down. A change to the send-code
         * path has to be made in both fields, or the two will drift apart.
         */
        val GET_CODE_CODE: Int = 57

        /**
         * 注册验证账号接口
         */
        val ACCOUNT_YZ_URL: String = IP + "/User/check_account"
        val ACCOUNT_YZ_CODE: Int = 58

        /**
         * 修改密码
         */
        val CHANGE_PWD_URL: String = IP + "/User/set_pwd"
        val CHANGE_PWD_CODE: Int = 59
        val CHANGE_MOBILE_URL: String = IP + "/User/reset_mobile"
        val BANG_MOBILE_URL: String = IP + "/login/bang_mobile"
        val CHANGE_MOBILE_CODE: Int = 60
        val JIE_BANG_URL: String = IP + "/login/cancel"
        val JIE_BANG_CODE: Int = 61

        /**
         * 我的信息
         */
        val JOB_LIST_URL: String = IP + "/Sign/job_list"
        val JOB_LIST_CODE: Int = 68
        val JOB_DETAIL_URL: String = IP + "/Sign/job_details"
        val JOB_DETAIL_CODE: Int = 69
        val COMPANY_DETAIL_URL: String = IP + "/Sign/company_details"
        /**
         * COMPANY_DETAIL_CODE repeats JOB_DETAIL_CODE's 69, although the two URLs reach different
         * Sign paths.
         */
        val COMPANY_DETAIL_CODE: Int = 69

        val MY_JOB_URL: String = IP + "/Sign/my_job"
        val MY_JOB_CODE: Int = 70

        val COMPANY_TYPE_URL: String = IP + "/Sign/get_category"
        val COMPANY_TYPE_CODE: Int = 71

        val COMPANY_ADD_URL: String = IP + "/Sign/reg_company"
        val COMPANY_ADD_CODE: Int = 72

        val COMPANY_INFO_URL: String = IP + "/Sign/company"
        val COMPANY_INFO_CODE: Int = 73

        val JOB_TYPE_URL: String = IP + "/Sign/job_category"
        val JOB_TYPE_CODE: Int = 74

        val JOB_ADD_URL: String = IP + "/Sign/add_job"
        val JOB_ADD_CODE: Int = 75

        val JOB_STATUS_URL: String = IP + "/Sign/set_jobStatus"
        val JOB_STATUS_CODE: Int = 76

        /**
         * 我的简历
         */
        val JIANLI_LIST_URL: String = IP + "/Resume/resume_list"
        val JIANLI_LIST_CODE: Int = 80

        /**
         * 我的收藏
         */
        val USER_COLLECTION_URL: String = IP + "/User/collect"
        val USER_COLLECTION_CODE: Int = 56

        /**
         * 版本接口
         */
        val VERSION_URL: String = IP + "/Index/check_version"
        val VERSION_CODE: Int = 81

        /**
         * 添加/编辑简历
         */
        val ADD_JIANLI_URL1: String = IP + "/Resume/add_resume"
        val ADD_JIANLI_URL2: String = IP + "/Resume/add_hope"
        val ADD_JIANLI_URL3: String = IP + "/Resume/add_work"
        /**
         * A single code, 82, tags all three resume URLs (basic data, hope and work). The path that
         * was called cannot be recovered from the code.
         */
        val ADD_JIANLI_CODE1: Int = 82

        /**
         * 简历详情
         */
        val JIANLI_DETAIL_URL: String = IP + "/Resume/resume"
        val JIANLI_DETAIL_CODE: Int = 83

        /**
         * 简历改变
         */
        val JIANLI_STATUS_URL: String = IP + "/Resume/set_status"
        val JIANLI_STATUS_CODE: Int = 84

        /**
         * 投递简历
         */
        val JIANLI_POST_URL: String = IP + "/Resume/send_resume"
        val JIANLI_POST_CODE: Int = 85

        /**
         * 删除简历
         */
        val JIANLI_DELETE_URL: String = IP + "/Resume/delete"
        val JIANLI_DELETE_CODE: Int = 86

        /**
         * 商家
         */
        val HANG_LIST_URL: String = IP + "/Company/get_list"
        val HANG_LIST_CODE: Int = 87

        val HANG_TYPE_URL: String = IP + "/Company/get_category"
        val HANG_TYPE_CODE: Int = 88

        val HANG_EXCEL_URL: String = IP + "/Company/export"
        val HANG_EXCEL_CODE: Int = 89

        val BALANCE_INDEX_URL: String = IP + "/UserList/balance"
        /**
         * The withdrawal block numbers its codes from 40 to 46. As a result, 42, 43 and 44 repeat
         * USER_INDEX_CODE, USER_EDIT_CODE and USER_INFO_CODE above.
         */
        val BALANCE_INDEX_CODE: Int = 40

        val CASH_ACCOUNT_URL: String = IP + "/Withdrawal/account_list"
        val CASH_ACCOUNT_CODE: Int = 41

        val CASH_ACCOUNT_ADD_URL: String = IP + "/Withdrawal/add_account"
        val CASH_ACCOUNT_ADD_CODE: Int = 42

        val CASH_DETAIL_URL: String = IP + "/Withdrawal/account_details"
        val CASH_DETAIL_CODE: Int = 43

        val CASH_DELETE_URL: String = IP + "/Withdrawal/delete_account"
        val CASH_DELETE_CODE: Int = 44

        val CASH_ADD_URL: String = IP + "/Withdrawal/add_withdrawal"
        val CASH_ADD_CODE: Int = 45

        val APPROVE_LIST_URL: String = IP + "/Approve/approve_list"
        /**
         * APPROVE_LIST_CODE is the last code paired with a URL in this part of the table. All URLs
         * after it have no Int code, except the three STORE_*_CODE fields near the end.
         */
        val APPROVE_LIST_CODE: Int = 46


        /**
         * 认证信息
         */
        val AUTH_INFO_URL: String = IP + "/themes/auth"

        /**
         * 用户验证码接口
         */
        val CODE_URL: String = IP + "/themes/sendCode"

        /**
         * 登录接口
         */
        val LOGIN_CODE_URL: String = IP + "/login/yzm_login"
        /**
         * LOGIN_CODE_URL, LOGIN_PWD_URL and LOGIN_OTHER_URL differ only in the final path segment
         * under /login. All of them depend on IP being initialized first.
         */
        val LOGIN_PWD_URL: String = IP + "/login/login"
        val LOGIN_OTHER_URL: String = IP + "/login/three_login"

        /**
         * 地址接口
         */
        val SHOP_COLLECT_URL: String = IP + "/index/sc"
        /**
         * SHOP_COLLECT_URL just above and GOODS_COLLECTION_URL further down both resolve to
         * /index/sc. Editing one leaves the other unchanged.
         */
        val ZONE_LIST_URL: String = IP + "/Address/zone_list"
        val ADDRESS_LIST_URL: String = IP + "/Address/address_list"
        val ADDRESS_ADD_URL: String = IP + "/Address/add_address"
        val ADDRESS_DEL_URL: String = IP + "/Address/delete_address"


        /**
         * 商家入驻接口
         */
        val SUBMIT_REN_URL: String = IP + "/register/sub_register"
        val REN_INFO_URL: String = IP + "/register/index"

        /**
         * 我的商铺
         */
        val SHOP_INFO_URL: String = IP + "/Shop/my_shop"
        val SHOP_EDIT_URL: String = IP + "/Shop/set_shop"


        /**
         * 使用帮助
         */
        val HELP_LIST_URL: String = IP + "/themes/help"

        /**
         * 店铺主页
         */
        val SHOP_INDEX_URL: String = IP + "/Shop/index"

        val GOODS_TYPE_URL: String = IP + "/products/product_category"

        /**
         * 商品管理列表
         */
        val SHOP_PRODUCT_LIST_URL: String = IP + "/products/products"

        /**
         * 添加删除编辑商品
         */
        val SHOP_PRODUCT_ADD_URL: String = IP + "/products/add_products"


        val YUN_LIST_URL: String = IP + "/Yun/get_list"
        val YUN_ADD_URL: String = IP + "/Yun/add"
        val YUN_DELETE_URL: String = IP + "/Yun/del"

        /**
         * 设置商品状态 上下架
         */
        val GOODS_DELETE_URL: String = IP + "/products/set_product"


        /**
         * 主页信息
         */
        val MAIN_INDEX_URL: String = IP + "/Index/index"

        val SHOP_LIST_URL: String = IP + "/Shop/get_shopList"

        val SHOP_DETAILS_URL: String = IP + "/products/user_productsDetails"

        /**
         * 商品收藏
         */
        val GOODS_COLLECTION_URL: String = IP + "/index/sc"

        /**
         * 收藏列表、删除收藏
         */
        val COLLECTION_LIST_URL: String = IP + "/Userlist/sc"

        /**
         * 添加购物车
         */
        val ADD_CAR_URL: String = IP + "/Cart/add_cart"

        /**
         * 购物车列表
         */
        val CAR_LIST_URL: String = IP + "/Cart/cart"

        /**
         * 删除购物车列表
         */
        val CAR_DELETE_URL: String = IP + "/Cart/del_cart"

        /**
         * 购物车收藏
         */
        val CAR_COLLECTION_URL: String = IP + "/index/sc_all"

        /**
         * 设置购物车商品数量
         */
        val CAR_SET_NUM_URL: String = IP + "/Cart/set_num"

        /**
         * 结算页面信息
         */
        val SETTLEMENT_DETAIL_URL: String = IP + "/Cart/payment"

        /**
         * 订单提交
         */
        val ORDER_SUBMIT_URL: String = IP + "/order/create_products_order"

        /**
         * 支付接口
         */
        val ORDER_PAY_URL: String = IP + "/pay/pay"
        val ORDER_PAY_AGAIN_URL: String = IP + "/pay/products_again_pay"


        /**
         * 订单列表
         */
        val ORDER_LIST_URL: String = IP + "/cart/order_user_list"


        val ORDER_STATUS_URL: String = IP + "/cart/set_status"


        /**
         * 订单详情
         */
        val ORDER_DETAIL_URL: String = IP + "/cart/order_details"

        /**
         * 商品添加分类
         */
        val SORT_ADD_URL: String = IP + "/products/create_category"


        val ORDER_SHOP_LIST_URL: String = IP + "/cart/order_shop_list"

        val KD_LIST_URL: String = IP + "/cart/get_orderChat"

        /**
         * This path differs from ORDER_STATUS_URL only by the _shop suffix. The two are separate
         * strings, so each has to be edited on its own.
         */
        val ORDER_STATUS_URL1: String = IP + "/cart/set_status_shop"


        val WULIU_SEARCH_URL: String = IP + "/cart/sel_kd"

        /**
         * 订单评论添加
         */
        val ORDER_COMMENT_ADD_URL: String = IP + "/cart/comment"


        val ORDER_COMMENT_ADD_AFTER_URL: String = IP + "/cart/second_comment"

        /**
         *根据 订单id  查询订单下所有评论
         */
        val ORDER_COMMENT_LIST_URL: String = IP + "/cart/order_comment"


        val COMMENT_LIST_URL: String = IP + "/shop/comment_list"


        val AFTER_DETAIL_URL: String = IP + "/After/detail"

        val AFTER_CANCEL_URL: String = IP + "/After/up_after"

        val AFTER_DELETE_URL: String = IP + "/After/del_after"


        val SHOP_DETAIL_URL: String = IP + "/shop/shop_details"


        val MESSAGE_INDEX_URL: String = IP + "/Message/msg_index"

        val AFTER_STATUS_URL: String = IP + "/After/check_after"

        val MESSAGE_LIST_URL: String = IP + "/Message/msg_list"


        /**
         * 与商家聊天信息
         */
        val GET_CHAT_ID_URL: String = IP + "/Chat/create_chat"


        val GET_CHAT_LIST_URL: String = IP + "/Chat/get_chatlist"

        val BANG_CHAT_LIST_URL: String = IP + "/chat/gateway_post"

        val CHAT_SEND_URL: String = IP + "/Chat/send_msg"

        val CHAT_STATUS_URL: String = IP + "/Chat/check_chat"

        val KUAI_LIST_URL: String = IP + "/Message/reply"
        val KUAI_EDIT_URL: String = IP + "/Message/set_reply"


        val FOOT_LIST_URL: String = IP + "/User/history"
        val FOOT_DELETE_URL: String = IP + "/User/del_history"


        /**
         * 我的评价
         */
        val MY_COMMENT_URL: String = IP + "/User/comment"

        /**
         *删除评论
         */
        val COMMENT_DELETE_URL: String = IP + "/cart/del_comment"


        /**
         * 商品退货
         */
        val AFTER_SEND_URL: String = IP + "/After/to_backPro"
        val AFTER_SHOU_URL: String = IP + "/After/afterEnd"

        /**
         *平台介入申请
         */
        val APPLY_PLATFORM_URL: String = IP + "/After/order_pass"

        val PLATFORM_DETAIL_URL: String = IP + "/After/pass_info"


        /**
         * 公告
         */
        val NOTICE_DETAIL_URL: String = IP + "/Message/news_detail"
        val NOTICE_LIST_URL: String = IP + "/index/news_list"



        val APPROVE_DETAIL_URL: String = IP + "/Approve/approve_details"

        val BROWSE_LIST_URL: String = IP + "/Approve/bulk_record"



        /**
         * 要店
         */
        val STORE_BRAND_URL: String = IP + "/Store/category"
        val STORE_LIST_URL: String = IP + "/Store/store_list"

        val ORDER_PAY_STATUS_URL: String = IP + "/lacarra/lkl_pay_query"


        /**
         * 要店 店铺详情
         */
        val STORE_DETAIL_URL: String = IP + "/Store/store_detail"
        val STORE_DETAIL_CODE: Int = 35
        /**
         * STORE_TYPE_URL builds the same address as STORE_BRAND_URL above but carries code 33.
         * STORE_DETAIL_CODE (35) and STORE_ADD_CODE (36) are the only other codes after the
         * withdrawal block.
         */
        val STORE_TYPE_URL: String = IP + "/Store/category"
        val STORE_TYPE_CODE: Int = 33
        val STORE_ADD_URL: String = IP + "/Store/add_store"
        val STORE_ADD_CODE: Int = 36

        val STORE_RECORD_URL: String = IP + "/Store/browse_records"


        /**
         * IM聊天地址
         */
        val WEB_SOCKET_URL: String = System.getProperty("petsuser.socket") ?: "ws://203.0.113.10:7272"
        /**
         * These two keys are plain strings. Unlike the URLs, they do not depend on IP or on either
         * system property. The WebSocket address above is read only from petsuser.socket and falls
         * back to its built-in value when that property is null, so setting petsuser.server alone
         * does not move it.
         */
        val WEB_SOCKET_MSG_RECEIVE_KEY = "msg_receive_key"

        val WEB_SOCKET_MSG_NUM_REFRESH_KEY = "msg_num_refresh"
    }
}
