/*
 * Process-wide map of MutableLiveData channels keyed by string. The first with() call for a key
 * creates its channel, and later calls with that key return the same object, so a value posted on
 * it reaches every observer of the key.
 */
package com.lannotor.widget.utils;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * An app-wide event bus: one LiveData per key; postValue on it reaches every observer of that key.
 */
public class EaseLiveDataBus {
    private static final EaseLiveDataBus INSTANCE = new EaseLiveDataBus();
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    private EaseLiveDataBus() {
    }

    public static EaseLiveDataBus get() {
        return INSTANCE;
    }

    public static EaseLiveDataBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        // The class argument is not checked, so two callers using one key with different types
        // share one channel.
        return (MutableLiveData<T>) (MutableLiveData<?>) channel;
    }
}
