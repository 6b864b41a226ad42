/*
 * Drives a pull-to-refresh, load-more list of articles whose rows are laid out by their viewType,
 * either ADS or ITEM. The constructor, the refresh command and the load-more command all load
 * through loadArticles, while getListFromLocal reads loadLocalArticles on each resume. Every path
 * turns KCloudArticle records into VMKCloudHomeItem rows in updateUI and replaces items through a
 * diff. All loads share the inherited page field with a fixed page size of 20, and each
 * subscription is tied to the lifecycle of context through bindToLifecycle.
 */
package com.ixtedex.app.presenter.kcloud.diseasewiki;

import android.app.Activity;
import android.databinding.ObservableBoolean;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.kcloud.home.VMKCloudHomeItem;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.v5.KCloudArticle;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;

public class VMDiseaseWiki extends BaseViewModel {
    /**
     * 下拉刷新状态发生改变
     */
    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    /**
     * 下拉刷新命令
     */
    public final ReplyCommand onRefreshCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            //重置页号
            page = 0;
            // Reloads page 0 through the same repository call as the initial load, but with the
            // refresh indicator shown.
            getListFromRemote();
        }
    });
    /**
     * 加载更多命令
     */
    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer integer) {
            // The integer argument is ignored. For example, with 20 rows and page 0, maxPage is 1,
            // so page becomes 1 and that page is requested. With 45 rows and page 1, maxPage is 2.
            // With fewer than 20 rows, maxPage is 0 and nothing is loaded.
            int maxPage = items.size() / 20;

            // A load happens only when maxPage is strictly larger than page, so repeated calls at
            // the same row count are ignored.
            if (maxPage > page) {
                page = maxPage;

                getListFromRemote();
            }
        }
    });

    public final me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMKCloudHomeItem> items = new me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMKCloudHomeItem>(new me.tatarka.bindingcollectionadapter2.collections.DiffObservableList.Callback<VMKCloudHomeItem>() {
                                                                                                                                                     @Override
                                                                                                                                                     public boolean areContentsTheSame(VMKCloudHomeItem oldItem, VMKCloudHomeItem newItem) {
                                                                                                                                                         // Starts as false, so a null viewType or any type
                                                                                                                                                         // other than ADS or ITEM reports the row as changed.
                                                                                                                                                         boolean result = false;
                                                                                                                                                         // Only the old row's type is read, and the new row's
                                                                                                                                                         // type is never checked.
                                                                                                                                                         VMKCloudHomeItem.ViewType viewType = oldItem.viewType.get();
                                                                                                                                                         if (viewType != null) {
                                                                                                                                                             switch (viewType) {
                                                                                                                                                                 case ADS:
                                                                                                                                                                     // Ad rows count as unchanged whenever the number of
                                                                                                                                                                     // ads matches, for example three before and three
                                                                                                                                                                     // after, even if the ads themselves differ.
                                                                                                                                                                     result = oldItem.ads.size() == newItem.ads.size();
                                                                                                                                                                     break;
                                                                                                                                                                 case ITEM:
                                                                                                                                                                     // Content rows must match on every listed field, so
                                                                                                                                                                     // a single differing field such as readNum marks the
                                                                                                                                                                     // row as changed.
                                                                                                                                                                     result = compare(oldItem.id, newItem.id) &&
                                                                                                                                                                             compare(oldItem.img, newItem.img) &&
                                                                                                                                                                             compare(oldItem.title, newItem.title) &&
                                                                                                                                                                             compare(oldItem.doctorName, newItem.doctorName) &&
                                                                                                                                                                             compare(oldItem.readNum, newItem.readNum) &&
                                                                                                                                                                             compare(oldItem.timeDesc, newItem.timeDesc) &&
                                                                                                                                                                             compare(oldItem.top, newItem.top) &&
                                                                                                                                                                             compare(oldItem.zzImg, newItem.zzImg) &&
                                                                                                                                                                             compare(oldItem.zzName, newItem.zzName);
                                                                                                                                                                     break;
                                                                                                                                                                 default:
                                                                                                                                                             }
                                                                                                                                                         }

                                                                                                                                                         return result;
                                                                                                                                                     }

                                                                                                                                                     @Override
                                                                                                                                                     public boolean areItemsTheSame(VMKCloudHomeItem oldItem, VMKCloudHomeItem newItem) {
                                                                                                                                                         // Rows are matched by id alone, whatever their type.
                                                                                                                                                         return compare(oldItem.id, newItem.id);
                                                                                                                                                     }
                                                                                                                                                 }
    );
    public final OnItemBind<VMKCloudHomeItem> itemBinding = new OnItemBind<VMKCloudHomeItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMKCloudHomeItem item) {
            // Picks the layout per row from its viewType: ADS and ITEM rows get different layouts,
            // both bound to the viewModel variable.
            VMKCloudHomeItem.ViewType viewType = item.viewType.get();
            if (viewType != null) {
                switch (viewType) {
                    case ADS:
                        itemBinding.set(BR.viewModel, R.layout.item_kcloud_ad);
                        break;
                    case ITEM:
                        itemBinding.set(BR.viewModel, R.layout.item_kcloud_content);
                        break;
                    // For a null or any other type, no layout is set for the row.
                    default:
                }
            }
        }
    };

    public VMDiseaseWiki(Activity activity) {
        super(activity);

        // The first load leaves isRefreshing untouched, so no refresh indicator shows for it.
        getList();
    }

    /**
     * 首次加载列表
     */
    private void getList() {
        // Uses the same repository call as getListFromRemote, and the two differ only in how they
        // handle the indicator.
        DataRepository.getInstance().loadArticles(page, 20)
                .compose(context.bindToLifecycle())
                .subscribe(new Observer<List<KCloudArticle>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<KCloudArticle> users) {
                        updateUI(users);
                    }
                });
    }

    /**
     * 刷新或加载更多时获取数据
     */
    private void getListFromRemote() {
        // Raises isRefreshing when subscribed and lowers it after completion or error.
        DataRepository.getInstance().loadArticles(page, 20)
                .compose(context.bindToLifecycle())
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
                    public void onNext(List<KCloudArticle> users) {
                        // Whatever page was requested, the list ends up holding only this result,
                        // because updateUI replaces the rows.
                        updateUI(users);
                    }
                });
    }

    /**
     * 更新UI
     *
     * @param articles
     */
    private void updateUI(List<KCloudArticle> articles) {

        // Nothing here sets viewType, so each row's type is whatever the VMKCloudHomeItem
        // constructor gives it.
        List<VMKCloudHomeItem> content = new ArrayList<>();
        for (KCloudArticle article : articles) {
            VMKCloudHomeItem vmAskDoctorItem = new VMKCloudHomeItem(context, article);
            content.add(vmAskDoctorItem);
        }

        // Replaces the rows with content using the diff callback above. An empty result clears the
        // list, and unlike the question list, no position change is signalled.
        items.update(content);
    }

    /**
     * Called from every onResume. It reads local storage for the current page and updates the rows
     * without touching isRefreshing.
     */
    void getListFromLocal() {
        DataRepository.getInstance().loadLocalArticles(page, 20)
                .compose(context.bindToLifecycle())
                .subscribe(new Observer<List<KCloudArticle>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<KCloudArticle> users) {
                        updateUI(users);
                    }
                });
    }

}
