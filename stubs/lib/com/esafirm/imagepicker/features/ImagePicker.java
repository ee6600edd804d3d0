// Stand-in for the esafirm image picker (com.esafirm.imagepicker), which no registry serves here.
// It asks the system for images with Intent.ACTION_GET_CONTENT and reads the picked files back.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts an image pick for result and reads its answer. The answer is an intent whose data (one
 * image) or whose clip data items (several) are file: Uris of the picked images.
 */
public class ImagePicker {

    private final Activity activity;
    private boolean multiple = true;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    /**
     * Lets the user pick one image only.
     */
    public ImagePicker single() {
        multiple = false;
        return this;
    }

    /**
     * Starts the pick for result under the given request code.
     */
    public void start(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the picked images of a pick's result intent: the Uris of its clip data when it has
     * any, else its data Uri; those of the file: scheme. Other Uris name no file and are left out.
     */
    public static List<Image> getImages(Intent data) {
        ArrayList<Image> images = new ArrayList<>();
        if (data == null) {
            return images;
        }
        ClipData clip = data.getClipData();
        if (clip == null) {
            addImage(images, data.getData());
        } else {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addImage(images, clip.getItemAt(i).getUri());
            }
        }
        return images;
    }

    private static void addImage(List<Image> images, Uri uri) {
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            images.add(new Image(uri.getPath()));
        }
    }
}
