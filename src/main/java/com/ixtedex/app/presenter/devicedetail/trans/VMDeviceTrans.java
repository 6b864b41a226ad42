/*
 * Lists the users bound to a device, minus the current admin, and transfers admin rights to the
 * one tapped. loadUsers runs on creation and on pull-to-refresh, toggling isRefreshing around the
 * request and diffing the new rows into items. Each row's command calls back into trans, which
 * asks for confirmation and then calls changeAdmin. A successful change finishes the page with
 * RESULT_OK; a failure of either request only shows the error.
 */
package com.ixtedex.app.presenter.devicedetail.trans;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.ObservableBoolean;
import android.support.v7.app.AlertDialog;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.net.entry.ResponseDevice1;
import com.gartelin.datamove.repository.DataRepository;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VMDeviceTrans extends BaseViewModel {

    /**
     * Bound to the refresh indicator: set true on subscribe and false after success or error.
     */
    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    public final ReplyCommand onRefreshCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            loadUsers();
        }
    });

    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer integer) {
        }
    });

    /**
     * Rows match by user ID, so the diff keeps their positions. Contents always compare unequal,
     * so every matching row is rebound on each refresh.
     */
    public final DiffObservableList<VMDeviceTransItem> items = new DiffObservableList<>(new DiffObservableList.Callback<VMDeviceTransItem>() {
        @Override
        public boolean areItemsTheSame(VMDeviceTransItem oldItem, VMDeviceTransItem newItem) {
            // id never holds null here, because loadUsers drops users without a user ID before
            // building rows.
            return oldItem.id.get().equals(newItem.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMDeviceTransItem oldItem, VMDeviceTransItem newItem) {
            return false;
        }
    });

    public final OnItemBind<VMDeviceTransItem> itemBinding = new OnItemBind<VMDeviceTransItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMDeviceTransItem item) {
            // Every row uses the item_device_trans layout, with the item bound to the viewModel
            // variable.
            itemBinding.set(BR.viewModel, R.layout.item_device_trans);
        }
    };

    private String deviceId;
    //当前管理员的用户ID, 不在列表中显示
    private String belongs;

    public VMDeviceTrans(Activity context, String deviceId, String belongs) {
        super(context);
        this.deviceId = deviceId;
        this.belongs = belongs;
        loadUsers();
    }

    private void loadUsers() {
        DataRepository.getInstance().fetchDeviceBindingUsers(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<List<ResponseDevice1>>bindUntilEvent(ActivityEvent.DESTROY))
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
                .subscribe(new Subscriber<List<ResponseDevice1>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<ResponseDevice1> users) {
                        List<VMDeviceTransItem> list = new ArrayList<>();
                        // A null list clears the rows instead of keeping the old ones.
                        if (users != null) {
                            for (ResponseDevice1 user : users) {
                                // Users without an ID and the current admin are left out; if
                                // belongs is null, only the null-ID filter applies.
                                if (user.getUserId() != null && !user.getUserId().equals(belongs))
                                    list.add(new VMDeviceTransItem(context, VMDeviceTrans.this, user));
                            }
                        }
                        // update diffs the new list against the current rows and applies only the
                        // changes.
                        items.update(list);
                    }
                });
    }

    /**
     * 确认后把管理员转给 user, 成功后返回 RESULT_OK
     */
    void trans(final ResponseDevice1 user) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.tips);
        // The message is the trans_device_tips string formatted with the chosen user's name.
        builder.setMessage(context.getString(R.string.trans_device_tips, user.getName()));
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                changeAdmin(user.getUserId());
            }
        });
        // Cancel has no listener, so it only closes the dialog and nothing is sent.
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void changeAdmin(String userId) {
        // Uses the same threading and lifecycle binding as loadUsers, and the dealing tip covers
        // the request.
        DataRepository.getInstance().changeDeviceAdmin(deviceId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(context.getString(R.string.dealing));
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(null);
                    }
                })
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response value is not read; any emitted value counts as success.
                        setResultOKAndFinish();
                    }
                });
    }
}
