/*
 * Lets the user fill in a new user's first name, last name, mobile, email and role, then sends
 * them as one JSON object through Users.add. The fields can be typed by hand or pre-filled by
 * picking a phone contact. onCreate binds the views and builds the two parallel role lists. The
 * role dialog and the contact picker both write into fields that add() reads later. The picker's
 * request code 56 is used both when launching and when checking the result.
 */
package com.dalvoza.android.screen.more;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Users;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomListDialog;
import com.dalvoza.android.ui.dialog.CustomListDialogSelectListener;
import com.dalvoza.android.util.Validate;

import de.mivotor.fontinator.FontAutoCompleteTextView;
import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddUserActivity extends AppCompatActivity {

    /**
     * Built with this activity before onCreate runs; every call to it here happens from onCreate
     * onward.
     */
    Strings strings = new Strings(this);
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtRole)
    FontTextView txtRole;
    @BindView(R.id.txtRoleHeading)
    FontTextView txtRoleHeading;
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
    @BindView(R.id.txtSelect)
    FontTextView txtSelect;
    @BindView(R.id.btnAdd)
    FontButton btnAdd;
    @BindView(R.id.txtLabel)
    FontTextView  txtLabel;

    /**
     * Labels shown in the role dialog, index-aligned with keys.
     */
    private List<String> roles;
    /**
     * Values sent to the server, in the same order as roles, so index i in one list matches index
     * i in the other.
     */
    private List<String> keys;
    private String role = "";
    /**
     * Stays "" until a role is picked in the dialog, so add() sends "" for the role in that case.
     */
    private String roleKey = "";

    /**
     * Opens a picker limited to phone-number entries; the chosen row arrives in onActivityResult
     * under request code 56.
     */
    @OnClick(R.id.rlAdd)
    void addUser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        startActivityForResult(intent, 56);
    }

    /**
     * Needs roles and keys, which populate() fills in onCreate. The dialog returns the tapped
     * index. For example, tapping index 1 sets roleKey to "user" and shows strings.user() as the
     * label.
     */
    @OnClick(R.id.rlRole)
    void role() {
        final CustomListDialog dialog = new CustomListDialog(this);
        dialog.setMessage(strings.roles());
        dialog.setItems(roles);
        dialog.setCustomDialogClickListener(new CustomListDialogSelectListener() {
            @Override
            public void customDialogClickListener(int result) {
                roleKey = keys.get(result);
                role = roles.get(result);
                txtRole.setText(role);
            }
        });
        dialog.show();
    }

    /**
     * Field values are sent exactly as typed, with empty fields sent as "". Any exception from
     * building the JSON or from Users.add is shown in an error dialog.
     */
    @OnClick(R.id.btnAdd)
    void add() {
        if(roleKey == null)
            return;
        try {
            JSONObject object = new JSONObject();
            object.put("first_name", etName.getText().toString());
            object.put("last_name", etLastName.getText().toString());
            object.put("mobile", etMobile.getText().toString());
            object.put("email", etEmail.getText().toString());
            object.put("role", roleKey);
            new Users().add(AddUserActivity.this, object);
        } catch (Exception e) {
            CustomDialog.error(AddUserActivity.this, e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        populate();
    }

    /**
     * ButterKnife.bind must come first, because every bound field used below is null until it
     * runs.
     */
    private void populate() {
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(strings.add_user_title());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The two lists must be kept in the same order; swapping one entry without the other would
        // send the wrong key for the label shown.
        roles = new ArrayList<>();
        roles.add(strings.admin());
        roles.add(strings.user());
        keys = new ArrayList<>();
        keys.add("admin");
        keys.add("user");

        txtSelect.setText(strings.user_pick_from_contacts());
        txtNameHeading.setText(strings.user_first_name());
        txtLastNameHeading.setText(strings.user_last_name());
        txtMobileHeading.setText(strings.user_mobile());
        txtEmailHeading.setText(strings.user_email());
        txtRoleHeading.setText(strings.user_role());

        txtRole.setHint(strings.user_role_hint());
        etName.setHint(strings.user_first_name_hint());
        etLastName.setHint(strings.user_last_name_hint());
        etMobile.setHint(strings.user_mobile_hint());
        etEmail.setHint(strings.user_email_hint());
        txtLabel.setText(strings.on_enter_details());

        btnAdd.setText(strings.add_user_button());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both the request code and RESULT_OK must match, so a cancelled picker or any other
        // request leaves the form unchanged.
        if(requestCode == 56 && resultCode == Activity.RESULT_OK) {
            try {
                Uri contactData = intent.getData();
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                cursor.moveToFirst();
                String number = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Strips every space, "+91" and hyphen from the number, wherever they appear. For
                // example, "+91 98-765 43210" becomes "9876543210".
                String mobile = number.replace(" ", "").replace("+91", "").replace("-", "");
                etMobile.setText(mobile);
                try {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME));
                    // Splits on the first space only: "Ana Maria Lopez" gives first name "Ana" and
                    // last name "Maria Lopez". A one-word name makes split[1] throw after the
                    // first name is set; the empty catch keeps the last name field unchanged and
                    // lets the email lookup continue.
                    String[] split = name.split(" ", 2);
                    etName.setText(split[0]);
                    etLastName.setText(split[1]);
                } catch (Exception e) {
                }
                // If a needed column is missing, getColumnIndexOrThrow throws and the outer catch
                // ends the method. The mobile and name already filled in are kept.
                String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID));
                // Looks up email rows for the same contact. Only the first row is read, and it is
                // set only if Validate.isValidEmail accepts it; the finally block closes the
                // cursor even if reading throws.
                Cursor emails = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS},
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);
                if(emails != null) {
                    try {
                        if(emails.moveToFirst()) {
                            String email = emails.getString(emails.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS));
                            if(Validate.isValidEmail(email)) {
                                etEmail.setText(email);
                            }
                        }
                    } finally {
                        emails.close();
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
