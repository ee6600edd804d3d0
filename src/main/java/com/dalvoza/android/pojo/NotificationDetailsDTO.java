/*
 * Holds the figures and linked records behind one notification entry: money amounts, rates,
 * quantities, a count, and references to a category, a contact and several item records. It has no
 * logic of its own. Each getter returns its field and each setter overwrites it without checks, so
 * any derived value such as diff or margin must be worked out by whoever fills the object. The
 * same class is used for most sections of NotificationsDTO, so a given instance may leave many
 * fields at their defaults.
 */
package com.dalvoza.android.pojo;

public class NotificationDetailsDTO {
	/**
	 * color and title start as empty strings rather than null, so readers can use them without a
	 * null check unless a setter passes null in.
	 */
	private String color = "";
	private String title = "";
	/**
	 * Numeric fields default to zero and object references to null when never set, so a zero value
	 * cannot be told apart from one that was never filled.
	 */
	private double amount;
	private double margin;
	private double last_amount;
	private double diff;
	private double this_amount;
	private double current_amount;
	private int count;
	private CategoryDTO category;
	/**
	 * item, sales and purchase share the ItemsDTO type; only the field they sit in tells them
	 * apart.
	 */
	private ItemsDTO item;
	private double last_rate;
	private double this_rate;
	private double this_quantity;
	private ContactDTO contact;
	private ItemsDTO sales;
	private ItemsDTO purchase;

	private double extra_amount;

	private double quantity;

	public double getMargin() {
		return margin;
	}

	public void setMargin(double margin) {
		this.margin = margin;
	}

	public ItemsDTO getPurchase() {
		return purchase;
	}

	public void setPurchase(ItemsDTO purchase) {
		this.purchase = purchase;
	}

	public ItemsDTO getSales() {
		return sales;
	}

	public void setSales(ItemsDTO sales) {
		this.sales = sales;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public ContactDTO getContact() {
		return contact;
	}

	public void setContact(ContactDTO contact) {
		this.contact = contact;
	}

	public double getExtra_amount() {
		return extra_amount;
	}

	public void setExtra_amount(double extra_amount) {
		this.extra_amount = extra_amount;
	}

	public double getThis_quantity() {
		return this_quantity;
	}

	public void setThis_quantity(double this_quantity) {
		this.this_quantity = this_quantity;
	}

	public double getThis_rate() {
		return this_rate;
	}

	public void setThis_rate(double this_rate) {
		this.this_rate = this_rate;
	}

	public double getLast_rate() {
		return last_rate;
	}

	public void setLast_rate(double last_rate) {
		this.last_rate = last_rate;
	}

	public ItemsDTO getItem() {
		return item;
	}

	public void setItem(ItemsDTO item) {
		this.item = item;
	}

	public CategoryDTO getCategory() {
		return category;
	}

	public void setCategory(CategoryDTO category) {
		this.category = category;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getLast_amount() {
		return last_amount;
	}

	public void setLast_amount(double last_amount) {
		this.last_amount = last_amount;
	}

	public double getDiff() {
		return diff;
	}

	public void setDiff(double diff) {
		this.diff = diff;
	}

	public double getThis_amount() {
		return this_amount;
	}

	public void setThis_amount(double this_amount) {
		this.this_amount = this_amount;
	}

	public double getCurrent_amount() {
		return current_amount;
	}

	public void setCurrent_amount(double current_amount) {
		this.current_amount = current_amount;
	}
}
