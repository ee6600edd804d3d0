package com.dalvoza.server;

/** Sales orders, invoices, ledgers, payments and expenses (area C): the endpoints, answered from {@link State}. */
class SalesApi {

    SalesApi(ReplacementServer server) {
    }
}
