package com.ixtedex.app.presenter.base.v2;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 所有页面的基类: 视图模型通过它绑定生命周期 (bindUntilEvent)
 */
public abstract class BaseV2Activity extends RxAppCompatActivity {
}
