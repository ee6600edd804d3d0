/*
 * Edits the business tab: name, city, business type, categories, GST registration with GSTIN or
 * PAN, and address. populate fills the views from the stored UnitDTO and keeps city, state and
 * categories in fields. City and categories are changed in CityStateActivity and
 * CategoriesActivity, whose results come back through static AppConfig flags and values that
 * onResume reads and resets. getJSONObject serializes the fields and category ids for
 * ProfileActivity.done().
 */
package com.dalvoza.android.screen.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.pojo.UnitDTO;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileBusinessFragment extends Fragment {

    @BindView(R.id.txtName)
    FontTextView txtName;
    @BindView(R.id.etName)
    FontEditText etName;
    @BindView(R.id.txtCityHeading)
    FontTextView txtCityHeading;
    @BindView(R.id.txtCity)
    FontTextView txtCity;
    @BindView(R.id.txtBusinessTypeHeading)
    FontTextView txtBusinessTypeHeading;
    @BindView(R.id.txtBusinessType)
    FontTextView txtBusinessType;
    @BindView(R.id.txtCategoryHeading)
    FontTextView txtCategoryHeading;
    @BindView(R.id.txtCategory)
    FontTextView txtCategory;
    @BindView(R.id.gstRegistered)
    RadioButton gstRegistered;
    @BindView(R.id.gstNotRegistered)
    RadioButton gstNotRegistered;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.txtGstHeading)
    FontTextView txtGstHeading;
    @BindView(R.id.etGst)
    FontEditText etGst;
    @BindView(R.id.rlGst)
    RelativeLayout rlGst;
    @BindView(R.id.txtPanHeading)
    FontTextView txtPanHeading;
    @BindView(R.id.etPan)
    FontEditText etPan;
    @BindView(R.id.rlPan)
    RelativeLayout rlPan;
    @BindView(R.id.etAddress)
    FontEditText etAddress;
    @BindView(R.id.txtAddressName)
    FontTextView txtAddressName;

    private View parentView;
    private Strings strings;

    /**
     * Kept apart from txtCity because the label shows a capitalised form; getJSONObject sends
     * these raw values, and state is never shown.
     */
    private String city = "", state = "";
    /**
     * The list sent as sub_categories; after a selection it is replaced wholesale by
     * AppConfig.categories.
     */
    public List<CategoryDTO> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_profile_business, container, false);
        strings = new Strings(getActivity());
        setHasOptionsMenu(true);
        populate();
        return parentView;
    }

    private void populate() {
        ButterKnife.bind(this, parentView);
        txtName.setText(strings.business_name());
        etName.setHint(strings.account_name_hint());
        txtCityHeading.setText(strings.city());
        txtCity.setHint(strings.city_hint());
        txtBusinessTypeHeading.setText(strings.business_type());
        txtBusinessType.setHint(strings.business_type_hint());
        txtCategoryHeading.setText(strings.profile_categories());
        // Cleared here; setCategories fills it at the end of populate.
        txtCategory.setText("");
        gstRegistered.setText(strings.gst_registered());
        gstNotRegistered.setText(strings.gst_unregistered());
        txtGstHeading.setText(strings.gstin());
        etGst.setHint(strings.gstin_hint());
        txtPanHeading.setText(strings.pan());
        etPan.setHint(strings.pan_hint());

        UnitDTO unitDTO = AppConfig.getUnitDTO(getActivity());

        city = unitDTO.getCity();
        state = unitDTO.getState();

        etName.setText(StringUtility.caps(unitDTO.getName()));
        txtCity.setText(StringUtility.caps(city));
        txtBusinessType.setText(StringUtility.caps(unitDTO.getType()));
        etGst.setText(unitDTO.getGstin());
        etPan.setText(unitDTO.getPan());

        txtAddressName.setText(strings.address());
        etAddress.setHint(strings.address_hint());
        etAddress.setText(unitDTO.getAddress());

        // Only the checked=true event acts, so the unchecking of the other button changes nothing.
        // Unregistered shows the PAN row and hides the GSTIN row.
        gstNotRegistered.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    rlGst.setVisibility(View.GONE);
                    rlPan.setVisibility(View.VISIBLE);
                }
            }
        });

        // Registered shows the GSTIN row and hides the PAN row.
        gstRegistered.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    rlGst.setVisibility(View.VISIBLE);
                    rlPan.setVisibility(View.GONE);
                }
            }
        });

        // The listeners are attached before this initial check, so the starting state also sets
        // which row is visible.
        if (unitDTO.is_gst_registered()) {
            gstNotRegistered.setChecked(false);
            gstRegistered.setChecked(true);
        } else {
            gstNotRegistered.setChecked(true);
            gstRegistered.setChecked(false);
        }

        categories = unitDTO.getSub_categories();
        setCategories();
    }

    public JSONObject getJSONObject() throws Exception {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", etName.getText().toString());
        jsonObject.put("city", city);
        jsonObject.put("state", state);
        jsonObject.put("address", etAddress.getText().toString());
        // GSTIN and PAN are both sent whatever their rows' visibility; is_gst_registered tells
        // which one applies.
        jsonObject.put("gstin", etGst.getText().toString());
        jsonObject.put("pan", etPan.getText().toString());
        jsonObject.put("is_gst_registered", gstRegistered.isChecked());
        JSONArray jsonArray = new JSONArray();
        // Only ids are sent; for example, categories with ids 3 and 7 give [{"id":3},{"id":7}].
        for (CategoryDTO category : categories) {
            JSONObject catJsonObj = new JSONObject();
            catJsonObj.put("id", category.getId());
            jsonArray.put(catJsonObj);
        }
        jsonObject.put("sub_categories", jsonArray);
        return jsonObject;
    }

    @OnClick(R.id.txtCategory)
    void category() {
        Intent intent = new Intent(getActivity(), CategoriesActivity.class);
        // The current list is handed over through the static field, not the intent; onResume reads
        // the result back when AppConfig.categorySelected is set.
        AppConfig.categories = categories;
        startActivity(intent);
    }

    @OnClick(R.id.txtCity)
    void city() {
        Intent intent = new Intent(getActivity(), CityStateActivity.class);
        // Nothing is passed; the chosen place comes back through AppConfig.codeSelected, code and
        // state.
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AppConfig.categorySelected) {
            // Each flag is reset before its values are applied, so a later resume without a new
            // choice does not apply them again.
            AppConfig.categorySelected = false;
            categories = AppConfig.categories;
            setCategories();
        }

        if (AppConfig.codeSelected) {
            AppConfig.codeSelected = false;
            // The city value comes from AppConfig.code.
            city = AppConfig.code;
            state = AppConfig.state;
            txtCity.setText(StringUtility.caps(city));
        }
    }

    /**
     * Joins the names with " ," and then drops the last character. For example, A and B give "A ,B
     * ". An empty list clears the label.
     */
    private void setCategories() {

        String cats = "";
        for (CategoryDTO category : categories) {
            cats += StringUtility.caps(category.getName()) + " ,";
        }

        // Each name adds at least " ,", so this length check is only true for an empty category
        // list.
        if (cats.length() == 0) {
            txtCategory.setText(cats);
            return;
        } else {
            // Dropping one character removes only the trailing comma, so the label keeps a
            // trailing space.
            cats = cats.substring(0, cats.length() - 1);
        }

        txtCategory.setText(cats);
    }
}
