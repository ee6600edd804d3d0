/*
 * Shows and collects the account holder's first name, last name, mobile number and email for the
 * admin tab of the profile screen. onCreateView inflates the layout, binds the views, and fills
 * headings, hints and current values from the stored UserDTO. ProfileActivity later calls
 * getJSONObject to read the fields back, which needs onCreateView to have run because it reads the
 * bound views.
 */
package com.dalvoza.android.screen.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.UserDTO;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontAutoCompleteTextView;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import org.json.JSONObject;

public class ProfileAdminFragment extends Fragment {

    @BindView(R.id.etName)
    FontEditText etName;
    @BindView(R.id.txtNameHeading)
    FontTextView txtNameHeading;
    @BindView(R.id.etLastName)
    FontEditText etLastName;
    @BindView(R.id.txtLastNameHeading)
    FontTextView txtLastNameHeading;
    @BindView(R.id.etMobile)
    FontAutoCompleteTextView etMobile;
    @BindView(R.id.txtMobileHeading)
    FontTextView txtMobileHeading;
    @BindView(R.id.etEmail)
    FontEditText etEmail;
    @BindView(R.id.txtEmailHeading)
    FontTextView txtEmailHeading;

    /**
     * Holds the inflated layout so populate can bind the views against it.
     */
    private View parentView;

    private Strings strings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        parentView = inflater.inflate(R.layout.fragment_profile_admin, container, false);
        strings = new Strings(getActivity());
        setHasOptionsMenu(true);
        populate();
        return parentView;
    }

    private void populate() {
        ButterKnife.bind(this, parentView);

        // Stored user data; each value below is written only when non-null, otherwise the hint
        // stays visible.
        UserDTO userDTO = AppConfig.getUserDTO(getActivity());
        txtNameHeading.setText(strings.profile_first_name());
        txtLastNameHeading.setText(strings.profile_last_name());
        txtMobileHeading.setText(strings.profile_mobile());
        txtEmailHeading.setText(strings.profile_email());

        etName.setHint(strings.profile_first_name_hint());
        etLastName.setHint(strings.profile_last_name_hint());
        etMobile.setHint(strings.profile_mobile_hint());
        etEmail.setHint(strings.profile_email_hint());

        // The mobile number is shown but cannot be edited. It is still sent back unchanged by
        // getJSONObject.
        etMobile.setFocusable(false);
        etMobile.setFocusableInTouchMode(false);
        etMobile.setEnabled(false);
        etMobile.setTextColor(getResources().getColor(R.color.primary_label));

        // Names pass through StringUtility.caps before display, so getJSONObject sends back the
        // displayed form, not the raw stored value.
        if (userDTO.getFirst_name() != null) {
            etName.setText(StringUtility.caps(userDTO.getFirst_name()));
        }

        if (userDTO.getLast_name() != null) {
            etLastName.setText(StringUtility.caps(userDTO.getLast_name()));
        }

        if (userDTO.getMobile() != null) {
            etMobile.setText(userDTO.getMobile());
        }

        if (userDTO.getEmail() != null) {
            etEmail.setText(userDTO.getEmail());
        }
    }

    /**
     * Keys are first_name, last_name, mobile and email. An empty field gives an empty string
     * rather than a missing key, and any exception from JSONObject.put reaches
     * ProfileActivity.done().
     */
    public JSONObject getJSONObject() throws Exception {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("first_name", etName.getText().toString());
        jsonObject.put("last_name", etLastName.getText().toString());
        jsonObject.put("mobile", etMobile.getText().toString());
        jsonObject.put("email", etEmail.getText().toString());
        return jsonObject;
    }
}
