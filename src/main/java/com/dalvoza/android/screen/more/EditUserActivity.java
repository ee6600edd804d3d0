/*
 * Lets the user edit another user's first name, last name, email and role, or delete that user.
 * onCreate sets the layout and calls populate, which binds the views, parses the "user" intent
 * extra from JSON into userDTO, labels every field and fills it from that DTO. The parallel roles
 * and keys lists map each role label shown on screen to the key sent to the server. The role
 * dialog writes role and roleKey, and add() reads the text fields and roleKey to build the update
 * body. The delete menu action confirms first, and both update and delete send userDTO's id
 * through Users.
 */
package com.dalvoza.android.screen.more;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Users;
import com.dalvoza.android.pojo.UserDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomListDialog;
import com.dalvoza.android.ui.dialog.CustomListDialogSelectListener;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontAutoCompleteTextView;
import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EditUserActivity extends AppCompatActivity {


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
    @BindView(R.id.btnAdd)
    FontButton btnAdd;





    /**
     * roles and keys are parallel lists: the label at index i of roles stands for the key at index
     * i of keys, so both must keep the same order and length; populate fills them as admin, then
     * user.
     */
    private List<String> roles;
    private List<String> keys;

    Strings strings = new Strings(this);

    /**
     * role is the label shown in txtRole and roleKey is the value sent as "role" in the update
     * body; both are set in populate from the loaded user and again whenever a role is picked.
     */
    private String role = "";
    private String roleKey = "";

    /**
     * Parsed from the "user" extra in populate; add and the delete callback read its id, so both
     * rely on populate having run first.
     */
    private UserDTO userDTO;

    /**
     * Opens a list of role labels; the tapped position indexes both lists, so tapping position 1
     * sets roleKey to "user" and shows the second label.
     */
    @OnClick(R.id.rlRole)
    void role() {
        CustomListDialog dialog = new CustomListDialog(this);
        dialog.setMessage(strings.roles());
        dialog.setItems(roles);
        dialog.setCustomDialogClickListener(new CustomListDialogSelectListener() {
            @Override
            public void customDialogClickListener(int position) {
                roleKey = keys.get(position);
                role = roles.get(position);
                txtRole.setText(role);
            }
        });
        dialog.show();
    }

    /**
     * Builds the update body from the current field texts and roleKey and sends it with the user's
     * id through Users.update; mobile is left out because its field is read-only. Any exception,
     * including one from JSONObject.put, is shown in an error dialog instead of propagating.
     */
    @OnClick(R.id.btnAdd)
    void add() {
        try {
            // roleKey is null only when the loaded user has no role and none has been picked
            // since, and then nothing is sent.
            if(roleKey == null) return;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("first_name", etName.getText().toString());
            jsonObject.put("last_name", etLastName.getText().toString());
            jsonObject.put("email", etEmail.getText().toString());
            jsonObject.put("role", roleKey);
            Users users = new Users();
            users.update(this, userDTO.getId(), jsonObject);
        } catch (Exception e) {
            CustomDialog.error(this, e.getMessage());
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before populate, because ButterKnife.bind looks up the views in
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        populate();
    }

    private void populate() {
        // Must come first: every later step in populate uses a bound view.
        ButterKnife.bind(this);

        Gson gson = new Gson();
        // Needs a "user" extra holding UserDTO as JSON; getExtras() returns null when the intent
        // has no extras, so the getString call throws in that case.
        userDTO = gson.fromJson(getIntent().getExtras().getString("user"), UserDTO.class);


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar(toolbar);
        // The title is shown through the toolbar's own txtTitle view rather than the default
        // action bar title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(strings.edit_user_title());
        // add back arrow to toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        roles = new ArrayList<>();
        roles.add(strings.admin());
        roles.add(strings.user());
        keys = new ArrayList<>();
        keys.add("admin");
        keys.add("user");

        txtNameHeading.setText(strings.user_first_name());
        txtLastNameHeading.setText(strings.user_last_name());
        txtMobileHeading.setText(strings.user_mobile());
        txtEmailHeading.setText(strings.user_email());
        txtRoleHeading.setText(strings.user_role());
        txtRole.setHint(strings.user_role_hint());
        etName.setHint(strings.user_first_name_hint());
        etLastName.setHint(strings.user_last_name_hint());
        etMobile.setHint(strings.user_mobile_hint());
        // The mobile number is display-only: focus and input are turned off, and the text color is
        // set explicitly so the disabled field keeps the normal label color.
        etMobile.setFocusable(false);
        etMobile.setFocusableInTouchMode(false);
        etMobile.setEnabled(false);
        etMobile.setTextColor(getResources().getColor(R.color.primary_label));
        etEmail.setHint(strings.user_email_hint());

        // A field is filled only when the DTO has a value, so an empty field keeps its hint; names
        // pass through StringUtility.caps before they are shown.
        if (userDTO.getFirst_name() != null)
            etName.setText(StringUtility.caps(userDTO.getFirst_name()));
        if (userDTO.getLast_name() != null)
            etLastName.setText(StringUtility.caps(userDTO.getLast_name()));
        if (userDTO.getMobile() != null)
            etMobile.setText(userDTO.getMobile());
        if (userDTO.getEmail() != null)
            etEmail.setText(userDTO.getEmail());


        // If nothing is picked before saving, this same stored key is sent back unchanged.
        roleKey = userDTO.getRole();

        if (role != null) {
            // Maps the key to its label: "admin" gives index 0 and the first label, while a key
            // not in keys gives -1, leaving txtRole showing its hint.
            int index = keys.indexOf(roleKey);
            if (index != -1) {
                role = roles.get(index);
                txtRole.setText(role);
            }
        }

        btnAdd.setText(strings.update_user_button());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_one_action, menu);
        MenuItem item1 = menu.findItem(R.id.action1);
        // The menu's only action is relabelled as delete user.
        item1.setTitle(strings.delete_user());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action1) {
            CustomDialog dialog = new CustomDialog(this);
            dialog.setMessage(strings.delete_user_message());
            dialog.setPositiveMessage(strings.delete_user_button());
            dialog.setNegativeMessage(strings.cancel());
            dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                @Override
                public void customDialogClickListener(boolean positive) {
                    // Deletion goes through Users.delete with the loaded user's id; any exception
                    // is shown in an error dialog.
                    try {
                        Users users = new Users();
                        users.delete(EditUserActivity.this, userDTO.getId());
                    } catch (Exception e) {
                        CustomDialog.error(EditUserActivity.this, e.getMessage());
                    }
                }
            });
            dialog.show();
        }
        // Every item, including action1, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
