package com.dalvoza.server;

/** Settings, contacts, users and stock (area E): the endpoints, answered from {@link State}. */
class SettingsApi {

    SettingsApi(ReplacementServer server) {
    }
}
