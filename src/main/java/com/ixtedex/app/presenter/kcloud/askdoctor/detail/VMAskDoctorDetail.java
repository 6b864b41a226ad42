/*
 * Holds the state of the question detail screen: the question, its replies loaded 20 at a time,
 * and the commands the layout binds to. Each fetch result goes through updateUI, which merges it
 * into askDoctorCommentList and rebuilds items with the question row first, then one row per
 * reply. Refresh, load more and reply deletion all set the page counter inherited from
 * BaseViewModel before calling getCommentList. updateUI reads that same counter to decide whether
 * to discard earlier replies. Deleting the question itself finishes the screen instead.
 */
package com.ixtedex.app.presenter.kcloud.askdoctor.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.ObservableBoolean;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.kcloud.askdoctor.detail.addcomment.AddAskDoctorCommentActivity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.v5.AskDoctor;
import com.gartelin.datamove.realm.entry.v5.AskDoctorComment;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VMAskDoctorDetail extends BaseViewModel {

    private AskDoctor askDoctor;
    /**
     * Replies gathered across pages; cleared only when updateUI runs while page is 0.
     */
    private List<AskDoctorComment> askDoctorCommentList = new ArrayList<>();

    /**
     * The fetch starts first. updateUI(null) then shows the question row at once, without waiting
     * for replies, and read marks the question as read.
     */
    public VMAskDoctorDetail(Activity context, AskDoctor askDoctor) {
        super(context);
        this.askDoctor = askDoctor;
        getCommentList();

        updateUI(null);
        read();
    }

    /**
     * True from subscription until the reply fetch terminates, whether it succeeds or fails.
     */
    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    /**
     * Restarts paging from the first page; the result then replaces all accumulated replies in
     * updateUI.
     */
    public final ReplyCommand onRefreshCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            page = 0;
            getCommentList();
        }
    });

    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<Integer>(new Action1<Integer>() {
        @Override
        public void call(Integer integer) {
            // pages hold 20 items each
            int totalPage = items.size() / 20;
            // items also contains the question row, so with 20 replies loaded items.size() is 21.
            // 21 / 20 = 1 exceeds page 0, so page 1 is requested. A call while the quotient still
            // equals the current page does nothing.
            if(totalPage > page){
                page = totalPage;
                getCommentList();
            }
        }
    });

    /**
     * Rows are matched by id, which the item view model prefixes with title_ or content_, so a
     * question and a reply never match. The listed fields, checked with compare, decide whether a
     * matched row is redrawn.
     */
    public final DiffObservableList<VMAskDoctorDetailItem> items = new DiffObservableList<>(new DiffObservableList.Callback<VMAskDoctorDetailItem>() {
        @Override
        public boolean areItemsTheSame(VMAskDoctorDetailItem oldData, VMAskDoctorDetailItem newData) {
            return compare(oldData.id, newData.id);
        }

        @Override
        public boolean areContentsTheSame(VMAskDoctorDetailItem oldData, VMAskDoctorDetailItem newData) {
            return compare(oldData.id, newData.id)
                    && compare(oldData.img, newData.img)
                    && compare(oldData.name, newData.name)
                    && compare(oldData.title, newData.title)
                    && compare(oldData.content, newData.content)
                    && compare(oldData.timeDesc, newData.timeDesc)
                    && compare(oldData.canDel, newData.canDel);
        }
    });

    public final OnItemBind<VMAskDoctorDetailItem> itemBinding = new OnItemBind<VMAskDoctorDetailItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMAskDoctorDetailItem item) {
            // The row kind picks the layout; an item with no view type gets no binding set.
            VMAskDoctorDetailItem.ViewType viewType = item.viewType.get();
            if(viewType != null){
                switch (viewType){
                    case TITLE:
                        itemBinding.set(BR.viewModel, R.layout.item_ask_doctor_detail_title);
                        break;
                    case CONTENT:
                        itemBinding.set(BR.viewModel, R.layout.item_ask_doctor_detail_content);
                        break;
                }
            }
        }
    };

    /**
     * True when the signed-in account posted this question; set in updateUI.
     */
    public final ObservableBoolean myAsk = new ObservableBoolean();

    public final ReplyCommand askCmd = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if(askDoctor != null){
                startActivity(AddAskDoctorCommentActivity.generate(context,askDoctor.getId()),102);
            }
        }
    });

    public final ReplyCommand delCmd = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if(askDoctor != null){
                // The question is deleted only after the user confirms; the cancel button closes
                // the dialog with no action.
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定删除该提问吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                del();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        }
    });

    private void del() {
        if (askDoctor != null) {
            // The loading tip is shown while the delete runs and cleared after it terminates
            // either way. Success calls setResultOKAndFinish. An error goes to showMsg and the
            // screen stays open.
            DataRepository.getInstance().deleteForum2(askDoctor.getId())
                    .compose(context.bindToLifecycle()).doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    loadingTips.set("处理中...");
                }
            }).doAfterTerminate(new Action0() {
                @Override
                public void call() {
                    loadingTips.set(null);
                }
            }).subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {
                    setResultOKAndFinish();
                }

                @Override
                public void onError(Throwable e) {
                    showMsg(e);
                }

                @Override
                public void onNext(Object o) {

                }
            });
        }
    }

    private void read() {
        if(askDoctor != null){
            // Marks the question as read on an io thread. Its outcome, including errors, is
            // ignored, so a failure does not affect the screen.
            DataRepository.getInstance().markForumRead(askDoctor.getId())
                    .compose(context.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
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

    private void updateUI(List<AskDoctorComment> data) {
        if(askDoctor != null){
            // A page-0 result replaces the earlier replies, and any later page is appended. For
            // example, fetches of 20 replies at pages 0 and 1 leave 40 replies, and a refresh at
            // page 0 brings the list back to the 20 returned.
            if(page == 0){
                askDoctorCommentList.clear();
            }
            if(data != null){
                askDoctorCommentList.addAll(data);
            }

            // The whole row list is rebuilt each time with a fresh question row at the top.
            // items.update diffs it against the shown rows, so only changed rows redraw.
            List<VMAskDoctorDetailItem> askDoctorDetailItems = new ArrayList<>();
            VMAskDoctorDetailItem title = new VMAskDoctorDetailItem(context, this, askDoctor);
            askDoctorDetailItems.add(title);
            for(AskDoctorComment askDoctorComment : askDoctorCommentList){
                VMAskDoctorDetailItem comment = new VMAskDoctorDetailItem(context, this, askDoctorComment);
                askDoctorDetailItems.add(comment);
            }
            items.update(askDoctorDetailItems);

            String userId = DataRepository.getInstance().getStoredAccountId();
            if(userId == null){
                // A null id becomes an empty string so that equals cannot throw.
                userId = "";
            }
            // Ownership is decided by comparing the signed-in account id with the question's
            // userId.
            myAsk.set(userId.equals(askDoctor.getUserId()));
        }
    }

    /**
     * Deletes one reply by id; it is called from a reply row's confirm dialog.
     */
    public void delComment(String id) {
        DataRepository.getInstance().deleteForumReply2(id)
                .compose(context.bindToLifecycle()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                loadingTips.set("处理中...");
            }
        }).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                loadingTips.set(null);
            }
        }).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // Reloading from page 0 makes updateUI drop all held replies, so the deleted one
                // disappears. Later pages come back only through load more.
                page = 0;
                getCommentList();
            }

            @Override
            public void onError(Throwable e) {
                showMsg(e);
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    void getCommentList(){
        if(askDoctor != null){
            // Fetches 20 replies at the current page. page is read when the request is built, and
            // updateUI reads it again when the result arrives.
            DataRepository.getInstance().fetchForumReplies(askDoctor.getId(),page,20)
                    .compose(context.bindToLifecycle())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            isRefreshing.set(true);
                        }
                    }).doAfterTerminate(new Action0() {
                @Override
                public void call() {
                    isRefreshing.set(false);
                }
            }).subscribe(new Observer<List<AskDoctorComment>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    showMsg(e);
                }

                @Override
                public void onNext(List<AskDoctorComment> askDoctorComments) {
                    // Each emitted list goes to updateUI. Errors are shown through showMsg and
                    // leave the current rows in place.
                    updateUI(askDoctorComments);
                }
            });
        }
    }
}
