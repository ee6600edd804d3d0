/*
 * Holds boolean feature flags that callers read to switch parts of the app on or off.
 * DashboardActivity reads isPurchase, isSales, isClosing, isAccounts and isTracker to choose its
 * tabs, and is_supplier to choose between its buyer and supplier tab layouts. No flag depends on
 * another, and each one is private, reached only through its own getter and setter.
 */
package com.dalvoza.android.pojo;

public class TemplateDTO {
	/**
	 * Every flag is set to false explicitly, the same value a boolean field gets by default, so a
	 * newly built template enables nothing.
	 */
	private boolean purchase = false;
	private boolean sales = false;
	private boolean receiving = false;
	private boolean closing = false;
	private boolean reconcile = false;
	private boolean tracker = false;
	private boolean autofill_order = false;
	private boolean add_order = false;
	private boolean add_contact = false;
	private boolean contacts = false;
	private boolean accounts = false;
	private boolean suppliers = false;
	private boolean find_new_supplier = false;
	/**
	 * is_supplier and is_free have getters named is_supplier() and is_free(), not the isX form the
	 * other getters use, so callers must use these exact names.
	 */
	private boolean is_supplier = false;
	private boolean users = false;
	private boolean invoice = false;
	private boolean payment = false;
	private boolean expenses = false;

	private boolean is_free = false;
	public boolean is_free() {
		return is_free;
	}

	public void setIs_free(boolean is_free) {
		this.is_free = is_free;
	}

	public boolean isExpenses() {
		return expenses;
	}

	public void setExpenses(boolean expenses) {
		this.expenses = expenses;
	}

	public boolean isInvoice() {
		return invoice;
	}

	public void setInvoice(boolean invoice) {
		this.invoice = invoice;
	}

	public boolean isPayment() {
		return payment;
	}

	public void setPayment(boolean payment) {
		this.payment = payment;
	}

	public boolean isUsers() {
		return users;
	}

	public void setUsers(boolean users) {
		this.users = users;
	}

	public boolean isPurchase() {
		return purchase;
	}

	public void setPurchase(boolean purchase) {
		this.purchase = purchase;
	}

	public boolean isSales() {
		return sales;
	}

	public void setSales(boolean sales) {
		this.sales = sales;
	}

	public boolean isSuppliers() {
		return suppliers;
	}

	public void setSuppliers(boolean suppliers) {
		this.suppliers = suppliers;
	}

	/**
	 * DashboardActivity reads this flag from AppConfig.getTemplateDTO and not from the unit's
	 * template, so the layout choice can come from a different object than the tab flags.
	 */
	public boolean is_supplier() {
		return is_supplier;
	}

	public void setIs_supplier(boolean is_supplier) {
		this.is_supplier = is_supplier;
	}

	public boolean isAutofill_order() {
		return autofill_order;
	}

	public void setAutofill_order(boolean autofill_order) {
		this.autofill_order = autofill_order;
	}

	public boolean isAdd_order() {
		return add_order;
	}

	public void setAdd_order(boolean add_order) {
		this.add_order = add_order;
	}

	public boolean isClosing() {
		return closing;
	}

	public void setClosing(boolean closing) {
		this.closing = closing;
	}

	public boolean isReceiving() {
		return receiving;
	}

	public void setReceiving(boolean receiving) {
		this.receiving = receiving;
	}

	public boolean isTracker() {
		return tracker;
	}

	public void setTracker(boolean tracker) {
		this.tracker = tracker;
	}

	public boolean isAdd_contact() {
		return add_contact;
	}

	public void setAdd_contact(boolean add_contact) {
		this.add_contact = add_contact;
	}

	public boolean isReconcile() {
		return reconcile;
	}

	public void setReconcile(boolean reconcile) {
		this.reconcile = reconcile;
	}

	public boolean isContacts() {
		return contacts;
	}

	public void setContacts(boolean contacts) {
		this.contacts = contacts;
	}

	public boolean isAccounts() {
		return accounts;
	}

	public void setAccounts(boolean accounts) {
		this.accounts = accounts;
	}

	public boolean isFind_new_supplier() {
		return find_new_supplier;
	}

	public void setFind_new_supplier(boolean find_new_supplier) {
		this.find_new_supplier = find_new_supplier;
	}
}
