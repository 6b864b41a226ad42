/*
 * Builds a test home screen that keeps VMHome's drawer data and adds a pager of VMTestHome2Item
 * pages, each with its own device list. The pages are created in the constructor body, so the
 * VMAXB constructor's call to loadHomeDataFromLocal runs before they exist, and later calls reach
 * every page. The pager reports the selected page through onPageSelectedCommand into position.
 * onAdapterChangeCommand publishes that same position again whenever the adapter changes.
 */
package com.ixtedex.app.presenter.test;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.tw.vm.VMHome;
import com.ixtedex.ser.map.MapProvider;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.repository.DataRepository;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 测试首页 2: VMHome 的侧栏, 设备按产品分页 (类型 1、2 / 3 / 10). items 和 itemBinding 是这些页,
 * 它们遮住了 VMAXB 同名的设备列表字段 (这个页面不显示那个列表).
 */
public class VMTestHome2 extends VMHome {

    /**
     * The pager's pages in tab order; the bound adapter takes its pages from this list and,
     * through pageTitles, their tab titles.
     */
    public final ObservableList<VMTestHome2Item> items = new ObservableArrayList<>();
    public final OnItemBind<VMTestHome2Item> itemBinding = new OnItemBind<VMTestHome2Item>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMTestHome2Item item) {
            // Every page uses the same layout, with the page view model bound as viewModel.
            itemBinding.set(BR.viewModel, R.layout.item_test_home_2);
        }
    };
    public final ObservableField<BindingViewPagerAdapter.PageTitles<VMTestHome2Item>> pageTitles = new ObservableField<BindingViewPagerAdapter.PageTitles<VMTestHome2Item>>(
            new BindingViewPagerAdapter.PageTitles<VMTestHome2Item>() {
                @Override
                public CharSequence getPageTitle(int position, VMTestHome2Item item) {
                    // The tab title is the page's id, which is the string passed to
                    // VMTestHome2Item's constructor: "1", "3" or "10".
                    return item.id.get();
                }
            });

    /**
     * Index of the selected page; it is 0 until the pager reports a selection.
     */
    public final ObservableInt position = new ObservableInt();
    public final ReplyCommand<Integer> onPageSelectedCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer page) {
            position.set(page);
        }
    });
    public final ReplyCommand onAdapterChangeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // New pages keep the page that was showing.
            position.notifyChange();
        }
    });

    public VMTestHome2(Activity context, MapProvider map) {
        super(context, map);
        // The first page keeps VMAXB's own device loading, and the next two override loadDevices.
        items.add(new VMTestHome2Item(context, map, "1"));
        items.add(new VMTestHome2Item(context, map, "3") {
            @Override
            protected Observable<List<Device>> loadDevices(String key) {
                // With an empty key this page lists offline devices; with a key it filters devices
                // by group.
                return TextUtils.isEmpty(key) ? DataRepository.getInstance().loadOfflineDevices()
                        : DataRepository.getInstance().loadDevicesByGroup(key);
            }
        });
        items.add(new VMTestHome2Item(context, map, "10") {
            @Override
            protected Observable<List<Device>> loadDevices(String key) {
                // With an empty key this page lists managed devices; with a key it filters devices
                // by name.
                return TextUtils.isEmpty(key) ? DataRepository.getInstance().loadManagedDevices()
                        : DataRepository.getInstance().loadDevicesByName(key);
            }
        });
    }

    @Override
    public void loadHomeDataFromLocal() {
        super.loadHomeDataFromLocal();
        // VMAXB's constructor calls this before the pages exist.
        if (items != null) {
            for (VMTestHome2Item item : items) {
                item.loadHomeDataFromLocal();
            }
        }
    }

    /**
     * Only the pages show devices on a map, so only they get a new map.
     */
    @Override
    public void reloadMapInstance() {
        for (VMTestHome2Item item : items) {
            item.reloadMapInstance();
        }
    }
}
