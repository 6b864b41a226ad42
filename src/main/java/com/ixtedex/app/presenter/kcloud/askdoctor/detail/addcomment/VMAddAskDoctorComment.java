/*
 * Backs the reply form by keeping the entered text, an "n/500" counter, a length flag and the
 * submit button's enabled state in observable fields bound to the layout. Each text change
 * recomputes the counter and both flags, and the constructor does the same once, so an unset field
 * starts as "0/500" with submit disabled. Submitting re-checks the length, sends the post id and
 * text through DataRepository.replyForum, and shows a loading tip while the request runs. On a
 * result it calls setResultOKAndFinish, and errors go to showMsg.
 */
package com.ixtedex.app.presenter.kcloud.askdoctor.detail.addcomment;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.repository.DataRepository;

import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;

public class VMAddAskDoctorComment extends BaseViewModel {
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> contentCount = new ObservableField<>();
    public final ObservableBoolean isContentLenEnable = new ObservableBoolean();

    public final ObservableBoolean submitEnable = new ObservableBoolean();
    /**
     * The emitted string is ignored, and the counter and flags are recomputed from content
     * instead.
     */
    public final ReplyCommand<String> textChange = new ReplyCommand<>(new Action1<String>() {
        @Override
        public void call(String s) {
            updateContentUI();
            submitEnable.set(isSubmitEnable());
        }
    });
    public final ReplyCommand submitCmd = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            submit();
        }
    });


    private String id;//帖子的id


    public VMAddAskDoctorComment(Activity activity, String id) {
        super(activity);
        this.id = id;
        updateContentUI();
        submitEnable.set(isSubmitEnable());
    }

    /**
     * 提交按钮是否可用
     *
     * @return true可用 false 不可用
     */
    private boolean isSubmitEnable() {

        boolean result = matchContentLen() && matchContentLen();

        return result;
    }

    /**
     * 验证长度
     *
     * @return true 满足要求
     */
    private boolean matchContentLen() {
        String curContent = content.get();
        // Unset content counts as empty, so it fails the length check instead of throwing.
        if (curContent == null) {
            curContent = "";
        }

        int len = curContent.length();

        // Accepts 1 to 500 characters inclusive: 0 gives false, 500 gives true and 501 gives
        // false.
        boolean result = len > 0 && len <= 500;

        return result;
    }

    private void submit() {
        // Guards against the command firing while the text is invalid; in that case nothing is
        // sent and no message is shown.
        if (isSubmitEnable()) {
            String contentToSubmit = content.get();

            DataRepository.getInstance().replyForum(id, contentToSubmit)
                    .compose(context.bindToLifecycle())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            loadingTips.set("提交提问中...");
                        }
                    })
                    .doAfterTerminate(new Action0() {
                        @Override
                        public void call() {
                            // Runs after completion or error, so the loading tip is cleared in
                            // either case.
                            loadingTips.set(null);
                        }
                    })
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg(e);
                        }

                        @Override
                        public void onNext(Object formSubmitResult) {

                            // The result value is not inspected, and any emitted item counts as
                            // success.
                            setResultOKAndFinish();
                        }
                    });

        }
    }

    /**
     * 刷新内容
     */
    private void updateContentUI() {
        String curContent = content.get();
        int len = 0;
        if (!TextUtils.isEmpty(curContent)) {
            len = curContent.length();
        }

        // For example, 12 characters gives "12/500", while null or empty content gives "0/500".
        contentCount.set(len + "/500");

        isContentLenEnable.set(matchContentLen());
    }
}
