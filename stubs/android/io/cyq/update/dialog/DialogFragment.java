// Stands in for the update dialog of the io.cyq.update library, which no registry serves: tells
// the user which new version there is and what it brings.
package io.cyq.update.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import io.cyq.update.networks.UpdateInfo;

public class DialogFragment extends android.app.DialogFragment {

    public static DialogFragment newInstance(UpdateInfo info) {
        DialogFragment fragment = new DialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        UpdateInfo info = (UpdateInfo) getArguments().getSerializable("info");
        return new AlertDialog.Builder(getActivity())
                .setTitle("发现新版本 " + info.getVersion())
                .setMessage(info.getMsg())
                .setPositiveButton("确定", null)
                .create();
    }
}
