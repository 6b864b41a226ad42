/*
 * View model for the post-login home screen: VMHome's drawer data plus an ad banner and one
 * command per product entry. The constructor starts loadAds, which merges the stored and fetched
 * ad lists into one stream. Each list that arrives replaces the banner's contents on the main
 * thread. gsdCmd and bwybCmd both open GSDActivity and differ only in the title they pass.
 */
package com.ixtedex.app.presenter.tw.vm.v3;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.axb.AXBActivity;
import com.ixtedex.app.presenter.gsd.GSDActivity;
import com.ixtedex.app.presenter.kcloud.askdoctor.AskDoctorActivity;
import com.ixtedex.app.presenter.kcloud.diseasewiki.DiseaseWikiActivity;
import com.ixtedex.app.presenter.qfz.QFZActivity;
import com.ixtedex.app.presenter.tw.vm.VMHome;
import com.ixtedex.app.presenter.web.WebActivity;
import com.ixtedex.ser.map.MapProvider;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.gartelin.datamove.realm.entry.NetAd;
import com.gartelin.datamove.repository.DataRepository;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录后的首页: VMHome 的侧栏, 广告轮播和各产品入口
 */
public class VMHomeV3 extends VMHome {

    /**
     * Banner contents; the list starts empty and each ad list that loadAds delivers replaces it
     * wholesale.
     */
    public final ObservableList<NetAd> ads = new ObservableArrayList<>();
    /**
     * Called with the tapped ad, which opens in WebActivity under the ad's title.
     */
    public final ReplyCommand<NetAd> adsCommand = new ReplyCommand<>(new Action1<NetAd>() {
        @Override
        public void call(NetAd netAd) {
            // An ad without a url opens nothing.
            if (!TextUtils.isEmpty(netAd.getUrl())) {
                WebActivity.generate(context, netAd.getTitle(), netAd.getUrl());
            }
        }
    });

    //安心宝
    public final ReplyCommand axbCmd = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            startActivity(AXBActivity.class);
        }
    });
    //潜伏者
    public final ReplyCommand qfzCmd = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            startActivity(QFZActivity.class);
        }
    });
    public final ReplyCommand gsdCmd = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // GSDActivity.generate builds the intent; only the title string resource differs from
            // bwybCmd.
            startActivity(GSDActivity.generate(context, context.getString(R.string.gsd_title)));
        }
    });
    //疾病科普
    public final ReplyCommand jbkpCmd = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            startActivity(DiseaseWikiActivity.class);
        }
    });
    //问医生
    public final ReplyCommand wysCmd = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            startActivity(AskDoctorActivity.class);
        }
    });
    public final ReplyCommand bwybCmd = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            startActivity(GSDActivity.generate(context, context.getString(R.string.bwyb_title)));
        }
    });

    public VMHomeV3(Activity context, MapProvider map) {
        super(context, map);
        // Ads start loading as soon as the view model exists, before the activity's onResume.
        loadAds();
    }

    //广告: 先显示保存的, 再从服务器刷新
    private void loadAds() {
        // merge subscribes to both sources at once and passes on each list as it comes, so the
        // banner keeps whichever list arrives last. An error from either source ends the whole
        // stream. The subscription also ends when the activity is destroyed.
        Observable.merge(DataRepository.getInstance().loadNetAds(), DataRepository.getInstance().fetchNetAds())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) context).<List<NetAd>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<NetAd>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The banner keeps the ads it already shows.
                    }

                    @Override
                    public void onNext(List<NetAd> netAds) {
                        // A user who never fetched ads has no list.
                        if (netAds != null) {
                            // Clearing before addAll means a shorter list leaves no stale entries.
                            ads.clear();
                            ads.addAll(netAds);
                        }
                    }
                });
    }
}
