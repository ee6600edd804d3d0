/*
 * Drives the contact screens of both signed-in sides and then checks what the server state keeps:
 * the restaurant's supplier list and the supplier's customer list. Adding a supplier passes
 * through a category picker before the save, and the edit, the delete and the duplicate, e-mail
 * and empty-name refusals go through the contact forms. contact finds entries in the shared state
 * by business and name. menu builds a screen's options menu without an action bar so that its
 * items can be inspected.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.afollestad.materialdialogs.DialogAction;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.screen.more.AddContactActivity;
import com.dalvoza.android.screen.more.CityStateActivity;
import com.dalvoza.android.screen.receiving.ReceivingFragment;
import com.dalvoza.android.screen.resturant_orders.SelectSupplierActivity;
import com.dalvoza.android.screen.more.CategoriesActivity;
import com.dalvoza.android.screen.more.CustomersActivity;
import com.dalvoza.android.screen.more.EditContactActivity;
import com.dalvoza.android.screen.more.MoreFragment;
import com.dalvoza.android.screen.more.SuppliersActivity;
import com.dalvoza.server.State;
import org.junit.Test;

/** Suppliers and customers, listed, added (a supplier needs categories), edited, deleted, the name found by mobile. */
public class ContactsJobsTest extends SettingsJobs {

    /**
     * Signs in as the restaurant, opens Suppliers from the More tab's list and returns the screen
     * that tap starts.
     */
    private SuppliersActivity openSuppliers() throws Exception {
        MoreFragment more = tab(RESTAURANT, RESTAURANT_PASSWORD, MoreFragment.class);
        tapRow(view(more, R.id.listItems), "Suppliers");
        return next(SuppliersActivity.class);
    }

    /**
     * Scans the server state's contacts in order and returns the first with that business id and
     * exact name, or null when none matches, which the refusal test relies on.
     */
    private State.Contact contact(int business, String name) {
        for (State.Contact c : state.contacts.values()) if (c.businessId == business && c.name.equals(name)) return c;
        return null;
    }

    @Test
    public void supplierIsAddedWithTheCategoriesItNeeds() throws Exception {
        SuppliersActivity suppliers = openSuppliers();
        // City Dairy, a supplier the list shows before anything is added, is looked up first.
        row(suppliers.findViewById(R.id.listItems), "City Dairy");
        tapRow(suppliers.findViewById(R.id.listItems), "Add Supplier");
        AddContactActivity add = next(AddContactActivity.class);
        type(add, R.id.etName, "Green Grocers");
        type(add, R.id.etMobile, "9000000077");
        type(add, R.id.etEmail, "sales@green.example");
        click(add, R.id.btnAdd);
        // The first Add does not close the form; it opens the category picker.
        CategoriesActivity categories = next(CategoriesActivity.class);
        tapRow(categories.findViewById(R.id.listItems), "Oils");
        click(categories, R.id.btnRight);
        // Closing the picker does not bring the form back by itself here, so Host.resume runs its
        // onPause and onResume; only after that does the chosen category show.
        Host.resume(add);
        assertEquals("Oils", text(add, R.id.txtCategory).trim());
        // The second Add, now with a category set, saves the supplier and closes the form.
        click(add, R.id.btnAdd);
        waitFor("the form to close", add::isFinishing);

        // Business 1 is the restaurant's own, so the new supplier is stored under it, with type
        // purchase.
        State.Contact green = contact(1, "Green Grocers");
        assertEquals("purchase", green.type);
        assertEquals("9000000077", green.mobile);
        // subCategories holds category ids, and the first of them resolves to Oils.
        assertEquals("Oils", state.categories.get(green.subCategories.get(0)).name);
        Host.resume(suppliers);
        row(suppliers.findViewById(R.id.listItems), "Green Grocers");
    }

