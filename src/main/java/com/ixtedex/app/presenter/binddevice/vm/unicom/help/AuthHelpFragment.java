/*
 * Builds one guide page. It reads four strings from its arguments, wraps them in a VMAuthHelp view
 * model and binds that to the inflated layout.
 */
package com.ixtedex.app.presenter.binddevice.vm.unicom.help;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.FragmentAuthHelpBinding;
import com.trello.rxlifecycle.components.support.RxFragment;

public class AuthHelpFragment extends RxFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and attachToRoot false; the pager attaches the
        // returned root view itself.
        FragmentAuthHelpBinding binding = DataBindingUtil.inflate(getLayoutInflater(savedInstanceState), R.layout.fragment_auth_help, null, false);

        // The arguments come from MyAdapter through Fragment.instantiate. A fragment created
        // without arguments would get null here, and the getString calls below would throw.
        Bundle bundle = getArguments();
        String imgRes = bundle.getString("imgRes");
        String title = bundle.getString("title");
        String desc = bundle.getString("desc");
        String nextStr = bundle.getString("nextStr");
        binding.setViewModel(new VMAuthHelp(getActivity(), imgRes, title, desc, nextStr));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
