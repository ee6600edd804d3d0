/*
 * Groups the notification figures for one period, bounded by start_date and end_date, into named
 * sections such as sales, expenses and profits. Two of the sections, rates and food_cost, use
 * ReportDetailDTO instead. Identity rests on the start date alone, so hash-based collections treat
 * two objects with the same start as one entry.
 */
package com.dalvoza.android.pojo;

public class NotificationsDTO {
	private long start_date;
	private long end_date;
	private NotificationDetailsDTO sales;
	private NotificationDetailsDTO expenses;
	private NotificationDetailsDTO profits;
	private ReportDetailDTO rates;
	private ReportDetailDTO food_cost;
	private NotificationDetailsDTO lost_rates;
	private NotificationDetailsDTO purchases;
	private NotificationDetailsDTO saved_rates;

	public NotificationDetailsDTO getSales() {
		return sales;
	}

	public void setSales(NotificationDetailsDTO sales) {
		this.sales = sales;
	}

	public NotificationDetailsDTO getExpenses() {
		return expenses;
	}

	public void setExpenses(NotificationDetailsDTO expenses) {
		this.expenses = expenses;
	}

	public NotificationDetailsDTO getProfits() {
		return profits;
	}

	public void setProfits(NotificationDetailsDTO profits) {
		this.profits = profits;
	}

	public ReportDetailDTO getRates() {
		return rates;
	}

	public void setRates(ReportDetailDTO rates) {
		this.rates = rates;
	}

	public ReportDetailDTO getFood_cost() {
		return food_cost;
	}

	public void setFood_cost(ReportDetailDTO food_cost) {
		this.food_cost = food_cost;
	}

	public NotificationDetailsDTO getLost_rates() {
		return lost_rates;
	}

	public void setLost_rates(NotificationDetailsDTO lost_rates) {
		this.lost_rates = lost_rates;
	}

	public NotificationDetailsDTO getPurchases() {
		return purchases;
	}

	public void setPurchases(NotificationDetailsDTO purchases) {
		this.purchases = purchases;
	}

	public NotificationDetailsDTO getSaved_rates() {
		return saved_rates;
	}

	public void setSaved_rates(NotificationDetailsDTO saved_rates) {
		this.saved_rates = saved_rates;
	}

	public long getStart_date() {
		return start_date;
	}

	public void setStart_date(long start_date) {
		this.start_date = start_date;
	}

	public long getEnd_date() {
		return end_date;
	}

	public void setEnd_date(long end_date) {
		this.end_date = end_date;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The getClass comparison means a subclass instance never equals a NotificationsDTO, even
		// when the start dates match.
		if (o == null || getClass() != o.getClass()) return false;

		NotificationsDTO that = (NotificationsDTO) o;

		// Only start_date is compared; end_date and every section are ignored.
		return start_date == that.start_date;

	}

	@Override
	public int hashCode() {
		// Folds the 64-bit start date into an int by XOR-ing its high half into its low half,
		// which keeps it consistent with equals; for example 2^32 + 5 gives 1 XOR 5 = 4.
		return (int) (start_date ^ (start_date >>> 32));
	}
}
