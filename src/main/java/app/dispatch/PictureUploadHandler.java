/*
 * Uploads a screen's pictures one after another. Each handler's completion stores the returned key
 * on the picture at index and asks the same screen to upload index + 1, so the chain moves through
 * the list one picture per callback. kind alone decides which activity class activity is cast to,
 * so a mismatched pair fails with a ClassCastException.
 */
package app.dispatch;

import android.app.Dialog;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.activity.ReplyEditAct;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgBean;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reports one picture upload of a post or reply screen (kind 4 PostAddAct, 5 PostEditAct,
 * 6 ReplyAddAct, 7 ReplyEditAct): the uploaded key becomes the picture's url and the next
 * picture goes up with the same token; a failed upload shows a toast and closes the upload dialog.
 */
public final class PictureUploadHandler implements UpCompletionHandler {
    public final Object activity;
    public final int index;
    public final String token;
    public final int kind;

    public PictureUploadHandler(Object activity, int index, String token, int kind) {
        this.activity = activity;
        this.index = index;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // The list is read before the status check but used only on success. Every kind other than
        // 4, 5 and 6 falls to ReplyEditAct.
        ArrayList images = kind == 4 ? ((PostAddAct) activity).selectedMedia : kind == 5 ? ((PostEditAct) activity).selectedImages
                : kind == 6 ? ((ReplyAddAct) activity).selectedImages : ((ReplyEditAct) activity).selectedMedia;
        // On failure the chain stops here: the picture keeps its old url and no further upload is
        // started.
        if (!info.isOK()) {
            Dialog dialog = kind == 4 ? ((PostAddAct) activity).uploadDialog : kind == 5 ? ((PostEditAct) activity).uploadDialog
                    : kind == 6 ? ((ReplyAddAct) activity).progressDialog : ((ReplyEditAct) activity).loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // activity is cast to Context, so each of the four screens must be one.
            StudyRoomHelper.showLongToast((android.content.Context) activity, "上传图片失败:" + info.toString());
            return;
        }
        ((GridImgBean) images.get(index)).setUrlStr(key);
        // The same token is passed on, so every picture in one chain uses the token this handler
        // was given.
        switch (kind) {
            case 4:
                ((PostAddAct) activity).uploadImageAt(index + 1, token);
                break;
            case 5:
                ((PostEditAct) activity).uploadImage(index + 1, token);
                break;
            case 6:
                ((ReplyAddAct) activity).uploadImage(index + 1, token);
                break;
            default:
                ((ReplyEditAct) activity).uploadPhoto(index + 1, token);
                break;
        }
    }
}
