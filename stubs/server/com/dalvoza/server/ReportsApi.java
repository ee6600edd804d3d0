package com.dalvoza.server;

/** Reports (area D): the endpoints, answered from {@link State}. */
class ReportsApi {

    ReportsApi(ReplacementServer server) {
    }
}
