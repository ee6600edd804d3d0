package com.dalvoza.android.screen.receiving;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.receiving.ImageDetailsAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.pojo.OrderDTO;

/**
 * Pages full screen through a set of challan photos: the server documents of the "order" extra
 * first, then the local records handed over in AppConfig.images. Opens at the "position" extra,
 * the grid index of the tapped photo.
 */
public class ImageDetailsActivity extends AppCompatActivity {

    @BindView(R.id.container)
    ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        OrderDTO order = new Gson().fromJson(bundle.getString("order"), OrderDTO.class);
        viewPager.setAdapter(new ImageDetailsAdapter(this, order.getChallan_docs(), AppConfig.images));
        viewPager.setCurrentItem(bundle.getInt("position"));
    }
}
