/*
 * Keeps the home list as one ads header row followed by one row per held article. updateUI
 * rebuilds those rows from scratch whenever ads or articles arrive, and diffs them into items so
 * only changed rows rebind. The constructor starts the first ad and article loads, the activity's
 * onResume adds a local article load, and the refresh and load-more commands trigger further
 * loads. Each load replaces its whole held list, so the rows show whichever result for that list
 * arrived last. Every subscription is composed with the activity's bindToLifecycle.
 */
package com.ixtedex.app.presenter.kcloud.home;

import android.app.Activity;
import android.databinding.ObservableBoolean;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.NetAd;
import com.gartelin.datamove.realm.entry.v5.KCloudArticle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VMKCloudHome extends BaseViewModel {

    /**
     * Drives the pull-to-refresh spinner. Only getListFromRemote sets it: true on subscribe, and
     * false after the stream ends by completion or error.
     */
    public final ObservableBoolean isRefreshing = new ObservableBoolean();

    /**
     * Current ads and articles. Both start empty and are only cleared and refilled by the loads,
     * never reassigned, so updateUI can always build rows from them.
     */
    private List<NetAd> netAds = new ArrayList<>();
    private List<KCloudArticle> kCloudArticles = new ArrayList<>();

    /**
     * 下拉刷新的操作
     */
    public final ReplyCommand onRefreshCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // Resetting to the first page before reloading makes load-more count again from zero.
            // The article and ad reloads run side by side, and each calls updateUI on its own
            // result.
            page = 0;
            getListFromRemote();
            getAdsFromRemote();
        }
    });

    /**
     * 加载更多
     */
    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer integer) {
            // Derives a page number from the row count, ads header included, at 20 rows per page:
            // 41 rows gives 41 / 20 = 2. The load runs only when that number exceeds the current
            // page, so repeated triggers at the same size fetch nothing. The fetched page then
            // replaces the held articles rather than adding to them.
            int page = VMKCloudHome.this.items.size() / 20;
            if (page > VMKCloudHome.this.page) {
                VMKCloudHome.this.page = page;
                getListFromRemote();
            }
        }
    });

    public final DiffObservableList<VMKCloudHomeItem> items = new DiffObservableList<>(new DiffObservableList.Callback<VMKCloudHomeItem>() {
        @Override
        public boolean areItemsTheSame(VMKCloudHomeItem oldItem, VMKCloudHomeItem newItem) {
            // Rows match by id. The ads row always has the id "ads", so each rebuilt header is
            // matched to the previous one.
            return compare(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(VMKCloudHomeItem oldItem, VMKCloudHomeItem newItem) {
            // Contents are compared according to the old row's view type. Article rows compare
            // every displayed field, and the ads row compares its ad list. A row whose type is
            // unset is reported as changed and rebound.
            boolean isSame = false;
            if (oldItem.viewType.get() != null) {
                switch (oldItem.viewType.get()) {
                    case ITEM:
                        isSame = compare(oldItem.id, newItem.id)
                            && compare(oldItem.img, newItem.img)
                            && compare(oldItem.title, newItem.title)
                            && compare(oldItem.doctorName, newItem.doctorName)
                            && compare(oldItem.readNum, newItem.readNum)
                            && compare(oldItem.timeDesc, newItem.timeDesc)
                            && compare(oldItem.top, newItem.top)
                            && compare(oldItem.zzImg, newItem.zzImg)
                            && compare(oldItem.zzName, newItem.zzName);
                        break;
                    case ADS:
                        isSame = compare(oldItem.ads, newItem.ads);
                        break;
                }
            }
            return isSame;
        }
    });

    public final OnItemBind<VMKCloudHomeItem> itemBinding = new OnItemBind<VMKCloudHomeItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMKCloudHomeItem item) {
            // Picks the row layout from the view type and binds the row to the layout's viewModel
            // variable. A row with no type gets no layout set.
            VMKCloudHomeItem.ViewType viewType = item.viewType.get();
            if (viewType != null) {
                switch (viewType) {
                    case ITEM:
                        itemBinding.set(BR.viewModel, R.layout.item_kcloud_content);
                        break;
                    case ADS:
                        itemBinding.set(BR.viewModel, R.layout.item_kcloud_ad);
                        break;
                }
            }

        }
    };

    private long changeTime() {
        return time -= Math.abs(new Random().nextLong() % 10000000);
    }

    long time = System.currentTimeMillis();

    private KCloudArticle generate(String imgUrl, String title, boolean top, long times) {
        KCloudArticle article = new KCloudArticle();
        article.setId("" + System.currentTimeMillis());
        article.setImgUrl(imgUrl);
        article.setTitle(title);
        article.setTop(top);
        article.setTimes(times);
        return article;
    }

    public VMKCloudHome(Activity context) {
        super(context);
        // Both loads start as soon as the view model exists. Their results can arrive in either
        // order, and each rebuilds the rows when it arrives.
        getAds();
        getList();
    }

    /**
     * 获取广告
     */
    private void getAds() {
        // Loads the stored health-cloud ads, then the server's, on the io scheduler and delivers them on the main thread.
        // bindToLifecycle ties the subscription to the activity.
        DataRepository.getInstance().loadKCloudNetAds()
                .compose(context.<List<NetAd>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NetAd>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<NetAd> netAdList) {
                        netAds.clear();
                        netAds.addAll(netAdList);
                        updateUI();
                    }
                });
    }

    /**
     * Refresh path for ads. It pulls the list from fetchKangCloudClub and, like getAds, replaces
     * the held ads and rebuilds the rows. A failure goes to showMsg and leaves the previous ads on
     * screen.
     */
    private void getAdsFromRemote() {
        DataRepository.getInstance().fetchKangCloudClub()
                .compose(context.<List<NetAd>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NetAd>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<NetAd> netAdList) {
                        netAds.clear();
                        netAds.addAll(netAdList);
                        updateUI();
                    }
                });
    }

    /**
     * 获取知识库列表
     */
    private void getList() {
        // Requests page number page with 20 articles. No schedulers are applied here, so results
        // are handled on whatever thread loadArticles emits on.
        DataRepository.getInstance().loadArticles(page, 20)
                .compose(context.<List<KCloudArticle>>bindToLifecycle())
                .subscribe(new Observer<List<KCloudArticle>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<KCloudArticle> list) {
                        kCloudArticles.clear();
                        kCloudArticles.addAll(list);
                        updateUI();
                    }
                });
    }

    private void getListFromRemote() {
        // Same request as getList, wrapped so isRefreshing is true from subscription until the
        // stream ends. doAfterTerminate clears it after onCompleted or onError has run.
        DataRepository.getInstance().loadArticles(page, 20)
                .compose(context.<List<KCloudArticle>>bindToLifecycle())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        isRefreshing.set(true);
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        isRefreshing.set(false);
                    }
                })
                .subscribe(new Observer<List<KCloudArticle>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<KCloudArticle> list) {
                        kCloudArticles.clear();
                        kCloudArticles.addAll(list);
                        updateUI();
                    }
                });
    }

    void getListFromLocal() {
        // Called from the activity's onResume. It reloads the current page from loadLocalArticles
        // and, like the other article loads, replaces the held articles entirely.
        DataRepository.getInstance().loadLocalArticles(page, 20)
                .compose(context.<List<KCloudArticle>>bindToLifecycle())
                .subscribe(new Observer<List<KCloudArticle>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<KCloudArticle> list) {
                        kCloudArticles.clear();
                        kCloudArticles.addAll(list);
                        updateUI();
                    }
                });
    }

    private void updateUI() {
        if (netAds == null || kCloudArticles == null) {
            return;
        }
        // The ads row always comes first, even with no ads, followed by one row per article in
        // load order. For example, 3 ads and 20 articles give 21 rows.
        List<VMKCloudHomeItem> items = new ArrayList<>();
        items.add(new VMKCloudHomeItem(context, netAds));
        for (KCloudArticle article : kCloudArticles) {
            items.add(new VMKCloudHomeItem(context, article));
        }
        // update diffs the new rows against the current ones using the callback above, and
        // notifies the bound list of only the differences.
        this.items.update(items);
    }
}
