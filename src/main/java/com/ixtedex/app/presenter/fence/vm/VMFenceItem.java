/*
 * View model for one row of the fence list, built either as a title row from a string or as a
 * content row wrapping a DeviceFence. A content row copies the fence's fields into observables for
 * the layout. It sends switch changes back to the owning VMFenceList for saving. A tap opens the
 * fence detail screen under the request code that the list activity watches to reload.
 */
package com.ixtedex.app.presenter.fence.vm;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.fence.vm.detail.FenceDetailActivity;
import com.ixtedex.ser.MapProviderFactory;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.realm.entry.DeviceFence;

import rx.functions.Action0;
import rx.functions.Action1;

public class VMFenceItem extends BaseViewModel {
    public final ObservableField<ViewType> viewType = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();// 标题
    public final ObservableField<String> name = new ObservableField<>();// 围栏名字
    public final ObservableField<String> addressTitle = new ObservableField<>();// 围栏的位置描述
    public final ObservableField<String> address = new ObservableField<>();// 围栏的位置
    public final ObservableField<String> radius = new ObservableField<>();// 围栏的半径描述
    public final ObservableField<String> mapUrl = new ObservableField<>();
    public final ObservableBoolean enable = new ObservableBoolean();// 围栏开关

    public enum ViewType {TITLE, CONTENT}

    private DeviceFence deviceFence;
    private VMFenceList vmFenceList;


    public final ReplyCommand toggleChangeCommand = new ReplyCommand<>(new Action1<Boolean>() {
        @Override
        public void call(Boolean enabled) {
            // Title rows have no fence, so this command and the tap command do nothing for them.
            // For a fence, the new flag is written onto the fence object and editFence saves it,
            // taking the update path when the fence has an id.
            if (deviceFence != null) {
                deviceFence.setEnabled(enabled);
                vmFenceList.editFence(deviceFence);
            }
        }
    });

    public final ReplyCommand rootCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if (deviceFence != null) {
                // The detail screen is started for a result, so returning OK makes
                // FenceListActivity reload the stored fences.
                Intent intent = FenceDetailActivity.generate(context, deviceFence.getDeviceId(), deviceFence.getId());
                VMFenceItem.this.startActivity(intent, VMFenceList.REQUEST_EDIT_FENCE);
            }
        }
    });

    public VMFenceItem(Activity activity, VMFenceList vmFenceList, DeviceFence deviceFence) {
        super(activity);
        this.vmFenceList = vmFenceList;
        this.deviceFence = deviceFence;

        // The fence id serves as this row's diff key, which VMFenceList compares in
        // areItemsTheSame.
        this.id.set(deviceFence.getId());
        viewType.set(ViewType.CONTENT);
        // An empty or null name or address title shows a placeholder string instead.
        name.set(TextUtils.isEmpty(deviceFence.getName()) ? activity.getString(R.string.un_input) : deviceFence.getName());
        addressTitle.set(TextUtils.isEmpty(deviceFence.getAddressTitle()) ? activity.getString(R.string.unknown) : deviceFence.getAddressTitle());
        address.set(deviceFence.getAddress());
        // The radius is formatted into the fence_radios resource string, with the raw radius value
        // as the format argument.
        radius.set(String.format(activity.getString(R.string.fence_radios), deviceFence.getRadius()));
        enable.set(deviceFence.isEnabled());
        mapUrl.set(MapProviderFactory.createMapProvider(activity).getStaticMapUrl(deviceFence.getLat(), deviceFence.getLng()));
    }

    public VMFenceItem(Activity activity, String title) {
        super(activity);

        // A title row uses its own text as its diff key.
        this.id.set(title);
        this.title.set(title);
        viewType.set(ViewType.TITLE);
    }
}
