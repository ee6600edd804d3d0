/*
 * Exercises the restaurant's Users screen, reached from the More tab, against the shared server
 * state. The tests add a user from a picked contact, edit and then remove one, and check what the
 * add form refuses. PhoneContacts stands in for the contacts provider and answers every query with
 * the same single contact. Each change is checked in the state after the form finishes, and the
 * list is read again only after the users screen is resumed.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import com.dalvoza.android.screen.more.AddUserActivity;
import com.dalvoza.android.screen.more.EditUserActivity;
import com.dalvoza.android.screen.more.MoreFragment;
import com.dalvoza.android.screen.more.UsersActivity;
import com.dalvoza.server.State;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The business's users, listed, added (also from the phone's contacts), edited and deleted. */
public class UsersJobsTest extends SettingsJobs {

    /** The phone's contacts (a device): the contact the user picks. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"data1", "display_name"});
            cursor.addRow(new Object[]{"+91 90000-00055", "Neha Joshi"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Waits for a known user's row, so the list has loaded before the screen is returned.
     */
    private UsersActivity openUsers() throws Exception {
        MoreFragment more = tab(RESTAURANT, RESTAURANT_PASSWORD, MoreFragment.class);
        tapRow(view(more, R.id.listItems), "Users");
        UsersActivity users = next(UsersActivity.class);
        row(users.findViewById(R.id.listItems), "Amit Shah");
        return users;
    }

    @Test
    public void userPickedFromContactsIsAdded() throws Exception {
        // Registration comes before the picker answer below, which the form resolves through this
        // authority.
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        UsersActivity users = openUsers();
        tapRow(users.findViewById(R.id.listItems), "Add New User");
        AddUserActivity add = next(AddUserActivity.class);
        click(add, R.id.rlAdd);
        // The answer stands for the chosen contact; the provider gives the same row whatever id
        // the Uri ends in.
        answer(add, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        // The form drops the country code and the separators from the provider's number and splits
        // the display name at the space into first and last name.
        assertEquals("9000000055", text(add, R.id.etMobile));
        assertEquals("Neha", text(add, R.id.etName));
        assertEquals("Joshi", text(add, R.id.etLastName));
        click(add, R.id.rlRole);
        pick(dialog(), "User");
        type(add, R.id.etEmail, "neha@spice.example");
        click(add, R.id.btnAdd);
        waitFor("the form to close", add::isFinishing);

        State.User neha = state.userByMobile("9000000055");
        // The role is stored in lower case although the dialog shows User, and the user is tied to
        // business 1.
        assertEquals("user", neha.role);
        assertTrue(neha.businessIds.contains(1));
        Host.resume(users);
        row(users.findViewById(R.id.listItems), "Neha Joshi");
    }

    @Test
    public void userIsEditedThenDeleted() throws Exception {
        UsersActivity users = openUsers();
        tapRow(users.findViewById(R.id.listItems), "Amit Shah");
        EditUserActivity edit = next(EditUserActivity.class);
        assertFalse(edit.findViewById(R.id.etMobile).isEnabled());
        type(edit, R.id.etLastName, "Shahane");
        click(edit, R.id.rlRole);
        pick(dialog(), "Admin");
        click(edit, R.id.btnAdd);
        waitFor("the form to close", edit::isFinishing);
        assertEquals("Shahane", state.users.get(13).lastName);
        assertEquals("admin", state.users.get(13).role);

        Host.resume(users);
        tapRow(users.findViewById(R.id.listItems), "Amit Shahane");
        EditUserActivity again = next(EditUserActivity.class);
        // Deleting asks for confirmation and keeps the user record; it only removes business 1
        // from that record's businessIds, and the assertion after it needs the record to still
        // exist.
        shadowOf(again).clickMenuItem(R.id.action1);
        press(dialog(), com.afollestad.materialdialogs.DialogAction.POSITIVE);
        waitFor("the form to close", again::isFinishing);
        assertFalse(state.users.get(13).businessIds.contains(1));
        Host.resume(users);
        waitFor("Amit gone from the list", () -> !listed(users.findViewById(R.id.listItems)).contains("Amit"));
    }

    @Test
    public void addRefusesAnInvalidEmailAnEmptyNameAndNoRole() throws Exception {
        UsersActivity users = openUsers();
        tapRow(users.findViewById(R.id.listItems), "Add New User");
        AddUserActivity add = next(AddUserActivity.class);
        type(add, R.id.etMobile, "9000000056");
        type(add, R.id.etName, "Ria");
        click(add, R.id.btnAdd);
        // Refusals come in order: with mobile and name filled, a missing role is reported first,
        // then a malformed e-mail; once the e-mail is emptied, only the empty name is reported.
        assertEquals("Please choose a role", text(dialog()));
        dialog().dismiss();
        click(add, R.id.rlRole);
        pick(dialog(), "User");
        type(add, R.id.etEmail, "ria@");
        click(add, R.id.btnAdd);
        assertEquals("Please enter a valid e-mail address", text(dialog()));
        dialog().dismiss();
        type(add, R.id.etEmail, "");
        type(add, R.id.etName, "");
        click(add, R.id.btnAdd);
        assertEquals("first_name is required", text(dialog()));
        // Every refusal leaves the form open and stores no user with that mobile.
        assertFalse(add.isFinishing());
        assertEquals(null, state.userByMobile("9000000056"));
    }
}
