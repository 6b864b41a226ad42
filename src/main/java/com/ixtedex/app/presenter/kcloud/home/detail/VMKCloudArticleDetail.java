/*
 * Holds the bound fields for the article screen and, on construction, asks the repository to mark
 * the article with the given id as read.
 */
package com.ixtedex.app.presenter.kcloud.home.detail;

import android.app.Activity;
import android.databinding.ObservableField;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.gartelin.datamove.repository.DataRepository;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VMKCloudArticleDetail extends BaseViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> zhaiyao = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();

    /**
     * content gets the same header and zhaiyao markup that the activity builds, followed by the
     * body, while title gets a fixed string instead of the article title.
     */
    public VMKCloudArticleDetail(Activity context, final String id, String t, String z, String c) {
        super(context);
        String unicode = "<h2>" + t + "</h2>";
        unicode += "<p style='color:gray;font-size:12px;text-indent:2em;'>" + z + "</p>";
        title.set("\u8be6\u60c5");
        zhaiyao.set(z);
        content.set(unicode + c);
        read(id);
    }

    /**
     * Runs on the io scheduler and is bound to the activity lifecycle; completion, values and
     * errors have no effect on the screen.
     */
    private void read(String id) {
        DataRepository.getInstance().markArticleRead(id).compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }
}
