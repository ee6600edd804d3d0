/*
 * Shows and edits a business's bank and UPI payment details, prefilled from the stored unit
 * record, and returns the edited values as a JSON object. onCreateView inflates the layout,
 * creates the string source and calls populate, which binds the views, sets localised labels and
 * hints, then copies in the stored values. The account type is not typed in but picked from a
 * two-item dialog. The raw choice is kept in the type field, which the dialog callback, populate
 * and getJSONObject share. getJSONObject reads the live view text, so it works only while the
 * views are bound.
 */
package com.dalvoza.android.screen.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.UnitDTO;
import com.dalvoza.android.ui.dialog.CustomListDialog;
import com.dalvoza.android.ui.dialog.CustomListDialogSelectListener;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProfilePaymentFragment extends Fragment {
    @BindView(R.id.etAccountName)
    FontEditText etAccountName;
    @BindView(R.id.txtAccountName)
    FontTextView txtAccountName;
    @BindView(R.id.etAccountNumber)
    FontEditText etAccountNumber;
    @BindView(R.id.txtAccountNumberHeading)
    FontTextView txtAccountNumberHeading;
    @BindView(R.id.etIfsc)
    FontEditText etIfsc;
    @BindView(R.id.txtifscHeading)
    FontTextView txtifscHeading;
    @BindView(R.id.txtAccountType)
    FontTextView txtAccountType;
    @BindView(R.id.txtAccountTypeHeading)
    FontTextView txtAccountTypeHeading;
    @BindView(R.id.etUpi)
    FontEditText etUpi;
    @BindView(R.id.txtUpiName)
    FontTextView txtUpiName;
    @BindView(R.id.txtUpiHeading)
    FontTextView txtUpiHeading;

    /**
     * Holds the raw account type string as chosen or loaded. Only the label shows it capitalised,
     * and the raw value is what getJSONObject sends.
     */
    private String type = "";
    private Strings strings;

    private View parentView;

    /**
     * Tapping the account type row opens a list dialog with the saving label first and the current
     * label second.
     */
    @OnClick(R.id.rlAccountType)
    void accountType() {
        // Final so the dialog callback can map the chosen position back into this same list; for
        // example, pos 1 gives the current label.
        final List<String> list = new ArrayList<>();
        list.add(strings.saving());
        list.add(strings.current());
        CustomListDialog customListDialog = new CustomListDialog(getActivity());
        customListDialog.setItems(list);
        customListDialog.setCustomDialogClickListener(new CustomListDialogSelectListener() {
            @Override
            public void customDialogClickListener(int pos) {
                // The chosen label is stored unchanged in type; only the text shown is
                // capitalised.
                type = list.get(pos);
                txtAccountType.setText(StringUtility.caps(type));
            }
        });
        customListDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_profile_payment, container, false);
        // strings must exist before populate runs, because populate reads every label and hint
        // from it.
        strings = new Strings(getActivity());
        setHasOptionsMenu(true);
        populate();
        return parentView;
    }

    private void populate() {
        // Binding comes first so the fields are set before any of the setText and setHint calls
        // below.
        ButterKnife.bind(this, parentView);

        txtAccountName.setText(strings.account_name());
        etAccountName.setHint(strings.account_name_hint());
        txtAccountNumberHeading.setText(strings.account_number());
        etAccountNumber.setHint(strings.account_number_hint());
        txtifscHeading.setText(strings.ifsc());
        etIfsc.setHint(strings.ifsc_hint());
        txtAccountTypeHeading.setText(strings.account_type());
        txtAccountType.setHint(strings.account_type_hint());
        txtUpiName.setText(strings.upi_details());
        txtUpiHeading.setText(strings.vpa());
        etUpi.setHint(strings.vpa());

        // Stored values replace whatever the views held, so each new view starts from the stored
        // unit and not from earlier edits.
        UnitDTO unitDTO = AppConfig.getUnitDTO(getActivity());
        type = unitDTO.getAccount_type();
        etAccountNumber.setText(unitDTO.getAccount_number());
        etAccountName.setText(unitDTO.getAccount_name());
        etIfsc.setText(unitDTO.getIfsc());
        txtAccountType.setText(StringUtility.caps(type));
        etUpi.setText(unitDTO.getVpa());
    }

    /**
     * account_type comes from the type field, not from the label, so it carries the raw dialog or
     * stored value rather than the capitalised text.
     */
    public JSONObject getJSONObject() throws Exception {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("account_name", etAccountName.getText().toString());
        jsonObject.put("account_number", etAccountNumber.getText().toString());
        jsonObject.put("account_type", type);
        jsonObject.put("vpa", etUpi.getText().toString());
        jsonObject.put("ifsc", etIfsc.getText().toString());

        return jsonObject;
    }
}
