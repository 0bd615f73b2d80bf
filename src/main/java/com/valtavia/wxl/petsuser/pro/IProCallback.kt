package com.valtavia.wxl.petsuser.pro

/**
 * Description: 网络请求回调接口基类
 */
interface IProCallback
