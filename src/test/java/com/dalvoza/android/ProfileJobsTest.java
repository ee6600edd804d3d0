/*
 * Edits the restaurant's business profile, reached from the More tab's header row, then checks
 * what the server saved after the profile screen closes. The profile screen hosts business, admin
 * and payment tabs as fragments; tabOf finds each one, and the local type writes into a fragment's
 * field. The city and category pickers are separate screens whose choice appears on the business
 * tab once the profile resumes, and is saved with the profile.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.screen.more.CategoriesActivity;
import com.dalvoza.android.screen.more.CityStateActivity;
import com.dalvoza.android.screen.more.MoreFragment;
import com.dalvoza.android.screen.more.ProfileActivity;
import com.dalvoza.android.screen.more.ProfileAdminFragment;
import com.dalvoza.android.screen.more.ProfileBusinessFragment;
import com.dalvoza.android.screen.more.ProfilePaymentFragment;
import com.dalvoza.server.State;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;

/** The business profile (business, admin and payment tabs, logo), the city and category pickers. */
public class ProfileJobsTest extends SettingsJobs {

    /**
     * Kept by openProfile so a test can resume the More tab afterwards and check its rows.
     */
    private MoreFragment more;

    /** More → the header row (the business's name) → the profile screen. */
    private ProfileActivity openProfile() throws Exception {
        more = tab(RESTAURANT, RESTAURANT_PASSWORD, MoreFragment.class);
        tapRow(view(more, R.id.listItems), "Spice Garden");
        return next(ProfileActivity.class);
    }

    private static <T extends Fragment> T tabOf(ProfileActivity profile, Class<T> type) {
        // Returns the first fragment of the class among the manager's fragments; a missing tab
        // fails the test with its name.
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Sets the text straight on the fragment's view, with no key events, so only what the screen
     * reads back on save is exercised.
     */
    private static void type(Fragment fragment, int id, String text) {
        ((android.widget.TextView) view(fragment, id)).setText(text);
    }

    @Test
    public void profileSavesBusinessAdminPaymentAndLogo() throws Exception {
        ProfileActivity profile = openProfile();
        type(tabOf(profile, ProfileBusinessFragment.class), R.id.etName, "Spice Garden Cafe");
        type(tabOf(profile, ProfileBusinessFragment.class), R.id.etAddress, "12 MG Road");
        type(tabOf(profile, ProfileAdminFragment.class), R.id.etEmail, "ravi@spice.example");
        type(tabOf(profile, ProfilePaymentFragment.class), R.id.etAccountNumber, "001234");
        click(profile, R.id.btnFilter);
        // The logo button offers a source dialog; after gallery is picked, answer returns a local
        // JPEG file URI as the result.
        pick(dialog(), new Strings(profile).gallery());
        answer(profile, new Intent().setData(Uri.fromFile(photo("logo.jpeg"))));
        click(profile, R.id.btnRight);
        waitFor("the profile to close", profile::isFinishing);

        State.Business b = state.businesses.get(1);
        assertEquals("Spice Garden Cafe", b.name);
        assertEquals("12 MG Road", b.address);
        assertEquals("001234", b.accountNumber);
        assertEquals("ravi@spice.example", state.users.get(11).email);
        // The saved logo is a URL that the server serves back with status 200 as a JPEG.
        HttpURLConnection logo = (HttpURLConnection) new URL(b.logo).openConnection();
        assertEquals(200, logo.getResponseCode());
        assertEquals("image/jpeg", logo.getContentType());
        // Resuming More refreshes its header row, which then shows the new business name.
        Host.resume(more.getActivity());
        assertTrue(listed(view(more, R.id.listItems)).contains("Spice Garden Cafe"));
    }

    @Test
    public void cityPickedFromTheSearchedListIsSaved() throws Exception {
        ProfileActivity profile = openProfile();
        ProfileBusinessFragment business = tabOf(profile, ProfileBusinessFragment.class);
        view(business, R.id.rlCity).performClick();
        CityStateActivity cities = next(CityStateActivity.class);
        row(cities.findViewById(R.id.listItems), "Mumbai");
        ((com.miguelcatalan.materialsearchview.MaterialSearchView) cities.findViewById(R.id.searchView)).setQuery("karna", false);
        Host.idle();
        assertTrue(listed(cities.findViewById(R.id.listItems)).contains("Mysuru"));
        assertTrue(!listed(cities.findViewById(R.id.listItems)).contains("Mumbai"));
        tapRow(cities.findViewById(R.id.listItems), "Mysuru");
        // Picking a city finishes the picker at once, and the profile shows it only after
        // resuming.
        assertTrue(cities.isFinishing());
        Host.resume(profile);
        assertEquals("Mysuru", ((android.widget.TextView) view(business, R.id.txtCity)).getText().toString());
        click(profile, R.id.btnRight);
        waitFor("the profile to close", profile::isFinishing);
        assertEquals("Mysuru", state.businesses.get(1).city);
        // The state is saved along with the city, though only the city was picked.
        assertEquals("Karnataka", state.businesses.get(1).state);
    }

    @Test
    public void categoriesPickedByGroupAreSaved() throws Exception {
        ProfileActivity profile = openProfile();
        ProfileBusinessFragment business = tabOf(profile, ProfileBusinessFragment.class);
        view(business, R.id.rlCategory).performClick();
        CategoriesActivity categories = next(CategoriesActivity.class);
        // The Rice row is looked up first so the list is loaded before the group header is tapped.
        row(categories.findViewById(R.id.listItems), "Rice");
        // The group's header selects all of its categories.
        tapRow(categories.findViewById(R.id.listItems), "Grocery");
        click(categories, R.id.btnRight);
        assertTrue(categories.isFinishing());
        Host.resume(profile);
        assertTrue(((android.widget.TextView) view(business, R.id.txtCategory)).getText().toString().contains("Rice"));
        click(profile, R.id.btnRight);
        waitFor("the profile to close", profile::isFinishing);
        // Leafy Vegetables (the seed's) stays selected, Grocery's Oils and Rice are added.
        assertEquals(3, state.businesses.get(1).subCategories.size());
        // Index 2 holding Rice means the added categories come after the existing one, with Oils
        // before Rice.
        assertEquals("Rice", state.categories.get(state.businesses.get(1).subCategories.get(2)).name);
    }
}
