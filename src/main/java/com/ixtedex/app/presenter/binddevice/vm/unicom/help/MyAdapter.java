/*
 * Supplies pages to a ViewPager from a list of FragmentData entries, each a fragment class paired
 * with its argument Bundle. When the pager asks for a position, getItem creates a new fragment for
 * that entry, and getCount follows the list size.
 */
package com.ixtedex.app.presenter.binddevice.vm.unicom.help;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MyAdapter extends FragmentStatePagerAdapter {
    Context context;
    /**
     * Pager positions index straight into this list, so it must be non-null and hold every
     * position the pager may request.
     */
    List<FragmentData> list;

    public MyAdapter(Context context, FragmentManager fm, List<FragmentData> list) {
        super(fm);
        this.context = context;
        this.list = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are intentionally not removed
    }

    @Override
    public Fragment getItem(int position) {

        // Fragment.instantiate creates the class through its public no-argument constructor and
        // sets the entry's bundle as the fragment's arguments.
        return Fragment.instantiate(context, list.get(position).aClass.getName(), list.get(position).bundle);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets an empty title.
        return "";
    }

    /**
     * Only the list reference is replaced. The pager learns of a change through
     * notifyDataSetChanged, which this method does not call.
     */
    public void setData(List<FragmentData> data) {
        this.list = data;
    }

    /**
     * aClass must name a Fragment subclass with a public no-argument constructor, because getItem
     * instantiates it by name.
     */
    public static class FragmentData {
        public Class aClass;
        public Bundle bundle;

        public FragmentData(Class aClass, Bundle bundle) {
            this.aClass = aClass;
            this.bundle = bundle;
        }
    }

}
