/*
 * Two phone helpers: one asks the user to confirm a number in a dialog and then opens the dialer
 * with it, and the other reads the name and number of a picked contact from a content Uri. With an
 * empty number, the dialog helper only shows a short toast.
 */
package com.ixtedex.ser.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixtedex.app.R;

/**
 * 拨打电话: 先确认, 再打开拨号界面; 读取通讯录选中的联系人
 */
public final class CallUtils {

    private CallUtils() {
    }

    public static void showCallDialog(final Activity activity, final String phone) {
        if (TextUtils.isEmpty(phone)) {
            // The same phone_number_str template is filled with the un_setting text in place of a
            // number.
            Toast.makeText(activity, String.format(activity.getString(R.string.phone_number_str), activity.getString(R.string.un_setting)), Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.phone_call);
        builder.setMessage(String.format(activity.getString(R.string.phone_number_str), phone));
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call there.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * 通讯录选中的联系人: {姓名, 号码 (去掉空格和横线)}, 读不到时为 null
     */
    public static String[] readContact(Context context, Uri uri) {
        if (uri == null) return null;
        // The projection order fixes the column indexes used below: 0 is the display name and 1
        // the number.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) return null;
        String[] contact = null;
        if (cursor.moveToFirst()) {
            String number = cursor.getString(1);
            // Only the first row is read; e.g. a number stored as "12 34-56" comes back as
            // "123456".
            contact = new String[]{cursor.getString(0), number == null ? null : number.replaceAll("[\\s-]", "")};
        }
        cursor.close();
        return contact;
    }
}
