/*
 * Shows a form for editing one contact, either a supplier or a customer, prefilled from a
 * ContactDTO that arrives as JSON in the launching intent, and sends the edited fields to
 * Suppliers.update. populate fills labels and values and wires the GST radio buttons. Taps on the
 * city and category rows open other screens, whose choices come back through static AppConfig
 * fields that onResume reads and clears. The save button and the menu action build the same JSON
 * payload from the current fields; the menu version asks for confirmation first and adds
 * is_disabled. A template_key other than "free" locks the GST choice, the PAN field and the city
 * picker.
 */
package com.dalvoza.android.screen.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Suppliers;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontAutoCompleteTextView;
import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditContactActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etName)
    FontEditText etName;
    @BindView(R.id.txtNameHeading)
    FontTextView txtNameHeading;
    @BindView(R.id.etMobile)
    FontAutoCompleteTextView etMobile;
    @BindView(R.id.txtMobileHeading)
    FontTextView txtMobileHeading;
    @BindView(R.id.etEmail)
    FontEditText etEmail;
    @BindView(R.id.txtEmailHeading)
    FontTextView txtEmailHeading;
    @BindView(R.id.txtCategoryHeading)
    FontTextView txtCategoryHeading;
    @BindView(R.id.txtCategory)
    FontTextView txtCategory;
    @BindView(R.id.btnAdd)
    FontButton btnAdd;
    @BindView(R.id.rlCategory)
    RelativeLayout rlCategory;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.gstRegistered)
    RadioButton gstRegistered;
    @BindView(R.id.gstNotRegistered)
    RadioButton gstNotRegistered;
    @BindView(R.id.rlGst)
    RelativeLayout rlGst;
    @BindView(R.id.rlPan)
    RelativeLayout rlPan;
    @BindView(R.id.etGst)
    FontEditText etGst;
    @BindView(R.id.txtGstHeading)
    FontTextView txtGstHeading;
    @BindView(R.id.etPan)
    FontEditText etPan;
    @BindView(R.id.txtPanHeading)
    FontTextView txtPanHeading;
    @BindView(R.id.txtCity)
    FontTextView txtCity;
    @BindView(R.id.txtCityHeading)
    FontTextView txtCityHeading;

    /**
     * Read from the isSupplier extra; it picks the titles, decides whether the category row shows,
     * and sets the type sent on save ("purchase" for true, "sales" for false).
     */
    boolean isSupplier = false;
    /**
     * Built during field initialisation with this activity, before onCreate runs; it supplies
     * every label, hint and dialog text on the screen.
     */
    Strings strings = new Strings(this);
    /**
     * The current category selection; it starts as the contact's sub_categories, is replaced by
     * AppConfig.categories when a selection comes back, and is serialized into sub_categories on
     * save.
     */
    public List<CategoryDTO> categories = new ArrayList<>();
    /**
     * The contact being edited, parsed from the supplier extra; its id addresses the update and
     * its template_key decides which fields stay editable.
     */
    private ContactDTO contactDTO;
    /**
     * The city and state sent on save, kept apart from txtCity because the payload uses these
     * values and not the text on screen; they are seeded from the contact and replaced when a city
     * is picked.
     */
    private String city = "", state = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contact);
        populate();
    }

    /**
     * Must run after setContentView, because ButterKnife.bind looks up views in the inflated
     * layout; it expects the intent to carry an isSupplier boolean and a supplier JSON string.
     */
    private void populate() {
        ButterKnife.bind(this);
        isSupplier = getIntent().getExtras().getBoolean("isSupplier");
        contactDTO = new Gson().fromJson(getIntent().getExtras().getString("supplier"), ContactDTO.class);
        // Keeps the keyboard closed on entry even though the form opens with text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        // The txtTitle view inside the toolbar shows the title in place of the default action-bar
        // title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView title = toolbar.findViewById(R.id.txtTitle);
        // Suppliers get the category row and customers have it hidden, though a customer's
        // categories are still sent on save.
        if (isSupplier) {
            title.setText(StringUtility.caps(strings.edit_supplier_title()));
            btnAdd.setText(StringUtility.caps(strings.edit_contact_button()));
            rlCategory.setVisibility(View.VISIBLE);
        } else {
            title.setText(StringUtility.caps(strings.edit_customer_title()));
            btnAdd.setText(StringUtility.caps(strings.edit_contact_button()));
            rlCategory.setVisibility(View.GONE);
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The back arrow behaves like the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        categories = contactDTO.getSub_categories();
        txtNameHeading.setText(strings.contact_name());
        etName.setHint(strings.contact_name_hint());
        txtMobileHeading.setText(strings.contact_mobile());
        etMobile.setHint(strings.contact_mobile_hint());
        txtEmailHeading.setText(strings.contact_email());
        etEmail.setHint(strings.contact_email_hint());
        txtCategoryHeading.setText(strings.contact_categories());
        txtCityHeading.setText(strings.contact_city());
        txtCity.setHint(strings.contact_city_hint());
        gstRegistered.setText(strings.contact_gst_registered());
        gstNotRegistered.setText(strings.contact_gst_unregistered());
        txtGstHeading.setText(strings.contact_gstin());
        etGst.setHint(strings.contact_gstin_hint());
        txtPanHeading.setText(strings.contact_pan());
        etPan.setHint(strings.contact_pan_hint());
        // The name is prefilled through StringUtility.caps, while the mobile and email go in as
        // stored.
        etName.setText(StringUtility.caps(contactDTO.getName()));
        etMobile.setText(contactDTO.getMobile());
        etEmail.setText(contactDTO.getEmail());
        setCategories();
        // Each listener acts only when its button becomes checked; registered shows the GSTIN row
        // and hides PAN, not registered does the reverse.
        gstNotRegistered.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rlGst.setVisibility(View.GONE);
                    rlPan.setVisibility(View.VISIBLE);
                }
            }
        });
        gstRegistered.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rlGst.setVisibility(View.VISIBLE);
                    rlPan.setVisibility(View.GONE);
                }
            }
        });

        // Only a "free" template, in any letter case, leaves the GST choice and the PAN field
        // editable; the same check gates the city picker in city().
        if (!contactDTO.getTemplate_key().equalsIgnoreCase("free")) {
            gstNotRegistered.setEnabled(false);
            gstRegistered.setEnabled(false);
            etPan.setEnabled(false);
        }
        city = contactDTO.getCity();
        state = contactDTO.getState();
        // These calls come after both listeners exist, so the checked state also sets the row
        // visibility; e.g. is_gst_registered false checks gstNotRegistered, whose listener shows
        // rlPan and hides rlGst.
        gstNotRegistered.setChecked(!contactDTO.is_gst_registered());
        gstRegistered.setChecked(contactDTO.is_gst_registered());
        // The city is shown as stored here, but through StringUtility.caps after a new pick in
        // onResume.
        txtCity.setText(contactDTO.getCity());
        etGst.setText(contactDTO.getGstin());
        etPan.setText(contactDTO.getPan());
    }

    @OnClick(R.id.rlCity)
    void city() {
        // Taps on the city row do nothing under a non-free template; a chosen city comes back
        // through AppConfig in onResume.
        if (contactDTO.getTemplate_key().equalsIgnoreCase("free")) {
            startActivity(new Intent(EditContactActivity.this, CityStateActivity.class));
        }
    }

    /**
     * Joins the category names with " ," and then drops only the final character; e.g. names A and
     * B build "A ,B ," and display as "A ,B " with a trailing space.
     */
    private void setCategories() {
        String cat = "";
        for (CategoryDTO categoryDTO : categories) {
            cat += StringUtility.caps(categoryDTO.getName()) + " ,";
        }
        // An empty list leaves txtCategory showing whatever it held before.
        if (cat.length() == 0) {
            return;
        }
        String category = cat.substring(0, cat.length() - 1);
        txtCategory.setText(category);
    }

    @OnClick(R.id.rlCategory)
    void category() {
        // The current list is handed to CategoriesActivity through the static AppConfig.categories
        // rather than an intent extra, and the result returns the same way in onResume.
        Intent intent;
        intent = new Intent(EditContactActivity.this, CategoriesActivity.class);
        AppConfig.categories = this.categories;
        startActivity(intent);
    }

    @OnClick(R.id.btnAdd)
    void add() {
        // Builds the update payload from the fields on screen plus the city, state and categories
        // fields, then passes it with the contact id to Suppliers.update; any exception is printed
        // and its message is shown in an error dialog.
        try {
            JSONObject contact = new JSONObject();
            contact.put("name", etName.getText().toString());
            contact.put("mobile", etMobile.getText().toString());
            contact.put("email", etEmail.getText().toString());
            JSONArray categoryArray = new JSONArray();
            Gson gson = new Gson();
            for (CategoryDTO categoryDTO : categories) {
                // Each category goes through Gson to a JSON string and back into a JSONObject, so
                // the array holds nested objects rather than quoted strings.
                categoryArray.put(new JSONObject(gson.toJson(categoryDTO)));
            }
            contact.put("sub_categories", categoryArray);
            if (isSupplier) {
                contact.put("type", "purchase");
            } else {
                contact.put("type", "sales");
            }
            // Only gstRegistered is read, and both GSTIN and PAN are sent whichever row is
            // visible.
            contact.put("is_gst_registered", gstRegistered.isChecked());
            contact.put("city", city);
            contact.put("state", state);
            contact.put("gstin", etGst.getText().toString());
            contact.put("pan", etPan.getText().toString());
            new Suppliers().update(EditContactActivity.this, contactDTO.getId(), contact);
        } catch (Exception e) {
            e.printStackTrace();
            CustomDialog.error(EditContactActivity.this, e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        // This runs on every return, including the first start; each AppConfig flag is cleared
        // before its data is used, so one selection is applied once.
        super.onResume();
        if (AppConfig.categorySelected) {
            AppConfig.categorySelected = false;
            categories = AppConfig.categories;
            setCategories();
        }
        if (AppConfig.codeSelected) {
            AppConfig.codeSelected = false;
            // AppConfig.code becomes the city; the screen shows it through StringUtility.caps, but
            // save sends the value as received.
            city = AppConfig.code;
            state = AppConfig.state;
            txtCity.setText(StringUtility.caps(city));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The one-action menu is inflated only when the stored template allows adding contacts, so
        // action1 exists only in that case.
        if (AppConfig.getTemplateDTO(this).isAdd_contact()) {
            getMenuInflater().inflate(R.menu.menu_one_action, menu);
            menu.findItem(R.id.action1).setTitle(strings.edit_contact_menu_button());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action1 opens a confirmation dialog whose listener sends the same payload as add() for
        // this contact id, with is_disabled added.
        if (item.getItemId() == R.id.action1) {
            final CustomDialog customDialog = new CustomDialog(EditContactActivity.this);
            customDialog.setMessage(strings.delete_contact_message());
            customDialog.setPositiveMessage(strings.delete_contact_button());
            customDialog.setNegativeMessage(strings.cancel());
            customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                @Override
                public void customDialogClickListener(boolean isSelected) {
                    try {
                        JSONObject contact = new JSONObject();
                        contact.put("name", etName.getText().toString());
                        contact.put("mobile", etMobile.getText().toString());
                        contact.put("email", etEmail.getText().toString());
                        JSONArray categoryArray = new JSONArray();
                        Gson gson = new Gson();
                        for (CategoryDTO categoryDTO : categories) {
                            categoryArray.put(new JSONObject(gson.toJson(categoryDTO)));
                        }
                        contact.put("sub_categories", categoryArray);
                        if (isSupplier) {
                            contact.put("type", "purchase");
                        } else {
                            contact.put("type", "sales");
                        }
                        contact.put("is_gst_registered", gstRegistered.isChecked());
                        contact.put("city", city);
                        contact.put("state", state);
                        contact.put("gstin", etGst.getText().toString());
                        contact.put("pan", etPan.getText().toString());
                        // This is the only key that differs from the payload built in add().
                        contact.put("is_disabled", true);
                        new Suppliers().update(EditContactActivity.this, contactDTO.getId(), contact);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomDialog.error(EditContactActivity.this, e.getMessage());
                    }
                }
            });
            customDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }
}
