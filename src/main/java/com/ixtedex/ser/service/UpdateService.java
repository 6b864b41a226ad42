/*
 * Downloads an app update package in a started service, checks that it has the installed app's
 * package name and signing certificates, and then opens the system installer. startDownload sends
 * the version name and url; onStartCommand stores them and downloadApk runs one download at a
 * time, guarded by the downloading flag, reporting progress, failure and a busy result through
 * broadcasts. checkUpdate cancels a running download and stops the service. installApk and
 * getApkFile are static, so other code can install a file or find where a version is stored.
 */
package com.ixtedex.ser.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateService extends Service {
    /**
     * ACTION_FOO starts a download, ACTION_CHECK cancels one, and ACTION_BAZ is the action of the
     * busy-result broadcast sent by sendResult.
     */
    public static final String ACTION_FOO = "com.ixtedex.anxingbao.service.action.FOO";
    public static final String ACTION_CHECK = "com.ixtedex.anxingbao.service.action.CHECK";
    public static final String ACTION_BAZ = "com.ixtedex.anxingbao.service.action.RESULT";

    public static final String EXTRA_PARAM1 = "versionName";
    public static final String EXTRA_PARAM2 = "url";

    /**
     * Boolean extra of the ACTION_BAZ broadcast, holding the downloading flag.
     */
    public static final String EXTRA_DATA = "com.ixtedex.anxingbao.service.extra.DATA";

    public UpdateService() {
    }

    private String versionName;
    private String downloadUrl;
    /**
     * True from the start of downloadApk until success, failure or cancel; a start request while
     * it is true only triggers sendResult.
     */
    private boolean downloading;
    private FileDownloader downloader = new FileDownloader();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void startDownload(Context context, String versionName, String url) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.setAction(UpdateService.ACTION_FOO);
        intent.putExtra(EXTRA_PARAM1, versionName);
        intent.putExtra(EXTRA_PARAM2, url);
        context.startService(intent);
    }

    public static void checkUpdate(Context context) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.setAction(UpdateService.ACTION_CHECK);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_FOO.equals(action)) {
                versionName = intent.getStringExtra(EXTRA_PARAM1);
                downloadUrl = intent.getStringExtra(EXTRA_PARAM2);
                downloadApk();
            } else if (ACTION_CHECK.equals(action)) {
                if (downloader != null) {
                    downloader.cancel();
                }
                downloading = false;
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Does nothing for a null file or one whose package name or signatures differ from the
     * installed app. From Android N on a file URI cannot be handed to another app, so a
     * FileProvider content URI with authority packageName + ".provider" is used and read
     * permission granted; that authority has to match the provider in the manifest.
     */
    public static void installApk(Context context, final File apkFile) {
        if (apkFile == null || !hasMatchingSignature(context, apkFile)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Signatures are compared as sets, so order does not matter but every certificate must match
     * on both sides. An unparsable archive, a different package name or an empty signature list on
     * either side gives false.
     */
    private static boolean hasMatchingSignature(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    private File apkFile;

    private void downloadApk() {
        if (!downloading) {
            downloading = true;
            FileDownloader.DownloadListener callBack = new FileDownloader.DownloadListener() {
                @Override
                public void onFailure() {
                    downloading = false;
                    onDownloadFailed();
                    stopSelf();
                }

                @Override
                public void onProgress(long currentSize, long totalSize, boolean done) {
                    // The percentage is computed in long before the cast, so 100 * currentSize
                    // does not overflow int: 512 of 2048 bytes gives 25.
                    System.out.format("已下载 : %d%%\n", 100 * currentSize / totalSize);
                    int percent = (int) (100 * currentSize / totalSize);
                    sendProgress(percent);
                }

                // The path passed in is not used; the check and the install use the apkFile chosen
                // in downloadApk.
                @Override
                public void onSuccess(String file) {
                    downloading = false;
                    if (apkFile != null && hasMatchingSignature(UpdateService.this, apkFile)) {
                        installApk(UpdateService.this, apkFile);
                    } else {
                        onDownloadFailed();
                    }
                    stopSelf();
                }
            };

            // The download starts only when the external cache directory is available, although
            // the file itself goes to the external Downloads files directory from getApkFile.
            File cache = getExternalCacheDir();
            if (cache != null) {
                apkFile = getApkFile(UpdateService.this, versionName);

                // An empty leftover file is removed before downloading; a missing file also
                // reports length 0, and delete then just returns false.
                if (apkFile.length() == 0) {
                    apkFile.delete();
                }

                try {
                    downloader.download(downloadUrl, apkFile, callBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFailure();
                }
            } else {
                callBack.onFailure();
            }
        } else {
            sendResult();
        }
    }

    private void sendResult() {
        Intent intent = new Intent(ACTION_BAZ);
        intent.putExtra(EXTRA_DATA, downloading);
        sendBroadcast(intent);
    }

    /**
     * The name is built from the version, so 1.2.0 gives anxingbao_1.2.0.apk and each version has
     * its own file.
     */
    public static File getApkFile(Context context, String versionName) {
        String fileName = "anxingbao_" + versionName + ".apk";
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    private void onDownloadFailed() {
        downloading = false;
        sendBroadcast(new Intent("___update_failure__"));
    }

    /**
     * Progress is sent as an int percent under data.
     */
    private void sendProgress(int progress) {
        Intent intent = new Intent("___update_progress__");
        intent.putExtra("data", progress);
        sendBroadcast(intent);
    }
}
