/*
 * Shows a profile editor with three tabs (business, admin, payment) under a toolbar, plus a logo
 * image the user can replace. image() offers camera or gallery, and both paths report back through
 * onActivityResult, which previews the chosen file and stores its path in imagePath. done() asks
 * each fragment for a JSONObject, combines the business and payment objects, and passes them with
 * the admin object and an optional decoded bitmap to Profile.updateBusiness. done() depends on
 * onCreate having filled fragments in the fixed order business, admin, payment, and on the pager
 * keeping that list pointing at the live fragments.
 */
package com.dalvoza.android.screen.more;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialcamera.MaterialCamera;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Profile;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomListDialog;
import com.dalvoza.android.ui.dialog.CustomListDialogSelectListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {

    @BindView(R.id.imgUser)
    public CircleImageView imgUser;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnRight)
    FontButton btnRight;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Request code for the storage permission prompt. onRequestPermissionsResult only forwards to
     * super, so after granting, the user has to choose Camera again to open it.
     */
    private static final int PERMISSION_RQ = 84;
    private static final int CAMERA_RQ = 6969;
    /**
     * Stays null until a picture is picked or taken; done() uses null to mean the logo is not
     * being replaced.
     */
    private String imagePath = null;

    Strings strings = new Strings(this);
    //the fragments and titles.
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Indexes match fragments one to one; the pager adapter reads both lists by the same position.
     */
    private List<String> titles = new ArrayList<>();

    @OnClick(R.id.btnFilter)
    void image() {

        // The order of items decides the listener's branch below: position 0 is the camera, and
        // every other position opens the gallery.
        final List<String> items = new ArrayList<>();
        items.add(strings.camera());
        items.add(strings.gallery());
        CustomListDialog dialog = new CustomListDialog(this);
        dialog.setItems(items);
        dialog.setCustomDialogClickListener(new CustomListDialogSelectListener() {
            @Override
            public void customDialogClickListener(int position) {

                if (position == 0) {

                    // If storage permission is missing, this click only asks for it and does not
                    // open the camera.
                    if (ContextCompat.checkSelfPermission(ProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_RQ);
                    } else {
                        // Takes one still photo; the result arrives in onActivityResult with
                        // CAMERA_RQ.
                        new MaterialCamera(ProfileActivity.this)
                                .stillShot()
                                .labelConfirm(R.string.use_photo)
                                .start(CAMERA_RQ);
                    }
                } else {
                    // Single-selection mode, so onActivityResult only needs the first returned
                    // image.
                    ImagePicker.create(ProfileActivity.this)
                            .single()
                            .start(AppConfig.REQUEST_CODE_PICKER);
                }
            }
        });
        dialog.show();
    }

    @OnClick(R.id.btnRight)
    void done() {

        try {

            // The casts follow the order set in onCreate, so a reordered list throws
            // ClassCastException, which is caught below and shown as an error.
            ProfileBusinessFragment profileBusinessFragment = ((ProfileBusinessFragment) fragments.get(0));
            JSONObject businessJson = profileBusinessFragment.getJSONObject();
            ProfileAdminFragment profileAdminFragment = ((ProfileAdminFragment) fragments.get(1));
            JSONObject adminJson = profileAdminFragment.getJSONObject();
            ProfilePaymentFragment profilePaymentFragment = ((ProfilePaymentFragment) fragments.get(2));
            JSONObject paymentJson = profilePaymentFragment.getJSONObject();
            // Business and payment data go through AppConfig.merge into one object, while admin
            // data is passed to the update as its own argument.
            JSONObject object = AppConfig.merge(new JSONObject[]{businessJson, paymentJson});

            Profile profile = new Profile();
            // A null imagePath leaves the logo unchanged because no bitmap is passed.
            if (imagePath == null) {
                profile.updateBusiness(this, null, adminJson, object);
            } else {
                profile.updateBusiness(this, BitmapFactory.decodeFile(imagePath), adminJson, object);
            }

        } catch (Exception e) {
            // Any failure while building the JSON or starting the update is shown to the user with
            // the exception message.
            CustomDialog.error(this, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The built-in title is hidden because the txtTitle view inside the toolbar shows the
        // screen title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        FontTextView txtView = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtView.setText(strings.profile());

        //create the fragments and title.
        titles = new ArrayList<>();
        // New lists replace the field initialisers, so the order is fixed here: 0 business, 1
        // admin, 2 payment.
        fragments = new ArrayList<>();
        titles.add(strings.profile_business());
        titles.add(strings.profile_admin());
        titles.add(strings.profile_payment());
        fragments.add(new ProfileBusinessFragment());
        fragments.add(new ProfileAdminFragment());
        fragments.add(new ProfilePaymentFragment());

        try {
            // Loads the stored unit's logo thumbnail. The signature changes on every call, so
            // Glide treats it as a new cache key and does not reuse an older cached logo. Any
            // exception here is only logged.
            String picture = AppConfig.getUnitDTO(this).getLogo_thumbnail_url();
            Glide.with(this)
                    .load(picture)
                    .placeholder(R.drawable.ic_store)
                    .dontAnimate()
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                    .into(imgUser);
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnRight.setText(strings.profile_button_update());

        NavigationAdapter adapter = new NavigationAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
        // With three pages and a limit of 3, all fragments are created and kept, so done() can
        // read their fields even if the user never opened a tab.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * the pager adapter for navigation.
     */
    private class NavigationAdapter extends FragmentPagerAdapter {

        public NavigationAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for this position and does not create a new one.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keep the list pointing at the fragment actually attached, which may be a restored one.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // done() reads this list, so skipping this update could leave it holding a fragment
            // whose views were never created.
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only forwards to super; a PERMISSION_RQ result starts nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == AppConfig.REQUEST_CODE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Only the first image is used, matching the single-selection picker.
                    ArrayList<Image> images = (ArrayList<Image>) ImagePicker.getImages(data);
                    Image image = images.get(0);
                    // The path is kept for done(), which decodes it into a bitmap at upload time.
                    imagePath = image.getPath();
                    File uploaded = new File(imagePath);
                    // Previews the local file in the logo view before anything is uploaded.
                    Picasso.with(this).load(uploaded).placeholder(R.mipmap.ic_launcher).into(imgUser);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(this, e.getMessage());
                }
            }
        } else if (requestCode == CAMERA_RQ) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The camera returns the captured file as a URI in data, and its path part is
                    // used directly as a file path.
                    Uri uploaded = data.getData();
                    imagePath = uploaded.getPath();
                    File imageFile = new File(imagePath);
                    Picasso.with(this).load(imageFile).placeholder(R.mipmap.ic_launcher).into(imgUser);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(this, e.getMessage());
                }

            } else if (data != null) {
                // When capture does not succeed, the camera library reports its error as a
                // serialized exception in the "mcam_error" extra, and its message is shown in a
                // toast.
                Exception e = (Exception) data.getSerializableExtra("mcam_error");
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
