package com.dalvoza.android.screen.receiving;

import com.dalvoza.android.screen.reconcile.PhotoReconcileDetailsActivity;

/**
 * Receiving twin of PhotoReconcileDetailsActivity: shows the items of an order awaiting photo
 * receiving (the "order" extra, opened by Purchase.getOrderDetails) in PhotoOrderDetailsActivityAdapter;
 * the button opens PhotoReceivingActivity to upload the challan. ButterKnife binds it with
 * PhotoReconcileDetailsActivity_ViewBinding.
 */
public class PhotoOrderDetailsActivity extends PhotoReconcileDetailsActivity {

    @Override
    protected boolean receiving() {
        return true;
    }
}
