/*
 * Backs the new-question form. The title must be 1 to 36 characters and the content 1 to 500. The
 * constructor and each text change recompute the counters, the per-field flags and submitEnable.
 * Submitting checks the limits again, calls createForum, shows loadingTips while the request runs,
 * and on success returns OK, finishes, and opens the user's own question list.
 */
package com.ixtedex.app.presenter.kcloud.askdoctor.add;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.kcloud.askdoctor.my.MyAskDoctorActivity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.repository.DataRepository;

import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 添加提问界面vm.
 */
public class VMAddAskDoctor extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<String> content = new ObservableField<>();

    public final ObservableField<String> titleCount = new ObservableField<>();

    public final ObservableField<String> contentCount = new ObservableField<>();

    public final ObservableBoolean isTitleLenEnable = new ObservableBoolean();

    public final ObservableBoolean isContentLenEnable = new ObservableBoolean();

    public final ObservableBoolean submitEnable = new ObservableBoolean();

    /**
     * Both fields are refreshed whichever one changed, because submitEnable depends on both.
     */
    public final ReplyCommand<String> textChange = new ReplyCommand<>(new Action1<String>() {
        @Override
        public void call(String s) {
            updateTitleUI();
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

    public VMAddAskDoctor(Activity context) {
        super(context);
        updateTitleUI();
        updateContentUI();
        submitEnable.set(isSubmitEnable());
    }

    private boolean isSubmitEnable(){
        boolean isTitleEnable = matchTitleLen();
        boolean isContentEnable = matchContentLen();
        return isTitleEnable && isContentEnable;
    }

    /**
     * Null counts as empty, so an untouched field fails. For example, 500 characters pass and 501
     * fail.
     */
    private boolean matchContentLen(){
        String content = this.content.get();
        if (content == null) {
            content = "";
        }
        int len = content.length();
        return len > 0 && len <= 500;
    }

    /**
     * Same rule with a limit of 36: 36 characters pass and 37 fail.
     */
    private boolean matchTitleLen(){
        String title = this.title.get();
        if (title == null) {
            title = "";
        }
        int len = title.length();
        return len > 0 && len <= 36;
    }

    private void updateTitleUI(){
        int titleLen = 0;
        String title = this.title.get();
        if (!TextUtils.isEmpty(title)) {
            titleLen = title.length();
        }
        // The counter also shows lengths over the limit. For example, 40 characters give "40/36"
        // while isTitleLenEnable turns false.
        titleCount.set(titleLen+"/36");
        isTitleLenEnable.set(matchTitleLen());
    }

    private void updateContentUI(){
        int contentLen = 0;
        String content = this.content.get();
        if (!TextUtils.isEmpty(content)) {
            contentLen = content.length();
        }
        contentCount.set(contentLen+"/500");
        isContentLenEnable.set(matchContentLen());
    }

    private void submit(){
        // Checked again here so that an out-of-range title or content is never sent, even if the
        // button state is out of date.
        if (isSubmitEnable()) {
            String title = this.title.get();
            String content = this.content.get();
            DataRepository.getInstance().createForum(title,content)
                    .compose(context.bindToLifecycle())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // A non-null loadingTips shows progress. It is cleared after success
                            // or error.
                            loadingTips.set("提交提问中...");
                        }
                    })
                    .doAfterTerminate(new Action0() {
                        @Override
                        public void call() {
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
                        public void onNext(Object o) {
                            // Returning OK makes the list screen refetch page 0. The user's own
                            // question list is then opened.
                            setResultOKAndFinish();
                            startActivity(MyAskDoctorActivity.class);
                        }
                    });
        }
    }
}
