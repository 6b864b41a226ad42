/*
 * Binding adapters for PinView that show a map downloaded as a PNG and mark a point on it. pinMap
 * and pinMiniMap download the map by name. The mini-map variant shows a compressed preview and
 * caches its path and width ratio under keys built from the URL, so later binds can reuse them.
 * View tags carry state between calls: the current name or URL suppresses repeat downloads, and
 * for the mini map the stored point and loaded scale let pinMiniMapLocation and the image-loaded
 * callback run in either order. Mini-map points are divided by the cached ratio to match the
 * preview's pixels.
 */
package com.ixtedex.app.bindadapter.pinview;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.widget.pin.PinView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.gartelin.datamove.repository.RealmDataAccess;

import id.zelory.compressor.Compressor;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class PinViewBindAdapter {

    // 室内地图图片所在的地址 (map id + ".png")
    public static String MAPS_URL = "http://maps.tiles.example/maps/";

    /**
     * Pins the point and pans to it at once, then, when an image finishes loading, re-pins it and
     * zooms to three times the scale at that moment, centred on the point; e.g. a load at scale
     * 0.5 ends at 1.5. A null point does nothing.
     */
    public static void pinLocation(PinView view, PointF point) {

        if (point == null) {
            return;
        }

        view.setPin(point);
        // The builder is null-checked, and the load listener below repeats the move for the case
        // where no animation starts here.
        SubsamplingScaleImageView.AnimationBuilder animateCenter = view.animateCenter(point);
        if (animateCenter != null) {
            animateCenter.start();
        }

        view.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onImageLoaded() {
                float scale = view.getScale() * 3;
                view.setPin(point);
                SubsamplingScaleImageView.AnimationBuilder builder = view.animateScaleAndCenter(scale,
                        point);
                if (null != builder) {
                    builder.start();
                }
            }
        });
    }

    public static void pinMap(PinView view, String mapName) {

        // Empty names are skipped, and so is a name equal to the view's tag, which marks that map
        // as already requested, so rebinding the same value doesn't download again.
        if (TextUtils.isEmpty(mapName) || mapName.equals(view.getTag())) {
            return;
        }

        view.setTag(mapName);

        view.setPanLimit(3);
        view.setMinimumScaleType(3);
        view.setMaxScale(2f);

        // The file is fetched from MAPS_URL plus the name and ".png", and on completion the
        // downloaded path is shown.
        FileDownloader.setup(view.getContext());
        FileDownloader.getImpl()
                .create(MAPS_URL + mapName + ".png")
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);

                        view.setImage(ImageSource.uri(task.getPath()));
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);

                        // On failure the tag is cleared so the same name can be requested again,
                        // but only if no newer name has replaced it meanwhile.
                        if (mapName.equals(view.getTag())) {
                            view.setTag(null);
                        }
                    }
                })
                .start();
    }

    public static void pinMiniMap(PinView view, String url) {

        // This is the same duplicate guard as in pinMap, but it uses the tag_url key and leaves
        // the plain tag free; panning is then disabled for the mini map.
        if (TextUtils.isEmpty(url) || url.equals(view.getTag(R.id.tag_url))) {
            return;
        }

        view.setTag(R.id.tag_url, url);

        view.setPanLimit(1);
        view.setPanEnabled(false);

        // When the image loads, the zoom target, three times the current scale, is stored under
        // tag_scale for pinMiniMapLocation; if a point was stored earlier, it is converted and
        // animated to here.
        view.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onImageLoaded() {
                float scale = view.getScale() * 3;
                view.setTag(R.id.tag_scale, scale);
                if (view.getTag(R.id.tag_point) != null) {
                    PointF pointF = (PointF) view.getTag(R.id.tag_point);
                    float previewImgScale = 0;
                    String tempValue = RealmDataAccess.getTempValue(url + "_previewImgScale");
                    if (!TextUtils.isEmpty(tempValue)) {
                        try {
                            previewImgScale = Float.parseFloat(tempValue);
                        } catch (NumberFormatException e) {

                        } catch (Exception e) {

                        }
                    }
                    // Example: with a cached ratio of 4.0, a point at (800, 400) on the original
                    // map lands at (200, 100) on the preview.
                    PointF newPointF = new PointF(pointF.x / previewImgScale,
                            pointF.y / previewImgScale);
                    view.setPin(newPointF);
                    SubsamplingScaleImageView.AnimationBuilder builder = view.animateScaleAndCenter(scale,
                            newPointF);
                    if (null != builder) {
                        builder.start();
                    }
                }
            }
        });

        FileDownloader.setup(view.getContext());
        FileDownloader.getImpl()
                .create(MAPS_URL + url + ".png")
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void completed(final BaseDownloadTask task) {
                        super.completed(task);

                        // The cached preview path and ratio are keyed by url. Both must be present,
                        // and the preview file must exist, for reuse; otherwise the downloaded file
                        // is compressed again.
                        String previewImg = RealmDataAccess.getTempValue(url + "_previewImg");
                        String previewImgScale = RealmDataAccess.getTempValue(url + "_previewImgScale");

                        System.out.println("previewImg : " + previewImg);
                        System.out.println("previewImgScale : " + previewImgScale);

                        if (!TextUtils.isEmpty(previewImg) && !TextUtils.isEmpty(previewImgScale)
                                && new File(previewImg).exists()) {
                            view.setImage(ImageSource.uri(previewImg));
                        } else {
                            // Compression runs on the IO scheduler and its result is delivered on
                            // the main thread, where the view is updated.
                            new Compressor(view.getContext()).compressToFileAsFlowable(new File(task.getPath()))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<File>() {
                                        @Override
                                        public void accept(File file) {
                                            // Both widths come from header-only decodes; e.g. an
                                            // original 4000 px wide and a preview 1000 px wide
                                            // give a ratio of 4.0, saved as text next to the
                                            // preview path.
                                            int originWidth = readWidth(task.getPath());
                                            int previewWidth = readWidth(file.getPath());

                                            float scale = (float) originWidth / previewWidth;

                                            RealmDataAccess.saveTemp(url + "_previewImg",
                                                    file.getPath());
                                            RealmDataAccess.saveTemp(url + "_previewImgScale",
                                                    "" + scale);

                                            System.out.println("previewImg : " + file.getPath());
                                            System.out.println("previewImgScale : " + scale);

                                            view.setImage(ImageSource.uri(file.getPath()));
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            // A compression error is only printed.
                                            throwable.printStackTrace();
                                        }
                                    });
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);

                        // This clears the URL tag under the same rule as pinMap, only when no
                        // newer URL has replaced it, so the same URL can be retried.
                        if (url.equals(view.getTag(R.id.tag_url))) {
                            view.setTag(R.id.tag_url, null);
                        }
                    }
                })
                .start();
    }

    /**
     * Stores the point first so the image-loaded callback can use it if the map isn't ready, and
     * returns until both the URL and the loaded scale are set. Otherwise it converts the point
     * with the cached ratio and animates just as the load callback does.
     */
    public static void pinMiniMapLocation(PinView view, PointF point) {

        if (point == null) {
            return;
        }

        view.setTag(R.id.tag_point, point);

        if (view.getTag(R.id.tag_url) == null || view.getTag(R.id.tag_scale) == null) {
            return;
        }

        String url = (String) view.getTag(R.id.tag_url);
        float scale = (float) view.getTag(R.id.tag_scale);

        float previewImgScale = 0;
        String tempValue = RealmDataAccess.getTempValue(url + "_previewImgScale");
        if (!TextUtils.isEmpty(tempValue)) {
            try {
                previewImgScale = Float.parseFloat(tempValue);
            } catch (NumberFormatException e) {

            } catch (Exception e) {

            }
        }
        PointF newPointF = new PointF(point.x / previewImgScale,
                point.y / previewImgScale);

        view.setPin(newPointF);

        SubsamplingScaleImageView.AnimationBuilder builder = view.animateScaleAndCenter(scale,
                newPointF);
        if (null != builder) {
            builder.start();
        }
    }

    private static int readWidth(String url) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile reads only the image size and allocates no pixels,
        // so large maps can be measured cheaply.
        opt.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(url, opt);
        return opt.outWidth;
    }
}
