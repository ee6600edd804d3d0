/*
 * Pairs an item with a total quantity and a list of packet values; the setter keeps the list
 * reference it is given, so later changes to that list show through.
 */
package com.dalvoza.android.pojo;

import java.util.List;

public class OrderSummaryDTO {
	private ItemsDTO item;
	private double total_quantity;
	private List<Double> packets;

	public ItemsDTO getItem() {
		return item;
	}

	public void setItem(ItemsDTO item) {
		this.item = item;
	}

	public double getTotal_quantity() {
		return total_quantity;
	}

	public void setTotal_quantity(double total_quantity) {
		this.total_quantity = total_quantity;
	}

	public List<Double> getPackets() {
		return packets;
	}

	public void setPackets(List<Double> packets) {
		this.packets = packets;
	}
}
