/*
 * Exposes the four strings of one guide page as observable fields for data binding. They are set
 * once, in the constructor.
 */
package com.ixtedex.app.presenter.binddevice.vm.unicom.help;

import android.app.Activity;
import android.databinding.ObservableField;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;

public class VMAuthHelp extends BaseViewModel {
    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableField<String> nextBtn = new ObservableField<>();

    /**
     * The arguments are image, title, description and button label, in the order AuthHelpFragment
     * passes them.
     */
    public VMAuthHelp(Activity context, String img, String title, String desc, String nextBtn) {
        super(context);

        this.img.set(img);
        this.title.set(title);
        this.desc.set(desc);
        this.nextBtn.set(nextBtn);
    }

}
