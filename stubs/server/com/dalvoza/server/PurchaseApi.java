package com.dalvoza.server;

/** Purchasing, receiving and reconciling (area B): the endpoints, answered from {@link State}. */
class PurchaseApi {

    PurchaseApi(ReplacementServer server) {
    }
}
