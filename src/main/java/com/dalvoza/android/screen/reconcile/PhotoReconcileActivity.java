package com.dalvoza.android.screen.reconcile;

import com.dalvoza.android.screen.receiving.PhotoReceivingActivity;

/**
 * Reconcile twin of PhotoReceivingActivity: edits the challan photos of one order (the "order"
 * extra), with the reconcile labels; new photos are queued as reconcile records for
 * BackgroundService when done() is confirmed, and server photos are deleted through
 * Reconcile.deleteImage. ButterKnife binds it with PhotoReceivingActivity_ViewBinding.
 */
public class PhotoReconcileActivity extends PhotoReceivingActivity {

    @Override
    protected boolean reconciling() {
        return true;
    }
}
