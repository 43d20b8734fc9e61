/*
 * Handles the photo options list. Item 0 asks to confirm deletion, item 1 opens Photo_update_title
 * for this photo, and item 2 asks whether the new picture comes from the album or the camera. The
 * options dialog is dismissed after every choice.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

final class PhotoOptionsClickListener implements DialogInterface.OnClickListener {
    final PhotoDetail photoDetail;

    PhotoOptionsClickListener(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0: // 删除图片
            AlertDialog.Builder alerDialogBuilder = new AlertDialog.Builder(photoDetail);
            alerDialogBuilder.setTitle("删除图片");
            alerDialogBuilder.setMessage("您确定要删除该照片吗？");
            alerDialogBuilder.setPositiveButton("确定",
                    new PhotoOptionsClickListenerDeleteConfirmListener(
                            PhotoOptionsClickListener.this));
            // A null listener still closes the dialog when 取消 is pressed, with no further action.
            alerDialogBuilder.setNegativeButton("取消", null);
            alerDialogBuilder.create().show();
            break;
        case 1: // 更换图片描述
            Intent intent = new Intent(photoDetail, Photo_update_title.class);
            intent.putExtra("pid", photoDetail.photoID);
            // Passes the current photoID under the key pid, and request code 144 tags the result.
            photoDetail.startActivityForResult(intent,
                    144);
            break;
        case 2: // 插入图片
            AlertDialog.Builder alertDialogBuilder1=new AlertDialog.Builder(photoDetail);
            alertDialogBuilder1.setTitle("插入图片");
            alertDialogBuilder1.setPositiveButton("相册", new AlbumPickListener(PhotoOptionsClickListener.this));

            alertDialogBuilder1.setNegativeButton("拍照", new CameraCaptureListener(PhotoOptionsClickListener.this));
            alertDialogBuilder1.create().show();
            break;
        }

        // Any other index matches no case and only dismisses the dialog.
        dialog.dismiss();
    }
}
