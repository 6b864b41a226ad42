/*
 * Backs one row of the home list in one of two shapes, chosen by the constructor. An article row
 * has observable fields filled once from its article, and an ads row holds a copy of the ad list.
 * Click commands open an ad's web page, an article's detail screen, or one of three fixed
 * sections. Fields are set only at construction, so a changed article needs a new row object,
 * which the home list creates on every rebuild.
 */
package com.ixtedex.app.presenter.kcloud.home;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.kcloud.askdoctor.AskDoctorActivity;
import com.ixtedex.app.presenter.kcloud.diseasewiki.DiseaseWikiActivity;
import com.ixtedex.app.presenter.kcloud.home.detail.KCloudArticleDetailActivity;
import com.ixtedex.app.presenter.kcloud.medicalguide.MedicalGuideActivity;
import com.ixtedex.app.presenter.web.WebActivity;
import com.ixtedex.ser.helper.ImageUrlUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.realm.entry.NetAd;
import com.gartelin.datamove.realm.entry.v5.KCloudArticle;

import java.text.SimpleDateFormat;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class VMKCloudHomeItem extends BaseViewModel {

    public enum ViewType {
        ADS,
        ITEM
    }

    public final ObservableField<ViewType> viewType = new ObservableField<>();

    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> doctorName = new ObservableField<>();
    public final ObservableField<String> readNum = new ObservableField<>();
    public final ObservableField<String> timeDesc = new ObservableField<>();
    public final ObservableBoolean top = new ObservableBoolean();
    public final ObservableField<String> zzImg = new ObservableField<>();
    public final ObservableField<String> zzName = new ObservableField<>();

    public final ObservableList<NetAd> ads = new ObservableArrayList<>();

    public final ReplyCommand<NetAd> adsCommand = new ReplyCommand<>(new Action1<NetAd>() {
        @Override
        public void call(NetAd netAd) {
            // Ads without a URL are ignored. TextUtils.isEmpty also treats a null URL as empty, so
            // no web page opens for it.
            if (!TextUtils.isEmpty(netAd.getUrl())) {
                WebActivity.generate(context, netAd.getTitle(), netAd.getUrl());
            }
        }
    });

    /**
     * Fixed shortcuts that open their section screens regardless of the row's data.
     */
    public final ReplyCommand diseaseWikiCmd =
        new ReplyCommand<>(new Action0() {
            @Override
            public void call() {
                startActivity(DiseaseWikiActivity.class);
            }
        });

    public final ReplyCommand medicalGuideCmd =
            new ReplyCommand<>(new Action0() {
                @Override
                public void call() {
                    startActivity(MedicalGuideActivity.class);
                }
            });

    public final ReplyCommand askDoctorCmd =
            new ReplyCommand<>(new Action0() {
                @Override
                public void call() {
                    startActivity(AskDoctorActivity.class);
                }
            });


    /**
     * item 点击
     */
    public final ReplyCommand itemClickCmd = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // Only article rows hold an article, so a click on the ads row does nothing. The
            // detail screen receives the id, title, abstract and content of the held article.
            if (responseDiseaseWiki != null) {
                startActivity(KCloudArticleDetailActivity.generate(
                        context,
                        responseDiseaseWiki.getId(),
                        responseDiseaseWiki.getTitle(),
                        responseDiseaseWiki.getAbstract_c(),
                        responseDiseaseWiki.getContent()));
            }
        }
    });

    private KCloudArticle responseDiseaseWiki;

    public VMKCloudHomeItem(Activity context, KCloudArticle responseDiseaseWiki) {
        super(context);
        viewType.set(ViewType.ITEM);
        this.responseDiseaseWiki = responseDiseaseWiki;
        updateUI();
    }

    public VMKCloudHomeItem(Activity context, List<NetAd> netAds) {
        super(context);
        viewType.set(ViewType.ADS);
        // This fixed id makes the list diff treat every rebuilt ads row as the same row and
        // compare only the ad lists.
        this.id.set("ads");
        // addAll copies the ads into this row's own list, so later clearing and refilling of the
        // home view model's list does not change this row.
        ads.addAll(netAds);
    }

    private void updateUI() {
        if (responseDiseaseWiki != null) {
            top.set(responseDiseaseWiki.isTop());
            id.set(responseDiseaseWiki.getId());
            img.set(ImageUrlUtils.toFullImageUrl(responseDiseaseWiki.getImgUrl()));
            title.set(responseDiseaseWiki.getTitle());
            // doctorName shows the article's abstract text, the same value passed to the detail
            // screen as its abstract.
            doctorName.set(responseDiseaseWiki.getAbstract_c());
            // The pattern gives year-month-day with 24-hour hours and minutes. SimpleDateFormat is
            // not thread-safe, and this one is built per row and never shared.
            SimpleDateFormat simpleDateFormat  = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timeDesc.set(simpleDateFormat.format(responseDiseaseWiki.getTimes()));
            // The read count is prefixed with a label meaning read count, so readNum holds display
            // text rather than a number.
            readNum.set("阅读量：" + responseDiseaseWiki.getReadNum());

            zzName.set(responseDiseaseWiki.getUserName());
            // zzName and zzImg come from the article's user name and head image. The image goes
            // through toFullImageUrl, as the article image does.
            zzImg.set(ImageUrlUtils.toFullImageUrl(responseDiseaseWiki.getHead()));
        }
    }
}
