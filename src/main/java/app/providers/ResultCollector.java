/*
 * Shared state with no methods. pending starts as an empty HashSet, and values stays null until
 * assigned; volatile makes that assignment visible to other threads.
 */
package app.providers;

import java.util.HashSet;
import java.util.Set;

import app.results.Result;

/**
 * Collects results (TaskRunnable kind 2): whole results in pending until values exists, then their values.
 */
public class ResultCollector {
    public Set<Result> pending = new HashSet<>();
    public volatile Set<Object> values;
}
