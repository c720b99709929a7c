/*
 * Static helpers that convert between GridImgBean lists, LocalMedia lists and a JSON array of URL
 * strings. toUrlJson and fromUrlJson round-trip only the urlStr part, and local media never enters
 * the JSON. The remaining helpers pick out, count or wrap the local-media part.
 */
package com.zz.studyroom.thirdpart.pictureSelector;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

import handlers.GlideImageEngine;

/**
 * Declared abstract and holds only static members, so it cannot be instantiated directly.
 */
public abstract class GridImgUtil {


    public static final GlideImageEngine pool = new GlideImageEngine(5);

    public static String toUrlJson(ArrayList<GridImgBean> datas) {
        ArrayList<String> result = new ArrayList();
        // Beans without a URL are skipped, e.g. [url a, local, url b] gives ["a","b"], and an
        // empty list gives [].
        for (GridImgBean data : datas) {
            if (data.getUrlStr() != null) {
                result.add(data.getUrlStr());
            }
        }
        Gson gson = new Gson();
        return gson.toJson(result);
    }

    public static ArrayList<LocalMedia> extractLocalMedia(ArrayList<GridImgBean> datas) {
        ArrayList<LocalMedia> result = new ArrayList();
        for (GridImgBean data : datas) {
            if (data.getLocalMedia() != null) {
                result.add(data.getLocalMedia());
            }
        }
        return result;
    }

    /**
     * Counts exactly the beans that extractLocalMedia would return.
     */
    public static int countLocalMedia(ArrayList<GridImgBean> datas) {
        int count = 0;
        for (GridImgBean data : datas) {
            if (data.getLocalMedia() != null) {
                count++;
            }
        }
        return count;
    }

    public static ArrayList<GridImgBean> fromUrlJson(String jsonStr) {
        ArrayList<GridImgBean> result = new ArrayList();
        // Null or blank input yields an empty list without any parsing.
        if (StudyRoomHelper.isNonBlankString(jsonStr)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> list = gson.fromJson(jsonStr, type);
            // A JSON null or an empty array also yields an empty list; each string becomes a bean
            // with only urlStr set.
            if (list != null && list.size() > 0) {
                for (String url : list) {
                    GridImgBean bean = new GridImgBean();
                    bean.setUrlStr(url);
                    result.add(bean);
                }
            }
        }
        return result;
    }

    public static ArrayList<GridImgBean> fromLocalMedia(ArrayList<LocalMedia> medias) {
        ArrayList<GridImgBean> result = new ArrayList();
        // Each entry becomes one bean, so the result has the same size as medias.
        for (LocalMedia media : medias) {
            GridImgBean bean = new GridImgBean();
            bean.setLocalMedia(media);
            result.add(bean);
        }
        return result;
    }
}
