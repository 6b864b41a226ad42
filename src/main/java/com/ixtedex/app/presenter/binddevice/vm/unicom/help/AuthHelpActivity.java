/*
 * Shows a three-page guide for photographing an identity card, one AuthHelpFragment per page
 * inside a ViewPager. Each page gets its image, title, description and button label from parallel
 * arrays packed into a Bundle. A single Next button below the pager moves to the following page.
 * On the last page it asks DataRepository to record that the guide has been seen, and the activity
 * closes once that request completes.
 */
package com.ixtedex.app.presenter.binddevice.vm.unicom.help;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityAuthHelpBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.gartelin.datamove.repository.DataRepository;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AuthHelpActivity extends BackV2Activity {
    /**
     * Kept as a field so that the Next click listener can read and change the current page.
     */
    private ViewPager viewPager;

    /**
     * The activity finishes only when marking completes. An error, which is ignored, leaves the
     * screen open.
     */
    private void markToKnown() {
        // The repository call runs on the io scheduler and reports on the main thread, so finish()
        // in onCompleted runs on the UI thread.
        DataRepository.getInstance().markKnownHowToTakePhoto()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                })
        ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAuthHelpBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_auth_help);

        // The four arrays are parallel: entry i of each feeds page i. All of them must keep three
        // entries to match the loop bound below and the page checks in the click listener.
        String imgRes[] = new String[]{
                "http://media.example/images/id_card_1.jpg",
                "http://media.example/images/id_card_2.jpg",
                "http://media.example/images/id_card_3.jpg",
        };
        String[] title = new String[]{"身份证正面", "身份证背面", "手持身份证"};
        String[] desc = new String[]{"请确保 身份证正面 信息清晰可见", "请确保 身份证背面 信息清晰可见", "本人手拿身份证正面拍上半身照，须确保身份证内容清晰，避免证件与头部重叠；请参考示例，头部或身份证内容不清晰的照片将视为无效。"};
        String[] next = new String[]{"下一步", "下一步", "我明白了"};

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three pages, the last page has index 2.
                int curr = viewPager.getCurrentItem();
                // The last page confirms; the others advance to the next page
                if (curr == 2) {
                    markToKnown();
                } else {
                    // The last page is handled above, so curr is 0 or 1 here and this yields 1 or
                    // 2; for example, curr 1 becomes 2, and 2 % 3 stays 2. The modulo never wraps
                    // back to page 0.
                    viewPager.setCurrentItem((++curr) % 3);
                }
            }
        });

        List<MyAdapter.FragmentData> fragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each page gets a fresh Bundle. Its keys must match the ones
            // AuthHelpFragment.onCreateView reads.
            Bundle bundle = new Bundle();
            bundle.putString("imgRes", imgRes[i]);
            bundle.putString("title", title[i]);
            bundle.putString("desc", desc[i]);
            bundle.putString("nextStr", next[i]);
            // MyAdapter later creates AuthHelpFragment from this class by name and sets this
            // bundle as its arguments.
            fragments.add(new MyAdapter.FragmentData(AuthHelpFragment.class, bundle));
        }

        FragmentManager fm = getSupportFragmentManager();

        MyAdapter adapter = new MyAdapter(this, fm, fragments);
        viewPager.setAdapter(adapter);
    }

}
