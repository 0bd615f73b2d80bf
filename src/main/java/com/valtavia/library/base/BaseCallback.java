package com.valtavia.library.base;

import com.lzy.okgo.callback.StringCallback;

/**
 * The OkGo callback of this module's requests: the reply body as a String; subclasses take
 * onSuccess, onError and onFinish.
 */
public abstract class BaseCallback extends StringCallback {
}
