/*
 * Holds fixed server base URLs on one shared instance, with a getter for the production URL and
 * one for a list of production-like URLs.
 */
package app.errors2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ServerUrls {
    public static final ServerUrls INSTANCE = new ServerUrls();
    public static final int $stable = 0;

    public final String getProductionServerUrl() {
        return "https://prod.server.example/api/";
    }

    public final List<String> getProductionLikeServersUrls() {
        // Builds a new list on each call, and its first entry equals getProductionServerUrl.
        return CollectionsKt.listOf(new String[]{"https://prod.server.example/api/", "https://internal.server.example/"});
    }
}
