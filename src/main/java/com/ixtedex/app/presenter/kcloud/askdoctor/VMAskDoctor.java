/*
 * Drives the paged question list. The constructor loads through loadAllAskDoctors, pull-to-refresh
 * and refreshList refetch page 0 remotely, load-more advances page, and the activity's onResume
 * reloads local data. Each result path turns AskDoctor entries into VMAskDoctorItem rows and
 * pushes them into items, a DiffObservableList that diffs by id and then by field contents. All
 * requests share the page counter, use a page size of 20, are tied to the activity lifecycle, and
 * send errors to showMsg.
 */
package com.ixtedex.app.presenter.kcloud.askdoctor;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.kcloud.askdoctor.add.AddAskDoctorActivity;
import com.ixtedex.app.presenter.kcloud.askdoctor.my.MyAskDoctorActivity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.realm.entry.v5.AskDoctor;
import com.gartelin.datamove.repository.DataRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 问专家.
 */

public class VMAskDoctor extends BaseViewModel {

    /**
     * Starts at 0 from the constructor and goes up by one after each page-0 result in updateUI, so
     * anything bound to it sees a change.
     */
    public final ObservableInt position = new ObservableInt();

    /**
     * Only getForumFormRemote sets this to true while a remote fetch runs, and it sets it back
     * afterwards.
     */
    public final ObservableBoolean isRefreshing = new ObservableBoolean();

    /**
     * Resets to the first page before fetching, so the result also bumps position in updateUI.
     */
    public final ReplyCommand onRefreshCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            page = 0;
            getForumFormRemote();
        }


    });

    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer integer) {
            // Derives the next page from the shown row count at 20 per page. With 40 rows this
            // gives 2, so if page is 1, page 2 is fetched. With 35 rows it gives 1 and nothing is
            // fetched, so a short last page ends loading, and repeated scroll events at the same
            // size do not refetch.
            int page = items.size() / 20;
            if (page > VMAskDoctor.this.page) {
                VMAskDoctor.this.page = page;
                getForumFormRemote();
            }
        }
    });

    /**
     * Diffs each new list against the shown one so that only changed rows are rebound.
     */
    public final DiffObservableList<VMAskDoctorItem> items = new DiffObservableList<>(new DiffObservableList.Callback<VMAskDoctorItem>() {
        @Override
        public boolean areContentsTheSame(VMAskDoctorItem oldItem, VMAskDoctorItem newItem) {
            // If any bound field differs, the row counts as changed and is rebound.
            return compare(oldItem.id, newItem.id)
                    && compare(oldItem.title, newItem.title)
                    && compare(oldItem.content, newItem.content)
                    && compare(oldItem.timeDesc, newItem.timeDesc)
                    && compare(oldItem.myAsk, newItem.myAsk)
                    && compare(oldItem.top, newItem.top)
                    && compare(oldItem.examine, newItem.examine)
                    && compare(oldItem.readNum, newItem.readNum)
                    && compare(oldItem.zzImg, newItem.zzImg)
                    && compare(oldItem.zzName, newItem.zzName);
        }

        @Override
        public boolean areItemsTheSame(VMAskDoctorItem oldItem, VMAskDoctorItem newItem) {

            // Identity is the id alone, so a row whose id remains is updated in place instead of
            // being removed and inserted.
            return compare(oldItem.id, newItem.id);
        }
    });

    public final OnItemBind<VMAskDoctorItem> itemBinding = new OnItemBind<VMAskDoctorItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMAskDoctorItem item) {
            // Every row uses the same layout, bound to the viewModel variable.
            itemBinding.set(BR.viewModel, R.layout.item_ask_doctor);
        }

    };

    public final ReplyCommand myAskCmd = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // Started for a result so that an OK return makes the activity reload the list. 102
            // and 103 serve as the request codes.
            startActivity(MyAskDoctorActivity.class, 102);
        }
    });

    public final ReplyCommand addAskCmd = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            startActivity(AddAskDoctorActivity.class, 103);
        }
    });

    public VMAskDoctor(Activity context) {
        super(context);
        position.set(0);
        // The initial load runs at once, using the current page value.
        getForum();
    }

    long time = System.currentTimeMillis();

    private long changeTime() {
        time = time - Math.abs(new Random().nextLong() % 10000000);
        return time;
    }

    private AskDoctor generate(String title, String content, boolean isTop, long time) {
        AskDoctor askDoctor = new AskDoctor();
        askDoctor.setId(System.currentTimeMillis() + "");
        askDoctor.setTitle(title);
        askDoctor.setContent(content);
        askDoctor.setTop(isTop);
        askDoctor.setTimes(time);
        return askDoctor;
    }

    private void getForum() {
        DataRepository.getInstance()
                .loadAllAskDoctors(page, 20)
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
                    public void onNext(List<AskDoctor> response) {
                        updateUI(response);
                    }
                });
    }

    /**
     * Fetches the current page from the remote. isRefreshing turns true on subscribe and false
     * after completion or error, so a failed request also stops the refresh indicator.
     */
    private void getForumFormRemote() {
        DataRepository.getInstance()
                .fetchAllAskDoctors(page, 20)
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
                    public void onNext(List<AskDoctor> response) {
                        updateUI(response);
                    }
                });
    }


    /**
     * Builds one row view model per entry and replaces the list contents with them. Only page-0
     * results bump position, so load-more results leave it unchanged.
     */
    private void updateUI(List<AskDoctor> response) {
        List<VMAskDoctorItem> list = new ArrayList<>();
        for (AskDoctor askDoctor : response) {
            VMAskDoctorItem vmAskDoctorItem = new VMAskDoctorItem(context, askDoctor);
            list.add(vmAskDoctorItem);
        }
        items.update(list);
        if (page == 0) {
            position.set(position.get() + 1);
        }
    }

    /**
     * Builds rows the same way as updateUI but leaves position unchanged. The activity calls this
     * from onResume.
     */
    void getForumFormLocal() {
        DataRepository.getInstance()
                .loadLocalAllAskDoctors(page, 20)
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
                    public void onNext(List<AskDoctor> response) {
                        List<VMAskDoctorItem> list = new ArrayList<>();
                        for (AskDoctor askDoctor : response) {
                            VMAskDoctorItem vmAskDoctorItem = new VMAskDoctorItem(context, askDoctor);
                            list.add(vmAskDoctorItem);
                        }
                        items.update(list);
                    }
                });
    }

    /**
     * Runs when a child screen returns OK. It reloads page 0 from the remote and also marks this
     * screen's own result OK, so its caller can react too.
     */
    void refreshList() {
        page = 0;
        getForumFormRemote();
        setResultOK();
    }
}
