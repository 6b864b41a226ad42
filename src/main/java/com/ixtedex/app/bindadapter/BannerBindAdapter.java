/*
 * Fills a Banner carousel from NetAd entries and reports clicks as the tapped ad. adapterCommand
 * splits the ads into parallel image-URL and title lists, picks a style by whether any title is
 * non-empty, then configures and starts the banner. The nested loader fetches each URL with
 * Picasso.
 */
package com.ixtedex.app.bindadapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.squareup.picasso.Picasso;
import com.gartelin.datamove.realm.entry.NetAd;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class BannerBindAdapter {

    public static void adapterCommand(final Banner banner, final List<NetAd> list, final ReplyCommand<NetAd> onClickCommand) {
        // A null or empty list returns before any banner call, so the banner keeps whatever it
        // showed before.
        if (list == null || list.size() == 0) {
            return;
        }
        //设置图片集合
        List<String> images = new LinkedList<>();
        // Filled in step with images, so index i in both lists and in list refers to the same ad.
        List<String> titles = new LinkedList<>();
        for (NetAd ad : list) {
            images.add(ad.getImgUrl());
            titles.add(ad.getTitle());
        }
        // Stops at the first non-empty title; for titles [null, "", "Sale"] the flag becomes true
        // on the third one.
        boolean isShowTitle = false;
        for (String title : titles) {
            if (!TextUtils.isEmpty(title)) {
                isShowTitle = true;
                break;
            }
        }
        // banner style: with titles when any ad has a title, indicator only otherwise
        if (isShowTitle) {
            banner.setBannerStyle(5);
        } else {
            banner.setBannerStyle(1);
        }
        //设置加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置动画
        banner.setBannerAnimation(Transformer.Default);
        //设置图片集合
        banner.setImages(images);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(titles);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        //设置轮播时间
        banner.setDelayTime(8000);
        //设置banner点击监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes images, which mirrors list, so the command receives the ad that
                // was shown.
                if (onClickCommand != null) {
                    if (list != null && list.size() != 0) {
                        onClickCommand.execute(list.get(position));
                    }
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String s = (String) path;
            // Empty or null URLs become the text "null" because Picasso's load(String) rejects an
            // empty path.
            if (TextUtils.isEmpty(s)){
                s="null";
            }
            Picasso.get().load(s).into(imageView);
        }
    }
}
