/*
 * One shared executor with two fixed worker threads. execute hands a task to it, and tasks beyond
 * the two running ones wait in the pool's unbounded queue until a thread is free.
 */
package com.lannotor.widget.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's pool for background work such as writing files.
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
