/*
 * Runs the static SdkInitHelper.parseMap on the stored raw Map and returns its result from call,
 * so parsing can go through an executor and be read from a Future.
 */
package app.ads.callback;

import java.util.Map;
import java.util.concurrent.Callable;

public final class MapParseCallable implements Callable<Object> {
    public final SdkInitHelper helper;
    public final Map map;

    public MapParseCallable(final SdkInitHelper helper, final Map map) {
        this.helper = helper;
        this.map = map;
    }

    @Override
    public final Object call() {
        return SdkInitHelper.parseMap(this.map);
    }
}
