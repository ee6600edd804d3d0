/*
 * Walks from the supplier's expense titles in the Ledgers tab into the Transport title's entries,
 * adds an entry there and then edits it. Each step is checked against the server state and the
 * totals shown. The add first tries to save without an amount, which must send nothing, and only
 * then sets the amount and saves.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import com.dalvoza.android.screen.accounts.AddExpensesActivity;
import com.dalvoza.android.screen.accounts.ExpensesDetailsActivity;
import com.dalvoza.android.screen.accounts.ExpensesFragment;
import com.dalvoza.server.State;
import org.junit.Test;

/** The supplier's expenses by title, listed, added and edited. */
public class ExpenseJobsTest extends AppTest {

    @Test
    public void expensesUnderATitleAreListedAddedAndEdited() throws Exception {
        long today = State.day(State.now());
        // The count is taken before any change, so the first save, made without an amount, can be
        // shown to send nothing.
        int seeded = state.expenses.size();
        Activity dashboard = startSignedIn(SUPPLIER, SUPPLIER_PASSWORD);
        View titles = LedgerJobsTest.ledgerTab(dashboard, ExpensesFragment.class).getView().findViewById(R.id.listItems);
        // Rent has nothing this month and 15000 last month.
        assertTrue(shown(row(titles, "Rent")).contains("This Month : ₹ 0.0\nLast Month : ₹ 15000.0"));
        row(titles, "Transport").performClick();
        ExpensesDetailsActivity details = next(ExpensesDetailsActivity.class);
        View list = details.findViewById(R.id.listItems);
        row(list, "₹ 1200.0");

        shadowOf(details).clickMenuItem(R.id.action1);
        AddExpensesActivity add = next(AddExpensesActivity.class);
        type(add, R.id.etDesc, "Diesel for the van");
        click(add, R.id.rlDate);
        // Dated today, so the new entry counts toward This Month.
        pickDate(today);
        click(add, R.id.btnRight);
        Host.idle();
        assertEquals("no amount: nothing is sent", seeded, state.expenses.size());
        click(add, R.id.rlAmount);
        input("800", true);
        assertEquals("the description typed first stays", "Diesel for the van", text(add, R.id.etDesc));
        click(add, R.id.btnRight);
        waitFor("the expense to be saved", add::isFinishing);
        // The saved entry is found by its amount of 800; findFirst takes the first such expense.
        State.Expense saved = state.expenses.values().stream().filter(e -> e.amount == 800).findFirst().get();
        assertEquals("Transport", saved.title);
        assertEquals("Diesel for the van", saved.desc);
        assertEquals(today, saved.date);

        Host.resume(details);
        row(list, "Diesel for the van").performClick();
        AddExpensesActivity edit = next(AddExpensesActivity.class);
        click(edit, R.id.rlAmount);
        input("850", true);
        click(edit, R.id.btnRight);
        waitFor("the edit to be saved", edit::isFinishing);
        // saved is the object read before the edit, so the edit changed that record in place
        // instead of adding a new one.
        assertEquals(850, saved.amount, 0);
        assertEquals("Diesel for the van", saved.desc);

        Host.resume(dashboard);
        // Transport's This Month is 1200 + 850 = 2050: the existing entry plus the edited one.
        assertTrue(shown(row(titles, "This Month : ₹ 2050.0")).contains("Transport"));
    }
}
