/*
 * Form for adding a contact as either a supplier or a customer. The boolean extra "isSupplier"
 * picks the title and button texts, shows or hides the category row, decides whether a supplier
 * must choose categories first and sets the "purchase" or "sales" type. The category and city
 * pickers exchange data with this screen through static AppConfig fields: the category list is
 * handed over before the picker opens, and the choices are read back in onResume when the picker
 * has raised AppConfig.categorySelected or AppConfig.codeSelected. A 10-character mobile number,
 * typed or picked from the device contacts, starts a server search that fills in the name when it
 * succeeds. add builds a JSON object from the form and passes it to Suppliers.add.
 */
package com.dalvoza.android.screen.more;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Suppliers;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontAutoCompleteTextView;
import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddContactActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.txtSelect) FontTextView txtSelect;
    @BindView(R.id.txtNameHeading) FontTextView txtNameHeading;
    @BindView(R.id.etName) FontEditText etName;
    @BindView(R.id.txtMobileHeading) FontTextView txtMobileHeading;
    @BindView(R.id.etMobile) FontAutoCompleteTextView etMobile;
    @BindView(R.id.txtEmailHeading) FontTextView txtEmailHeading;
    @BindView(R.id.etEmail) FontEditText etEmail;
    @BindView(R.id.txtCategoryHeading) FontTextView txtCategoryHeading;
    @BindView(R.id.txtCategory) FontTextView txtCategory;
    @BindView(R.id.btnAdd) FontButton btnAdd;
    @BindView(R.id.radioGroup)RadioGroup radioGroup;
    @BindView(R.id.gstRegistered)RadioButton gstRegistered;
    @BindView(R.id.gstNotRegistered)RadioButton gstNotRegistered;
    @BindView(R.id.rlGst)RelativeLayout rlGst;
    @BindView(R.id.rlPan)RelativeLayout rlPan;
    @BindView(R.id.etGst) FontEditText etGst;
    @BindView(R.id.txtGstHeading) FontTextView txtGstHeading;
    @BindView(R.id.etPan) FontEditText etPan;
    @BindView(R.id.txtPanHeading) FontTextView txtPanHeading;
    @BindView(R.id.txtCity) FontTextView txtCity;
    @BindView(R.id.txtCityHeading) FontTextView txtCityHeading;
    @BindView(R.id.rlCategory)RelativeLayout rlCategory;

    /**
     * Set from the intent extra in populate. It drives the labels, the visibility of the category
     * row, the category check in add and the request type.
     */
    boolean isSupplier = false;
    Strings strings = new Strings(AddContactActivity.this);

    /**
     * Opens the system phone-number picker. The result returns to onActivityResult under request
     * code 56, which must match the check made there.
     */
    @OnClick(R.id.rlAdd) void addUser(){
        Intent i=new Intent(Intent.ACTION_GET_CONTENT);
        i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        startActivityForResult(i, 56);
    }

    @OnClick(R.id.rlCategory)void category(){
        Intent intent = new Intent(AddContactActivity.this,CategoriesActivity.class);
        // Hands the current selection to the picker through the static AppConfig.categories field.
        // onResume reads the picker's result back from the same field.
        AppConfig.categories = categories;
        startActivity(intent);
    }
    /**
     * The city and state chosen here come back through AppConfig.code and AppConfig.state in
     * onResume.
     */
    @OnClick(R.id.rlCity)void city(){
        Intent intent = new Intent(AddContactActivity.this,CityStateActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnAdd) void add(){
        try {
            // A supplier with no categories is not submitted. The category picker opens instead,
            // and the user has to press add again after returning.
            if(isSupplier && categories.size() ==0){
                Intent intent = new Intent(AddContactActivity.this,CategoriesActivity.class);
                AppConfig.categories = categories;
                startActivity(intent);
                return;
            }
            // Values go out as entered. gstin and pan are both included whichever of their rows is
            // visible, and is_gst_registered tells which of the two applies.
            JSONObject object = new JSONObject();
            object.put("name", etName.getText().toString());
            object.put("mobile",etMobile.getText().toString() );
            object.put("email",etEmail.getText().toString() );
            object.put("is_gst_registered", gstRegistered.isChecked());
            // city and state stay "" until the city picker returns a choice.
            object.put("city",city );
            object.put("state", state);
            object.put("gstin", etGst.getText().toString());
            object.put("pan", etPan.getText().toString());
            JSONArray array = new JSONArray();
            Gson gson = new Gson();
            // Gson turns each CategoryDTO into a JSON string, which is parsed back into a
            // JSONObject so it can sit inside the org.json array.
            for(CategoryDTO categoryDTO : categories){
                array.put(new JSONObject(gson.toJson(categoryDTO)));
            }
            object.put("sub_categories", array);
            if(isSupplier){
                object.put("type", "purchase");
            }else{
                object.put("type", "sales");
            }
            Suppliers suppliers = new Suppliers();
            suppliers.add(AddContactActivity.this, object);
        }catch (Exception e){
            e.printStackTrace();
            CustomDialog.error(AddContactActivity.this, e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        populate();
    }
    private void populate(){
        ButterKnife.bind(this);
        // getExtras() must not be null. A missing "isSupplier" key reads as false, which gives
        // customer mode.
        isSupplier = getIntent().getExtras().getBoolean("isSupplier");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView title = toolbar.findViewById(R.id.txtTitle);
        if(isSupplier){
            title.setText(StringUtility.caps(strings.add_supplier_title()));
            btnAdd.setText(StringUtility.caps(strings.add_supplier()));
            rlCategory.setVisibility(View.VISIBLE);
        }else{
            title.setText(StringUtility.caps(strings.add_customer_title()));
            btnAdd.setText(StringUtility.caps(strings.add_customer()));
            rlCategory.setVisibility(View.GONE);
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddContactActivity.this.onBackPressed();
            }
        });
        txtSelect.setText(strings.pick_from_contacts());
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
        // Both listeners act only on isChecked == true. The radio group's uncheck event for the
        // other button arrives with false and is ignored, so each selection change switches the
        // rows exactly once.
        gstNotRegistered.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rlGst.setVisibility(View.GONE);
                    rlPan.setVisibility(View.VISIBLE);
                }
            }
        });
        gstRegistered.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rlGst.setVisibility(View.VISIBLE);
                    rlPan.setVisibility(View.GONE);
                }
            }
        });
        // The listeners are attached first so that these calls set the starting layout. Checking
        // gstRegistered fires its listener, which shows the GSTIN row and hides the PAN row.
        gstNotRegistered.setChecked(false);
        gstRegistered.setChecked(true);
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // look up an existing contact once a full 10-digit number is entered
                if(s.toString().length() == 10){
                    try {
                        checkName(s.toString());
                    } catch (Exception e) {
                       e.printStackTrace();
                    }
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code is ignored.
        if (requestCode == 56 && resultCode == RESULT_OK) {
            try {
                Cursor cursor;

                Uri contactUri = data.getData();
                // A null projection returns every column. The cursor is moved to its first row
                // before NUMBER is read, and any failure in this block, such as a missing column,
                // is swallowed.
                cursor = managedQuery(contactUri, null, null, null, null);
                cursor.moveToFirst();
                int column = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String number = cursor.getString(column);
                // strip spaces, the country code and dashes
                number = number.replace(" ","").replace("+91","").replace("-", "");
                etMobile.setText(number);
                checkName(number);
            }catch (Exception e){

            }
        }
    }
    /**
     * Replaced in onResume by the list the category picker leaves in AppConfig.categories.
     */
    public List<CategoryDTO> categories = new ArrayList<>();
    private String city="";
    private String state ="";

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is reset as soon as it is consumed, so a later resume, for example after the
        // contact picker, does not apply the same selection again.
        if(AppConfig.categorySelected){
            AppConfig.categorySelected = false;
            categories = AppConfig.categories;
            setCategories();
        }
        if(AppConfig.codeSelected){
            AppConfig.codeSelected = false;
            city = AppConfig.code;
            state = AppConfig.state;
            // Only the city is shown. state is kept solely for the request that add builds.
            txtCity.setText(StringUtility.caps(city));
        }
    }

    /**
     * Fills the placeholders with replaceFirst, which changes only the first match. "ID" therefore
     * hits the users segment, which comes before "UID", and "UID" is still intact for the next
     * call. Uri.encode escapes the number, so "+" becomes %2B. The response arrives later through
     * Volley's listeners.
     */
    public void checkName(String mobile) throws Exception {
        String url = "https://v5.app.example/api/users/ID/businesses/UID/contacts/search?mobile=MOBILE";
        url = url.replaceFirst("ID",""+ AppConfig.getUserDTO(AddContactActivity.this).getId());
        url = url.replaceFirst("UID",""+ AppConfig.getUnitDTO(AddContactActivity.this).getId());
        url = url.replaceFirst("MOBILE",""+ Uri.encode(mobile));
        JsonObjectRequest objRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // The name is filled in only when is_success is true. A missing "data" object
                    // or "name" key throws a JSONException, which is caught and logged.
                    if(jsonObject.optBoolean("is_success")){
                        JSONObject object = jsonObject.getJSONObject("data");
                        etName.setText(object.getString("name"));

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network and HTTP errors are only logged, and the user sees nothing.
                volleyError.printStackTrace();
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                // The headers come from AppConfig.getHeader each time Volley asks for them while
                // sending the request.
                return AppConfig.getHeader(AddContactActivity.this);
            }
        };
        AppController.getInstance().addToRequestQueue(objRequest, "json_obj_req");
    }
    private void setCategories(){
        String c ="";
        for(CategoryDTO categoryDTO : categories){
            // Each name is followed by " ,". For two names X and Y this builds "X ,Y ,", and
            // cutting the last character below leaves "X ,Y ".
            c +=StringUtility.caps(categoryDTO.getName()) +" ,";
        }
        // An empty list returns early and leaves txtCategory showing whatever it held before.
        if(c.length() ==0){
            return;
        }
        c = c.substring(0,c.length() - 1);
        txtCategory.setText(c);
    }
}
