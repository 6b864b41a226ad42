/*
 * Drives a pull-to-refresh, load-more list of the user's own questions. The first page comes from
 * loadMyAskDoctors in the constructor, and the refresh command, the load-more command and
 * refreshList all fetch through fetchMyAskDoctors. getForumFormLocal reads loadLocalMyAskDoctors
 * instead. Every path maps AskDoctor records to VMAskDoctorItem rows and replaces items through a
 * diff. All of these calls share the inherited page field with a fixed page size of 20, and each
 * subscription is tied to the lifecycle of context through bindToLifecycle.
 */
package com.ixtedex.app.presenter.kcloud.askdoctor.my;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.kcloud.askdoctor.VMAskDoctorItem;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.v5.AskDoctor;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;

public class VMMyAskDoctor extends BaseViewModel {
    /**
     * listview 刷新的位置
     */
    public final ObservableInt position = new ObservableInt();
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
            // page was reset to 0 just above, so updateUI will also bump position when this reload
            // arrives.
            getForumFormRemote();
        }
    });
    /**
     * 加载更多命令
     */
    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer integer) {
            // The integer argument is ignored, and the next page is derived from the row count.
            // For example, with 20 rows and page 0, maxPage is 1, so page becomes 1 and page 1 is
            // fetched. With 40 rows and page 1, maxPage is 2. With 19 rows, maxPage is 0 and
            // nothing is fetched.
            int maxPage = items.size() / 20;

            // Only a strictly larger value triggers a fetch, so repeated calls at the same row
            // count do not refetch a page.
            if (maxPage > page) {
                page = maxPage;

                getForumFormRemote();
            }
        }
    });

    public final me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMAskDoctorItem> items = new me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMAskDoctorItem>(new me.tatarka.bindingcollectionadapter2.collections.DiffObservableList.Callback<VMAskDoctorItem>() {
                                                                                                                                                 @Override
                                                                                                                                                 public boolean areContentsTheSame(VMAskDoctorItem oldItem, VMAskDoctorItem newItem) {
                                                                                                                                                     // A difference in any one of these fields reports
                                                                                                                                                     // the matched row as changed, so the row is redrawn.
                                                                                                                                                     boolean result = compare(oldItem.id, newItem.id) &&
                                                                                                                                                             compare(oldItem.title, newItem.title) &&
                                                                                                                                                             compare(oldItem.content, newItem.content) &&
                                                                                                                                                             compare(oldItem.timeDesc, newItem.timeDesc) &&
                                                                                                                                                             compare(oldItem.myAsk, newItem.myAsk) &&
                                                                                                                                                             compare(oldItem.top, newItem.top) &&
                                                                                                                                                             compare(oldItem.examine, newItem.examine) &&
                                                                                                                                                             compare(oldItem.readNum, newItem.readNum) &&
                                                                                                                                                             compare(oldItem.zzImg, newItem.zzImg) &&
                                                                                                                                                             compare(oldItem.zzName, newItem.zzName);
                                                                                                                                                     return result;
                                                                                                                                                 }

                                                                                                                                                 @Override
                                                                                                                                                 public boolean areItemsTheSame(VMAskDoctorItem oldItem, VMAskDoctorItem newItem) {
                                                                                                                                                     // Rows are matched by id alone, and the other fields
                                                                                                                                                     // only decide whether a matched row changed.
                                                                                                                                                     return compare(oldItem.id, newItem.id);
                                                                                                                                                 }
                                                                                                                                             }
    );

    public final OnItemBind<VMAskDoctorItem> itemBinding = new OnItemBind<VMAskDoctorItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMAskDoctorItem item) {
            // Every row uses the same layout, with its item bound to the viewModel variable.
            itemBinding.set(BR.viewModel, R.layout.item_ask_doctor);
        }
    };


    public VMMyAskDoctor(Activity activity) {
        super(activity);

        position.set(0);
        // The initial load does not touch isRefreshing, so no refresh indicator is shown for it.
        getForum();
    }

    /**
     * 首次加载列表
     */
    private void getForum() {
        DataRepository.getInstance().loadMyAskDoctors(page, 20)
                .compose(context.bindToLifecycle())
                .subscribe(new Observer<List<AskDoctor>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<AskDoctor> users) {
                        updateUI(users);
                    }
                });
    }

    /**
     * 从服务器获取数据
     */
    private void getForumFormRemote() {
        // Unlike the other two loaders, this one raises isRefreshing when subscribed and lowers it
        // after completion or error, so the pull-to-refresh indicator tracks only these fetches.
        DataRepository.getInstance().fetchMyAskDoctors(page, 20)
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
                .subscribe(new Observer<List<AskDoctor>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<AskDoctor> users) {
                        updateUI(users);
                    }
                });
    }

    /**
     * 更新UI
     *
     * @param askDoctors
     */
    private void updateUI(List<AskDoctor> askDoctors) {

        // Wraps each record in a new row view model, and an empty result produces an empty list
        // that clears items.
        List<VMAskDoctorItem> content = new ArrayList<>();
        for (AskDoctor askDoctor : askDoctors) {
            VMAskDoctorItem vmAskDoctorItem = new VMAskDoctorItem(context, askDoctor);
            content.add(vmAskDoctorItem);
        }

        // update diffs content against the current rows with the callback above and replaces them,
        // so the list becomes the fetched result rather than the old rows plus new ones.
        items.update(content);

        //刷新到第一条
        if (page == 0) {
            // Only first-page results bump position, and a load-more result never changes it.
            position.set(position.get() + 1);
        }
    }

    /**
     * Called on every resume. It reads local storage for the current page and never touches
     * isRefreshing.
     */
    void getForumFormLocal() {
        DataRepository.getInstance().loadLocalMyAskDoctors(page, 20)
                .compose(context.bindToLifecycle())
                .subscribe(new Observer<List<AskDoctor>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<AskDoctor> users) {
                        // Builds rows the same way as updateUI but skips the position bump, even
                        // when page is 0.
                        List<VMAskDoctorItem> content = new ArrayList<>();
                        for (AskDoctor askDoctor : users) {
                            VMAskDoctorItem vmAskDoctorItem = new VMAskDoctorItem(context, askDoctor);
                            content.add(vmAskDoctorItem);
                        }

                        items.update(content);
                    }
                });
    }


    void refreshList() {
        // Resetting page makes the fetch reload the first page and lets updateUI bump position.
        page = 0;
        getForumFormRemote();

        // Runs straight after starting the asynchronous fetch, so it is called whether or not that
        // fetch later succeeds.
        setResultOK();
    }
}
