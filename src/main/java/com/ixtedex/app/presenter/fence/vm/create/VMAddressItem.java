/*
 * Row view model for one location search result. It shows the location's name, its address and a
 * static map image. A tap hands the same LocationItem back to VMCreateFence.onSearchClick.
 */
package com.ixtedex.app.presenter.fence.vm.create;

import android.app.Activity;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.map.model.LocationItem;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.functions.Action0;

public class VMAddressItem extends BaseViewModel {

    public final ObservableField<ViewType> viewType = new ObservableField<>();
    public final ObservableField<String> addressTitle = new ObservableField<>();

    public final ObservableField<String> addressContent = new ObservableField<>();

    public final ObservableInt radius = new ObservableInt();

    public final ObservableField<String> radiusDesc = new ObservableField<>();

    public final ObservableField<String> mapUrl = new ObservableField<>();


    public enum ViewType {SELECTED_FENCE, ADDRESS}

    public final ReplyCommand rootCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            vmCreateFence.onSearchClick(locationItem);
        }
    });

    private VMCreateFence vmCreateFence;
    private LocationItem locationItem;


    public VMAddressItem(Activity activity, VMCreateFence vmCreateFence, LocationItem locationItem) {
        super(activity);
        this.vmCreateFence = vmCreateFence;
        this.locationItem = locationItem;

        // The id is the creation time in milliseconds as text, not a value taken from the
        // location.
        this.id.set(System.currentTimeMillis() + "");
        // This constructor only builds ADDRESS rows.
        viewType.set(ViewType.ADDRESS);
        this.addressTitle.set(locationItem.getName());
        this.addressContent.set(locationItem.getAddress());
        // The map URL comes from a provider that MapProviderFactory builds for this row, using the
        // location's latitude and longitude.
        mapUrl.set(MapProviderFactory.createMapProvider(activity).getStaticMapUrl(locationItem.getLat(), locationItem.getLng()));
    }


}
