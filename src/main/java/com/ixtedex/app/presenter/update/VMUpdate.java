/*
 * Holds what the update dialog binds: the version fields set by setData, the download progress,
 * the view state, and the commands its buttons call. UpdateDialog calls setData before any command
 * can run and forwards UpdateService's broadcasts to onProgress and onFailure. The commands start,
 * cancel or install the download through UpdateService. closeCommand dismisses the dialog unless
 * the update is forced.
 */
package com.ixtedex.app.presenter.update;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.gartelin.datamove.net.entry.ResponseUpdateInfo;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.ser.service.UpdateService;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.functions.Action0;

/**
 * New version info and the download state: READY → DOWNLOADING (progress from UpdateService) →
 * CAN_INSTALL once the download reaches 100%. A failure goes back to READY.
 */
public class VMUpdate extends BaseViewModel {
    /**
     * The dialog that closeCommand dismisses.
     */
    private UpdateDialog dialog;
    /**
     * Set by setData; the download and install commands read the version name and apk url from it,
     * so setData must have run before them.
     */
    private ResponseUpdateInfo info;

    public enum ViewType {
        READY, DOWNLOADING, CAN_INSTALL
    }

    public final ObservableField<String> versionName = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> packagesSize = new ObservableField<>();
    public final ObservableInt progress = new ObservableInt();
    public final ObservableBoolean forceUpdate = new ObservableBoolean();
    public final ObservableField<ViewType> viewType = new ObservableField<>(ViewType.READY);

    public final ReplyCommand downloadCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Resets the bar so that a second download starts from 0 rather than from the last
            // value.
            progress.set(0);
            viewType.set(ViewType.DOWNLOADING);
            UpdateService.startDownload(context, info.getVersionName(), info.getApkUrl());
        }
    });

    /**
     * UpdateService's ACTION_CHECK cancels the running download and stops the service.
     */
    public final ReplyCommand cancelDownloadCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            UpdateService.checkUpdate(context);
            progress.set(0);
            viewType.set(ViewType.READY);
        }
    });

    public final ReplyCommand installCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Looks up the apk by the same version name that downloadCommand passed to
            // startDownload.
            UpdateService.installApk(context, UpdateService.getApkFile(context, info.getVersionName()));
        }
    });

    public final ReplyCommand closeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (!forceUpdate.get()) {
                dialog.dismiss();
            }
        }
    });

    public VMUpdate(Activity context, UpdateDialog dialog) {
        super(context);
        this.dialog = dialog;
    }

    /**
     * apkSize is in bytes, timeStamp in milliseconds; a level above 0 makes the update required.
     */
    void setData(ResponseUpdateInfo info) {
        this.info = info;
        versionName.set(info.getVersionName());
        desc.set(info.getVersionDesc());
        // For example, an apkSize of 3670016 bytes / 1024 / 1024 = 3.5, shown as "3.5". Locale.US
        // keeps the decimal point a dot whatever the device language.
        packagesSize.set(String.format(context.getString(R.string.update_size_mb),
                String.format(Locale.US, "%.1f", info.getApkSize() / 1024f / 1024f)));
        // Uses the device's default time zone, so the same timestamp can show a different day in
        // another zone.
        time.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(info.getTimeStamp())));
        forceUpdate.set(info.getLevel() > 0);
    }

    void onProgress(int value) {
        progress.set(value);
        // For example, 57 keeps DOWNLOADING, while 100 or more switches to CAN_INSTALL.
        viewType.set(value >= 100 ? ViewType.CAN_INSTALL : ViewType.DOWNLOADING);
    }

    void onFailure() {
        progress.set(0);
        viewType.set(ViewType.READY);
        showMsg(R.string.update_download_failed);
    }
}