    @Test
    public void customerIsEditedThenDeletedAndLeavesTheList() throws Exception {
        MoreFragment more = tab(SUPPLIER, SUPPLIER_PASSWORD, MoreFragment.class);
        tapRow(view(more, R.id.listItems), "Customers");
        CustomersActivity customers = next(CustomersActivity.class);
        tapRow(customers.findViewById(R.id.listItems), "Hotel Blue");
        EditContactActivity edit = next(EditContactActivity.class);
        type(edit, R.id.etEmail, "orders@hotelblue.example");
        click(edit, R.id.btnAdd);
        waitFor("the form to close", edit::isFinishing);
        assertEquals("orders@hotelblue.example", contact(2, "Hotel Blue").email);

        Host.resume(customers);
        tapRow(customers.findViewById(R.id.listItems), "Hotel Blue");
        EditContactActivity delete = next(EditContactActivity.class);
        // action1 in the edit screen's menu starts the delete, which the dialog that follows
        // confirms.
        shadowOf(delete).clickMenuItem(R.id.action1);
        press(dialog(), DialogAction.POSITIVE);
        waitFor("the form to close", delete::isFinishing);
        // Deleting clears enabled but keeps the record, which is why contact() still finds it.
        assertFalse(contact(2, "Hotel Blue").enabled);
        Host.resume(customers);
        // The list reloads after the resume, so the test waits for Hotel Blue to drop out and then
        // checks that the other customer stays.
        waitFor("Hotel Blue gone", () -> !listed(customers.findViewById(R.id.listItems)).contains("Hotel Blue"));
        assertTrue(listed(customers.findViewById(R.id.listItems)).contains("Spice Garden"));
    }

    @Test
    public void nameFoundByMobileThenDuplicateInvalidEmailAndEmptyNameRefused() throws Exception {
        MoreFragment more = tab(SUPPLIER, SUPPLIER_PASSWORD, MoreFragment.class);
        tapRow(view(more, R.id.listItems), "Customers");
        CustomersActivity customers = next(CustomersActivity.class);
        tapRow(customers.findViewById(R.id.listItems), "Add Customer");
        AddContactActivity add = next(AddContactActivity.class);
        // 9000000001 belongs to a business on the app, so its name fills in by itself, and because
        // that business is already a customer, Add is refused.
        type(add, R.id.etMobile, "9000000001");
        waitFor("the name of the business on the app", () -> text(add, R.id.etName).equals("Spice Garden"));
        click(add, R.id.btnAdd);
        assertEquals("This contact is already added", text(dialog()));
        dialog().dismiss();
        type(add, R.id.etMobile, "9000000066");
        type(add, R.id.etName, "Cafe Mocha");
        type(add, R.id.etEmail, "cafe@mocha");
        click(add, R.id.btnAdd);
        assertEquals("Please enter a valid e-mail address", text(dialog()));
        dialog().dismiss();
        type(add, R.id.etEmail, "");
        // A name of a single space counts as no name, and here the name is what is refused, not
        // the cleared e-mail.
        type(add, R.id.etName, " ");
        click(add, R.id.btnAdd);
        assertEquals("name is required", text(dialog()));
        // Neither of the two refused saves with the name Cafe Mocha stored a contact.
        assertEquals(null, contact(2, "Cafe Mocha"));
    }

    /** The Add action of the order's supplier list opens the supplier form; screens sharing its search menu show no Add. */
    @Test
    public void supplierListOfAnOrderOpensTheSupplierForm() throws Exception {
        ReceivingFragment purchase = tab(RESTAURANT, RESTAURANT_PASSWORD, ReceivingFragment.class);
        tapRow(view(purchase, R.id.listItems), new Strings(app()).purchase_place_order());
        SelectSupplierActivity select = next(SelectSupplierActivity.class);
        // The Add action is checked on a menu built by menu(), since the test has no real action
        // bar.
        assertTrue(menu(select).findItem(R.id.action_add) != null);
        shadowOf(select).clickMenuItem(R.id.action_add);
        AddContactActivity add = next(AddContactActivity.class);
        assertEquals("Add Supplier", text(add, R.id.btnAdd));
        assertEquals(android.view.View.VISIBLE, add.findViewById(R.id.rlCategory).getVisibility());
        // Opened straight from an intent, with no following of later screens, only so that its
        // menu can be built.
        CityStateActivity cities = (CityStateActivity) Host.open(new android.content.Intent(app(), CityStateActivity.class));
        assertEquals(null, menu(cities).findItem(R.id.action_add));
    }

    /** The action bar's menu as the screen builds it. */
    private static android.view.Menu menu(android.app.Activity activity) {
        // onCreateOptionsMenu is called directly on a fresh MenuBuilder, so the items are exactly
        // those the screen adds there, with no later preparation step.
        android.support.v7.view.menu.MenuBuilder menu = new android.support.v7.view.menu.MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }
}
