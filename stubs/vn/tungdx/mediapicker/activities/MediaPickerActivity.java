// Stand-in for the media picker library's picker screen (vn.tungdx.mediapicker.activities),
// written from the app's calls only. It is a plain class: open() asks Android's own picker for a
// video, and the result's uri becomes the one picked item.
package vn.tungdx.mediapicker.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;

public class MediaPickerActivity {

    public static void open(Activity activity, int requestCode, MediaOptions options) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static List<MediaItem> getMediaItemSelected(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        List<MediaItem> items = new ArrayList<>();
        items.add(new MediaItem(uri));
        return items;
    }
}
