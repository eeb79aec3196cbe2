// Stand-in for the 3D engine: the asset manager (loads queued models from the app's assets).
package b.a.a.k;

import com.badlogic.gdx.Gdx;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class e_2 {
    final ArrayDeque<String> queue = new ArrayDeque<>();
    final Map<String, Object> loaded = new HashMap<>();

    /** Queues a model file. */
    public void I(String path, Class<?> type) {
        queue.add(path);
    }

    /**
     * Loads one queued file (a missing file throws) and returns true once all are loaded. The
     * placeholder files are not parsed: each becomes a stand-in model.
     */
    public boolean Q() {
        String path = queue.poll();
        if (path != null) {
            Gdx.files.internal(path).readBytes();
            loaded.put(path, new b.a.a.n.s.e_2());
        }
        return queue.isEmpty();
    }

    public <T> T x(String path, Class<T> type) {
        return type.cast(loaded.get(path));
    }
}
