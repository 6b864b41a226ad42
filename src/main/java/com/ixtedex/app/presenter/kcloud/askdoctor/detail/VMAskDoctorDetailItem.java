/*
 * Models one row of the question detail list, built either from the question itself or from one
 * reply. Each constructor stores its source and sets viewType so the parent's itemBinding picks
 * the matching layout. It then fills the observable fields that the row layout and the parent's
 * diff callback read. Reply rows also keep the parent view model so their delete command can hand
 * the reply id back to it.
 */
package com.ixtedex.app.presenter.kcloud.askdoctor.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.ser.helper.ImageUrlUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.v5.AskDoctor;
import com.gartelin.datamove.realm.entry.v5.AskDoctorComment;

import java.text.SimpleDateFormat;

import rx.functions.Action0;

public class VMAskDoctorDetailItem extends BaseViewModel {

    /**
     * TITLE marks the question row and CONTENT a reply row.
     */
    public enum ViewType {TITLE, CONTENT}

    /**
     * Only reply rows call into this parent, through delCmd.
     */
    private VMAskDoctorDetail vmAskDoctorDetail;
    private AskDoctor askDoctor;
    private AskDoctorComment askDoctorComment;

    public final ObservableField<ViewType> viewType = new ObservableField();
    public final ObservableField<String> img = new ObservableField();
    public final ObservableField<String> name = new ObservableField();
    public final ObservableField<String> title = new ObservableField();
    public final ObservableField<String> content = new ObservableField();
    public final ObservableField<String> timeDesc = new ObservableField();

    public final ObservableBoolean canDel = new ObservableBoolean();

    public final ReplyCommand delCmd = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Question rows have no reply, so the command does nothing for them.
            if(askDoctorComment != null){
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定删除该追问吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The parent deletes the reply and reloads the list from the first
                                // page.
                                vmAskDoctorDetail.delComment(askDoctorComment.getId());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        }
    });

    public VMAskDoctorDetailItem(Activity context, VMAskDoctorDetail vmAskDoctorDetail, AskDoctor askDoctor) {
        super(context);
        this.vmAskDoctorDetail = vmAskDoctorDetail;
        this.askDoctor = askDoctor;
        viewType.set(ViewType.TITLE);

        updateUI();
    }

    public VMAskDoctorDetailItem(Activity context, VMAskDoctorDetail vmAskDoctorDetail, AskDoctorComment askDoctorComment) {
        super(context);
        this.vmAskDoctorDetail = vmAskDoctorDetail;
        this.askDoctorComment = askDoctorComment;
        viewType.set(ViewType.CONTENT);

        updateCommentUI();
    }

    private void updateCommentUI() {
        if(askDoctorComment != null){
            // The content_ prefix keeps reply ids apart from the question row's title_ id in the
            // parent's diff.
            id.set("content_"+askDoctorComment.getId());
            img.set(ImageUrlUtils.toFullImageUrl(askDoctorComment.getHead()));
            // title and content both show the reply text.
            title.set(askDoctorComment.getContent());
            content.set(askDoctorComment.getContent());
            // A fresh formatter per row uses the device's default time zone and locale.
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timeDesc.set(simpleDateFormat2.format(askDoctorComment.getTimes()));

            String userId = DataRepository.getInstance().getStoredAccountId();
            if(userId == null){
                userId = "";
            }
            // Deletion is offered only when the signed-in account id matches the reply's userId. A
            // null id is first changed to an empty string so equals cannot throw.
            canDel.set(userId.equals(askDoctorComment.getUserId()));

            name.set(askDoctorComment.getUserName());
        }
    }

    /**
     * Question rows set only id, title, content and timeDesc. img and name stay unset and canDel
     * stays false.
     */
    private void updateUI() {
        if(askDoctor != null){
            id.set("title_"+askDoctor.getId());
            title.set(askDoctor.getTitle());
            content.set(askDoctor.getContent());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timeDesc.set(simpleDateFormat.format(askDoctor.getTimes()));
        }
    }
}
