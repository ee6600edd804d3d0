package com.dalvoza.android.pojo;

/**
 * One invoice in the invoices list: its id, the invoice number typed for it (invoice_id), the
 * period it covers in Unix seconds, its amount and the contact.
 */
public class InvoiceDTO {

    private int id;
    private String invoice_id;
    private long start_date;
    private long end_date;
    private double amount;
    private ContactDTO contact;

    public int getId() {
        return id;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public long getStart_date() {
        return start_date;
    }

    public long getEnd_date() {
        return end_date;
    }

    public double getAmount() {
        return amount;
    }

    public ContactDTO getContact() {
        return contact;
    }

    /**
     * Equality looks only at id, so InvoicesFragment skips an invoice that a later page repeats.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InvoiceDTO that = (InvoiceDTO) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
