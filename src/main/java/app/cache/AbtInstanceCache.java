/*
 * Keeps one c_2 per namespace string, built on first request from the shared context and provider
 * and returned unchanged on every later get.
 */
package app.cache;

import android.content.Context;

import dd.c_2;

import gd.a_2;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.inject.Provider;

public class AbtInstanceCache {
    public final Map<String, c_2> abtInstances = new HashMap();
    public final Context context;
    public final Provider<a_2> provider;

    public AbtInstanceCache(Context context, Provider<a_2> provider) {
        this.context = context;
        this.provider = provider;
    }

    public c_2 createAbtInstance(String namespace) {
        return new c_2(this.context, this.provider, namespace);
    }

    /**
     * Synchronized so the contains check and the put act as one step; concurrent first calls for
     * the same namespace therefore share a single instance.
     */
    public synchronized c_2 get(String namespace) {
        if (!this.abtInstances.containsKey(namespace)) {
            this.abtInstances.put(namespace, createAbtInstance(namespace));
        }
        return this.abtInstances.get(namespace);
    }
}
