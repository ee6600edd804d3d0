// Stand-in for MaterialCamera (com.afollestad:material-camera), which no registry serves here.
// It has no camera screen of its own: it hands the shot to the system camera through
// MediaStore.ACTION_IMAGE_CAPTURE, started for result through the given activity.
package com.afollestad.materialcamera;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Builds and starts a camera capture. The host answers the request with RESULT_OK and an intent
 * whose data is the file: Uri of the captured photo, or with a failure intent holding the
 * exception under {@link #ERROR_EXTRA}.
 */
public class MaterialCamera {

    /** Extra of a failed capture's result intent: the Serializable exception. */
    public static final String ERROR_EXTRA = "mcam_error";

    private final Activity activity;

    public MaterialCamera(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes a still photo; the system capture intent always does.
     */
    public MaterialCamera stillShot() {
        return this;
    }

    /**
     * Label of the confirm button; the system camera shows its own.
     */
    public MaterialCamera labelConfirm(int labelRes) {
        return this;
    }

    /**
     * Starts the capture for result under the given request code.
     */
    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }
}
